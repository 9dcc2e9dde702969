/*
 * Binds the recharge screen's amount field and three image views to the activity's fields. It also
 * routes clicks on five views (both payment icons, the agreement checkbox, the recharge button and
 * the agreement link) to the single onViewClicked(View), passing the clicked view so the activity
 * can switch on its id. The clicked views are kept in private fields so unbind can detach their
 * listeners.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;
import com.telrenix.rxw.widget.dialog.MoneyEditText;

public class CostomRechargeActivity_ViewBinding implements Unbinder {
  private CostomRechargeActivity target;

  private View view7f0901b8;

  private View view7f0901e8;

  private View view7f0901f3;

  private View view7f090651;

  private View view7f090694;

  public CostomRechargeActivity_ViewBinding(CostomRechargeActivity target) {
    // Uses the window decor view as the search root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CostomRechargeActivity_ViewBinding(final CostomRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", MoneyEditText.class);
    // Views that are both a field and a click target are looked up once and then cast, so a view
    // of the wrong type fails with a message naming the field.
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay' and method 'onViewClicked'");
    target.ivAlipay = Utils.castView(view, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    view7f0901b8 = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives while a previous
    // debounced click is still pending its reset, so one quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onViewClicked'");
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    view7f090651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    view7f090694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local so the activity's fields can be nulled after this.target is
    // cleared. A second unbind throws IllegalStateException.
    CostomRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;
    target.ivAlipay = null;
    target.ivWeixin = null;
    target.ivSelect = null;

    // Each listener is removed before its field is nulled, so none of the five views keeps a
    // listener that captures the activity.
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f090651.setOnClickListener(null);
    view7f090651 = null;
    view7f090694.setOnClickListener(null);
    view7f090694 = null;
  }
}
