package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

/**
 * Connects an AddWuLiuActivity to its layout. Six views are stored as plain fields. iv_open and
 * iv_del are each stored as a field and also given a click listener, and tv_submit gets only a
 * listener. All three clicks forward to onViewClicked. The three clicked views are kept so unbind
 * can detach their listeners. unbind also nulls every activity field and throws if it is called a
 * second time.
 */
public class AddWuLiuActivity_ViewBinding implements Unbinder {
  private AddWuLiuActivity target;

  private View view7f0901e3;

  private View view7f0901cc;

  private View view7f09066b;

  public AddWuLiuActivity_ViewBinding(AddWuLiuActivity target) {
    // Searches from the window's decor view, so setContentView must already have run; any missing
    // id throws.
    this(target, target.getWindow().getDecorView());
  }

  public AddWuLiuActivity_ViewBinding(final AddWuLiuActivity target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // A single lookup gives both the iv_open field and the view whose click opens the permission
    // and photo-pick flow. castView throws if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'onViewClicked'");
    target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
    view7f0901e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for iv_del: the activity needs the field to show or hide the button, and the
    // listener to handle the delete tap.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onViewClicked'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view is only clicked, never stored in the activity.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f09066b = view;
    // The debounced listener keeps a rapid double tap on submit from calling backinfo twice for
    // the same click burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddWuLiuActivity target = this.target;
    // The nulled target marks a finished unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.etCompany = null;
    target.etCode = null;
    target.etTel = null;
    target.etContent = null;
    target.iv_open = null;
    target.iv_del = null;

    // Each listener is removed before its view reference is dropped, so the views no longer point
    // back to the activity.
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f09066b.setOnClickListener(null);
    view7f09066b = null;
  }
}
