/*
 * Binds TiJiaoPop's ll_view field and sends clicks on iv_close and tv_sure to its onViewClicked.
 * Binding throws if any of the three ids is missing or ll_view has the wrong type, and unbind
 * works only once.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class TiJiaoPop_ViewBinding implements Unbinder {
  private TiJiaoPop target;

  private View ivCloseView;
  private View tvSureView;

  public TiJiaoPop_ViewBinding(TiJiaoPop target) {
    this(target, target);
  }

  public TiJiaoPop_ViewBinding(final TiJiaoPop target, View source) {
    this.target = target;

    // The type check means ll_view in the layout must be a LinearLayout, or binding throws here.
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
    // The local copy lets the popup's field be cleared after this.target has already been nulled.
    TiJiaoPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_view = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
