/*
 * Binds the title, content and time text views of MessageInfoActivity from its layout, and clears
 * them again on unbind.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class MessageInfoActivity_ViewBinding implements Unbinder {
  private MessageInfoActivity target;

  /**
   * Uses the window's decor view as the lookup root, so these ids must be in the activity's own
   * content.
   */
  public MessageInfoActivity_ViewBinding(MessageInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageInfoActivity_ViewBinding(MessageInfoActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageInfoActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tv_time = null;
  }
}
