/*
 * Shows one fixed list of houses in a two-column grid. The list comes in through the fragment
 * arguments, and tapping a card opens DetailsActivity with that house's id.
 */
package com.telrenix.rxw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.activity.DetailsActivity;
import com.telrenix.rxw.adapter.HouseAdapter;
import com.telrenix.rxw.base.BaseFragment;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.beans.DetailsBean;

import java.util.ArrayList;

/**
 * 首页某一商圈的热门房源，两列显示，点击进入房源详情
 */
public class HouseFragemnt extends BaseFragment {
    private HouseAdapter adapter;

    /**
     * Stores the list under "houses" in the arguments, which survive fragment recreation. Creating
     * the fragment directly would leave getArguments() null, and initAllMembersView would fail.
     */
    public static HouseFragemnt newInstance(ArrayList<DetailsBean> houses) {
        HouseFragemnt fragment = new HouseFragemnt();
        Bundle bundle = new Bundle();
        bundle.putSerializable("houses", houses);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_recycleview;
    }

    @Override
    protected void initAllMembersView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        // HouseAdapter的边距要求GridLayoutManager
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new HouseAdapter();
        recyclerView.setAdapter(adapter);
        ArrayList<DetailsBean> houses = (ArrayList<DetailsBean>) getArguments().getSerializable("houses");
        if (houses != null) {
            // A null list leaves the grid empty; the adapter is filled only once, here.
            adapter.addData(houses);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter clickedAdapter, View v, int position) {
                // The id is read from the adapter's current data at the tapped position and sent
                // as the "house_id" extra.
                startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("house_id", adapter.getData().get(position).id));
            }
        });
    }
}
