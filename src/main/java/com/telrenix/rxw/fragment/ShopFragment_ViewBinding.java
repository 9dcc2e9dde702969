/*
 * Binds the fragment's floating cart button. The constructor finds the required view in the source
 * layout, cast to DragFloatActionButton, and stores it on the fragment.
 */
package com.telrenix.rxw.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;
import com.telrenix.rxw.widget.DragFloatActionButton;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.img_reqiqiu_join = Utils.findRequiredViewAsType(source, R.id.img_reqiqiu_join, "field 'img_reqiqiu_join'", DragFloatActionButton.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // unbind clears the field and its own target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_reqiqiu_join = null;
  }
}
