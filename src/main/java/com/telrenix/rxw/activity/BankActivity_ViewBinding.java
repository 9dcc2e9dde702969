/*
 * Connects a BankActivity to its layout. The constructor finds the tv_sure view, stores it in the
 * activity's tvSure field and sends its clicks to onViewClicked. unbind undoes both steps and may
 * run only once after construction.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class BankActivity_ViewBinding implements Unbinder {
  private BankActivity target;

  private View sureView;

  public BankActivity_ViewBinding(BankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankActivity_ViewBinding(final BankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_sure is missing from the layout, and puts the quoted
    // description into the error message.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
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
    BankActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching views that
    // are already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvSure = null;

    // The listener is detached so the view no longer keeps a reference through the anonymous class
    // to the activity.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
