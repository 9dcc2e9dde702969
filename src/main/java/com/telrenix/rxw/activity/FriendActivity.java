/*
 * Shows a friends list titled 我的好友 in a vertical RecyclerView, with a header layout above the
 * rows. The rows are twenty default-constructed FriendBean objects added during view setup; this
 * screen itself makes no presenter request.
 */
package com.telrenix.rxw.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.FriendAdapter;
import com.telrenix.rxw.base.RecycleViewActivity;
import com.telrenix.rxw.beans.FriendBean;
import com.telrenix.rxw.presenter.FriendPresenter;

import java.util.ArrayList;

public class FriendActivity extends RecycleViewActivity<FriendPresenter, FriendAdapter, FriendBean>{
    @Override
    public FriendPresenter createPresenter() {
        return new FriendPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ArrayList<FriendBean> friendList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            friendList.add(new FriendBean());
        }
        // Inflated with a null parent, so the header root's layout attributes are not applied from
        // a parent. The header is added before the data, so it sits above the rows.
        View head = View.inflate(getContext(), R.layout.ui_head_my_firend, null);
        adapter.addHeaderView(head);
        adapter.addData(friendList);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }

    @Override
    protected String provideTitle() {
        return "我的好友";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected FriendAdapter provideAdapter() {
        return new FriendAdapter();
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
