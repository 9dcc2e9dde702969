/*
 * Binds WalletActivity's five TextViews and its RecyclerView, and routes clicks from eight views
 * to the single onViewClicked(View), which switches on the id. Three of the clickable views,
 * tv_all, tv_shouru and tv_zhichu, are also stored as fields. Each clickable view is kept in its
 * own View field so unbind can detach its listener. unbind nulls the fields, clears all eight
 * listeners and may run only once.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Each of these fields holds one clickable view from construction until unbind.
   */
  private View view7f090595;

  private View view7f090661;

  private View view7f0906a1;

  private View view7f0901bd;

  private View view7f090679;

  private View view7f0905ac;

  private View view7f090268;

  private View view7f0905a9;

  /**
   * Searches from the decor view, so the content view must already be set.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Found once as a View, cast for the field and reused for the listener, so the field and the
    // listener refer to the same view; a view of another type throws.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view7f090595 = view;
    // Passing the clicked view lets onViewClicked pick the tab by id; the debouncing listener
    // drops repeat clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouru, "field 'tvShouru' and method 'onViewClicked'");
    target.tvShouru = Utils.castView(view, R.id.tv_shouru, "field 'tvShouru'", TextView.class);
    view7f090661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhichu, "field 'tvZhichu' and method 'onViewClicked'");
    target.tvZhichu = Utils.castView(view, R.id.tv_zhichu, "field 'tvZhichu'", TextView.class);
    view7f0906a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // These five views are only click sources and get no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onViewClicked'");
    view7f090679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'onViewClicked'");
    view7f0905ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    view7f090268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card, "method 'onViewClicked'");
    view7f0905a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvTime = null;
    target.tvAll = null;
    target.tvShouru = null;
    target.tvZhichu = null;
    target.recycleView = null;

    // Removing each listener means the views no longer reference the activity through the captured
    // target.
    view7f090595.setOnClickListener(null);
    view7f090595 = null;
    view7f090661.setOnClickListener(null);
    view7f090661 = null;
    view7f0906a1.setOnClickListener(null);
    view7f0906a1 = null;
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
    view7f090679.setOnClickListener(null);
    view7f090679 = null;
    view7f0905ac.setOnClickListener(null);
    view7f0905ac = null;
    view7f090268.setOnClickListener(null);
    view7f090268 = null;
    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;
  }
}
