/*
 * Binds OrderActivity's toolbar field and sends clicks on the iv_back view to onViewClicked, which
 * closes the activity; unbind clears the field and the listener.
 */
package com.telrenix.rxw.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View ivBackView;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // Looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails right away if view_toolbar is missing or is not a Toolbar.
    target.viewToolbar = Utils.findRequiredViewAsType(source, R.id.view_toolbar, "field 'viewToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewToolbar = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
