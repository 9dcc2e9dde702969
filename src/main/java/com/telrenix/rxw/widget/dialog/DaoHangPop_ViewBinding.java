/*
 * Connects DaoHangPop's fields and click handling to its layout. Each of the four app buttons and
 * the cancel button is found once, cast to Button for the field and kept as a View so that its
 * debouncing listener, which forwards to onViewClicked, can be removed later. The three TextViews
 * are only looked up and assigned. unbind nulls every field, detaches the five listeners and can
 * run only once.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class DaoHangPop_ViewBinding implements Unbinder {
  private DaoHangPop target;

  private View btnBaiduView;

  private View btnGaodeView;

  private View btnGugeView;

  private View btnTengxuView;

  private View btnCannelView;

  public DaoHangPop_ViewBinding(DaoHangPop target) {
    // The popup serves as its own view source.
    this(target, target);
  }

  public DaoHangPop_ViewBinding(final DaoHangPop target, View source) {
    this.target = target;

    View view;
    // The same lookup serves both the btnBaidu field and the click listener, so the view is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_baidu, "field 'btnBaidu' and method 'onViewClicked'");
    // castView throws if the view at btn_baidu is not a Button; the description string names the
    // field in that error.
    target.btnBaidu = Utils.castView(view, R.id.btn_baidu, "field 'btnBaidu'", Button.class);
    btnBaiduView = view;
    // Clicks are debounced before reaching onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Labels get no listener; findRequiredViewAsType finds and casts in one step.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gaode, "field 'btnGaode' and method 'onViewClicked'");
    target.btnGaode = Utils.castView(view, R.id.btn_gaode, "field 'btnGaode'", Button.class);
    btnGaodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_guge, "field 'btnGuge' and method 'onViewClicked'");
    target.btnGuge = Utils.castView(view, R.id.btn_guge, "field 'btnGuge'", Button.class);
    btnGugeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tengxu, "field 'btnTengxu' and method 'onViewClicked'");
    target.btnTengxu = Utils.castView(view, R.id.btn_tengxu, "field 'btnTengxu'", Button.class);
    btnTengxuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel is wired the same way and reaches the btn_cannel case, which only dismisses.
    view = Utils.findRequiredView(source, R.id.btn_cannel, "field 'btnCannel' and method 'onViewClicked'");
    target.btnCannel = Utils.castView(view, R.id.btn_cannel, "field 'btnCannel'", Button.class);
    btnCannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DaoHangPop target = this.target;
    // target is set to null next, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBaidu = null;
    target.tv1 = null;
    target.btnGaode = null;
    target.tv2 = null;
    target.btnGuge = null;
    target.tv3 = null;
    target.btnTengxu = null;
    target.btnCannel = null;

    // Detaching the listeners stops the views from referring to the popup through them.
    btnBaiduView.setOnClickListener(null);
    btnBaiduView = null;
    btnGaodeView.setOnClickListener(null);
    btnGaodeView = null;
    btnGugeView.setOnClickListener(null);
    btnGugeView = null;
    btnTengxuView.setOnClickListener(null);
    btnTengxuView = null;
    btnCannelView.setOnClickListener(null);
    btnCannelView = null;
  }
}
