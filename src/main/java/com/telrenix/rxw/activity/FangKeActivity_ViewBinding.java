/*
 * Connects the tv_sure view of a FangKeActivity to its onViewClicked method with a debounced click
 * listener, and unbind removes that listener again. The one-argument constructor searches from the
 * window's decor view. unbind may run only once, and a second call throws IllegalStateException.
 */
package com.telrenix.rxw.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class FangKeActivity_ViewBinding implements Unbinder {
  private FangKeActivity target;

  private View sureView;

  public FangKeActivity_ViewBinding(FangKeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FangKeActivity_ViewBinding(final FangKeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the listener is removed; a repeated unbind is caught by this null.
    target = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
