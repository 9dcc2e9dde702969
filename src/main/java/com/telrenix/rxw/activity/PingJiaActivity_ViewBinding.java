/*
 * ButterKnife view binder for PingJiaActivity. It finds the six view fields in source, assigns
 * them, and routes clicks on tv_submit through a DebouncingOnClickListener to the no-argument
 * onViewClicked. unbind nulls those fields, detaches the submit listener and throws if it is
 * called a second time.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;
import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;

public class PingJiaActivity_ViewBinding implements Unbinder {
  private PingJiaActivity target;

  private View submitView;

  public PingJiaActivity_ViewBinding(PingJiaActivity target) {
    // Looks the ids up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PingJiaActivity_ViewBinding(final PingJiaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view is of another type; the quoted text
    // names the field in that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.scaleRatingGanjing = Utils.findRequiredViewAsType(source, R.id.scale_rating_ganjing, "field 'scaleRatingGanjing'", ScaleRatingBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.recycleViewPic = Utils.findRequiredViewAsType(source, R.id.recycle_view_pic, "field 'recycleViewPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PingJiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tvNum = null;
    target.scaleRatingGanjing = null;
    target.etContent = null;
    target.tvTextNum = null;
    target.recycleViewPic = null;

    // Detaching the listener drops the view's reference to it and so to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
