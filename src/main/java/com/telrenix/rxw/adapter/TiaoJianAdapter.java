/*
 * Renders SheShiBean items as filter chips styled by isSelect: radius_solid_theme_color20 with
 * theme_white text when selected, radius_solid_hui20 with theme_blacker text otherwise.
 */
package com.telrenix.rxw.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.SheShiBean;
import com.telrenix.rxw.utils.TextUtil;

public class TiaoJianAdapter extends BaseQuickAdapter<SheShiBean, BaseViewHolder> {

    public TiaoJianAdapter() {
        super(R.layout.ui_item_tiaojian);
    }

    @Override
    protected void convert(BaseViewHolder holder, SheShiBean bean) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextUtil.setText(tv_name, bean.title);
        // Both states set the background and the color, so a recycled chip takes on this bean's
        // state. No child click id is registered here, so taps go only to the whole-item listener.
        if (bean.isSelect) {
            tv_name.setBackgroundResource(R.drawable.radius_solid_theme_color20);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.theme_white));
        } else {
            tv_name.setBackgroundResource(R.drawable.radius_solid_hui20);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.theme_blacker));
        }
    }
}
