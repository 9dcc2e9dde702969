/*
 * ButterKnife view binder for PhoneLoginActivity. The constructor looks up each required view in
 * source and assigns the activity's four view fields. It gives nine clickable views a
 * DebouncingOnClickListener that forwards the clicked view to onViewClicked, where a switch on its
 * id picks the action. The clickable views are also kept in this binder's fields so that unbind
 * can detach their listeners. unbind then nulls both sets of references and may run only once.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  private View tvCodeView;

  private View ivSelectView;

  private View ivCloseView;

  private View tvVisiterView;

  private View ivSureView;

  private View tvFuwuView;

  private View tvYinsiView;

  private View tvErtongView;

  private View ivWeixinView;

  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // Uses the window's decor view as the root, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_code is both a field and a click target, so it is found once, cast for the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onViewClicked'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, which damps double taps on the code button.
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
    // Click-only views have no field in the activity; only this binder holds them, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visiter, "method 'onViewClicked'");
    tvVisiterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sure, "method 'onViewClicked'");
    ivSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuwu, "method 'onViewClicked'");
    tvFuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ertong, "method 'onViewClicked'");
    tvErtongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "method 'onViewClicked'");
    ivWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTel = null;
    target.etCode = null;
    target.tv_code = null;
    target.ivSelect = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvVisiterView.setOnClickListener(null);
    tvVisiterView = null;
    ivSureView.setOnClickListener(null);
    ivSureView = null;
    tvFuwuView.setOnClickListener(null);
    tvFuwuView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    tvErtongView.setOnClickListener(null);
    tvErtongView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
  }
}
