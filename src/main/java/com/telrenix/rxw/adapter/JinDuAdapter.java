package com.telrenix.rxw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.JinDuBean;

/**
 * Marks the selected step of a progress list.
 */
public class JinDuAdapter extends a_2<JinDuBean, b_2> {
    public JinDuAdapter() {
        super(R.layout.ui_item_jindu);
    }

    @Override
    protected void convert(b_2 helper, JinDuBean item) {
        ImageView iv_type = (ImageView) helper.a(R.id.iv_type);
        TextView tv_jindu = (TextView) helper.a(R.id.tv_jindu);
        // Both branches set the icon and the text colour, so a recycled row never keeps the
        // previous item's selected look.
        if (item.isSelect) {
            iv_type.setImageResource(R.mipmap.sexxuanzhong);
            tv_jindu.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            iv_type.setImageResource(R.mipmap.huisexiaodian);
            tv_jindu.setTextColor(mContext.getResources().getColor(R.color.theme_font));

        }
    }
}
