package com.telrenix.rxw.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.telrenix.rxw.R;

/**
 * Binds JieShaoPop's fields and clicks. unbind() may run only once, because a second call throws
 * IllegalStateException.
 */
public class JieShaoPop_ViewBinding implements Unbinder {
  private JieShaoPop target;

  private View ivCloseView;

  private View tvSureView;

  /**
   * The popup itself is the source view that its children are looked up in.
   */
  public JieShaoPop_ViewBinding(JieShaoPop target) {
    this(target, target);
  }

  public JieShaoPop_ViewBinding(final JieShaoPop target, View source) {
    this.target = target;

    target.etNeibu = c_2.b(source, R.id.et_neibu, "field 'etNeibu'", EditText.class);
    target.etJiaotong = c_2.b(source, R.id.et_jiaotong, "field 'etJiaotong'", EditText.class);
    target.etHuanjing = c_2.b(source, R.id.et_huanjing, "field 'etHuanjing'", EditText.class);
    target.ll_view = c_2.b(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    View view;
    // iv_close and tv_sure share one onViewClicked, which has to tell them apart by view id.
    view = c_2.a(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.a(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JieShaoPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNeibu = null;
    target.etJiaotong = null;
    target.etHuanjing = null;
    target.ll_view = null;

    // Listeners are cleared before the references are dropped, so these views no longer call into
    // the released target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
