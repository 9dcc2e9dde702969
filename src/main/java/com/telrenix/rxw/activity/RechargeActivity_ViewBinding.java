/*
 * Connects RechargeActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required id, casts it to the field's type and assigns it. It also
 * attaches a DebouncingOnClickListener to each clickable view, which forwards the tap to
 * onViewClicked. The description strings passed to Utils name the field or method involved when a
 * view is missing or has the wrong type. The clickable views are kept in fields so that unbind can
 * remove their listeners and release every reference.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View ivAlipayView;

  private View ivWeixinView;

  private View ivSelectView;

  private View tvRechargeView;

  private View tvXieyiView;

  /**
   * Binds against the activity window's decor view, so the content view must already be set.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay' and method 'onViewClicked'");
    target.ivAlipay = Utils.castView(view, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    ivAlipayView = view;
    // The debouncing listener drops taps that arrive too close together, which limits repeated
    // payment starts from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onViewClicked'");
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    ivWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_recharge and tv_xieyi have no field in the activity, so only their listeners are attached
    // and kept.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws, because target has already been cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.ivAlipay = null;
    target.ivWeixin = null;
    target.ivSelect = null;

    // Removes each listener before dropping the view reference, so the views no longer call back
    // into the activity.
    ivAlipayView.setOnClickListener(null);
    ivAlipayView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
  }
}
