/*
 * Fills the three search-bar fields of SearchGoodsActivity from its layout and sets them back to
 * null on unbind; no listeners are attached here.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  private SearchGoodsActivity target;

  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target, View source) {
    this.target = target;

    // These lookups throw if an id is missing or the view has another type, so the layout must
    // contain all three views.
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_clean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'iv_clean'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_search = null;
    target.et_search = null;
    target.iv_clean = null;
  }
}
