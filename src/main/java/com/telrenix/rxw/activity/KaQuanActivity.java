/*
 * List screen for KaQuanBean items, built on RecycleViewActivity with a presenter and adapter. On
 * start it asks the presenter for data with getList(1, 20). Each row gets a right swipe menu with
 * one delete item. Tapping that item calls the presenter's getdel with the id of the bean at that
 * adapter position.
 */
package com.telrenix.rxw.activity;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.KaQuanAdapter;
import com.telrenix.rxw.base.RecycleViewActivity;
import com.telrenix.rxw.beans.KaQuanBean;
import com.telrenix.rxw.presenter.KaQuanPresenter;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class KaQuanActivity extends RecycleViewActivity<KaQuanPresenter, KaQuanAdapter, KaQuanBean>{
   public String from;
   /**
    * 创建侧滑菜单。
    * 每种类型的视图都会被创建一次
    */
   private SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
      // The menu width comes from a dimension resource and the height matches the row, so the
      // delete button fills the row's full height.
      int width = getResources().getDimensionPixelSize(R.dimen.seventy);

      // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
      // 2. 指定具体的高，比如80;
      // 3. WRAP_CONTENT，自身高度，不推荐;
      SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
      deleteItem.setBackground(R.drawable.menu_selector_red);
      deleteItem.setImage(R.drawable.ic_swipe_menu_delete); // 图标。
      deleteItem.setText("删除"); // 文字，还可以设置文字颜色，大小等
      deleteItem.setTextColor(Color.WHITE);
      deleteItem.setWidth(width);
      deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
      swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
   };
   /**
    * RecyclerView的Item的Menu点击监听。
    */
   private OnItemMenuClickListener mMenuItemClickListener = (menuBridge, adapterPosition) -> {
      // Called with the adapter position of the swiped row; that position indexes
      // adapter.getData(), so the data list must match what is on screen.
      menuBridge.closeMenu(); // 关闭被点击的菜单。

      int direction = menuBridge.getDirection(); // 左侧还是右侧菜单：-1、右；1、左。
      // Only the right menu starts a delete; the creator above never adds left items.
      if ( direction == SwipeRecyclerView.RIGHT_DIRECTION) {
         presenter.getdel(adapter.getData().get(adapterPosition).id);
      }
   };
   @Override
   public KaQuanPresenter createPresenter() {
      return new KaQuanPresenter();
   }
   @Override
   protected void initAllMembersView() {
      super.initAllMembersView();
      // Runs after the base setup; getList is called with the arguments 1 and 20.
      presenter.getList(1,20);
   }
   @Override
   protected int provideContentViewId() {
      return R.layout.ui_activity_recycleview;
   }
   @Override
   protected RecyclerView.LayoutManager provideLayoutManager() {
      return new LinearLayoutManager(this);
   }
   @Override
   protected KaQuanAdapter provideAdapter() {
      // The creator and the menu listener are set before the adapter is returned; this needs
      // recyclerView to be non-null when the base class calls provideAdapter.
      recyclerView.setSwipeMenuCreator(swipeMenuCreator);
      recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
      return new KaQuanAdapter();
   }
   @Override
   protected String provideTitle() {
      return "我的优惠券";
   }
   @Override
   protected String provideButton() {
      return null;
   }
}
