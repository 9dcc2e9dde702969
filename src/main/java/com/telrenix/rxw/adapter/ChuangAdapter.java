/*
 * Shows a named count row with minus and plus buttons. The buttons change the item's num field
 * directly and refresh the label, so the list data itself holds the chosen quantities.
 */
package com.telrenix.rxw.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.ChuangBean;

public class ChuangAdapter extends BaseQuickAdapter<ChuangBean, BaseViewHolder> {

    //适配床的适配器
    public ChuangAdapter() {
        super(R.layout.ui_item_chuang);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ChuangBean item) {

        helper.setText(R.id.tv_name,item.name);
        helper.setText(R.id.tv_num,""+item.num);
        // The listeners are replaced on every bind, so a recycled view only edits the item it
        // currently shows.
        helper.getView(R.id.jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at zero, so a count never goes negative. Plus has no upper bound.
                if (item.num>0){
                    item.num--;
                    helper.setText(R.id.tv_num,""+item.num);
                }
            }
        });
        helper.getView(R.id.jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.num++;
                helper.setText(R.id.tv_num,""+item.num);
            }
        });
    }
}
