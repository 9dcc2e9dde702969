/*
 * Assigns SexPop's two icon fields and sends taps on ll_nan and ll_nv to onViewClicked; unbind
 * clears the icons and removes both listeners. Missing ids fail at bind time. A second unbind
 * throws, because the first one sets target to null.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class SexPop_ViewBinding implements Unbinder {
  private SexPop target;

  private View view7f09024c;

  private View view7f09024e;

  @UiThread
  public SexPop_ViewBinding(SexPop target) {
    // The popup is passed as its own source view, so the lookups search its children.
    this(target, target);
  }

  @UiThread
  public SexPop_ViewBinding(final SexPop target, View source) {
    this.target = target;

    View view;
    target.ivNan = Utils.findRequiredViewAsType(source, R.id.iv_nan, "field 'ivNan'", ImageView.class);
    target.ivNv = Utils.findRequiredViewAsType(source, R.id.iv_nv, "field 'ivNv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_nan, "method 'onViewClicked'");
    view7f09024c = view;
    // Debouncing matters here because each tap calls the listener and dismisses the popup; a fast
    // second tap delivered before the first is handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nv, "method 'onViewClicked'");
    view7f09024e = view;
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
    SexPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNan = null;
    target.ivNv = null;

    view7f09024c.setOnClickListener(null);
    view7f09024c = null;
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
  }
}
