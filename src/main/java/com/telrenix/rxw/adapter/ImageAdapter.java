package com.telrenix.rxw.adapter;

import android.widget.ImageView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.ImageBean;
import com.telrenix.rxw.utils.TextUtil;

/**
 * One image per row, taken from ImageBean.img.
 */
public class ImageAdapter extends a_2<ImageBean, b_2> {
    public ImageAdapter() {
        super(R.layout.ui_item_goods_image);
    }

    @Override
    protected void convert(b_2 helper, ImageBean item) {
        ImageView iv_image = (ImageView) helper.a(R.id.iv_image);
        // The last argument differs per adapter (6 for house cards, 3 here). TextUtil alone
        // decides what it does.
        TextUtil.getImagePath(mContext, item.img, iv_image, 3);
    }
}
