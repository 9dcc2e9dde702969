/*
 * Binds ShopBean products into cells with the image, the name and the ￥-prefixed price. It binds
 * the same fields as ShopAdapter but uses the ui_item_xin layout, so the two differ only in
 * layout.
 */
package com.telrenix.rxw.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.ShopBean;
import com.telrenix.rxw.utils.TextUtil;

public class XinAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

    public XinAdapter() {
        super(R.layout.ui_item_xin);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        TextUtil.getImagePath(mContext, item.img, imageView, 6);
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_price, "￥" + item.price);
    }
}
