/*
 * Binds a NickNamePop. It fills the edit field and the counter label, and sends clicks on the
 * cancel and sure views to onViewClicked. The target reads the two fields in onCreate, so this
 * binding must finish first. unbind clears the fields and listeners exactly once.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class NickNamePop_ViewBinding implements Unbinder {
  private NickNamePop target;

  private View tvCancelView;

  private View tvSureView;

  public NickNamePop_ViewBinding(NickNamePop target) {
    this(target, target);
  }

  public NickNamePop_ViewBinding(final NickNamePop target, View source) {
    this.target = target;

    // Both lookups fail with the quoted field name if the layout lacks the id or holds a view of
    // another type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    View view;
    // The cancel and sure views are not target fields. They are kept here only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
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
    NickNamePop target = this.target;
    // Throws if this binding was already cleared, which stops a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvNum = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
