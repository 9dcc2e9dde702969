/*
 * Wires a TuiApplyActivity to its layout. The constructor looks up seven views by id and stores
 * them in the activity's fields. It then attaches click listeners to the reason row and the submit
 * button, and both forward to onViewClicked with the clicked view. The two View fields keep those
 * views so unbind can remove their listeners later, and unbind may run only once.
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

public class TuiApplyActivity_ViewBinding implements Unbinder {
  private TuiApplyActivity target;

  private View view7f090259;

  private View view7f09066b;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set when this runs.
   */
  public TuiApplyActivity_ViewBinding(TuiApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuiApplyActivity_ViewBinding(final TuiApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the string names the
    // field in that message.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recycleViewPic = Utils.findRequiredViewAsType(source, R.id.recycle_view_pic, "field 'recycleViewPic'", RecyclerView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reason, "method 'onViewClicked'");
    view7f090259 = view;
    // Both listeners pass the view itself, so onViewClicked must tell the reason row from the
    // submit button by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f09066b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TuiApplyActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvReason = null;
    target.tvMoney = null;
    target.tvNum = null;
    target.etContent = null;
    target.recycleViewPic = null;
    target.tvTel = null;

    // Clearing the listeners drops the anonymous classes that capture target, so these views no
    // longer refer to the activity.
    view7f090259.setOnClickListener(null);
    view7f090259 = null;
    view7f09066b.setOnClickListener(null);
    view7f09066b = null;
  }
}
