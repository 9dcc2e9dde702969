/*
 * List of the user's bank cards with add, select and swipe-to-delete actions. The list is reloaded
 * on every onResume, so returning from AddCardActivity shows a newly added card. A row tap calls
 * presenter.setBank with the card id and 1. A right-swipe delete menu calls the same method with
 * 2. The bottom button opens AddCardActivity.
 */
package com.telrenix.rxw.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.BankAdapter;
import com.telrenix.rxw.base.RecycleViewActivity;
import com.telrenix.rxw.beans.BankBean;
import com.telrenix.rxw.presenter.BankPresenter;
import com.telrenix.rxw.utils.TextUtil;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BankActivity extends RecycleViewActivity<BankPresenter, BankAdapter, BankBean> {
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    protected String provideTitle() {
        return "银行卡";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_select_fangke;
    }

    @Override
    public BankPresenter createPresenter() {
        return new BankPresenter();
    }

    /**
     * Runs per row, and every row gets the same single right-side delete item. getResources is
     * called only when a menu is built, after the activity exists, even though the field is set at
     * construction.
     */
    private SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, position) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.seventy);
        SwipeMenuItem deleteItem = new SwipeMenuItem(getContext()); // 各种文字和图标属性设置。
        deleteItem.setBackground(R.drawable.menu_selector_red); // 点击的背景。
        deleteItem.setImage(R.drawable.ic_swipe_menu_delete); // 图标。
        deleteItem.setText("删除");
        deleteItem.setTextColor(Color.WHITE);
        deleteItem.setWidth(width); // 菜单宽度。
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 添加到右侧菜单。
        swipeRightMenu.addMenuItem(deleteItem);
    };
    /**
     * Only the right-side menu does anything, since the creator adds items only there.
     */
    private OnItemMenuClickListener mMenuItemClickListener = (menuBridge, adapterPosition) -> {
        // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
        menuBridge.closeMenu();

        // 右侧菜单：删除银行卡
        if (menuBridge.getDirection() == SwipeRecyclerView.RIGHT_DIRECTION) {
            // adapterPosition indexes straight into the adapter's data to get the card id, and 2
            // selects deletion.
            presenter.setBank(adapter.getData().get(adapterPosition).id, 2);
        }
    };

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The shared layout's confirm view is relabelled "add bank card" and used as the entry to
        // AddCardActivity.
        TextUtil.setText(tvSure, "添加银行卡");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A plain tap sends the same call with 1, which is the non-delete action.
                presenter.setBank(adapter.getData().get(position).id, 1);
            }
        });
    }

    @Override
    protected BankAdapter provideAdapter() {
        // The swipe menu and its click handler are installed on recyclerView here, so the base
        // class must have bound recyclerView before it asks for the adapter.
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        return new BankAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Always asks for page 1 with 20 items, so each resume replaces the list rather than
        // appending to it.
        presenter.getList(1, 20);
    }

    @OnClick({R.id.tv_sure})
    public void onViewClicked() {
        startActivity(AddCardActivity.class);
    }
}
