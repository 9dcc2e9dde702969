/*
 * Message tab, built on RecycleViewFragment with MessagePresenter loading and changing data for
 * MessageAdapter. Each row has a right-side swipe menu with one delete item that calls
 * presenter.delMessage. The read-all and delete-all buttons, the MessageBean EventBus subscription
 * and onResume all act only when a user id is present. MainActivity subscribes to the same
 * MessageBean event, so one post refreshes both this list and the tab badge.
 */
package com.telrenix.rxw.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.activity.MessageInfoActivity;
import com.telrenix.rxw.adapter.MessageAdapter;
import com.telrenix.rxw.base.RecycleViewFragment;
import com.telrenix.rxw.beans.MessageBean;
import com.telrenix.rxw.presenter.MessagePresenter;
import com.telrenix.rxw.utils.UserUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表：点击查看详情，侧滑删除，全部已读，清空
 */
public class MessageFragment extends RecycleViewFragment<MessagePresenter, MessageAdapter, MessageBean> {
    /**
     * 创建侧滑菜单
     */
    private SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        // The creator adds this single item to the right-side menu only; the left menu stays
        // empty.
        SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
        deleteItem.setBackground(R.drawable.menu_selector_red);
        deleteItem.setImage(R.drawable.ic_swipe_menu_delete);
        deleteItem.setText("删除");
        deleteItem.setTextColor(Color.WHITE);
        // Width comes from the seventy dimension; height fills the row.
        deleteItem.setWidth(getResources().getDimensionPixelSize(R.dimen.seventy));
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        swipeRightMenu.addMenuItem(deleteItem);
    };
    /**
     * 侧滑菜单点击：删除这条消息
     */
    private OnItemMenuClickListener mMenuItemClickListener = (menuBridge, adapterPosition) -> {
        // The menu is closed before deleting, so it does not stay open on a recycled row.
        menuBridge.closeMenu();
        // Direction -1 is the right-side menu, the only side given an item. The message id is
        // taken from the adapter row at adapterPosition.
        if (menuBridge.getDirection() == -1) {
            presenter.delMessage(adapter.getData().get(adapterPosition).id);
        }
    };

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_message;
    }

    @Override
    protected String provideTitle() {
        return "消息";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MessageAdapter provideAdapter() {
        // Uses recyclerView, so it relies on the base class having found the recycler view before
        // it calls provideAdapter.
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        return new MessageAdapter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Registered after super has set up the adapter and presenter, and unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
                // The whole MessageBean is passed under the "messageBean" extra.
                startActivity(new Intent(getContext(), MessageInfoActivity.class).putExtra("messageBean", adapter.getData().get(position)));
            }
        });
        view.findViewById(R.id.tv_readall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a user id of 0, the button does nothing and no request is sent.
                if (UserUtil.getUid() != 0) {
                    presenter.readallMessage();
                }
            }
        });
        view.findViewById(R.id.tv_delall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtil.getUid() != 0) {
                    presenter.delallMessage();
                }
            }
        });
    }

    //已读、删除、推送后重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageBean bean) {
        if (UserUtil.getUid() != 0) {
            // Calls getList(1, 0), the same reload onResume uses.
            presenter.getList(1, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 未登录不请求；每次回到页面重新加载(查看详情后显示为已读)
        if (UserUtil.getUid() != 0) {
            presenter.getList(1, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initAllMembersView.
        EventBus.getDefault().unregister(this);
    }
}
