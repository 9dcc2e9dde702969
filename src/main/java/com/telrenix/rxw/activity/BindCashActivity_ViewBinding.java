/*
 * Connects a BindCashActivity to its layout. Six views are stored in the activity's fields. The
 * two rows and the two bind labels also get a debounced click listener that passes the tapped view
 * to onViewClicked. Each clickable view is also kept here so unbind can detach its listener after
 * clearing the fields.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class BindCashActivity_ViewBinding implements Unbinder {
  private BindCashActivity target;

  private View llAlipayView;

  private View llWechatView;

  private View tvAlipayBindView;

  private View tvWxBindView;

  public BindCashActivity_ViewBinding(BindCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindCashActivity_ViewBinding(final BindCashActivity target, View source) {
    this.target = target;

    View view;
    // tv_alipay is display-only, so it is just cast and stored, with no listener and no local
    // reference kept.
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    // This view is both a field and a click source. It is found once and then cast, so the same
    // View object gets the field, the listener and the local reference.
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat tap that arrives before its re-enable
    // has been posted, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the single onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alipay_bind, "field 'tvAlipayBind' and method 'onViewClicked'");
    target.tvAlipayBind = Utils.castView(view, R.id.tv_alipay_bind, "field 'tvAlipayBind'", TextView.class);
    tvAlipayBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_bind, "field 'tvWxBind' and method 'onViewClicked'");
    target.tvWxBind = Utils.castView(view, R.id.tv_wx_bind, "field 'tvWxBind'", TextView.class);
    tvWxBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindCashActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Fields are nulled only after target is cleared, so a failed second unbind leaves nothing
    // half-done.
    target.tvAlipay = null;
    target.llAlipay = null;
    target.tvWechat = null;
    target.llWechat = null;
    target.tvAlipayBind = null;
    target.tvWxBind = null;

    // The order matches construction. Each view loses its listener before the reference is
    // dropped.
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    tvAlipayBindView.setOnClickListener(null);
    tvAlipayBindView = null;
    tvWxBindView.setOnClickListener(null);
    tvWxBindView = null;
  }
}
