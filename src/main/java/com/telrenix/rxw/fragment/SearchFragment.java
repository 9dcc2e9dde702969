/*
 * Shows houses in a vertical list, loading the first page of 20 through the presenter once the
 * view is set up. Whenever a HashMap event arrives on the default EventBus, it hands the map to
 * the presenter as a filter and reloads that first page. Tapping a row opens DetailsActivity with
 * that row's house_id. Registration in initAllMembersView is paired with the unregister in
 * onDestroy.
 */
package com.telrenix.rxw.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.activity.DetailsActivity;
import com.telrenix.rxw.adapter.SearchAdapter;
import com.telrenix.rxw.base.RecycleViewFragment;
import com.telrenix.rxw.beans.HouseBean;
import com.telrenix.rxw.presenter.SearchPresenter;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchFragment extends RecycleViewFragment<SearchPresenter, SearchAdapter,HouseBean>{
    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected SearchAdapter provideAdapter() {
        return new SearchAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Registered here so that onGetBoolean receives filter maps. The matching unregister is in
        // onDestroy, not when the view is torn down.
        EventBus.getDefault().register(this);
        presenter.getList(1,20);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter clickedAdapter, View view, int position) {
                // The position indexes the adapter's current data, so the id sent matches the row
                // that was tapped, even after a filter reload.
                startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("house_id",SearchFragment.this.adapter.getData().get(position).house_id));
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(HashMap<String,Object> map) {
        presenter.setHashMap(map);
        presenter.getList(1,20);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_recycleview;
    }
}
