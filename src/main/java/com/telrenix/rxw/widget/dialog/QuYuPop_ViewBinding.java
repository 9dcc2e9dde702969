/*
 * A ButterKnife binding, created when QuYuPop calls ButterKnife.bind(this). It looks up three
 * views by id, casts them into QuYuPop's fields, and routes clicks on tv_clean and tv_sure to
 * onViewClicked through debouncing listeners. unbind undoes each assignment and listener.
 * findRequiredView throws if a view id is missing from the inflated layout.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class QuYuPop_ViewBinding implements Unbinder {
  private QuYuPop target;

  private View tvCleanView;

  private View tvSureView;

  public QuYuPop_ViewBinding(QuYuPop target) {
    // QuYuPop is itself a View, so it serves as the root to search for its child ids.
    this(target, target);
  }

  public QuYuPop_ViewBinding(final QuYuPop target, View source) {
    this.target = target;

    View view;
    target.recycleView1 = Utils.findRequiredViewAsType(source, R.id.recycle_view1, "field 'recycleView1'", RecyclerView.class);
    target.recycleView2 = Utils.findRequiredViewAsType(source, R.id.recycle_view2, "field 'recycleView2'", RecyclerView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onViewClicked'");
    tvCleanView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick.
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
    QuYuPop target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView1 = null;
    target.recycleView2 = null;
    target.ll_view = null;

    // The clicked views are kept in fields only so their listeners, which reference the target,
    // can be removed here.
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
