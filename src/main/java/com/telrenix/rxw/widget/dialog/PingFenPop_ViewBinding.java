/*
 * Binds a PingFenPop. It fills four rating bar fields and the container layout, and sends clicks
 * on the close and sure views to onViewClicked. The target resizes ll_view in onCreate, so the
 * binding must be done before that. unbind clears all five fields and both listeners, and a second
 * call throws.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;
import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;

public class PingFenPop_ViewBinding implements Unbinder {
  private PingFenPop target;

  private View ivCloseView;

  private View tvSureView;

  public PingFenPop_ViewBinding(PingFenPop target) {
    this(target, target);
  }

  public PingFenPop_ViewBinding(final PingFenPop target, View source) {
    this.target = target;

    // Each lookup checks the view's type. A missing id or a non-ScaleRatingBar view fails with the
    // quoted field name.
    target.scaleRatingGanjing = Utils.findRequiredViewAsType(source, R.id.scale_rating_ganjing, "field 'scaleRatingGanjing'", ScaleRatingBar.class);
    target.scaleRatingTuijian = Utils.findRequiredViewAsType(source, R.id.scale_rating_tuijian, "field 'scaleRatingTuijian'", ScaleRatingBar.class);
    target.scaleRatingAnquan = Utils.findRequiredViewAsType(source, R.id.scale_rating_anquan, "field 'scaleRatingAnquan'", ScaleRatingBar.class);
    target.scaleRatingZongti = Utils.findRequiredViewAsType(source, R.id.scale_rating_zongti, "field 'scaleRatingZongti'", ScaleRatingBar.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    View view;
    // Only click handling is bound here, not a field. The view is kept so unbind can detach its
    // listener.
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
    PingFenPop target = this.target;
    // Guards against a second unbind, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scaleRatingGanjing = null;
    target.scaleRatingTuijian = null;
    target.scaleRatingAnquan = null;
    target.scaleRatingZongti = null;
    target.ll_view = null;

    // Removing the listeners releases the anonymous click handlers, which hold a reference to the
    // target popup.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
