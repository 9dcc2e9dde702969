/*
 * Connects a BindAlipayActivity to its layout. It fills the etName and etCard fields from the view
 * tree and routes tv_sure clicks to onViewClicked. unbind clears the fields and detaches the
 * listener, and may run only once.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class BindAlipayActivity_ViewBinding implements Unbinder {
  private BindAlipayActivity target;

  private View sureView;

  public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    // tv_sure has no matching field in the activity, so it is looked up only to attach the click
    // listener. sureView keeps it so unbind can detach that listener later.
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
    BindAlipayActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etName = null;
    target.etCard = null;

    // Each listener is removed before its reference is dropped; otherwise the view would keep
    // calling into a finished activity.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
