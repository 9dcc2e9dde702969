package com.telrenix.rxw.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.telrenix.rxw.R;

/**
 * Fills TiJiaoPop's ll_view field and routes iv_close and tv_sure clicks to its onViewClicked.
 */
public class TiJiaoPop_ViewBinding implements Unbinder {
  private TiJiaoPop target;

  private View ivCloseView;
  private View tvSureView;

  public TiJiaoPop_ViewBinding(TiJiaoPop target) {
    this(target, target);
  }

  public TiJiaoPop_ViewBinding(final TiJiaoPop target, View source) {
    this.target = target;

    target.ll_view = c_2.b(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    ivCloseView = c_2.a(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvSureView = c_2.a(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TiJiaoPop target = this.target;
    // A second unbind throws because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, ll_view is null in the popup.
    target.ll_view = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
