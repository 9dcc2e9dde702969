/*
 * A ButterKnife binding, created when SelectBankPop calls ButterKnife.bind(this). It casts the
 * recycler view into its field and routes clicks on iv_close and tv_sure to onViewClicked through
 * debouncing listeners. unbind clears the field and both listeners. Missing ids make
 * findRequiredView throw during binding.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class SelectBankPop_ViewBinding implements Unbinder {
  private SelectBankPop target;

  private View ivCloseView;

  private View tvSureView;

  public SelectBankPop_ViewBinding(SelectBankPop target) {
    // The popup is itself a View and serves as the root for the id lookups.
    this(target, target);
  }

  public SelectBankPop_ViewBinding(final SelectBankPop target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // Rapid repeated clicks are filtered before onViewClicked is reached.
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
    SelectBankPop target = this.target;
    // Unbinding twice throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;

    // The clicked views are kept only so their listeners, which reference the target, can be
    // detached here.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
