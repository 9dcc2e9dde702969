/*
 * Binds MyOrderBean refund and return orders: order number, item count and fee summary, paid
 * amount, a nested list of the order's goods, and a status label with matching buttons. Each bind
 * builds a new inner adapter over item.ords. Its clicks start GoodsOrderInfoActivity with the
 * order id or GoodsDegitalActivity with the goods id. The delete and return buttons are registered
 * as child clicks, so they report to the listener set on this outer adapter.
 */
package com.telrenix.rxw.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.activity.GoodsDegitalActivity;
import com.telrenix.rxw.activity.GoodsOrderInfoActivity;
import com.telrenix.rxw.beans.MyOrderBean;
import com.telrenix.rxw.beans.ShopOrderBean;

public class TuiAdapter extends BaseQuickAdapter<MyOrderBean, BaseViewHolder> {

    public TuiAdapter() {
        super(R.layout.ui_item_my_order);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final MyOrderBean item) {
        helper.setText(R.id.tv_order_num, "订单号 " + item.order_no);
        helper.setText(R.id.tv_order_info, "共" + item.buy_num + "件商品，总价￥" + item.total_fee + "，优惠￥" + item.discount_fee);

        RecyclerView recyclerView = helper.getView(R.id.recycle_view);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        helper.setText(R.id.tv_all_money, "实付款￥ " + item.pay_fee);

        // A new inner adapter and layout manager are made on each bind, so the nested list holds
        // only this order's goods. item is final so the anonymous listeners below capture this
        // row's order.
        BaseQuickAdapter<ShopOrderBean, BaseViewHolder> adapter = new GoodsAdapter();

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        adapter.addData(item.ords);

        // A tap anywhere on an inner goods row opens the detail of the whole order, not of that
        // goods entry.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                mContext.startActivity(new Intent(mContext, GoodsOrderInfoActivity.class)
                        .putExtra("order_id", item.order_id));
            }
        });

        // Any child click inside an inner row uses the outer item's goods_id, so every inner row
        // of the order opens the same goods id whichever row was tapped.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                mContext.startActivity(new Intent(mContext, GoodsDegitalActivity.class)
                        .putExtra("id", item.goods_id));
            }
        });


        // Status sets the label and the buttons. 12 and 16 show the bar with delete only, 13 shows
        // it with the return button only, and 15 hides the bar. Any other status leaves the label
        // and visibility as an earlier binding of this view set them.
        if (item.status==12){
            helper.setText(R.id.tv_type, "退款成功");
            helper.getView(R.id.ll_button).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_delect).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_tui).setVisibility(View.GONE);
        }else  if (item.status==13){
            helper.setText(R.id.tv_type, "待退货");
            helper.getView(R.id.ll_button).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_delect).setVisibility(View.GONE);
            helper.getView(R.id.tv_tui).setVisibility(View.VISIBLE);
        }else  if (item.status==15){
            helper.setText(R.id.tv_type, "退货处理中");
            helper.getView(R.id.ll_button).setVisibility(View.GONE);
            helper.getView(R.id.tv_delect).setVisibility(View.GONE);
            helper.getView(R.id.tv_tui).setVisibility(View.GONE);
        }else  if (item.status==16){
            helper.setText(R.id.tv_type, "退货成功");
            helper.getView(R.id.ll_button).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_delect).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_tui).setVisibility(View.GONE);
        }


        // Both buttons are registered even when hidden; visibility alone decides whether they can
        // be tapped.
        helper.addOnClickListener(R.id.tv_delect);
        helper.addOnClickListener(R.id.tv_tui);
    }
}
