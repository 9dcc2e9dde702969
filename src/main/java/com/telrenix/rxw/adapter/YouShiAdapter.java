/*
 * Renders YouShiBean tags as selectable rows whose icon follows isSelect: youshixuanzhong when
 * true, youshiweixuanzhong otherwise. Both branches set the icon, so recycled rows stay in step.
 */
package com.telrenix.rxw.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.YouShiBean;

public class YouShiAdapter extends BaseQuickAdapter<YouShiBean, BaseViewHolder> {

    public YouShiAdapter() {
        super(R.layout.ui_item_youshi);
    }

    @Override
    protected void convert(BaseViewHolder helper, YouShiBean item) {
        ImageView select_icon = helper.getView(R.id.iv_select);
        helper.setText(R.id.tv_name, item.tag);

        if (item.isSelect) {
            select_icon.setImageResource(R.mipmap.youshixuanzhong);
        } else {
            select_icon.setImageResource(R.mipmap.youshiweixuanzhong);
        }


        // The icon's tap goes to the item-child listener with the row position. This adapter never
        // changes isSelect itself.
        helper.addOnClickListener(R.id.iv_select);
    }
}
