/*
 * Binds a KaQuanBean coupon: amount, title, a use-before date and subtitle, then styles it by
 * status. Status 1 hides iv_shixiao and colors the symbol, amount and tv_quan with theme_color;
 * any other status shows iv_shixiao and uses theme_font for all three.
 */
package com.telrenix.rxw.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.KaQuanBean;

public class KaQuanAdapter extends BaseQuickAdapter<KaQuanBean, BaseViewHolder> {
    public KaQuanAdapter() {
        super(R.layout.ui_item_kaquan);
    }

    @Override
    protected void convert(BaseViewHolder helper, KaQuanBean item) {
        // Prepending "" turns the value into a String, so the text overload of setText is used.
        helper.setText(R.id.tv_money, "" + item.money);
        helper.setText(R.id.tv_title, item.title);
        // Keeps the first ten characters of overdue_at and appends 前使用 (use before); a string
        // shorter than ten characters throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_time, item.overdue_at.substring(0, 10) + "前使用");
        helper.setText(R.id.tv_content, item.subtitle);
        TextView tv_fuhao = helper.getView(R.id.tv_fuhao);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_quan = helper.getView(R.id.tv_quan);
        int status = item.status;
        View iv_shixiao = helper.getView(R.id.iv_shixiao);
        if (status == 1) {
            iv_shixiao.setVisibility(View.GONE);
            tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            tv_money.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            tv_quan.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            iv_shixiao.setVisibility(View.VISIBLE);
            tv_fuhao.setTextColor(mContext.getResources().getColor(R.color.theme_font));
            tv_money.setTextColor(mContext.getResources().getColor(R.color.theme_font));
            tv_quan.setTextColor(mContext.getResources().getColor(R.color.theme_font));
        }
    }
}
