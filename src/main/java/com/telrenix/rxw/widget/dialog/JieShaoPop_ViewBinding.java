/*
 * Connects a JieShaoPop to its views. The constructor looks up three EditText fields and a
 * LinearLayout under the source view and stores them on the target. It then sends clicks on the
 * close and sure views to the target's onViewClicked. unbind undoes both steps and may run only
 * once for each binding.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class JieShaoPop_ViewBinding implements Unbinder {
  private JieShaoPop target;

  private View ivCloseView;

  private View tvSureView;

  /**
   * Uses the popup itself as the root view, so every id must exist inside the popup's own
   * hierarchy.
   */
  public JieShaoPop_ViewBinding(JieShaoPop target) {
    this(target, target);
  }

  public JieShaoPop_ViewBinding(final JieShaoPop target, View source) {
    this.target = target;

    target.etNeibu = Utils.findRequiredViewAsType(source, R.id.et_neibu, "field 'etNeibu'", EditText.class);
    target.etJiaotong = Utils.findRequiredViewAsType(source, R.id.et_jiaotong, "field 'etJiaotong'", EditText.class);
    target.etHuanjing = Utils.findRequiredViewAsType(source, R.id.et_huanjing, "field 'etHuanjing'", EditText.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    View view;
    // The view is also kept in a field so that unbind can detach its listener later.
    // DebouncingOnClickListener filters out rapid repeated clicks before onViewClicked runs.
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
    JieShaoPop target = this.target;
    // A second call finds target already null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNeibu = null;
    target.etJiaotong = null;
    target.etHuanjing = null;
    target.ll_view = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
