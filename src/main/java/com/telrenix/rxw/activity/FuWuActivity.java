/*
 * Paged list of refund and after-sales orders, using the page, count and adapter that come from
 * SwipeRefreshActivity. Buttons on each row either delete the order or open the return-shipping
 * form for it. Every onResume reloads the list from page 1.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.TuiAdapter;
import com.telrenix.rxw.base.SwipeRefreshActivity;
import com.telrenix.rxw.beans.MyOrderBean;
import com.telrenix.rxw.presenter.FuWuPresenter;

//退款/售后
public class FuWuActivity extends SwipeRefreshActivity<FuWuPresenter, TuiAdapter, MyOrderBean> {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return "退款/售后";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public FuWuPresenter createPresenter() {
        return new FuWuPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected TuiAdapter provideAdapter() {
        return new TuiAdapter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The row's order is read from the adapter data by position before branching on
                // which button was tapped.
                MyOrderBean item = adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_delect://删除订单
                        // 删除成功后presenter重新拉第一页
                        page = 1;
                        // Deletion is keyed by the row's order_id.
                        presenter.del(item.order_id);
                        break;
                    case R.id.tv_tui://填写退货物流
                        // The shipping form receives only the order_id.
                        startActivity(new Intent(getContext(), TuiHuoXXActivity.class).putExtra("order_id", item.order_id));
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到本页都从第一页刷新，寄回物流后状态随之更新
        page = 1;
        // onResume also runs on the first show, so this call covers the initial load as well as
        // returning from another screen.
        presenter.getList(page, count);
    }
}
