/*
 * Shows one shop order's details and lets the user act on it according to its status. The order id
 * comes from the "order_id" extra. Each onResume asks GoodsOrderInfoPresenter for the order, and
 * the result arrives in model, the EntityView callback. model stores the bean, fills the address,
 * goods list, prices, times and payment method, and shows only the buttons that fit the status.
 * For an unpaid order it also starts a MyCount countdown that closes the screen at zero.
 * onViewClicked either starts another screen with extras taken from the stored bean or passes the
 * id to the presenter to cancel, delete or confirm.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.GoodsAdapter;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.GoodsOrderInfoBean;
import com.telrenix.rxw.beans.ShopOrderBean;
import com.telrenix.rxw.presenter.GoodsOrderInfoPresenter;
import com.telrenix.rxw.utils.TimeUtil;
import com.telrenix.rxw.view.EntityView;

public class GoodsOrderInfoActivity extends ToolBarActivity<GoodsOrderInfoPresenter> implements EntityView<GoodsOrderInfoBean> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_wuliu)
    TextView tvWuliu;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.tv_tuihuo)
    TextView tvTuihuo;
    @BindView(R.id.tv_tuikuan)
    TextView tvTuikuan;
    @BindView(R.id.tv_delect)
    TextView tvDelect;

    /**
     * Order id from the "order_id" extra, or 0 when the extra is absent. Every presenter call uses
     * it, and so do five of the six screens started in onViewClicked.
     */
    public int order_id;
    /**
     * Latest bean from model. The click handlers read pay_fee, ords, order_id, buy_num and address
     * from it, so they rely on model having run first.
     */
    public GoodsOrderInfoBean goodsOrderInfoBean;
    // The running countdown of an unpaid order, cancelled on a reload and in onDestroy.
    CountDownTimer myCount;

    @Override
    public GoodsOrderInfoPresenter createPresenter() {
        return new GoodsOrderInfoPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_goods_order_info;
    }

    @Override
    protected String provideTitle() {
        return "订单详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        order_id = getIntent().getIntExtra("order_id", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is fetched on every resume rather than once at setup, so details and buttons
        // are rebuilt after returning from a screen started in onViewClicked.
        presenter.orderInfo(order_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from calling finishActivity after the activity is
        // destroyed.
        if (myCount != null)
            myCount.cancel();
    }

    /**
     * One handler serves nine buttons. Which of them the user can see is decided by the status
     * switch in model.
     */
    @OnClick({R.id.tv_wuliu, R.id.tv_sure, R.id.tv_pay, R.id.tv_cancel, R.id.tv_change, R.id.tv_comment, R.id.tv_tuikuan, R.id.tv_tuihuo,R.id.tv_delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tuihuo:
                // Return and refund both open TuiApplyActivity and differ only in title and type:
                // 2 here for a return, 1 below for a refund. The amount travels as a String, so
                // pay_fee 12.5 becomes "12.5".
                startActivity(new Intent(getContext(), TuiApplyActivity.class).putExtra("order_id", order_id).putExtra("money", goodsOrderInfoBean.pay_fee + "").putExtra("title", "申请退货").putExtra("type", 2));
                break;
            case R.id.tv_tuikuan:
                startActivity(new Intent(getContext(), TuiApplyActivity.class).putExtra("order_id", order_id).putExtra("money", goodsOrderInfoBean.pay_fee + "").putExtra("title", "申请退款").putExtra("type", 1));
                break;
            case R.id.tv_wuliu:
                startActivity(new Intent(getContext(), WuLiuActivity.class).putExtra("order_id", order_id));
                break;
            case R.id.tv_comment:
                // The comment screen takes the order id from the bean under the key "orderid", not
                // from the order_id field. It also receives the goods list and the item count.
                startActivity(new Intent(getContext(), PingJiaActivity.class).putExtra("ords", goodsOrderInfoBean.ords).putExtra("orderid", goodsOrderInfoBean.order_id).putExtra("buy_num", goodsOrderInfoBean.buy_num));
                break;
            case R.id.tv_cancel:
                // Cancel, delete and confirm only pass the id to the presenter; none of them
                // starts a screen.
                presenter.cancel(order_id);
                break;
            case R.id.tv_delect:
                presenter.del(order_id);
                break;
            case R.id.tv_change:
                // The stored address object is sent along with the id.
                startActivity(new Intent(getContext(), ChangeAddressActivity.class).putExtra("order_id", order_id).putExtra("address", goodsOrderInfoBean.address));
                break;
            case R.id.tv_sure:
                presenter.confirm(order_id);
                break;
            case R.id.tv_pay:
                // Pay sends the same String amount as the refund and return screens.
                startActivity(new Intent(getContext(), PayProduceActivity.class).putExtra("order_id", order_id).putExtra("money", goodsOrderInfoBean.pay_fee + ""));
                break;
        }
    }

    @Override
    public void model(GoodsOrderInfoBean goodsOrderInfoBean) {
        this.goodsOrderInfoBean = goodsOrderInfoBean;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // pay_status 1 selects the paid label, and any other value the unpaid one. For example,
        // pay_fee 12.5 with pay_status 0 shows "待付款￥ 12.5".
        if (goodsOrderInfoBean.pay_status == 1) {
            tvAllMoney.setText("实付款￥ " + goodsOrderInfoBean.pay_fee);
        } else {
            tvAllMoney.setText("待付款￥ " + goodsOrderInfoBean.pay_fee);
        }
        // A new adapter on each call means a reload replaces the goods list instead of adding the
        // same items again to the old adapter.
        BaseQuickAdapter<ShopOrderBean, BaseViewHolder> goodsAdapter = new GoodsAdapter();
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(goodsAdapter);
        goodsAdapter.addData(goodsOrderInfoBean.ords);

        tvName.setText(goodsOrderInfoBean.address.name);
        tvTel.setText(goodsOrderInfoBean.address.phone);
        // Region and street are joined with no separator between them.
        tvAddress.setText(goodsOrderInfoBean.address.location + goodsOrderInfoBean.address.address);

        // Example: buy_num 2, total_fee 30 and discount_fee 5 give "共2件商品，总价￥30，优惠￥5".
        tvOrderInfo.setText("共" + goodsOrderInfoBean.buy_num + "件商品，总价￥" + goodsOrderInfoBean.total_fee + "，优惠￥" + goodsOrderInfoBean.discount_fee);
        tvBeizhu.setText(goodsOrderInfoBean.explains);
        tvOrderNum.setText("订单编号：" + goodsOrderInfoBean.order_no);
        // Only pay_type 1, 2 and 3 have labels. Any other value leaves tvPayType as it was: the
        // layout's text, or the label from an earlier call.
        if (goodsOrderInfoBean.pay_type == 1) {
            tvPayType.setText("支付方式：微信支付");
        } else if (goodsOrderInfoBean.pay_type == 2) {
            tvPayType.setText("支付方式：支付宝支付");
        } else if (goodsOrderInfoBean.pay_type == 3) {
            tvPayType.setText("支付方式：钱包支付");
        }
        tvCreateTime.setText("下单时间：" + goodsOrderInfoBean.create_at);
        tvPayTime.setText("支付时间：" + goodsOrderInfoBean.pay_at);
        // A reload replaces the countdown of the earlier response.
        if (myCount != null)
            myCount.cancel();

        // Each listed case sets the title, every action button and the countdown row explicitly,
        // so a reload with a new status leaves nothing behind from the old one. llButton is made
        // visible in every case. A status with no case, such as 12 or 13, changes none of these
        // views.
        switch (goodsOrderInfoBean.status) {
            // Unpaid: cancel, change address and pay are shown. rest_time is in seconds, and
            // multiplying by the long literal 1000l keeps the millisecond value from overflowing
            // int. For example, rest_time 90 gives a 90000 ms timer that ticks every 1000 ms.
            case 0:
                tv_head.setText("待付款");
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvChange.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                tvTuikuan.setVisibility(View.GONE);
                tvWuliu.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                tvDelect.setVisibility(View.GONE);
                tvTuihuo.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                llTime.setVisibility(View.VISIBLE);
                // The countdown row only stays visible while time remains
                if (goodsOrderInfoBean.rest_time > 0)
                    myCount = new MyCount(goodsOrderInfoBean.rest_time * 1000l, 1000).start();
                else
                    llTime.setVisibility(View.GONE);
                break;
            case 1:
                // Awaiting shipment: only change address and refund are offered.
                tv_head.setText("待发货");
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvChange.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.GONE);
                tvTuikuan.setVisibility(View.VISIBLE);
                tvWuliu.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                tvDelect.setVisibility(View.GONE);
                tvTuihuo.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                break;
            case 2:
                // Refund under review: every action is hidden, while llButton itself stays
                // visible.
                tv_head.setText("退款审核中");
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvTuikuan.setVisibility(View.GONE);
                tvWuliu.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                tvDelect.setVisibility(View.GONE);
                tvTuihuo.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                break;
            case 3:
                // Refund refused: a refund can be requested again.
                tv_head.setText("退款已拒绝");
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvTuikuan.setVisibility(View.VISIBLE);
                tvWuliu.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                tvDelect.setVisibility(View.GONE);
                tvTuihuo.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                break;
            case 4:
                // Cancelled: delete is the only action.
                tv_head.setText("已取消");
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvTuikuan.setVisibility(View.GONE);
                tvWuliu.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                tvDelect.setVisibility(View.VISIBLE);
                tvTuihuo.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                break;
            case 5:
                // Awaiting receipt: tracking and confirm receipt are offered.
                tv_head.setText("待收货");
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvTuikuan.setVisibility(View.GONE);
                tvWuliu.setVisibility(View.VISIBLE);
                tvSure.setVisibility(View.VISIBLE);
                tvDelect.setVisibility(View.GONE);
                tvTuihuo.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                break;
            case 6:
                // Awaiting review: delete, return and comment are offered.
                tv_head.setText("待评价");
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvTuikuan.setVisibility(View.GONE);
                tvWuliu.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                tvDelect.setVisibility(View.VISIBLE);
                tvTuihuo.setVisibility(View.VISIBLE);
                tvComment.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.GONE);
                break;
            case 7:
                // Cases 7 and 10 share the same title and hide every action.
                tv_head.setText("退货审核中");
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvTuikuan.setVisibility(View.GONE);
                tvWuliu.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                tvDelect.setVisibility(View.GONE);
                tvTuihuo.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                break;
            case 8:
                // Cases 8 and 11 share a title but offer different actions: 8 offers comment and
                // 11 offers return, and both offer delete.
                tv_head.setText("退货已拒绝");
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvTuikuan.setVisibility(View.GONE);
                tvWuliu.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                tvDelect.setVisibility(View.VISIBLE);
                tvTuihuo.setVisibility(View.GONE);
                tvComment.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.GONE);
                break;
            case 9:
                // Completed: tracking, delete and return are offered.
                tv_head.setText("已完成");
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvTuikuan.setVisibility(View.GONE);
                tvWuliu.setVisibility(View.VISIBLE);
                tvSure.setVisibility(View.GONE);
                tvDelect.setVisibility(View.VISIBLE);
                tvTuihuo.setVisibility(View.VISIBLE);
                tvComment.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                break;
            case 10:
                tv_head.setText("退货审核中");
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvTuikuan.setVisibility(View.GONE);
                tvWuliu.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                tvDelect.setVisibility(View.GONE);
                tvTuihuo.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                break;
            case 11:
                tv_head.setText("退货已拒绝");
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvTuikuan.setVisibility(View.GONE);
                tvWuliu.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                tvDelect.setVisibility(View.VISIBLE);
                tvTuihuo.setVisibility(View.VISIBLE);
                tvComment.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                break;
            case 14:
                // Expired: delete is the only action.
                tv_head.setText("已失效");
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvTuikuan.setVisibility(View.GONE);
                tvWuliu.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                tvDelect.setVisibility(View.VISIBLE);
                tvTuihuo.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Counts down an unpaid order's remaining time. As an inner class it reaches the enclosing
     * activity's tvTime and finishActivity, which is why model cancels it before starting a new
     * one and onDestroy cancels it too.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown reaches zero, the screen closes through finishActivity.
            finishActivity();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Skips the update when tvTime is null. Otherwise it shows the remaining milliseconds,
            // formatted by TimeUtil.timeFormat, on each one-second tick.
            if (tvTime != null)
                tvTime.setText(TimeUtil.timeFormat(millisUntilFinished));
        }
    }
}
