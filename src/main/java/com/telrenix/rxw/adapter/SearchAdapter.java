/*
 * Binds each HouseBean into a search result row: cover image, collect icon, optional rating, a
 * '·'-joined summary line, title, distance, nightly price and a flow of tag chips. The summary and
 * the chips turn numeric ids into text through lists held in ACache under the keys "leixing" and
 * "youshi", so those lists must be stored before any row binds. getType and setTags read the cache
 * again on every call rather than keeping a copy.
 */
package com.telrenix.rxw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.HouseBean;
import com.telrenix.rxw.beans.TypeBean;
import com.telrenix.rxw.beans.YouShiBean;
import com.telrenix.rxw.utils.ACache;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchAdapter extends BaseQuickAdapter<HouseBean, BaseViewHolder> {

    public SearchAdapter() {
        super(R.layout.ui_item_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseBean item) {
        FlowTagLayout flowTagLayout = helper.getView(R.id.flowlayout_display);
        ImageView iv_collect = helper.getView(R.id.iv_collect);
        RoundedImageView iv_image = helper.getView(R.id.iv_image);

        TextUtil.getImagePath(mContext, item.img, iv_image, 6);

        // is_collect 0 shows shoucangxin0; any other value, including negatives, shows
        // shoucangxin1.
        iv_collect.setImageResource(item.is_collect == 0 ? R.mipmap.shoucangxin0 : R.mipmap.shoucangxin1);

        // Builds the layout string from non-zero counts only, in the fixed order room, office,
        // wei, kitchen. For room=2, office=1, wei=1, kitchen=0 it yields "2室1厅1卫"; if all four are
        // 0 it is empty.
        StringBuilder sb = new StringBuilder();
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

        // The rating block is keyed on the review count, not on star. Both branches set
        // visibility, so a recycled row never keeps the previous item's state.
        if (item.eval_sum == 0) {
            helper.getView(R.id.ll_pingfen).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_pingfen).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_num, item.star + "(" + item.eval_sum + "条评论)");
        }
        // Empty parts are not dropped, so an empty layout string or an unmatched type leaves two
        // '·' separators side by side.
        helper.setText(R.id.tv_type, item.rental_type + "·" + getType(item.house_type, mContext) + "·" + sb.toString() + "·" + item.man_num + "人");
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_distance, "距您" + item.distance + "km");
        helper.setText(R.id.tv_price, "￥" + item.price + "/晚");

        // A fresh tag adapter is attached on every bind, which clears the chips of the row's
        // earlier item before this item's tags are added.
        BaseTagAdapter<String, TextView> flowTagAdapter = new FlowTagAdapter(mContext);
        flowTagLayout.setAdapter(flowTagAdapter);
        if (!StringUtil.isEmpty(item.tag)) {
            flowTagAdapter.addTags(setTags(item.tag, mContext));
        }
    }


    /**
     * Linear search of the cached type list for the first entry whose id equals id. It returns
     * that entry's name, or an empty string when nothing matches.
     */
    public String getType(int id, Context context) {
        ArrayList<TypeBean> typeBeans = (ArrayList<TypeBean>) ACache.get(context).getAsObject("leixing");
        for (int i = 0; i < typeBeans.size(); i++) {
            if (typeBeans.get(i).id == id) {
                return typeBeans.get(i).name;
            }
        }
        return "";
    }


    /**
     * Maps a comma-separated id string to tag texts using the cached list. Output follows the
     * cache's order, not the input's, and each cached entry is added at most once: "3,1" against
     * cached ids 1, 2, 3 gives the tag of 1, then of 3. Ids are compared as exact decimal strings
     * with no trimming, so "1, 3" matches 1 but not " 3". Empty input returns an empty list.
     */
    public ArrayList<String> setTags(String tags, Context mContext) {
        ArrayList<String> tagList = new ArrayList<>();
        ArrayList<YouShiBean> youShiBeans = (ArrayList<YouShiBean>) ACache.get(mContext).getAsObject("youshi");
        if (!StringUtil.isEmpty(tags)) {
            if (tags.contains(",")) {
                String[] tagIds = tags.split(",");
                for (int i = 0; i < youShiBeans.size(); i++) {
                    if (Arrays.asList(tagIds).contains(youShiBeans.get(i).id + "")) {
                        tagList.add(youShiBeans.get(i).tag);
                    }
                }
            } else {
                // A single id with no comma is wrapped in a one-element array so it goes through
                // the same matching as the split case.
                String[] tagIds = {tags};
                for (int i = 0; i < youShiBeans.size(); i++) {
                    if (Arrays.asList(tagIds).contains(youShiBeans.get(i).id + "")) {
                        tagList.add(youShiBeans.get(i).tag);
                    }
                }
            }
        }

        return tagList;
    }
}
