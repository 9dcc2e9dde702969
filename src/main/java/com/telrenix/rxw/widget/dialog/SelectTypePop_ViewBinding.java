/*
 * Fills SelectTypePop's spinner, its two icon fields and ll_view. It routes clicks on iv_close,
 * ll_all, ll_duli and tv_sure to the single onViewClicked, which tells them apart by view id.
 * unbind sets those fields to null and removes the four listeners, so it must match this
 * constructor view for view.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

public class SelectTypePop_ViewBinding implements Unbinder {
  private SelectTypePop target;

  private View view7f0901c4;

  private View view7f09021a;

  private View view7f090235;

  private View view7f09066c;

  @UiThread
  public SelectTypePop_ViewBinding(SelectTypePop target) {
    // The popup is both the target and the root whose child views are looked up.
    this(target, target);
  }

  @UiThread
  public SelectTypePop_ViewBinding(final SelectTypePop target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has a different type, so a
    // layout mismatch shows up at bind time rather than as a null later on.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.ivDuli = Utils.findRequiredViewAsType(source, R.id.iv_duli, "field 'ivDuli'", ImageView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0901c4 = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled, so a
    // fast double tap on tv_sure does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    view7f09021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_duli, "method 'onViewClicked'");
    view7f090235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f09066c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTypePop target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.ivAll = null;
    target.ivDuli = null;
    target.ll_view = null;

    // The listeners are removed so the views no longer refer to this popup.
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f09021a.setOnClickListener(null);
    view7f09021a = null;
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
    view7f09066c.setOnClickListener(null);
    view7f09066c = null;
  }
}
