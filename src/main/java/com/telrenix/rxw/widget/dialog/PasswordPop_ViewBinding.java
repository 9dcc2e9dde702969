/*
 * Binds a PasswordPop. It stores the NumPswView and sends clicks on the close and change views to
 * onViewClicked. unbind clears the field and both listeners once; a second call throws.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;
import com.telrenix.rxw.widget.NumPswView;

public class PasswordPop_ViewBinding implements Unbinder {
  private PasswordPop target;

  private View ivCloseView;

  private View tvChangeView;

  public PasswordPop_ViewBinding(PasswordPop target) {
    this(target, target);
  }

  public PasswordPop_ViewBinding(final PasswordPop target, View source) {
    this.target = target;

    // The lookup checks that the view is a NumPswView. PasswordPop's onCreate then adds its text
    // watcher to this field.
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", NumPswView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordPop target = this.target;
    // Clearing target first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_password = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
