/*
 * Binds each ImageBean to a ui_item_goods_image cell by handing item.img and the cell's iv_image
 * to TextUtil.getImagePath, which does the loading; nothing else on the cell is set.
 */
package com.telrenix.rxw.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.ImageBean;
import com.telrenix.rxw.utils.TextUtil;

public class ImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    public ImageAdapter() {
        super(R.layout.ui_item_goods_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        TextUtil.getImagePath(mContext, item.img, iv_image, 3);
    }
}
