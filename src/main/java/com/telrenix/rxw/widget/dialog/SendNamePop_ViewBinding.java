/*
 * Binds SendNamePop's etName and ll_view fields and forwards clicks on iv_close and tv_sure to
 * onViewClicked; unbind undoes both. The two clickable views are kept only so that unbind can
 * detach their listeners.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class SendNamePop_ViewBinding implements Unbinder {
  private SendNamePop target;

  private View view7f0901c4;

  private View view7f09066c;

  @UiThread
  public SendNamePop_ViewBinding(SendNamePop target) {
    // The popup view serves as its own lookup root.
    this(target, target);
  }

  @UiThread
  public SendNamePop_ViewBinding(final SendNamePop target, View source) {
    this.target = target;

    View view;
    // etName and ll_view must exist with these types, or the required lookup throws while binding.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0901c4 = view;
    // The debouncing listener ignores a second tap delivered before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f09066c = view;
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
    SendNamePop target = this.target;
    // A repeat unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.ll_view = null;

    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f09066c.setOnClickListener(null);
    view7f09066c = null;
  }
}
