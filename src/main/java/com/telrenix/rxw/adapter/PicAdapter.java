/*
 * Lays out picture thumbnails two per row at a size derived from the screen width. Each cell shows
 * either a loaded picture with a delete icon or the add-picture placeholder. Taps on the image
 * and, for real pictures, on the delete icon reach the hosting screen through child click ids.
 */
package com.telrenix.rxw.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.PicBean;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;

public class PicAdapter  extends BaseQuickAdapter<PicBean,BaseViewHolder> {

    public PicAdapter() {
        super(R.layout.ui_item_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicBean item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        // Both sizes use integer arithmetic on the screen width minus 75dp, and the division
        // truncates before the multiply. With a 1080px screen and 75dp at 225px, the width is
        // 855/2 = 427 and the height is 855/100*29 = 8*29 = 232.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(mContext,75)) / 2,
                (ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(mContext,75)) / 100 * 29);

        // Even positions get no left margin and odd ones get 5dp, while both get 10dp top and
        // right margins.
        if (helper.getLayoutPosition()%2==0){
            layoutParams.setMargins(0,  ToolsUtils.dp2px(mContext,10), ToolsUtils.dp2px(mContext,10), 0);

        }else {
            layoutParams.setMargins(ToolsUtils.dp2px(mContext,5),  ToolsUtils.dp2px(mContext,10), ToolsUtils.dp2px(mContext,10), 0);
        }
        iv_image.setLayoutParams(layoutParams);

        // "jia" marks the placeholder item used for adding a picture
        if (!"jia".equals(item.img)){
            // A null img also takes this branch, since "jia".equals(null) is false.
            helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);

            TextUtil.getImagePath(mContext,item.img,iv_image,6);
            helper.addOnClickListener(R.id.iv_image);
            helper.addOnClickListener(R.id.iv_del);
        }else {
            helper.addOnClickListener(R.id.iv_image);
            iv_image.setImageResource(R.mipmap.addpicbg);
            // iv_del visibility is set in both branches because a holder can be reused between
            // picture and placeholder rows.
            helper.getView(R.id.iv_del).setVisibility(View.GONE);
        }



    }
}
