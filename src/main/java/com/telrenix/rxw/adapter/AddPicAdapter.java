/*
 * Binds LocalMedia items into ui_item_picture cells. An item whose path is the marker "jia" is
 * drawn as the add-picture button instead of a real image.
 */
package com.telrenix.rxw.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.utils.TextUtil;
import com.luck.picture.lib.entity.LocalMedia;

//添加图片的适配器
public class AddPicAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public AddPicAdapter() {
        super(R.layout.ui_item_picture);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {

        ImageView iv_img = helper.getView(R.id.iv_img);
        // A real image shows its delete icon and reports clicks on both the image and the delete
        // icon. The marker hides delete and reports image clicks only.
        if (!"jia".equals(item.getPath())){
            helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);
            TextUtil.getImagePath(mContext, item.getPath(), iv_img,100);
            helper.addOnClickListener(R.id.iv_img);
            helper.addOnClickListener(R.id.iv_del);
        }else{
            helper.addOnClickListener(R.id.iv_img);
            iv_img.setImageResource(R.mipmap.addfangpic);
            helper.getView(R.id.iv_del).setVisibility(View.GONE);
        }
    }
}
