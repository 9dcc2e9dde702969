/*
 * Shows shipping information for one order. The order id comes from the launching intent, and
 * WuLiuPresenter receives the name and tracking-number text views plus that id before the first
 * page is requested.
 */
package com.telrenix.rxw.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.WuLiuAdapter;
import com.telrenix.rxw.base.RecycleViewActivity;
import com.telrenix.rxw.beans.WuLiuBean;
import com.telrenix.rxw.presenter.WuLiuPresenter;

public class WuLiuActivity extends RecycleViewActivity<WuLiuPresenter, WuLiuAdapter, WuLiuBean> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_danhao)
    TextView tvDanhao;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    public int order_id;//订单id

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_wuliu;
    }

    @Override
    protected String provideTitle() {
        return "物流信息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public WuLiuPresenter createPresenter() {
        return new WuLiuPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected WuLiuAdapter provideAdapter() {
        return new WuLiuAdapter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // A missing "order_id" extra gives 0, which is passed to the presenter unchanged.
        order_id = getIntent().getIntExtra("order_id",0);

        // The presenter fills these views itself, so they are handed over before getList starts
        // the load.
        presenter.setTv_danhao(tvDanhao);
        presenter.setTv_name(tvName);

        presenter.setOrder_id(order_id);
        // The first load asks for page 1 with 20 items.
        presenter.getList(1,20);


    }
}
