/*
 * Fills SheShiPop's three annotated view fields from its layout and routes clicks on iv_close and
 * tv_sure to its onViewClicked. The constructor throws if any of the five ids is missing. unbind
 * clears the fields on the popup and the listeners held here, and may be called only once.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class SheShiPop_ViewBinding implements Unbinder {
  private SheShiPop target;

  private View ivCloseView;
  private View tvSureView;

  public SheShiPop_ViewBinding(SheShiPop target) {
    this(target, target);
  }

  public SheShiPop_ViewBinding(final SheShiPop target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks each view's class, so a layout whose ll_view is not a
    // LinearLayout fails here rather than at first use.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    ivCloseView = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvSureView = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local first, because the field is nulled before the popup's fields are
    // cleared through it.
    SheShiPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tv_type = null;
    target.ll_view = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
