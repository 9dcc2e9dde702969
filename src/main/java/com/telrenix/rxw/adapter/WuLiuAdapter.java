/*
 * Binds each WuLiuBean as a row of its time and its context text, with no listeners or conditional
 * styling.
 */
package com.telrenix.rxw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.WuLiuBean;

public class WuLiuAdapter extends BaseQuickAdapter<WuLiuBean, BaseViewHolder> {

    public WuLiuAdapter() {
        super(R.layout.ui_item_wuliu);
    }

    @Override
    protected void convert(BaseViewHolder helper, WuLiuBean item) {

        helper.setText(R.id.tv_time, item.time);
        helper.setText(R.id.tv_content, item.context);
    }
}
