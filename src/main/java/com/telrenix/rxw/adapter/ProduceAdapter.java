/*
 * Binds one product line: name, price after a ￥ sign, quantity after an x, size after a label, and
 * the cover image loaded through TextUtil.getImagePath.
 */
package com.telrenix.rxw.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.GuiGeBean;
import com.telrenix.rxw.utils.TextUtil;

public class ProduceAdapter extends BaseQuickAdapter<GuiGeBean,BaseViewHolder> {

    public ProduceAdapter() {
        super(R.layout.ui_item_produce);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuiGeBean item) {
        helper.setText(R.id.tv_name,item.name);
        helper.setText(R.id.tv_price,"￥"+item.price);
        // The quantity reads as "x" plus num, so num 3 shows x3.
        helper.setText(R.id.tv_yuexiao,"x"+item.num);
        helper.setText(R.id.tv_guige,"规格："+item.size);

        ImageView iv_image = helper.getView(R.id.iv_image);
        TextUtil.getImagePath(mContext,item.cover,iv_image,2);

    }
}
