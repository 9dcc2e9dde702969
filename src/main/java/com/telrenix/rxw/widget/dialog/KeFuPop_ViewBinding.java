/*
 * Binds a KeFuPop. tv_tel1 and tv_tel2 are each looked up once, cast into the target's TextView
 * fields, and given a click listener that calls onViewClicked. unbind nulls the fields and removes
 * both listeners; a second call throws IllegalStateException.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class KeFuPop_ViewBinding implements Unbinder {
  private KeFuPop target;

  private View tvTel1View;

  private View tvTel2View;

  public KeFuPop_ViewBinding(KeFuPop target) {
    this(target, target);
  }

  public KeFuPop_ViewBinding(final KeFuPop target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the description names both. If the
    // id is missing, the error carries that text.
    view = Utils.findRequiredView(source, R.id.tv_tel1, "field 'tvTel1' and method 'onViewClicked'");
    target.tvTel1 = Utils.castView(view, R.id.tv_tel1, "field 'tvTel1'", TextView.class);
    tvTel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel2, "field 'tvTel2' and method 'onViewClicked'");
    target.tvTel2 = Utils.castView(view, R.id.tv_tel2, "field 'tvTel2'", TextView.class);
    tvTel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeFuPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTel1 = null;
    target.tvTel2 = null;

    // Listeners are removed through the views this binding kept, because the target's fields were
    // already cleared above.
    tvTel1View.setOnClickListener(null);
    tvTel1View = null;
    tvTel2View.setOnClickListener(null);
    tvTel2View = null;
  }
}
