/*
 * Binds TuiHuoXXActivity's eleven view fields from its layout and routes clicks on the tv_add row
 * to the no-argument onViewClicked. The tv_add view is stored in a field and also kept in
 * view7f090591 so unbind can detach its listener. unbind nulls every field and can be called only
 * once.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class TuiHuoXXActivity_ViewBinding implements Unbinder {
  private TuiHuoXXActivity target;

  private View view7f090591;

  /**
   * Searches the decor view, so the activity's content view must already be set.
   */
  public TuiHuoXXActivity_ViewBinding(TuiHuoXXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuiHuoXXActivity_ViewBinding(final TuiHuoXXActivity target, View source) {
    this.target = target;

    View view;
    target.tvNow = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tvNow'", TextView.class);
    target.tvShouhuoren = Utils.findRequiredViewAsType(source, R.id.tv_shouhuoren, "field 'tvShouhuoren'", TextView.class);
    target.tvKuidihao = Utils.findRequiredViewAsType(source, R.id.tv_kuidihao, "field 'tvKuidihao'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // The id is looked up once as a plain View and then cast to LinearLayout for the field, so the
    // same instance gets the listener; a view of another type throws.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", LinearLayout.class);
    view7f090591 = view;
    // Clicks are debounced, and the clicked view is not passed on because onViewClicked takes no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    TuiHuoXXActivity target = this.target;
    // target is copied to a local first so the fields can still be cleared after this.target is
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNow = null;
    target.tvShouhuoren = null;
    target.tvKuidihao = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvAdd = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvCode = null;

    // Detaching the listener releases its captured reference to the activity.
    view7f090591.setOnClickListener(null);
    view7f090591 = null;
  }
}
