/*
 * Lists one status of goods orders, chosen by the "type" argument, and routes each row's buttons
 * either to presenter calls or to other screens. The type is passed to the presenter when the base
 * class asks for the adapter. Every reload asks for page 1 with the inherited count: on each
 * resume, and when the string "shuaxin" is posted on the default EventBus. Cancel, delete and
 * confirm go through the presenter; change address, review, return and refund start their screens
 * inside the switch; pay and logistics build an Intent that is started after it.
 */
package com.telrenix.rxw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.activity.ChangeAddressActivity;
import com.telrenix.rxw.activity.GoodsOrderInfoActivity;
import com.telrenix.rxw.activity.PayProduceActivity;
import com.telrenix.rxw.activity.PingJiaActivity;
import com.telrenix.rxw.activity.TuiApplyActivity;
import com.telrenix.rxw.activity.WuLiuActivity;
import com.telrenix.rxw.adapter.MyOrderAdapter;
import com.telrenix.rxw.base.SwipeRefreshFragment;
import com.telrenix.rxw.beans.MyOrderBean;
import com.telrenix.rxw.presenter.MyOrderPresenter;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsOrderFragment extends SwipeRefreshFragment<MyOrderPresenter, MyOrderAdapter, MyOrderBean> {
    /**
     * Stores the type in the arguments bundle; provideAdapter reads it back, so the fragment must
     * be built through this method.
     */
    public static GoodsOrderFragment newInstance(int type) {
        GoodsOrderFragment fragment = new GoodsOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected MyOrderAdapter provideAdapter() {
        // Needs the presenter from createPresenter to exist before the base class calls
        // provideAdapter, and the arguments set by newInstance.
        presenter.setStatus(getArguments().getInt("type"));
        return new MyOrderAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public MyOrderPresenter createPresenter() {
        return new MyOrderPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        EventBus.getDefault().register(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // A row tap opens the order info screen for that row's order_id.
                startActivity(new Intent(getContext(), GoodsOrderInfoActivity.class).putExtra("order_id", adapter.getData().get(position).order_id));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Only the pay and logistics cases assign intent; the others act inside their case
                // and leave it null, so the check below does nothing for them. A view id not
                // listed falls through with no action.
                Intent intent = null;
                switch (view.getId()) {
                    case R.id.tv_cancel://取消订单
                        presenter.cancel(adapter.getData().get(position).order_id);
                        break;
                    case R.id.tv_change://改变地址
                        startActivity(new Intent(getContext(), ChangeAddressActivity.class).putExtra("order_id", adapter.getData().get(position).order_id).putExtra("address_id", adapter.getData().get(position).address_id));
                        break;
                    case R.id.tv_comment://去评价
                        // The review screen gets ords, the order_id under the key "orderid", and
                        // buy_num.
                        startActivity(new Intent(getContext(), PingJiaActivity.class).putExtra("ords", adapter.getData().get(position).ords).putExtra("orderid", adapter.getData().get(position).order_id).putExtra("buy_num", adapter.getData().get(position).buy_num));
                        break;
                    case R.id.tv_delect://删除订单
                        presenter.del(adapter.getData().get(position).order_id);
                        break;
                    case R.id.tv_pay://支付
                        // Appending "" turns pay_fee into its String form, so the payment screen
                        // receives the amount as a String extra.
                        intent = new Intent(getContext(), PayProduceActivity.class).putExtra("order_id", adapter.getData().get(position).order_id).putExtra("money", adapter.getData().get(position).pay_fee + "");
                        break;
                    case R.id.tv_sure://确认收货
                        presenter.confirm(adapter.getData().get(position).order_id);
                        break;
                    case R.id.tv_tuihuo://申请退货
                        // Both TuiApplyActivity launches share one screen: the return request adds
                        // type 2 and the title "申请退货", while the refund request sends no type and
                        // the title "申请退款".
                        startActivity(new Intent(getContext(), TuiApplyActivity.class).putExtra("order_id", adapter.getData().get(position).order_id).putExtra("title", "申请退货").putExtra("type", 2).putExtra("money", adapter.getData().get(position).pay_fee + ""));
                        break;
                    case R.id.tv_tuikuan://申请退款
                        startActivity(new Intent(getContext(), TuiApplyActivity.class).putExtra("order_id", adapter.getData().get(position).order_id).putExtra("title", "申请退款").putExtra("money", adapter.getData().get(position).pay_fee + ""));
                        break;
                    case R.id.tv_wuliu://查看物流
                        intent = new Intent(getContext(), WuLiuActivity.class).putExtra("order_id", adapter.getData().get(position).order_id);
                        break;
                }

                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetString(String string) {
        // This method receives every String posted on the default bus; only "shuaxin" acts and any
        // other string is ignored.
        if ("shuaxin".equals(string)){
            // Reloads from the first page; the presenter's own actions reload through this event.
            page = 1;
            presenter.getList(page, count);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in initAllMembersView, so the fragment stops getting events
        // once destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting page before the call makes every return to the screen restart from the first
        // page.
        page = 1;
        presenter.getList(page, count);
    }
}
