package com.telrenix.rxw.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.QuYuBean;

public class QuYuOneAdapter  extends a_2<QuYuBean,b_2> {

    public QuYuOneAdapter() {
        super(R.layout.ui_item_quyuone);
    }

    @Override
    protected void convert(b_2 helper, QuYuBean item) {
        TextView tv_name = (TextView) helper.a(R.id.tv_name);
        helper.a(R.id.tv_name,item.name);

        // Both branches set background and typeface, so a reused row does not keep the previous
        // item's style.
        if (item.isSelect){

            tv_name.setBackgroundResource(R.color.theme_white);
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        }else {
            tv_name.setBackgroundResource(R.color.theme_backgrond);
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }
}
