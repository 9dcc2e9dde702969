/*
 * Connects an AnQuanActivity to its layout. It stores the verified-badge image in the activity. It
 * routes clicks on the three menu rows to onViewClicked, and keeps each row view so unbind can
 * detach its listener. unbind clears the field and listeners, and a repeated call throws.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class AnQuanActivity_ViewBinding implements Unbinder {
  private AnQuanActivity target;

  private View view7f09025a;

  private View view7f090226;

  private View view7f090227;

  public AnQuanActivity_ViewBinding(AnQuanActivity target) {
    // The decor view is the search root, so the layout must already be set; every required id must
    // be present or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public AnQuanActivity_ViewBinding(final AnQuanActivity target, View source) {
    this.target = target;

    View view;
    target.ivYirenzheng = Utils.findRequiredViewAsType(source, R.id.iv_yirenzheng, "field 'ivYirenzheng'", ImageView.class);
    // The rows are bound only for clicks; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.ll_renzheng, "method 'onViewClicked'");
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'onViewClicked'");
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_tel, "method 'onViewClicked'");
    view7f090227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnQuanActivity target = this.target;
    // A null target shows unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivYirenzheng = null;

    // Listeners are removed before the references are dropped, so the row views stop referring to
    // the activity.
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
  }
}
