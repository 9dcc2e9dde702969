/*
 * Connects the success screen's back view to onViewClicked when constructed, and detaches it in
 * unbind. unbind may run only once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.telrenix.rxw.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class ChangeSuccessActivity_ViewBinding implements Unbinder {
  private ChangeSuccessActivity target;

  private View view7f09059f;

  public ChangeSuccessActivity_ViewBinding(ChangeSuccessActivity target) {
    // This form searches the whole window decor view, so the layout must already be set, or
    // findRequiredView fails for tv_back.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeSuccessActivity_ViewBinding(final ChangeSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f09059f = view;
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
    target = null;

    // The listener is cleared before the reference is dropped, so the view no longer holds the
    // anonymous listener that captures target.
    view7f09059f.setOnClickListener(null);
    view7f09059f = null;
  }
}
