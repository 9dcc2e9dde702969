package com.telrenix.rxw.adapter;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.ReasonBean;

public class ReasonAdapter extends a_2<ReasonBean,b_2> {

    public ReasonAdapter() {
        super(R.layout.ui_item_reason);
    }

    @Override
    protected void convert(b_2 helper, ReasonBean item) {
        // Each row shows only the item's content text.
        helper.a(R.id.tv_reason,item.content);

    }
}
