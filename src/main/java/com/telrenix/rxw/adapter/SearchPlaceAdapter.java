/*
 * Shows each PlaceBean as a two-line row, the place name above its detail text, with no child-view
 * click ids registered.
 */
package com.telrenix.rxw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.PlaceBean;

public class SearchPlaceAdapter extends BaseQuickAdapter<PlaceBean, BaseViewHolder> {

    public SearchPlaceAdapter() {
        super(R.layout.ui_item_search_place);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaceBean item) {
        helper.setText(R.id.tv_place, item.place);
        helper.setText(R.id.tv_place_detail, item.placeDetail);
    }
}
