/*
 * Wires YuDingActivity to its layout. The constructor looks up each view by id inside the given
 * root and stores it in the matching activity field. For the six clickable ids it installs a
 * listener that forwards to onViewClicked. unbind reverses all of this once, by clearing the
 * fields and detaching the listeners. The one-argument constructor searches the window's decor
 * view, so the content view must already be set when it runs.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class YuDingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as the marker that bindings are gone.
   */
  private YuDingActivity target;

  /**
   * The clickable views are kept in separate fields so that unbind can still detach their
   * listeners after the activity's own fields are nulled.
   */
  private View viewLlFangke;

  private View viewTvAdd;

  private View viewLlStart;

  private View viewLlEnd;

  private View viewLlYouhuiquan;

  private View viewTvPay;

  public YuDingActivity_ViewBinding(YuDingActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public YuDingActivity_ViewBinding(final YuDingActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails at bind time if the id is missing or the view
    // has another type. The string names the field in that failure message.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvDanjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tvDanjia'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvQingjie = Utils.findRequiredViewAsType(source, R.id.tv_qingjie, "field 'tvQingjie'", TextView.class);
    target.tvYajin = Utils.findRequiredViewAsType(source, R.id.tv_yajin, "field 'tvYajin'", TextView.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvCancelOne = Utils.findRequiredViewAsType(source, R.id.tv_cancel_one, "field 'tvCancelOne'", TextView.class);
    target.tvCancelTwo = Utils.findRequiredViewAsType(source, R.id.tv_cancel_two, "field 'tvCancelTwo'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    View view;
    // ll_fangke and tv_add are both a field and a click target, so each is found once, cast for
    // the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_fangke, "field 'llFangke' and method 'onViewClicked'");
    target.llFangke = Utils.castView(view, R.id.ll_fangke, "field 'llFangke'", LinearLayout.class);
    viewLlFangke = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_start, ll_end, ll_youhuiquan and tv_pay only get click handlers; no activity field holds
    // them.
    view = Utils.findRequiredView(source, R.id.ll_start, "method 'onViewClicked'");
    viewLlStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end, "method 'onViewClicked'");
    viewLlEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_youhuiquan, "method 'onViewClicked'");
    viewLlYouhuiquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YuDingActivity target = this.target;
    // A second call to unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.tvTitle = null;
    target.tvType = null;
    target.ivImage = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvAllMoney = null;
    target.tvDanjia = null;
    target.tvPrice = null;
    target.tvQingjie = null;
    target.tvYajin = null;
    target.tvYouhuiquan = null;
    target.tvName = null;
    target.tvCard = null;
    target.tvCancelOne = null;
    target.tvCancelTwo = null;
    target.tvPayMoney = null;
    target.llFangke = null;
    target.tvAdd = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    viewLlFangke.setOnClickListener(null);
    viewLlFangke = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewLlStart.setOnClickListener(null);
    viewLlStart = null;
    viewLlEnd.setOnClickListener(null);
    viewLlEnd = null;
    viewLlYouhuiquan.setOnClickListener(null);
    viewLlYouhuiquan = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
