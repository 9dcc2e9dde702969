/*
 * Connects an AddFangKeActivity to its layout. It stores the three edit fields and the type view
 * in the activity. Clicks on both the type view and the confirm view are routed to onViewClicked.
 * The two clickable views are kept in fields so unbind can remove their listeners. unbind then
 * clears the activity's fields, and a second call throws.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class AddFangKeActivity_ViewBinding implements Unbinder {
  private AddFangKeActivity target;

  private View view7f09067f;

  private View view7f09066c;

  public AddFangKeActivity_ViewBinding(AddFangKeActivity target) {
    // The decor view is the search root, so the content view must already be inflated; a missing
    // id throws.
    this(target, target.getWindow().getDecorView());
  }

  public AddFangKeActivity_ViewBinding(final AddFangKeActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    // One lookup serves two purposes: the view becomes the tvType field and also gets a click
    // listener. castView below throws if the view found is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view7f09067f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f09066c = view;
    // The confirm view is bound only for clicks; the activity keeps no field for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFangKeActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCard = null;
    target.etTel = null;
    target.tvType = null;

    // Removing each listener before nulling the view reference breaks the link from the view back
    // to the activity.
    view7f09067f.setOnClickListener(null);
    view7f09067f = null;
    view7f09066c.setOnClickListener(null);
    view7f09066c = null;
  }
}
