/*
 * Wires SelectQuanPop's recycle_view field and routes taps on iv_close and tv_sure to its
 * onViewClicked; unbind undoes both steps. The required lookups fail fast when the layout lacks an
 * id. The two click views are kept in fields only so that unbind can remove their listeners.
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

public class SelectQuanPop_ViewBinding implements Unbinder {
  private SelectQuanPop target;

  private View view7f0901c4;

  private View view7f09066c;

  @UiThread
  public SelectQuanPop_ViewBinding(SelectQuanPop target) {
    // The popup itself is the root view, so its own hierarchy is searched for the ids.
    this(target, target);
  }

  @UiThread
  public SelectQuanPop_ViewBinding(final SelectQuanPop target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0901c4 = view;
    // The debouncing listener ignores a repeat tap that lands before the previous one is handled,
    // so a quick double tap does not run onViewClicked twice.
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
    SelectQuanPop target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;

    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f09066c.setOnClickListener(null);
    view7f09066c = null;
  }
}
