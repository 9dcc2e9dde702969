package com.telrenix.rxw.adapter;

import android.view.View;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.ChuangBean;

public class ChuangAdapter extends a_2<ChuangBean, b_2> {

    //适配床的适配器
    public ChuangAdapter() {
        super(R.layout.ui_item_chuang);
    }

    @Override
    protected void convert(final b_2 helper, final ChuangBean item) {

        helper.a(R.id.tv_name,item.name);
        helper.a(R.id.tv_num,""+item.num);
        // The count never drops below zero; the minus click does nothing at 0.
        helper.a(R.id.jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.num>0){
                    // The change is written into item itself, so the count survives a rebind.
                    item.num--;
                    helper.a(R.id.tv_num,""+item.num);
                }
            }
        });
        helper.a(R.id.jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus side has no upper limit.
                item.num++;
                helper.a(R.id.tv_num,""+item.num);
            }
        });
    }
}
