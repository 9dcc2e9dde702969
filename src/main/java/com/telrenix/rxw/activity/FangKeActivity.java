/*
 * Lists FangKeBean items with swipe-to-delete and works in two modes chosen by the "type" intent
 * extra. In the default mode a tapped row opens AddFangKeActivity with that item. In any other
 * mode the tapped item is returned to the caller and the screen closes. Swipe deletes and row
 * child-view taps both go through presenter.moRenDel with different second arguments. The list is
 * requested from the presenter again on every resume, so changes made on other screens show when
 * the user returns.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.FangKeAdapter;
import com.telrenix.rxw.base.RecycleViewActivity;
import com.telrenix.rxw.beans.FangKeBean;
import com.telrenix.rxw.presenter.FangKePresenter;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;

public class FangKeActivity extends RecycleViewActivity<FangKePresenter, FangKeAdapter, FangKeBean> {


    /**
     * 0 when the extra is absent; only 0 opens the item for editing, and any other value returns
     * it to the caller.
     */
    public int type;
    /**
     * Adds one red delete item to each row's right-hand swipe menu; its width comes from the
     * seventy dimension and it fills the row height.
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.seventy);
        SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
        deleteItem.setBackground(R.drawable.menu_selector_red);
        deleteItem.setImage(R.drawable.ic_swipe_menu_delete);
        deleteItem.setText("删除");
        deleteItem.setTextColor(Color.WHITE);
        deleteItem.setWidth(width);
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    };

    @Override
    public FangKePresenter createPresenter() {
        return new FangKePresenter();
    }

    /**
     * Closes the menu first so the row does not stay swiped open; only right-side menu clicks call
     * moRenDel, with 2 as the second argument.
     */
    private OnItemMenuClickListener mMenuItemClickListener = (menuBridge, position) -> {
        menuBridge.closeMenu();
        if (menuBridge.getDirection() == SwipeRecyclerView.RIGHT_DIRECTION) {
            presenter.moRenDel(adapter.getData().get(position).id, 2);
        }
    };

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        type = getIntent().getIntExtra("type", 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 0) {
                    // The cast requires FangKeBean to be Serializable, or it fails at runtime when
                    // the row is tapped.
                    startActivity(new Intent(getContext(), AddFangKeActivity.class).putExtra("data", (Serializable) FangKeActivity.this.adapter.getData().get(position)));
                } else {
                    // The caller receives result code 10001, with the chosen item under "data".
                    setResult(10001, new Intent().putExtra("data", (Serializable) FangKeActivity.this.adapter.getData().get(position)));
                    finishActivity();
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child-view click in a row calls moRenDel with 1, unlike the swipe delete's
                // 2; the code does not check which child was tapped.
                presenter.moRenDel(FangKeActivity.this.adapter.getData().get(position).id, 1);
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_select_fangke;
    }

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected FangKeAdapter provideAdapter() {
        // recyclerView must already be non-null here, because the swipe creator and the menu
        // listener are installed on it in this method.
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        return new FangKeAdapter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again after returning from AddFangKeActivity, so the list is
        // refreshed each time.
        presenter.getList(1,20);
    }

    /**
     * tv_sure opens AddFangKeActivity with no item, whereas a row tap passes the tapped item.
     */
    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        startActivity(AddFangKeActivity.class);
    }
}
