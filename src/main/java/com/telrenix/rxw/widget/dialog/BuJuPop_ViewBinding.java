/*
 * Butter Knife binder for BuJuPop. The constructor first resolves the four counter TextViews, the
 * area EditText and the ll_view container. It then finds the ten clickable views (close, four
 * minus, four plus, confirm) and gives each a debounced listener that passes the tapped view to
 * onViewClicked, which tells them apart by id. Each clickable view is also stored in a field so
 * unbind can remove its listener. unbind clears every field and throws if the bindings were
 * already cleared.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class BuJuPop_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. unbind treats null as already cleared.
   */
  private BuJuPop target;

  /**
   * Each of these view fields holds one clickable view. They exist only so that unbind can detach
   * the matching listener.
   */
  private View view7f0901c4;

  private View view7f0901fe;

  private View view7f0901f9;

  private View view7f0901ff;

  private View view7f0901fa;

  private View view7f090200;

  private View view7f0901fb;

  private View view7f090201;

  private View view7f0901fc;

  private View view7f09066c;

  public BuJuPop_ViewBinding(BuJuPop target) {
    // The popup view is both the object that receives the fields and the root searched for ids.
    this(target, target);
  }

  public BuJuPop_ViewBinding(final BuJuPop target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if an id is absent or the view has a different type,
    // so ui_pop_buju must contain every id used here.
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
    target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tvNum4'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", EditText.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0901c4 = view;
    // Butter Knife's debouncing listener ignores further clicks until its posted reset runs on the
    // main thread, so two very fast taps on a counter may count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed through because one handler serves all ten buttons and
        // switches on the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian1, "method 'onViewClicked'");
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia1, "method 'onViewClicked'");
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian2, "method 'onViewClicked'");
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia2, "method 'onViewClicked'");
    view7f0901fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian3, "method 'onViewClicked'");
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia3, "method 'onViewClicked'");
    view7f0901fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian4, "method 'onViewClicked'");
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia4, "method 'onViewClicked'");
    view7f0901fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f09066c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BuJuPop target = this.target;
    // Throwing on a repeated call keeps unbind from dereferencing the view fields that the first
    // call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.tvNum4 = null;
    target.tvArea = null;
    target.ll_view = null;

    // Each listener is removed before its field is cleared. Otherwise the views would keep
    // referencing anonymous listeners that capture the popup.
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
    view7f09066c.setOnClickListener(null);
    view7f09066c = null;
  }
}
