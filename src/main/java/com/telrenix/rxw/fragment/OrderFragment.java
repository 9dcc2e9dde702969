/*
 * Shows one list of orders for a type string supplied at creation, and sends each row's buttons
 * either to the presenter or to other screens. newInstance stores the type in the arguments
 * bundle, and initAllMembersView passes it to the presenter and wires the click listeners. The
 * list is refetched with getList(1, 20) on every resume and whenever an OrderBean is posted on the
 * default EventBus. The EventBus subscription lasts from view setup until onDestroy, so events are
 * still handled while the fragment is paused.
 */
package com.telrenix.rxw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.activity.CancelActivity;
import com.telrenix.rxw.activity.OrderDetailsActivity;
import com.telrenix.rxw.activity.PayActivity;
import com.telrenix.rxw.activity.TuiKuanActivity;
import com.telrenix.rxw.adapter.OrderAdapter;
import com.telrenix.rxw.base.RecycleViewFragment;
import com.telrenix.rxw.beans.OrderBean;
import com.telrenix.rxw.presenter.OrderPresenter;
import com.telrenix.rxw.widget.dialog.CommentPop;
import com.telrenix.rxw.widget.dialog.PingFenPop;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends RecycleViewFragment<OrderPresenter, OrderAdapter, OrderBean> {
    /**
     * The type is kept in the arguments bundle, which the system restores when it recreates the
     * fragment; initAllMembersView reads it back under the same "type" key.
     */
    public static OrderFragment newInstance(String type) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected OrderAdapter provideAdapter() {
        return new OrderAdapter();
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // EventBus throws if the same subscriber registers twice, so this is paired with the
        // single unregister in onDestroy.
        EventBus.getDefault().register(this);
        presenter.setType(getArguments().getString("type"));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_del:
                        presenter.delOrder(((OrderBean) adapter.getData().get(position)).order_id);
                        break;
                    case R.id.tv_pingjia:
                        // Rating takes two steps: PingFenPop collects four scores, then CommentPop
                        // collects the text, and commentOrder runs only after both are confirmed.
                        // Its arguments put anquan first, not in the callback's order.
                        new XPopup.Builder(getContext()).asCustom(new PingFenPop(getContext(), new PingFenPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm(final float ganjing, final float tuijian, final float anquan, final float zongti) {
                                new XPopup.Builder(getContext()).asCustom(new CommentPop(getContext(), new CommentPop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm(final String content) {
                                        presenter.commentOrder(((OrderBean) adapter.getData().get(position)).order_id, ((OrderBean) adapter.getData().get(position)).house_id
                                                , anquan, ganjing, tuijian, zongti, content);
                                    }
                                })).show();
                            }
                        })).show();
                        break;
                    case R.id.tv_pay:
                        startActivity(new Intent(getContext(), PayActivity.class)
                                .putExtra("id", ((OrderBean) adapter.getData().get(position)).order_id)
                                .putExtra("price", ((OrderBean) adapter.getData().get(position)).total_price + "")
                                .putExtra("title", ((OrderBean) adapter.getData().get(position)).title));
                        break;
                    case R.id.tv_quxiao:
                        // A stat of 0 cancels through the presenter right away; any other stat
                        // opens CancelActivity with the order id.
                        if (((OrderBean) adapter.getData().get(position)).stat == 0) {
                            presenter.cancelOrder(((OrderBean) adapter.getData().get(position)).order_id);
                        } else {
                            startActivity(new Intent(getContext(), CancelActivity.class)
                                    .putExtra("id", ((OrderBean) adapter.getData().get(position)).order_id));
                        }
                        break;
                    case R.id.tv_tuikuan:
                        startActivity(new Intent(getContext(), TuiKuanActivity.class)
                                .putExtra("id", ((OrderBean) adapter.getData().get(position)).order_id));
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap elsewhere on the row opens the details screen; taps on the child views
                // above are handled by the child listener.
                startActivity(new Intent(getContext(), OrderDetailsActivity.class).putExtra("id", ((OrderBean)  adapter.getData().get(position)).order_id));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume shows changes made in the pay, cancel, refund or details
        // screens once the user returns.
        presenter.getList(1, 20);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(OrderBean bean) {
        presenter.getList(1, 20);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This ends the subscription started in initAllMembersView, so later events no longer
        // reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_recycleview;
    }


}
