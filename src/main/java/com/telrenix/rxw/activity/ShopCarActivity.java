/*
 * Shows the user's cart as a list of GuiGeBean lines, each with a quantity, a price and a local
 * isSelect flag. Quantity taps go to the server first and change the row only after success. Any
 * change to the selection, or to a selected line's quantity, re-runs shopcarmoney, which rewrites
 * the total and the checkout label. isAll tracks whether every line is selected and drives the
 * select-all icon. A right-side swipe menu asks the presenter to delete a line, and checkout hands
 * the selected lines to PayGoodsActivity.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.ShopCarAdapter;
import com.telrenix.rxw.base.RecycleViewActivity;
import com.telrenix.rxw.beans.GuiGeBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.ShopCarPresenter;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopCarActivity extends RecycleViewActivity<ShopCarPresenter, ShopCarAdapter, GuiGeBean> {


    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_jiesuan)
    TextView tvJiesuan;
    /**
     * True only while every line is selected. The scan after an item toggle sets it, the
     * select-all button flips it, and onResume clears it.
     */
    public boolean isAll;

    @Override
    public ShopCarPresenter createPresenter() {
        return new ShopCarPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // Opens the goods page with goods_id, whereas quantity changes and deletes use the cart
        // line's own id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                startActivity(new Intent(getContext(), GoodsDegitalActivity.class)
                        .putExtra("id", adapter.getData().get(position).goods_id));
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_jia:
                        // hand_type 1 raises the quantity by one.
                        numchange(adapter.getData().get(position).id, 1, position);
                        break;
                    case R.id.iv_jian:
                        // A decrease is sent only while num is above 1, so this screen cannot take
                        // a line below 1. A tap at 1 sends nothing.
                        if (adapter.getData().get(position).num > 1) {
                            numchange(adapter.getData().get(position).id, 2, position);
                        }
                        break;
                    case R.id.iv_select:
                        // Flips this line, redraws it and recomputes the totals, then rescans all
                        // lines. One unselected line is enough to clear isAll and switch the icon
                        // to huisexuanzhong.
                        adapter.getData().get(position).isSelect = !adapter.getData().get(position).isSelect;
                        adapter.notifyItemChanged(position);
                        shopcarmoney();
                        isAll = true;
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (!adapter.getData().get(i).isSelect) {
                                isAll = false;
                            }
                        }
                        ivAllSelect.setImageResource(isAll ? R.mipmap.shopxuanzhong : R.mipmap.huisexuanzhong);
                        break;
                }
            }
        });
    }


    /**
     * Asks the server to change a line by exactly one unit, using the line's cart id: num is
     * always 1 and hand_type gives the direction. position is the row that was tapped and is used
     * again when the reply arrives.
     */
    public void numchange(int id, int type, int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserUtil.getUid());
        params.put("id", id);
        params.put("num", 1);
        params.put("hand_type", type);//1+数量2-数量
        new SubscriberRes<String>(Net.getService().numchange(HttpUtils.getJson(params))) {
            @Override
            public void onSuccess(String bean) {
                // The local count changes only here, after success, so a failed request leaves the
                // row as it was. Type 1 adds one and any other type removes one. The total is
                // redone only for selected lines, since unselected ones never count; for example,
                // a selected line at 12.5 going from 2 to 3 raises the total by 12.5.
                if (type == 1) {
                    adapter.getData().get(position).num++;
                    adapter.notifyItemChanged(position);
                    if (adapter.getData().get(position).isSelect) {
                        shopcarmoney();
                    }
                } else {
                    adapter.getData().get(position).num--;
                    adapter.notifyItemChanged(position);
                    if (adapter.getData().get(position).isSelect) {
                        shopcarmoney();
                    }
                }
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * Runs every time the screen returns. It reloads page 1 with 20 items and puts the select-all
     * flag and icon, total and checkout label back to their zero state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getList(1, 20);
        isAll = false;
        ivAllSelect.setImageResource(R.mipmap.huisexuanzhong);
        TextUtil.setText(tvAllMoney, "￥0.00");
        TextUtil.setText(tvJiesuan, "去结算");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shopcar;
    }

    @Override
    protected String provideTitle() {
        return "购物车";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Gives each row a single right-side delete item, as wide as the seventy dimension and as tall
     * as the row; no left menu is built.
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.seventy);
        SwipeMenuItem deleteItem = new SwipeMenuItem(getContext()) // 各种文字和图标属性设置。
                .setBackground(R.drawable.menu_selector_red)
                .setImage(R.drawable.ic_swipe_menu_delete)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    };

    /**
     * Closes the open menu before acting; adapterPosition picks the line.
     */
    private OnItemMenuClickListener mMenuItemClickListener = (menuBridge, adapterPosition) -> {
        menuBridge.closeMenu(); // 关闭被点击的菜单。
        int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
        menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
        // the delete item sits in the right-hand menu
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION)
        {
            // Only the presenter is told; this listener leaves the adapter's data untouched.
            presenter.delshopcar(adapter.getData().get(adapterPosition).id);
        }
    };

    @Override
    protected ShopCarAdapter provideAdapter() {
        // The swipe menu creator and its click listener are attached to recyclerView here, in the
        // same call that creates the adapter.
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        return new ShopCarAdapter();
    }

    /**
     * Sums price × num over selected lines and counts selected lines, not units. Example: lines at
     * 12.5×2 and 3×1, both selected, give money 28.0, shown as "￥28.00", and a count of 2.
     */
    public void shopcarmoney() {
        double money = 0;
        int num = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelect) {
                money += adapter.getData().get(i).price * adapter.getData().get(i).num;
                num++;
            }
        }
        TextUtil.setText(tvAllMoney, "￥" + TextUtil.getMoney(money));
        // With 2 selected lines the label reads 去结算(2); with none it is plain 去结算.
        TextUtil.setText(tvJiesuan, num == 0?"去结算":"去结算" + "(" + num + ")");
    }


    @OnClick({R.id.iv_all_select, R.id.tv_jiesuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_all_select:
                // Flips isAll and sets every line's isSelect to match, then refreshes all rows and
                // recomputes the total.
                isAll = !isAll;
                if (isAll) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).isSelect = true;
                    }
                    adapter.notifyDataSetChanged();
                    ivAllSelect.setImageResource(R.mipmap.shopxuanzhong);
                } else {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).isSelect = false;
                    }
                    adapter.notifyDataSetChanged();
                    ivAllSelect.setImageResource(R.mipmap.huisexuanzhong);
                }
                shopcarmoney();
                break;
            case R.id.tv_jiesuan:
                // Collects the selected lines in list order; with none selected, only a toast is
                // shown. The list travels in the Intent as a Serializable ArrayList, so each
                // GuiGeBean must be serializable for the Intent to be sent.
                ArrayList<GuiGeBean> selected = new ArrayList<>();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).isSelect) {
                        selected.add(adapter.getData().get(i));
                    }
                }
                if (selected.size() != 0) {
                    getContext().startActivity(new Intent(getContext(), PayGoodsActivity.class)
                            .putExtra("goodslist", selected)
                            .putExtra("from","car")
                    );
                } else {
                    ToolsUtils.toast(getContext(), "至少选择一件商品");
                }
                break;
        }
    }
}
