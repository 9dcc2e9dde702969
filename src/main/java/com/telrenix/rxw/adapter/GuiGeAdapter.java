/*
 * Shows a size option as a label whose background, selected state and focusable state follow
 * isSelect. The label text comes from the item's size.
 */
package com.telrenix.rxw.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.GuiGeBean;
import com.telrenix.rxw.utils.TextUtil;

//规格的适配器
public class GuiGeAdapter extends BaseQuickAdapter<GuiGeBean, BaseViewHolder> {

    public GuiGeAdapter() {
        super(R.layout.ui_item_guige);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuiGeBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        // Both branches set all three properties, so a recycled label never keeps the previous
        // option's highlight.
        if (item.isSelect){
            tvName.setBackgroundResource(R.drawable.radius_solid_color);
            tvName.setSelected(true);
            tvName.setFocusable(true);
        }else{
            tvName.setBackgroundResource(R.drawable.radius_solid_gray2);
            tvName.setSelected(false);
            tvName.setFocusable(false);
        }
        TextUtil.setText(tvName,item.size);
    }
}
