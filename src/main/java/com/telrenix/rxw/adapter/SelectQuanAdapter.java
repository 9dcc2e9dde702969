/*
 * Renders KaQuanBean entries as selectable coupon rows showing amount, title, expiry and subtitle,
 * plus a check mark for the chosen one. Selection lives in each bean's isSelect flag, so the mark
 * moves only when the owner changes the flag and refreshes the adapter.
 */
package com.telrenix.rxw.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.KaQuanBean;

public class SelectQuanAdapter extends BaseQuickAdapter<KaQuanBean, BaseViewHolder> {

    public SelectQuanAdapter() {
        super(R.layout.ui_item_kaquan);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, KaQuanBean item) {

        helper.setText(R.id.tv_money, "" + item.money);
        helper.setText(R.id.tv_title, item.title);
        // Takes the first ten characters of overdue_at. A value shorter than ten characters makes
        // substring throw StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_time, item.overdue_at.substring(0, 10) + "前使用");
        helper.setText(R.id.tv_content, item.subtitle);

        boolean select = item.isSelect;
        View select_icon = helper.getView(R.id.iv_select);
        // Both branches set visibility, so a recycled row never shows a stale check mark.
        if (select) {
            select_icon.setVisibility(View.VISIBLE);
        } else {
            select_icon.setVisibility(View.GONE);
        }
    }
}
