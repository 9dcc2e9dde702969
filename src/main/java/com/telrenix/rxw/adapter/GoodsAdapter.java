/*
 * Binds an ordered product row with the name, the size under a 规格 label, the unit price times
 * quantity, and the cover image. Taps on the image are reported as child clicks.
 */
package com.telrenix.rxw.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.ShopOrderBean;
import com.telrenix.rxw.utils.TextUtil;

public class GoodsAdapter extends BaseQuickAdapter<ShopOrderBean, BaseViewHolder> {


    public GoodsAdapter() {
        super(R.layout.ui_item_shop_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderBean item) {

        helper.setText(R.id.tv_name,item.name);
        helper.setText(R.id.tv_guige,"规格："+item.size);
        // Price and quantity are only joined as text and no total is computed, e.g. price 12.5 and
        // buy_num 2 read 单价：￥12.5*2.
        helper.setText(R.id.tv_danjia,"单价：￥"+item.price+"*"+item.buy_num);
        ImageView iv_image = helper.getView(R.id.iv_image);
        TextUtil.getImagePath(mContext,item.cover,iv_image,6);
        helper.addOnClickListener(R.id.iv_image);
    }
}
