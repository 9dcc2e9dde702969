/*
 * Shows each ReasonBean's content text in a ui_item_reason row, with no selection or click
 * handling of its own.
 */
package com.telrenix.rxw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.ReasonBean;

public class ReasonAdapter extends BaseQuickAdapter<ReasonBean,BaseViewHolder> {

    public ReasonAdapter() {
        super(R.layout.ui_item_reason);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReasonBean item) {
        helper.setText(R.id.tv_reason,item.content);

    }
}
