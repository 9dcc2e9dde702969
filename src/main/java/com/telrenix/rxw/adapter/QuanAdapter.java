/*
 * Binds a coupon row: amount, title and subtitle, a claim label whose text and background follow
 * status, and a circular progress with a percentage built from rest_num over total_num. Only
 * status 1 rows register tv_ling for child clicks.
 */
package com.telrenix.rxw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.QuanBean;
import com.littlejie.circleprogress.CircleProgress;

public class QuanAdapter extends BaseQuickAdapter<QuanBean,BaseViewHolder> {

    public QuanAdapter() {
        super(R.layout.ui_item_quan);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuanBean item) {
        helper.setText(R.id.tv_money,"￥"+item.money);
        helper.setText(R.id.tv_title,item.title);
        helper.setText(R.id.tv_content,item.subtitle);


        // Status 1 gets the radius_solid_ling background, and statuses 2 to 4 share
        // radius_solid_backgrounds. Any other status leaves tv_ling as it was last bound.
        if (item.status ==1){
            helper.setText(R.id.tv_ling,"立即领取");
            helper.getView(R.id.tv_ling).setBackgroundResource(R.drawable.radius_solid_ling);
        }else if (item.status ==2){
            helper.setText(R.id.tv_ling,"已领取");
            helper.getView(R.id.tv_ling).setBackgroundResource(R.drawable.radius_solid_backgrounds);
        }else if (item.status ==3){
            helper.setText(R.id.tv_ling,"已领完");
            helper.getView(R.id.tv_ling).setBackgroundResource(R.drawable.radius_solid_backgrounds);
        }else if (item.status ==4){
            helper.setText(R.id.tv_ling,"已失效");
            helper.getView(R.id.tv_ling).setBackgroundResource(R.drawable.radius_solid_backgrounds);
        }



        CircleProgress view_progress = helper.getView(R.id.view_progress);
        view_progress.setMaxValue(item.total_num);
        view_progress.setValue(item.rest_num);

        // For rest_num 30 of total_num 120 this gives 25.0, shown as "25.0%". The float is not
        // rounded, so 1 of 3 shows 33.333332%, and a total_num of 0 yields NaN or Infinity rather
        // than an exception.
        float bili = item.rest_num * 100.0F / item.total_num;

        helper.setText(R.id.tv_bili,bili+"%");

        // Only claimable coupons pass tv_ling to helper.addOnClickListener.
        if (item.status ==1){
            helper.addOnClickListener(R.id.tv_ling);
        }

    }
}
