/*
 * Connects a MainActivity to its layout. The constructor looks up thirteen views by id and stores
 * them in the activity's fields. It then attaches click handlers to five tab containers, and each
 * handler passes the clicked view to target.onViewClicked. The five containers are also kept in
 * this object's fields so that unbind can later remove their handlers. Construction must come
 * before unbind, and unbind may run only once, because it nulls the target it depends on.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;
import com.telrenix.rxw.widget.DragPointView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. The constructor sets it and unbind clears it; a null
   * value means the bindings have already been released.
   */
  private MainActivity target;

  /**
   * Container views that received click handlers in the constructor. They are held only so that
   * unbind can remove those handlers.
   */
  private View view2131296831;

  private View view2131296809;

  private View view2131296839;

  private View view2131296882;

  private View view2131296868;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window. The layout must already be inflated into the window before this runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view is not of the given class. A layout change that drops one of these ids therefore breaks
    // construction.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.ivXiaoxi = Utils.findRequiredViewAsType(source, R.id.iv_xiaoxi, "field 'ivXiaoxi'", ImageView.class);
    target.tvXiaoxi = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxi, "field 'tvXiaoxi'", TextView.class);
    target.ivWo = Utils.findRequiredViewAsType(source, R.id.iv_wo, "field 'ivWo'", ImageView.class);
    target.tvWo = Utils.findRequiredViewAsType(source, R.id.tv_wo, "field 'tvWo'", TextView.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", LinearLayout.class);
    target.mUnreadNumView1 = Utils.findRequiredViewAsType(source, R.id.seal_num1, "field 'mUnreadNumView1'", DragPointView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
    view2131296831 = view;
    // All five containers share onViewClicked, so that method must tell the tabs apart by the view
    // it receives. The debouncing wrapper drops clicks that arrive in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onViewClicked'");
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wo, "method 'onViewClicked'");
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onViewClicked'");
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbind.
    target.flContent = null;
    target.ivHome = null;
    target.tvHome = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.iv_shop = null;
    target.tv_shop = null;
    target.ivXiaoxi = null;
    target.tvXiaoxi = null;
    target.ivWo = null;
    target.tvWo = null;
    target.rgTab = null;
    target.mUnreadNumView1 = null;

    // The anonymous listeners capture target. Removing them matters because, left in place, they
    // would keep the activity reachable from the views.
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
  }
}
