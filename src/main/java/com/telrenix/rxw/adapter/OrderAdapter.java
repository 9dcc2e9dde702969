/*
 * Binds one order row: title, stay dates, total price and cover image. It then uses the numeric
 * stat field to pick which of five action views show and what status text appears. Each row
 * registers the same five child click ids, so the hosting screen decides what a tap does. Views
 * set GONE cannot be tapped, so the stat branch also limits which actions are reachable.
 */
package com.telrenix.rxw.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.OrderBean;
import com.telrenix.rxw.utils.TextUtil;

public class OrderAdapter extends BaseQuickAdapter<OrderBean,BaseViewHolder> {

    public OrderAdapter() {
        // Rows inflate ui_item_order, and convert runs on every bind, including binds onto reused
        // holders.
        super(R.layout.ui_item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_title,item.title);

        // Both timestamps are formatted by TextUtil.getDate12 and joined as "start/end", followed
        // by a space and the value TextUtil.getTian derives from the same two timestamps.
        String startTime = TextUtil.getDate12(item.into_at);
        String endTime = TextUtil.getDate12(item.out_at);
        helper.setText(R.id.tv_time,startTime+"/"+endTime+" "+TextUtil.getTian(item.into_at,item.out_at));
        // The price is shown as received with only the ￥ sign prepended, so any decimal formatting
        // comes from total_price itself.
        helper.setText(R.id.tv_price,"￥"+item.total_price);

        ImageView iv_image = helper.getView(R.id.iv_image);
        TextUtil.getImagePath(mContext,item.img,iv_image,6);


        // unknown states leave the status text untouched
        String status = null;
        // Every branch sets all five action views, so a reused row never keeps a button from the
        // order it showed before. Only a stat outside 0 to 7 keeps the previous visibilities. For
        // example, stat 0 shows tv_quxiao and tv_pay, stat 3 shows tv_pingjia and tv_del, and stat
        // 2 shows none.
        if (item.stat== 0){
            helper.getView(R.id.tv_quxiao).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            status = "订单待支付";
        }else if (item.stat== 1){
            helper.getView(R.id.tv_quxiao).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            status = "订单待使用";
        }else if (item.stat== 2){
            helper.getView(R.id.tv_quxiao).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            status = "订单使用中";
        }else if (item.stat== 3){
            helper.getView(R.id.tv_quxiao).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            status = "订单待评价";
        }else if (item.stat== 4){
            // Stats 4, 6 and 7 differ only in status text, and each leaves tv_del as the single
            // visible action.
            helper.getView(R.id.tv_quxiao).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            status = "订单已完成";
        }else if (item.stat== 5){
            helper.getView(R.id.tv_quxiao).setVisibility(View.GONE);
            // Stat 5 is the only state that shows tv_tuikuan.
            helper.getView(R.id.tv_tuikuan).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            status = "订单退款中";
        }else if (item.stat== 6){
            helper.getView(R.id.tv_quxiao).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            status = "订单已取消";
        }else if (item.stat== 7){
            helper.getView(R.id.tv_quxiao).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            status = "订单已失效";
        }
        if (status != null){
            helper.setText(R.id.tv_type,status);
        }


        // All five ids are registered on every bind regardless of visibility, so which actions
        // respond follows the stat branch above.
        helper.addOnClickListener(R.id.tv_quxiao);
        helper.addOnClickListener(R.id.tv_tuikuan);
        helper.addOnClickListener(R.id.tv_pingjia);
        helper.addOnClickListener(R.id.tv_pay);
        helper.addOnClickListener(R.id.tv_del);

    }
}
