/*
 * Inflates ui_item_youhuiquan for each MyQuanBean; convert writes no item data, so every row shows
 * the layout as inflated.
 */
package com.telrenix.rxw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.MyQuanBean;

public class MyQuanAdapter extends BaseQuickAdapter<MyQuanBean, BaseViewHolder> {
    public MyQuanAdapter() {
        super(R.layout.ui_item_youhuiquan);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuanBean item) {

    }
}
