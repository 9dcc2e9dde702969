/*
 * Wires ChuangPop's views. The constructor looks up the RecyclerView and the close and confirm
 * views by id, and routes both clicks through debouncing listeners to onViewClicked. unbind undoes
 * this, clearing the field and listeners, and may run only once.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class ChuangPop_ViewBinding implements Unbinder {
  private ChuangPop target;

  private View ivCloseView;

  private View tvSureView;

  public ChuangPop_ViewBinding(ChuangPop target) {
    // Uses the popup itself as the root to search for views.
    this(target, target);
  }

  public ChuangPop_ViewBinding(final ChuangPop target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView; the text names the field in
    // that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChuangPop target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
