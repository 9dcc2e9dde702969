/*
 * Hooks click listeners onto the send and manage entries and sends both to the activity's
 * onViewClicked; it binds no fields. The two views are kept so unbind can detach their listeners.
 * unbind clears the target first, so calling it again throws IllegalStateException.
 */
package com.telrenix.rxw.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class GuanLiActivity_ViewBinding implements Unbinder {
  private GuanLiActivity target;

  /**
   * References kept only for unbind; the activity itself gets no field for these views.
   */
  private View llSendListenerView;
  private View llGuanliListenerView;

  public GuanLiActivity_ViewBinding(GuanLiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuanLiActivity_ViewBinding(final GuanLiActivity target, View source) {
    this.target = target;

    View view;
    // If either id is missing from the layout, the binding throws here while being created.
    view = Utils.findRequiredView(source, R.id.ll_send, "method 'onViewClicked'");
    llSendListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both entries share the handler, which tells them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanli, "method 'onViewClicked'");
    llGuanliListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuanLiActivity target = this.target;
    // A second unbind throws here, before the listener fields, which are already null, are
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    llSendListenerView.setOnClickListener(null);
    llSendListenerView = null;
    llGuanliListenerView.setOnClickListener(null);
    llGuanliListenerView = null;
  }
}
