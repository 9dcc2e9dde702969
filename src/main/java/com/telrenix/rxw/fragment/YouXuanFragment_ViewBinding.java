/*
 * Binds the fragment's BridgeWebView. The constructor finds the required view in the source layout
 * and stores it on the fragment's field.
 */
package com.telrenix.rxw.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.telrenix.rxw.R;

public class YouXuanFragment_ViewBinding implements Unbinder {
  private YouXuanFragment target;

  public YouXuanFragment_ViewBinding(YouXuanFragment target, View source) {
    this.target = target;

    target.wv_recharge = Utils.findRequiredViewAsType(source, R.id.wv_recharge, "field 'wv_recharge'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    YouXuanFragment target = this.target;
    // unbind nulls both the field and its own target, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_recharge = null;
  }
}
