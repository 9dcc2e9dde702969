/*
 * Wires WithdrawalActivity's fields and click handling to its layout. The two-argument constructor
 * looks up each id under the source view and assigns the typed views to the activity's fields. It
 * also gives six views a debouncing click listener that forwards to onViewClicked. unbind reverses
 * this by nulling the fields and removing the listeners, and may run only once per instance.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;
import com.telrenix.rxw.widget.dialog.MoneyEditText;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can detach their
   * listeners even for views the activity has no field for.
   */
  private View viewIvAlipay;

  private View viewIvWeixin;

  private View viewIvBank;

  private View viewLlAdd;

  private View viewLlBank;

  private View viewTvRecharge;

  /**
   * Searches the window's decor view, so the activity's layout must already be set for the ids
   * below to be found.
   */
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception naming the quoted field or method when an id is
    // missing or has the wrong type, so binding stops at the first such id.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", MoneyEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay' and method 'onViewClicked'");
    target.ivAlipay = Utils.castView(view, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    viewIvAlipay = view;
    // The debouncing listener ignores a repeated tap that arrives before it re-enables itself, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onViewClicked'");
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    viewIvWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bank, "field 'ivBank' and method 'onViewClicked'");
    target.ivBank = Utils.castView(view, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    viewIvBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_have_bank = Utils.findRequiredViewAsType(source, R.id.ll_have_bank, "field 'll_have_bank'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'onViewClicked'");
    target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    viewLlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    // ll_bank and tv_recharge are looked up only to attach their click listener; no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.ll_bank, "method 'onViewClicked'");
    viewLlBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    viewTvRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;
    target.ivAlipay = null;
    target.ivWeixin = null;
    target.ivBank = null;
    target.ll_have_bank = null;
    target.ll_add = null;
    target.ivLogo = null;
    target.tvCard = null;

    // Listeners are removed before the stored views are dropped, since afterwards there is no
    // reference left to remove them through.
    viewIvAlipay.setOnClickListener(null);
    viewIvAlipay = null;
    viewIvWeixin.setOnClickListener(null);
    viewIvWeixin = null;
    viewIvBank.setOnClickListener(null);
    viewIvBank = null;
    viewLlAdd.setOnClickListener(null);
    viewLlAdd = null;
    viewLlBank.setOnClickListener(null);
    viewLlBank = null;
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
  }
}
