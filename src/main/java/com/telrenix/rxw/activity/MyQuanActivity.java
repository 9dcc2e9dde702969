/*
 * Shows the user's coupon list by plugging a MyQuanPrsenter, a MyQuanAdapter and a
 * LinearLayoutManager into the shared RecycleViewActivity list screen. The screen has the title
 * "我的优惠券" and no toolbar button.
 */
package com.telrenix.rxw.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.MyQuanAdapter;
import com.telrenix.rxw.base.RecycleViewActivity;
import com.telrenix.rxw.beans.MyQuanBean;
import com.telrenix.rxw.presenter.MyQuanPrsenter;

public class MyQuanActivity extends RecycleViewActivity<MyQuanPrsenter, MyQuanAdapter,MyQuanBean> {
    @Override
    public MyQuanPrsenter createPresenter() {
        return new MyQuanPrsenter();
    }

    @Override
    protected String provideTitle() {
        return "我的优惠券";
    }

    @Override
    protected int provideContentViewId() {
        // Uses the generic recycler layout rather than a coupon-specific one.
        return R.layout.ui_activity_recycleview;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected MyQuanAdapter provideAdapter() {
        return new MyQuanAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Rows are laid out in a single vertical column.
        return new LinearLayoutManager(this);
    }
}
