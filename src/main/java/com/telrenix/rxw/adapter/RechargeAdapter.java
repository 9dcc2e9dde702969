package com.telrenix.rxw.adapter;

import android.widget.TextView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.RechargeBean;

public class RechargeAdapter extends a_2<RechargeBean,b_2> {

    public RechargeAdapter() {
        super(R.layout.ui_item_chongzhi);
    }

    @Override
    protected void convert(b_2 helper, RechargeBean item) {
        TextView tv_money = (TextView) helper.a(R.id.tv_money);
        helper.a(R.id.tv_money,item.price);


        // Both branches set text color and background, so a reused row does not keep the previous
        // selection style.
        if (item.isSelect){
            tv_money.setTextColor(mContext.getResources().getColor(R.color.theme_white));
            tv_money.setBackgroundResource(R.drawable.radius_solid_color10_jianbian);
        }else {
            tv_money.setTextColor(mContext.getResources().getColor(R.color.theme_blacker));
            tv_money.setBackgroundResource(R.drawable.radius_solid_no_color10);
        }

    }
}
