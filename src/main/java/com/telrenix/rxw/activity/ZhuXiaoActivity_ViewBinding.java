/*
 * Wires the back icon and the next label of a ZhuXiaoActivity screen to the activity's
 * onViewClicked through debouncing listeners, and removes that wiring in unbind. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * unbind may run only once, because a second call throws.
 */
package com.telrenix.rxw.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class ZhuXiaoActivity_ViewBinding implements Unbinder {
  private ZhuXiaoActivity target;

  /**
   * The two views are kept in fields so that unbind can detach their listeners and drop the
   * references.
   */
  private View view7f0901bd;

  private View view7f090629;

  public ZhuXiaoActivity_ViewBinding(ZhuXiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuXiaoActivity_ViewBinding(final ZhuXiaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view7f090629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Setting target to null first marks the binding as spent, so any repeated call trips this
    // guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
    view7f090629.setOnClickListener(null);
    view7f090629 = null;
  }
}
