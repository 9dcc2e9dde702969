/*
 * Binds WalletBean ledger rows: title, subtitle, time and the bill amount, colored by its sign.
 */
package com.telrenix.rxw.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.WalletBean;
import com.telrenix.rxw.utils.TextUtil;

public class WalletAdapter extends BaseQuickAdapter<WalletBean, BaseViewHolder> {

    public WalletAdapter() {
        super(R.layout.ui_item_wallet);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletBean bean) {
        TextView tv_money = holder.getView(R.id.tv_money);
        holder.setText(R.id.tv_title,bean.title);
        holder.setText(R.id.tv_type,bean.sub_title);
        holder.setText(R.id.tv_time,bean.create_time);

        // Positive amounts use theme_color; zero and negative amounts use theme_blacker. The text
        // is the raw number in both cases, so a credit shows with no added plus sign.
        if (bean.bill_amount>0){
            TextUtil.setText(tv_money,bean.bill_amount+"");
            tv_money.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        }else {
            TextUtil.setText(tv_money,bean.bill_amount+"");
            tv_money.setTextColor(mContext.getResources().getColor(R.color.theme_blacker));
        }

    }

}
