/*
 * Shows recharge amounts from each RechargeBean's price and styles each row by its isSelect flag.
 * The caller changes the flags and refreshes the list to move the selection.
 */
package com.telrenix.rxw.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.RechargeBean;

public class RechargeAdapter extends BaseQuickAdapter<RechargeBean,BaseViewHolder> {

    public RechargeAdapter() {
        super(R.layout.ui_item_chongzhi);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean item) {
        TextView tv_money = helper.getView(R.id.tv_money);
        helper.setText(R.id.tv_money,item.price);


        // Selected rows get white text on the radius_solid_color10_jianbian drawable, and others
        // get blacker text on radius_solid_no_color10. Both branches set both properties so reused
        // rows restyle fully.
        if (item.isSelect){
            tv_money.setTextColor(mContext.getResources().getColor(R.color.theme_white));
            tv_money.setBackgroundResource(R.drawable.radius_solid_color10_jianbian);
        }else {
            tv_money.setTextColor(mContext.getResources().getColor(R.color.theme_blacker));
            tv_money.setBackgroundResource(R.drawable.radius_solid_no_color10);
        }

    }
}
