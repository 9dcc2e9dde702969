/*
 * Binds HouseBean items into the map-view card list: image, optional score, rental type with city,
 * title and price. Unlike the search list, it names its item layout through getItemLayoutId and
 * takes its initial data in the constructor.
 */
package com.telrenix.rxw.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.HouseBean;
import com.telrenix.rxw.utils.TextUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

public class SearchMapAdapter extends BaseRecyclerAdapter<HouseBean> {

    public SearchMapAdapter(List<HouseBean> datas) {
        super(datas);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.ui_item_house_map;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, HouseBean item) {

        RoundedImageView iv_image = holder.getView(R.id.iv_image);
        TextView tv_score = holder.getView(R.id.tv_score);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_price = holder.getView(R.id.tv_price);
        LinearLayout ll_pingfen = holder.getView(R.id.ll_pingfen);

        TextUtil.getImagePath(holder.getContext(), item.img, iv_image, 6);
        // Here the score block is hidden when star is 0, whereas the search list hides the same
        // block when the review count is 0. Both branches set visibility, so recycled cards stay
        // in step.
        if (item.star == 0) {
            ll_pingfen.setVisibility(View.GONE);
        } else {
            ll_pingfen.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_score, "" + item.star);
        }
        TextUtil.setText(tv_type, item.rental_type + "·" + item.city);
        TextUtil.setText(tv_title, item.title);
        // The price is shown with no per-night suffix, unlike the search and similar rows.
        TextUtil.setText(tv_price, "￥" + item.price);
    }
}
