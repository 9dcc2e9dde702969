/*
 * Coupon centre list built on RecycleViewActivity with a vertical LinearLayoutManager and a
 * QuanAdapter. Setup asks the presenter for the first page of 20 coupons. A click on a row's child
 * view claims that coupon through presenter.getCoupons, and tv_edit opens KaQuanActivity.
 */
package com.telrenix.rxw.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.QuanAdapter;
import com.telrenix.rxw.base.RecycleViewActivity;
import com.telrenix.rxw.beans.QuanBean;
import com.telrenix.rxw.presenter.QuanPresenter;

public class QuanActivity extends RecycleViewActivity<QuanPresenter, QuanAdapter, QuanBean> {
    @Override
    protected String provideButton() {
        return "优惠券";
    }

    @Override
    protected String provideTitle() {
        return "抢券中心";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public QuanPresenter createPresenter() {
        return new QuanPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Page 1, 20 rows per page.
        presenter.getList(1, 20);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Any child click on a row sends that row's coupons_id; which child views report
                // clicks is decided in the adapter.
                presenter.getCoupons(adapter.getData().get(position).coupons_id);
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the coupon list screen from the header button.
                startActivity(KaQuanActivity.class);
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }

    @Override
    protected QuanAdapter provideAdapter() {
        return new QuanAdapter();
    }
}
