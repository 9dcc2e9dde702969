/*
 * Binds ShopBean products into cells showing the image, the name and the price prefixed with ￥.
 */
package com.telrenix.rxw.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.ShopBean;
import com.telrenix.rxw.utils.TextUtil;

public class ShopAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

    public ShopAdapter() {
        super(R.layout.ui_item_shop);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ShopBean bean) {
        ImageView imageView = helper.getView(R.id.iv_image);
        // The image is loaded through TextUtil.getImagePath with the same trailing argument 6 that
        // the other adapters pass for their images.
        TextUtil.getImagePath(mContext, bean.img, imageView, 6);
        helper.setText(R.id.tv_name, bean.name);
        helper.setText(R.id.tv_price, "￥" + bean.price);
    }
}
