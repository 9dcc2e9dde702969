/*
 * Lists the user's saved addresses with a swipe menu on each row. Taps work in one of two modes,
 * chosen by the "from" intent extra: when it is empty, the address opens in AddAddressActivity for
 * editing; otherwise it is returned to the caller with result code 111 and the screen closes. Taps
 * on the swipe menu go to presenter.delAddress with mode 1 or 2. The list is requested again in
 * every onResume.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.AddressAdapter;
import com.telrenix.rxw.base.RecycleViewActivity;
import com.telrenix.rxw.beans.AddressBean;
import com.telrenix.rxw.presenter.MyAddressPresenter;
import com.telrenix.rxw.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;

public class MyAddressActivity extends RecycleViewActivity<MyAddressPresenter, AddressAdapter, AddressBean> {
    public String from;


    @Override
    public MyAddressPresenter createPresenter() {
        return new MyAddressPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        from = getIntent().getStringExtra("from");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (StringUtil.isEmpty(from)) {
                    // Passes the list size and the tapped AddressBean; the bean is cast to
                    // Serializable so it can travel as an extra.
                    startActivity(new Intent(getContext(), AddAddressActivity.class)
                            .putExtra("title", "编辑地址")
                            .putExtra("size", MyAddressActivity.this.adapter.getData().size())
                            .putExtra("addressBean", (Serializable) MyAddressActivity.this.adapter.getData().get(position)));
                } else {
                    //可以返回
                    setResult(111, new Intent().putExtra("address", (Serializable) MyAddressActivity.this.adapter.getData().get(position)));
                    // Closes right after setResult so the caller gets code 111 with the picked
                    // address.
                    finishActivity();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page 1 of 20 is requested on each resume, the first included, so the list is fetched
        // again after returning from the add or edit screen.
        presenter.getList(1, 20);
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // Unlike the edit path, no addressBean extra is sent, only the list size and a title.
        startActivity(new Intent(getContext(), AddAddressActivity.class).putExtra("size", adapter.getData().size()).putExtra("title", "新增地址"));
    }

    @Override
    protected String provideTitle() {
        return "地址管理";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_my_address;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected AddressAdapter provideAdapter() {
        // The swipe hooks are attached to recyclerView here, so it must already be set when
        // provideAdapter runs.
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);

        return new AddressAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * 菜单创建器。在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.seventy);

        // 1.MATCH_PARENT 自适应高度，保持和Item一样高;
        // 2.指定具体的高，比如80;
        // 3.WRAP_CONTENT，自身高度，不推荐;
        SwipeMenuItem defaultItem = new SwipeMenuItem(getContext());
        defaultItem.setBackground(R.drawable.menu_selector_green)
                .setImage(R.mipmap.baisebianji)
                .setText("设为默认")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
        deleteItem.setBackground(R.drawable.menu_selector_red)
                .setImage(R.drawable.ic_swipe_menu_delete)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // The default item is added first, and only when type is not 1. In that case delete sits
        // at menu position 1; otherwise it sits at position 0.
        if (adapter.getData().get(viewType).type != 1) {
            swipeRightMenu.addMenuItem(defaultItem);
        }
        swipeRightMenu.addMenuItem(deleteItem);
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnItemMenuClickListener mMenuItemClickListener = (swipeMenuBridge, adapterPosition) -> {
        swipeMenuBridge.closeMenu();

        int direction = swipeMenuBridge.getDirection();

        int menuPosition = swipeMenuBridge.getPosition();

        // The creator only ever fills right menus, so other directions are ignored.
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            // Following the creator's order, position 0 on an entry whose type is not 1 is the
            // set-default item and sends mode 1. Every other tap is delete and sends mode 2; for
            // example, type 0 at position 1 gives delAddress(id, 2).
            if (menuPosition == 0) {
                if (adapter.getData().get(adapterPosition).type != 1) {
                    presenter.delAddress(adapter.getData().get(adapterPosition).id, 1);
                } else {
                    presenter.delAddress(adapter.getData().get(adapterPosition).id, 2);
                }
            } else {
                presenter.delAddress(adapter.getData().get(adapterPosition).id, 2);
            }
        }
    };
}
