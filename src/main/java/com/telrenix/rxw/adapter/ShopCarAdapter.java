/*
 * Binds GuiGeBean cart entries: name, size, unit price, quantity, cover image and a selection
 * icon. The select, minus and plus views are registered as child clicks, so their taps reach the
 * owner's item-child listener with the row position. The row shows only what isSelect and num hold
 * at bind time.
 */
package com.telrenix.rxw.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.GuiGeBean;
import com.telrenix.rxw.utils.TextUtil;

public class ShopCarAdapter extends BaseQuickAdapter<GuiGeBean, BaseViewHolder> {

    public ShopCarAdapter() {
        super(R.layout.ui_item_shopcar);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuiGeBean item) {
        ImageView select_icon = helper.getView(R.id.iv_select);
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_guige, "规格：" + item.size);
        helper.setText(R.id.tv_price,"￥" + item.price);
        helper.setText(R.id.tv_num,""+item.num);

        TextUtil.getImagePath(mContext, item.cover, helper.getView(R.id.iv_image), 6);

        // isSelect true shows shopxuanzhong and false shows huisexuanzhong. Setting the icon on
        // every bind keeps recycled rows in step.
        select_icon.setImageResource(item.isSelect ? R.mipmap.shopxuanzhong : R.mipmap.huisexuanzhong);


        // These three ids are the only child views whose taps are forwarded, so any new button in
        // the layout needs its own registration here.
        helper.addOnClickListener(R.id.iv_select);
        helper.addOnClickListener(R.id.iv_jian);
        helper.addOnClickListener(R.id.iv_jia);
    }
}
