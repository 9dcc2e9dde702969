/*
 * Renders price options and highlights the one whose name equals the stored name. setName only
 * stores the value, and rows restyle on their next bind, so the list must be refreshed after
 * calling it.
 */
package com.telrenix.rxw.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.StringBean;
import com.telrenix.rxw.utils.TextUtil;

public class PriceAdapter extends BaseQuickAdapter<StringBean,BaseViewHolder> {

    public String name;

    public PriceAdapter() {
        super(R.layout.ui_item_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, StringBean item) {
        TextView tv_price = helper.getView(R.id.tv_price);
        TextUtil.setText(tv_price,item.name);
        // equals is called on item.name, so it must not be null; a null stored name matches no
        // row.
        if (item.name.equals(name)){
            tv_price.setBackgroundResource(R.drawable.radius_solid_color15);
            tv_price.setTextColor(mContext.getResources().getColor(R.color.theme_white));
        }else {
            tv_price.setBackgroundResource(R.drawable.rdius_solid_small_gray15);
            tv_price.setTextColor(mContext.getResources().getColor(R.color.theme_blacker));
        }
    }

    public void setName(String name) {
        this.name = name;
    }
}
