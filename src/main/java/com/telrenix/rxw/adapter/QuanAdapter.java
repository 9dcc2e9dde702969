package com.telrenix.rxw.adapter;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.QuanBean;
import com.littlejie.circleprogress.CircleProgress;

public class QuanAdapter extends a_2<QuanBean,b_2> {

    public QuanAdapter() {
        super(R.layout.ui_item_quan);
    }

    @Override
    protected void convert(b_2 helper, QuanBean item) {
        helper.a(R.id.tv_money,"￥"+item.money);
        helper.a(R.id.tv_title,item.title);
        helper.a(R.id.tv_content,item.subtitle);


        // 1 claimable, 2 claimed, 3 none left, 4 expired. Any other status leaves the button text
        // and background of whatever item this row showed before.
        if (item.status ==1){
            helper.a(R.id.tv_ling,"立即领取");
            helper.a(R.id.tv_ling).setBackgroundResource(R.drawable.radius_solid_ling);
        }else if (item.status ==2){
            helper.a(R.id.tv_ling,"已领取");
            helper.a(R.id.tv_ling).setBackgroundResource(R.drawable.radius_solid_backgrounds);
        }else if (item.status ==3){
            helper.a(R.id.tv_ling,"已领完");
            helper.a(R.id.tv_ling).setBackgroundResource(R.drawable.radius_solid_backgrounds);
        }else if (item.status ==4){
            helper.a(R.id.tv_ling,"已失效");
            helper.a(R.id.tv_ling).setBackgroundResource(R.drawable.radius_solid_backgrounds);
        }



        CircleProgress view_progress = (CircleProgress)helper.a(R.id.view_progress);
        view_progress.setMaxValue(item.total_num);
        view_progress.setValue(item.rest_num);

        // Float division, so total_num 0 gives NaN or Infinity instead of throwing. 3 of 8 gives
        // 37.5, and 1 of 3 prints as 33.333332.
        float bili = item.rest_num * 100.0F / item.total_num;

        helper.a(R.id.tv_bili,bili+"%");

        // Only claimable coupons pass tv_ling to helper.a.
        if (item.status ==1){
            helper.a(new int[]{R.id.tv_ling});
        }

    }
}
