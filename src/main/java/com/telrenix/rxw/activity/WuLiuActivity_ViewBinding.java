/*
 * Finds the three text views of WuLiuActivity under the source view and assigns them to its
 * fields; the one-argument constructor uses the window's decor view as that source. unbind clears
 * those fields and throws if called a second time.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class WuLiuActivity_ViewBinding implements Unbinder {
  private WuLiuActivity target;

  public WuLiuActivity_ViewBinding(WuLiuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WuLiuActivity_ViewBinding(WuLiuActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDanhao = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'tvDanhao'", TextView.class);
    // Each lookup throws if its id is missing from the layout or is not a TextView.
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    WuLiuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDanhao = null;
    target.tvNotice = null;
  }
}
