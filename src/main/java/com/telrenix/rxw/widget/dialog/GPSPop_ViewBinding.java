/*
 * Attaches debouncing click listeners to the cancel and go views of a GPSPop, both forwarding to
 * its onViewClicked; no fields are assigned. unbind removes the two listeners and throws if
 * bindings were already cleared.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class GPSPop_ViewBinding implements Unbinder {
  private GPSPop target;

  private View tvCancelView;

  private View tvGoView;

  public GPSPop_ViewBinding(GPSPop target) {
    // The popup is used as the root in which both ids are looked up.
    this(target, target);
  }

  public GPSPop_ViewBinding(final GPSPop target, View source) {
    this.target = target;

    View view;
    // Throws if tv_cancel is not in the layout; only the listener needs the view, so it is not
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onViewClicked'");
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GPSPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
