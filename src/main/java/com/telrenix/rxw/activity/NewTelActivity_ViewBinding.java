/*
 * Binds the phone and code fields and the code-request text view of NewTelActivity. Clicks on both
 * tv_code and tv_change go to its onViewClicked(View), which tells them apart by id. Unbind nulls
 * the fields, detaches both listeners and fails if called twice.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class NewTelActivity_ViewBinding implements Unbinder {
  private NewTelActivity target;

  private View tvCodeView;

  private View tvChangeView;

  public NewTelActivity_ViewBinding(NewTelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewTelActivity_ViewBinding(final NewTelActivity target, View source) {
    this.target = target;

    View view;
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_code is both a field and a click target, so it is found once and then cast to TextView;
    // binding fails right away if it is another type.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_change is not a field; it is only kept here so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewTelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTel = null;
    target.etCode = null;
    target.tvCode = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
