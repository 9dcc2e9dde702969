/*
 * Binds HouseBean items into a compact card with image, nightly price, score, distance, title and
 * a layout line.
 */
package com.telrenix.rxw.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.HouseBean;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;

public class SimilarAdapter extends BaseQuickAdapter<HouseBean, BaseViewHolder> {

    public SimilarAdapter() {
        super(R.layout.ui_item_similar);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseBean item) {

        TextUtil.getImagePath(mContext,item.img, helper.getView(R.id.iv_image),6);


        helper.setText(R.id.tv_price, "￥" + item.price+"/晚");
        // The score is always shown, even when star is 0, unlike the search and map rows.
        helper.setText(R.id.tv_score, ""+item.star);
        helper.setText(R.id.tv_distance, "距离" + item.distance + "公里");
        // Prefixing with an empty string turns a null title into the text "null" rather than
        // passing null to setText.
        helper.setText(R.id.tv_title, "" + item.title);

        // Concatenates rental_type and the non-zero counts with no separator. For rental_type "A"
        // with room=1 and wei=1 it gives "A1室1卫"; an empty rental_type is skipped.
        StringBuilder sb = new StringBuilder();
        if (!StringUtil.isEmpty(item.rental_type)){
            sb.append(item.rental_type);
        }
        if (item.room != 0) {
            sb.append(item.room + "室");
        }
        if (item.office != 0) {
            sb.append(item.office + "厅");
        }
        if (item.wei != 0) {
            sb.append(item.wei + "卫");
        }
        if (item.kitchen != 0) {
            sb.append(item.kitchen + "厨");
        }
        helper.setText(R.id.tv_buju, sb.toString());

    }
}
