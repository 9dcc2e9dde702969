package com.telrenix.rxw.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.QuYuBean;

public class QuYuTwoAdapter  extends a_2<QuYuBean,b_2> {

    public QuYuTwoAdapter() {
        super(R.layout.ui_item_quyutwo);
    }

    @Override
    protected void convert(b_2 helper, QuYuBean item) {
        ImageView iv_select = (ImageView) helper.a(R.id.iv_select);
        helper.a(R.id.tv_name,item.title);

        // Both branches set visibility, so a reused row never keeps the previous item's check
        // mark.
        if (item.isSelect){

            iv_select.setVisibility(View.VISIBLE);

        }else {
            iv_select.setVisibility(View.GONE);
        }

    }
}
