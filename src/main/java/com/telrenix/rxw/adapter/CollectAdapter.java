/*
 * Binds a favourites row: cover image, a heart icon that follows is_collec, a type line made from
 * rental_type plus room counts, title, nightly price, and a flow of labels. item.tag holds
 * comma-separated ids. setTags resolves them to label text by reading the cached list stored under
 * "youshi" and keeping each entry whose id appears among the tags.
 */
package com.telrenix.rxw.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.CollectBean;
import com.telrenix.rxw.beans.YouShiBean;
import com.telrenix.rxw.utils.ACache;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//收藏列表的适配器
public class CollectAdapter extends BaseQuickAdapter<CollectBean, BaseViewHolder> {

    public CollectAdapter() {
        super(R.layout.ui_item_collected);
    }

    /**
     * Refilled from the cache on every setTags call, so it holds the latest lookup.
     */
    public ArrayList<YouShiBean> youShiBeans;


    @Override
    protected void convert(BaseViewHolder helper, CollectBean item) {

        FlowTagLayout tagLayout = helper.getView(R.id.flowlayout_display_lab);
        TextUtil.getImagePath(mContext, item.img, helper.getView(R.id.iv_image), 6);
        ImageView iv_collect = helper.getView(R.id.iv_collect);
        // Counts of zero are skipped, e.g. room 2, office 1, wei 0 and kitchen 1 give 2室1厅1厨.
        StringBuilder sb = new StringBuilder();
        if (item.room!=0){
            sb.append(item.room+"室");
        }
        if (item.office!=0){
            sb.append(item.office+"厅");
        }
        if (item.wei!=0){
            sb.append(item.wei+"卫");
        }
        if (item.kitchen!=0){
            sb.append(item.kitchen+"厨");
        }
        helper.addOnClickListener(R.id.iv_collect);
        iv_collect.setImageResource(item.is_collec==1? R.mipmap.shoucangxin1:R.mipmap.shoucangxin0);
        helper.setText(R.id.tv_type,item.rental_type+sb.toString());
        helper.setText(R.id.tv_title,item.title);
        helper.setText(R.id.tv_price,"￥"+item.price+"/晚");

        // A new tag adapter on each bind replaces whatever labels the recycled layout showed.
        LabeAdapter labeAdapter = new LabeAdapter(mContext);
        tagLayout.setAdapter(labeAdapter);

        String tags = item.tag;
        if (!StringUtil.isEmpty(tags)){

            ArrayList<String> data=setTags(tags);
            labeAdapter.addData(data);
        }
    }


    /**
     * 设置标签显示的内容
     */
    public ArrayList<String> setTags(String tags){
        youShiBeans = (ArrayList<YouShiBean>) ACache.get(mContext).getAsObject("youshi");
        ArrayList<String> stringArrayList = new ArrayList<>();

        // The output follows the cached list's order, not the order in tags, and an id missing
        // from the cache is dropped. For example, tags "3,7" with cached ids ordered 7 then 3
        // yields the tag of 7 first. A single id with no comma goes through a one-element array
        // and gives the same result split would. Empty tags give an empty list.
        if (!StringUtil.isEmpty(tags)) {

            String[] tagIds;
            if (tags.contains(",")) {
                tagIds = tags.split(",");
                for (int i=0;i<youShiBeans.size();i++){
                    List<String> tagIdList = Arrays.asList(tagIds);
                    boolean contains = tagIdList.contains(youShiBeans.get(i).id+"");
                    if (contains){
                        stringArrayList.add(youShiBeans.get(i).tag);
                    }
                }
            } else {
                tagIds = new String[]{tags};
                for (int i=0;i<youShiBeans.size();i++){
                    List<String> tagIdList = Arrays.asList(tagIds);
                    boolean contains = tagIdList.contains(youShiBeans.get(i).id+"");
                    if (contains){
                        stringArrayList.add(youShiBeans.get(i).tag);
                    }
                }
            }
            return stringArrayList;
        } else {
            return stringArrayList;
        }
    }
}
