/*
 * Lists new products in a swipe-refresh list: the first page is requested as soon as the views are
 * set up, and tapping a row opens the goods detail screen for that row's product.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.ShopAdapter;
import com.telrenix.rxw.base.SwipeRefreshActivity;
import com.telrenix.rxw.beans.ShopBean;
import com.telrenix.rxw.presenter.XinPinPresenter;

//新品上市
public class XinPinActivity extends SwipeRefreshActivity<XinPinPresenter, ShopAdapter, ShopBean> {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return "新品上市";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public XinPinPresenter createPresenter() {
        return new XinPinPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected ShopAdapter provideAdapter() {
        return new ShopAdapter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Starts the initial load using the page and count fields inherited from
        // SwipeRefreshActivity.
        presenter.getList(page, count);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The detail screen gets the tapped item's goods_id under the "id" extra, read
                // from the activity's adapter data at the clicked position.
                startActivity(new Intent(getContext(), GoodsDegitalActivity.class).putExtra("id",XinPinActivity.this.adapter.getData().get(position).goods_id));
            }
        });
    }
}
