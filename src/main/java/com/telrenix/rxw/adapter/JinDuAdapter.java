/*
 * Draws each JinDuBean as a step whose marker and text color follow isSelect: selected rows use
 * sexxuanzhong and theme_color, all others huisexiaodian and theme_font.
 */
package com.telrenix.rxw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.JinDuBean;

public class JinDuAdapter extends BaseQuickAdapter<JinDuBean, BaseViewHolder> {
    public JinDuAdapter() {
        super(R.layout.ui_item_jindu);
    }

    @Override
    protected void convert(BaseViewHolder helper, JinDuBean item) {
        ImageView iv_type = helper.getView(R.id.iv_type);
        TextView tv_jindu = helper.getView(R.id.tv_jindu);
        // Both branches set the icon and the color, so a recycled row never keeps the previous
        // item's selected look.
        if (item.isSelect) {
            iv_type.setImageResource(R.mipmap.sexxuanzhong);
            tv_jindu.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            iv_type.setImageResource(R.mipmap.huisexiaodian);
            tv_jindu.setTextColor(mContext.getResources().getColor(R.color.theme_font));

        }
    }
}
