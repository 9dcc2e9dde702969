/*
 * Fills ChangeTelActivity.tvTel from the layout and routes clicks on tv_change to onViewClicked.
 * unbind reverses both and throws if called twice.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class ChangeTelActivity_ViewBinding implements Unbinder {
  private ChangeTelActivity target;

  private View view7f0905aa;

  public ChangeTelActivity_ViewBinding(ChangeTelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeTelActivity_ViewBinding(final ChangeTelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming tvTel if the id is missing or is not a
    // TextView.
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    view7f0905aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local first, so the activity's field can still be nulled after
    // this.target is cleared.
    ChangeTelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTel = null;

    view7f0905aa.setOnClickListener(null);
    view7f0905aa = null;
  }
}
