/*
 * Binds LocalMedia items into ui_item_picture cells for uploads. Every cell is first resized to a
 * square sized from the screen width, and the marker path "jia" shows an upload placeholder
 * instead of an image.
 */
package com.telrenix.rxw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.luck.picture.lib.entity.LocalMedia;

//上传图片的适配器
public class AddPicAdapterTwo extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public AddPicAdapterTwo() {
        super(R.layout.ui_item_picture);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {

        ImageView iv_img = helper.getView(R.id.iv_img);

        // This gives three squares per row after 100 px of gutter, e.g. on a 1080 px screen (1080
        // - 100) / 3 = 326 px each.
        int width = (ToolsUtils.M_SCREEN_WIDTH - 100) / 3;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        // The top and right margins of 10 dp separate neighbouring cells, and the left and bottom
        // margins stay zero.
        params.setMargins(0,ToolsUtils.dp2px(mContext,10),ToolsUtils.dp2px(mContext,10),0);
        iv_img.setLayoutParams(params);

        // Real images get a visible delete icon and click events on both the image and the delete
        // icon. The marker item reports image clicks only and hides delete.
        if (!"jia".equals(item.getPath())){
            helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);
            TextUtil.getImagePath(mContext, item.getPath(), iv_img,100);
            helper.addOnClickListener(R.id.iv_img);
            helper.addOnClickListener(R.id.iv_del);
        }else{
            helper.addOnClickListener(R.id.iv_img);
            iv_img.setImageResource(R.mipmap.wode_shangchuanpingzheng);
            helper.getView(R.id.iv_del).setVisibility(View.GONE);
        }
    }
}
