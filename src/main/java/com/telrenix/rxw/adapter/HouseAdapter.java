/*
 * Fills each ui_item_home card from a DetailsBean: an image loaded through TextUtil, a favourite
 * icon chosen by is_collect, the title, a description joined from three fields with no separator,
 * and a ￥ price, with the old-price view hidden. Margins alternate by layout position, so
 * neighbouring cards get a wider outer edge.
 */
package com.telrenix.rxw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.DetailsBean;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class HouseAdapter extends BaseQuickAdapter<DetailsBean, BaseViewHolder> {
    public HouseAdapter() {
        super(R.layout.ui_item_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsBean item) {
        ImageView iv_collect = helper.getView(R.id.iv_collect);
        RoundedImageView iv_image = helper.getView(R.id.iv_image);

        LinearLayout ll_my_item = helper.getView(R.id.ll_my_item);
        // The cast needs the RecyclerView to use a GridLayoutManager; any other kind of layout
        // params throws ClassCastException here.
        GridLayoutManager.LayoutParams params =
                (GridLayoutManager.LayoutParams) ll_my_item.getLayoutParams();
        // Odd positions get 5dp left and 15dp right, even ones 15dp left and 5dp right; e.g.
        // position 3 gives (5, 10, 15, 0).
        if (helper.getLayoutPosition() % 2 == 1) {
            params.setMargins(ToolsUtils.dp2px(mContext, 5),
                    ToolsUtils.dp2px(mContext, 10),
                    ToolsUtils.dp2px(mContext, 15),
                    0);
        } else {
            params.setMargins(ToolsUtils.dp2px(mContext, 15),
                    ToolsUtils.dp2px(mContext, 10),
                    ToolsUtils.dp2px(mContext, 5),
                    0);
        }
        ll_my_item.setLayoutParams(params);
        TextUtil.getImagePath(mContext, item.img, iv_image, 6);
        // Only 0 shows shoucangxin0 and any other value shows shoucangxin1; both branches set the
        // icon, so a recycled card drops the previous item's icon.
        if (item.is_collect == 0) {
            iv_collect.setImageResource(R.mipmap.shoucangxin0);
        } else {
            iv_collect.setImageResource(R.mipmap.shoucangxin1);

        }
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_content, item.traffic + item.surround + item.internal);
        helper.setText(R.id.tv_price, "￥" + item.price);
        helper.getView(R.id.tv_old_price).setVisibility(View.GONE);

    }
}
