/*
 * Wires SelfInfoActivity's layout into the activity. The constructor finds the head image and
 * three text views by id and stores them in the activity's fields. It also attaches debounced
 * click listeners to the image and three rows, and all four forward to the activity's single
 * onViewClicked. Those four views are kept here so unbind can detach their listeners, and unbind
 * may run only once.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class SelfInfoActivity_ViewBinding implements Unbinder {
  private SelfInfoActivity target;

  /**
   * Held only so unbind can remove the head image's listener; the three fields below do the same
   * for the name, sex and date rows.
   */
  private View view7f0901d4;

  private View view7f09024b;

  private View view7f090263;

  private View view7f090230;

  public SelfInfoActivity_ViewBinding(SelfInfoActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public SelfInfoActivity_ViewBinding(final SelfInfoActivity target, View source) {
    this.target = target;

    View view;
    // The head image is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    view7f09024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    view7f090263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    view7f090230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    SelfInfoActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickname = null;
    target.tvSex = null;
    target.tvDate = null;

    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
    view7f090263.setOnClickListener(null);
    view7f090263 = null;
    view7f090230.setOnClickListener(null);
    view7f090230 = null;
  }
}
