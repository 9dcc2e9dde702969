/*
 * Renders one order card per MyOrderBean: header text, a nested list of the order's goods, the
 * amount, and a status label with the action buttons that status allows. Each bind builds a fresh
 * GoodsAdapter for the card's inner RecyclerView and wires its taps to open order details or goods
 * details. The status chain then sets every button's visibility, and finally all ten button ids
 * are registered as child clicks, so whoever sets this adapter's OnItemChildClickListener handles
 * the actions by position.
 */
package com.telrenix.rxw.adapter;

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

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean, BaseViewHolder> {

    public MyOrderAdapter() {
        super(R.layout.ui_item_my_order);
    }

    /**
     * item is final because the two anonymous listeners below read order_id and goods_id from it
     * after convert returns.
     */
    @Override
    protected void convert(BaseViewHolder helper, final MyOrderBean item) {
        // Prefixes 订单号 (order number) to order_no.
        helper.setText(R.id.tv_order_num, "订单号 " + item.order_no);
        // Builds the summary from three fields; e.g. buy_num 3, total_fee 120, discount_fee 20
        // gives 共3件商品，总价￥120，优惠￥20 (3 items, total ￥120, discount ￥20).
        helper.setText(R.id.tv_order_info, "共" + item.buy_num + "件商品，总价￥" + item.total_fee + "，优惠￥" + item.discount_fee);
        RecyclerView recycle_view = helper.getView(R.id.recycle_view);
        // A new LinearLayoutManager and GoodsAdapter are made on each bind, so a recycled card
        // never shows the previous order's goods.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // The default label is 实付款 (amount paid); the status 0 branch replaces it with 应付款 (amount
        // due). Setting it before the chain on every bind restores the paid label when a recycled
        // status 0 card is reused for another status.
        helper.setText(R.id.tv_all_money, "实付款￥ " + item.pay_fee);
        BaseQuickAdapter<ShopOrderBean, BaseViewHolder> adapter = new GoodsAdapter();
        recycle_view.setLayoutManager(manager);
        recycle_view.setAdapter(adapter);
        // The inner adapter was created just above, so after addData its list holds exactly
        // item.ords.
        adapter.addData(item.ords);
        // Tapping any goods row opens GoodsOrderInfoActivity for the whole order, passing order_id
        // under the extra key order_id; the tapped position is not used.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(new Intent(mContext, GoodsOrderInfoActivity.class).putExtra("order_id", item.order_id));

            }
        });
        // Child-view taps inside a goods row open GoodsDegitalActivity with the order bean's
        // goods_id under key id; which child views raise this depends on the ids GoodsAdapter
        // registers.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(new Intent(mContext, GoodsDegitalActivity.class).putExtra("id", item.goods_id));
            }
        });
        // When adding a status, give it a label and decide on ll_button: statuses 2, 3, 7 and the
        // final branch hide the whole bar, and all the others show it.
        int status = item.status;

        // Each branch sets every button plus ll_button and ll_time, because recycled views keep
        // the last order's state. A new button must be set in every branch. Statuses 10, 12, 13,
        // 15, 16 and any other value fall to the last branch, which hides every button.
        if (status == 0) {//待付款
            // Awaiting payment: the only state that shows cancel, change and pay, and the only one
            // that relabels the amount.
            helper.setText(R.id.tv_type, "待付款");
            helper.getView(R.id.ll_button).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_change).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_sure).setVisibility(View.GONE);
            helper.getView(R.id.tv_delect).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuihuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_comment).setVisibility(View.GONE);
            helper.getView(R.id.tv_tui).setVisibility(View.GONE);
            helper.getView(R.id.ll_time).setVisibility(View.GONE);
            helper.setText(R.id.tv_all_money, "应付款￥ " + item.pay_fee);
        } else if (status == 1) {//待发货
            // Awaiting shipment: only the change button stays visible inside ll_button; cancel and
            // pay are gone once the order is paid.
            helper.setText(R.id.tv_type, "待发货");
            helper.getView(R.id.ll_button).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_change).setVisibility(View.VISIBLE);

            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_sure).setVisibility(View.GONE);
            helper.getView(R.id.tv_delect).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuihuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_comment).setVisibility(View.GONE);
            helper.getView(R.id.tv_tui).setVisibility(View.GONE);
            helper.getView(R.id.ll_time).setVisibility(View.GONE);
        } else if (status == 2) {//退款待审核
            // Refund under review: ll_button itself is hidden, and every button inside it is
            // hidden too.
            helper.setText(R.id.tv_type, "退款审核中");
            helper.getView(R.id.ll_button).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_change).setVisibility(View.GONE);

            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_sure).setVisibility(View.GONE);
            helper.getView(R.id.tv_delect).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuihuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_comment).setVisibility(View.GONE);
            helper.getView(R.id.tv_tui).setVisibility(View.GONE);
            helper.getView(R.id.ll_time).setVisibility(View.GONE);
        } else if (status == 3) {//退款已拒绝
            // Refund rejected: the same all-hidden layout as status 2, differing only in the
            // label.
            helper.setText(R.id.tv_type, "退款已拒绝");
            helper.getView(R.id.ll_button).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_change).setVisibility(View.GONE);

            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_sure).setVisibility(View.GONE);
            helper.getView(R.id.tv_delect).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuihuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_comment).setVisibility(View.GONE);
            helper.getView(R.id.tv_tui).setVisibility(View.GONE);
            helper.getView(R.id.ll_time).setVisibility(View.GONE);
        } else if (status == 4) {//已订单取消
            // Cancelled: the delete button (tv_delect) is the only action.
            helper.setText(R.id.tv_type, "已取消");
            helper.getView(R.id.ll_button).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_change).setVisibility(View.GONE);

            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_sure).setVisibility(View.GONE);
            helper.getView(R.id.tv_delect).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_tuihuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_comment).setVisibility(View.GONE);
            helper.getView(R.id.tv_tui).setVisibility(View.GONE);
            helper.getView(R.id.ll_time).setVisibility(View.GONE);
        } else if (status == 5) {//待收货
            // Awaiting receipt: logistics (tv_wuliu) and confirm receipt (tv_sure) are shown.
            helper.setText(R.id.tv_type, "待收货");
            helper.getView(R.id.ll_button).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_change).setVisibility(View.GONE);

            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_sure).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_delect).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuihuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_comment).setVisibility(View.GONE);
            helper.getView(R.id.tv_tui).setVisibility(View.GONE);
            helper.getView(R.id.ll_time).setVisibility(View.GONE);
        } else if (status == 6) {//待评价
            // Awaiting review: delete and comment are shown.
            helper.setText(R.id.tv_type, "待评价");
            helper.getView(R.id.ll_button).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_change).setVisibility(View.GONE);

            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_sure).setVisibility(View.GONE);
            helper.getView(R.id.tv_delect).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_tuihuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_tui).setVisibility(View.GONE);
            helper.getView(R.id.ll_time).setVisibility(View.GONE);
        } else if (status == 7) {//退货待审核
            // Return under review: nothing is shown, as in statuses 2 and 3.
            helper.setText(R.id.tv_type, "退货审核中");
            helper.getView(R.id.ll_button).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_change).setVisibility(View.GONE);

            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_sure).setVisibility(View.GONE);
            helper.getView(R.id.tv_delect).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuihuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_comment).setVisibility(View.GONE);
            helper.getView(R.id.tv_tui).setVisibility(View.GONE);
            helper.getView(R.id.ll_time).setVisibility(View.GONE);
        } else if (status == 8) {//退货已拒绝
            // Return rejected: the same buttons as status 6, delete and comment.
            helper.setText(R.id.tv_type, "退货已拒绝");
            helper.getView(R.id.ll_button).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_change).setVisibility(View.GONE);

            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_sure).setVisibility(View.GONE);
            helper.getView(R.id.tv_delect).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_tuihuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_time).setVisibility(View.GONE);
            helper.getView(R.id.tv_tui).setVisibility(View.GONE);
        } else if (status == 9 || status == 11 || status == 14) {
            // Only the label differs among these three: 9 completed, 11 return rejected (the same
            // text as status 8 but without the comment button), 14 expired.
            if (status == 9) {
                helper.setText(R.id.tv_type, "已完成");
            } else if (status == 11) {
                helper.setText(R.id.tv_type, "退货已拒绝");
            } else if (status == 14) {
                helper.setText(R.id.tv_type, "已失效");

            }
            // All three statuses show delete alone.
            helper.getView(R.id.ll_button).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_change).setVisibility(View.GONE);

            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_sure).setVisibility(View.GONE);
            helper.getView(R.id.tv_delect).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_tuihuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_comment).setVisibility(View.GONE);
            helper.getView(R.id.tv_tui).setVisibility(View.GONE);
            helper.getView(R.id.ll_time).setVisibility(View.GONE);
        } else {//退货审核中、退款成功、待退货、退货处理中、退货成功
            // Labels for 10 return under review, 12 refund succeeded, 13 awaiting return, 15
            // return processing, 16 return succeeded; an unknown code writes an empty label, so a
            // recycled card's old label is cleared.
            if (status == 10) {
                helper.setText(R.id.tv_type, "退货审核中");
            } else if (status == 12) {
                helper.setText(R.id.tv_type, "退款成功");
            } else if (status == 13) {
                helper.setText(R.id.tv_type, "待退货");
            } else if (status == 15) {
                helper.setText(R.id.tv_type, "退货处理中");
            } else if (status == 16) {
                helper.setText(R.id.tv_type, "退货成功");
            } else {
                helper.setText(R.id.tv_type, "");
            }
            // Hiding ll_button as well as each button stops the empty bar from taking space for
            // these statuses.
            helper.getView(R.id.ll_button).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_change).setVisibility(View.GONE);

            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_sure).setVisibility(View.GONE);
            helper.getView(R.id.tv_delect).setVisibility(View.GONE);
            helper.getView(R.id.tv_tuihuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_comment).setVisibility(View.GONE);
            helper.getView(R.id.tv_tui).setVisibility(View.GONE);
            helper.getView(R.id.ll_time).setVisibility(View.GONE);
        }
        // Registers all ten button ids as child clicks on every bind, visible or not, so this
        // adapter's OnItemChildClickListener gets the view and card position for each tap. A view
        // hidden with GONE can't be tapped, so only the buttons the status shows ever fire; e.g. a
        // status 5 card reacts only to tv_wuliu and tv_sure.
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.tv_change);
        helper.addOnClickListener(R.id.tv_pay);
        helper.addOnClickListener(R.id.tv_tuikuan);
        helper.addOnClickListener(R.id.tv_wuliu);
        helper.addOnClickListener(R.id.tv_sure);
        helper.addOnClickListener(R.id.tv_delect);
        helper.addOnClickListener(R.id.tv_tuihuo);
        helper.addOnClickListener(R.id.tv_comment);
        helper.addOnClickListener(R.id.tv_tui);

    }

}
