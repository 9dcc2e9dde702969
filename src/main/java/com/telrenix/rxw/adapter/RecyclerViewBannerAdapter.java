/*
 * Binds banner slides to ui_item_banner, loading each slide's img into iv_image through
 * TextUtil.getImagePath, with the value 6 passed as given.
 */
package com.telrenix.rxw.adapter;

import android.widget.ImageView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.SlideBean;
import com.telrenix.rxw.utils.TextUtil;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

/**
 * 商城首页的轮播图
 */
public class RecyclerViewBannerAdapter extends BaseRecyclerAdapter<SlideBean> {

    public RecyclerViewBannerAdapter(List<SlideBean> datas) {
        super(datas);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.ui_item_banner;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, SlideBean item) {
        ImageView iv_image = holder.getView(R.id.iv_image);
        TextUtil.getImagePath(holder.getContext(), item.img, iv_image, 6);
    }
}
