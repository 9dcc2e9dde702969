/*
 * Shows each QuYuBean's name, giving the selected row a white background and bold text and other
 * rows the theme background and normal weight. Selection lives in each item's isSelect flag, so
 * the caller sets the flags and refreshes the list.
 */
package com.telrenix.rxw.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.QuYuBean;

public class QuYuOneAdapter  extends BaseQuickAdapter<QuYuBean,BaseViewHolder> {

    public QuYuOneAdapter() {
        super(R.layout.ui_item_quyuone);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuYuBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        helper.setText(R.id.tv_name,item.name);

        // Both branches set background and typeface so a reused view does not keep another row's
        // selection styling.
        if (item.isSelect){

            tv_name.setBackgroundResource(R.color.theme_white);
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        }else {
            tv_name.setBackgroundResource(R.color.theme_backgrond);
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }
}
