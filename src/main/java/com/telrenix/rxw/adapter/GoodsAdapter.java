package com.telrenix.rxw.adapter;

import android.widget.ImageView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.ShopOrderBean;
import com.telrenix.rxw.utils.TextUtil;

public class GoodsAdapter extends a_2<ShopOrderBean, b_2> {


    public GoodsAdapter() {
        super(R.layout.ui_item_shop_order);
    }

    @Override
    protected void convert(b_2 helper, ShopOrderBean item) {

        helper.a(R.id.tv_name,item.name);
        helper.a(R.id.tv_guige,"规格："+item.size);
        // Shows unit price and quantity, e.g. "单价：￥20*3"; no total is computed here.
        helper.a(R.id.tv_danjia,"单价：￥"+item.price+"*"+item.buy_num);
        ImageView iv_image = helper.a(R.id.iv_image);
        TextUtil.getImagePath(mContext,item.cover,iv_image,6);
        helper.a(new int[]{R.id.iv_image});
    }
}
