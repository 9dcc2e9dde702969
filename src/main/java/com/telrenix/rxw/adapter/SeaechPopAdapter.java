package com.telrenix.rxw.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.telrenix.rxw.R;

public class SeaechPopAdapter  extends a_2<String,b_2> {
    public String type;

    public SeaechPopAdapter(String type) {
        super(R.layout.ui_item_pop_tuijian);
        this.type = type;
    }

    @Override
    protected void convert(b_2 helper, String item) {
        TextView tv_name = (TextView)helper.a(R.id.tv_name);
        helper.a(R.id.tv_name,item);
        // item must not be null. Only the row equal to type is bold and checked. A null type marks
        // none.
        if (item.equals(type)){
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            helper.a(R.id.iv_dui).setVisibility(View.VISIBLE);

        }else {
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            helper.a(R.id.iv_dui).setVisibility(View.GONE);
        }
    }
}
