/*
 * Binds SelectReasonPop's recycle_view field and sends taps on iv_close to its onViewClicked;
 * unbind reverses both steps. Only one click view is held, because iv_close is the popup's only
 * @OnClick target.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class SelectReasonPop_ViewBinding implements Unbinder {
  private SelectReasonPop target;

  private View view7f0901c4;

  @UiThread
  public SelectReasonPop_ViewBinding(SelectReasonPop target) {
    // With no separate source view, the popup is searched for its own child ids.
    this(target, target);
  }

  @UiThread
  public SelectReasonPop_ViewBinding(final SelectReasonPop target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0901c4 = view;
    // The debouncing listener ignores a repeat tap that arrives before the first one has been
    // handled.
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
    SelectReasonPop target = this.target;
    // Calling unbind a second time throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;

    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
  }
}
