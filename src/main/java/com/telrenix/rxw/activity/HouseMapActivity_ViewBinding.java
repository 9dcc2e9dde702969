/*
 * Hooks the map screen's back button to the activity's no-argument onViewClicked, and removes that
 * listener on unbind. unbind clears the target first, so calling it again throws
 * IllegalStateException.
 */
package com.telrenix.rxw.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class HouseMapActivity_ViewBinding implements Unbinder {
  private HouseMapActivity target;

  private View ivBackListenerView;

  public HouseMapActivity_ViewBinding(HouseMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseMapActivity_ViewBinding(final HouseMapActivity target, View source) {
    this.target = target;

    View view;
    // The binding fails here if the layout has no iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HouseMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Detaching the listener stops the button from keeping the activity reachable.
    ivBackListenerView.setOnClickListener(null);
    ivBackListenerView = null;
  }
}
