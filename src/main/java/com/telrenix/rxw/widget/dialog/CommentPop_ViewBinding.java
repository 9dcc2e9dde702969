/*
 * Binds CommentPop's views. It finds the EditText by id and assigns it to et_content, then gives
 * the close, cancel and confirm views debouncing click listeners that all call onViewClicked,
 * which tells them apart by view id. unbind clears the field, removes the three listeners and
 * drops the view references, and throws if called again.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class CommentPop_ViewBinding implements Unbinder {
  private CommentPop target;

  private View ivCloseView;

  private View tvCancelView;

  private View tvSureView;

  public CommentPop_ViewBinding(CommentPop target) {
    // Passes the popup as its own source view, so ids are looked up inside it.
    this(target, target);
  }

  public CommentPop_ViewBinding(final CommentPop target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // findRequiredView throws when the id is absent; the string only names the binding in that
    // message.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    CommentPop target = this.target;
    // target is nulled right after this check, so the check catches repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
