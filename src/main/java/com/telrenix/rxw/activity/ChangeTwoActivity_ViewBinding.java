/*
 * Copies the title, hint and code-entry views of ChangeTwoActivity into its fields and nulls them
 * again in unbind. No click handlers are bound, because input arrives through the listener set in
 * initAllMembersView.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

public class ChangeTwoActivity_ViewBinding implements Unbinder {
  private ChangeTwoActivity target;

  public ChangeTwoActivity_ViewBinding(ChangeTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All three views must exist with the given types, or construction throws before the activity's
   * initAllMembersView can use vcet1.
   */
  public ChangeTwoActivity_ViewBinding(ChangeTwoActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.vcet1 = Utils.findRequiredViewAsType(source, R.id.vcet_1, "field 'vcet1'", VerifyCodeEditText.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds this.target null and throws IllegalStateException.
    ChangeTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.vcet1 = null;
  }
}
