/*
 * Connects a PayGoodsActivity to its layout: the constructor finds each required view by id,
 * stores it in the activity's fields, and sends clicks on the add, address, hongbao and submit
 * views to the activity's single onViewClicked through debouncing listeners. The four clickable
 * views are also kept here so that unbind can detach their listeners later. Construction must come
 * after the activity's content view is set, because every lookup is required and fails otherwise.
 * unbind may run only once.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class PayGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private PayGoodsActivity target;

  /**
   * The four View fields hold the clickable views so unbind can clear their listeners. Each
   * anonymous listener captures the final target, so a listener left in place would keep a
   * reference to the activity.
   */
  private View view7f090591;

  private View view7f090218;

  private View view7f090240;

  private View view7f09066b;

  public PayGoodsActivity_ViewBinding(PayGoodsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be
    // attached.
    this(target, target.getWindow().getDecorView());
  }

  public PayGoodsActivity_ViewBinding(final PayGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the given class. The quoted string names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvHongbao = Utils.findRequiredViewAsType(source, R.id.tv_hongbao, "field 'tvHongbao'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvShifu = Utils.findRequiredViewAsType(source, R.id.tv_shifu, "field 'tvShifu'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field,
    // remembered for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view7f090591 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onViewClicked'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    view7f090218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // viewLine is kept as a plain View, so no cast is applied and it gets no click handler.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.ll_hongbao, "field 'llHongbao' and method 'onViewClicked'");
    target.llHongbao = Utils.castView(view, R.id.ll_hongbao, "field 'llHongbao'", LinearLayout.class);
    view7f090240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The submit view is only a click target and not an activity field, so it is stored only in
    // view7f09066b.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f09066b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayGoodsActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.recycleView = null;
    target.tvNum = null;
    target.tvHongbao = null;
    target.etContent = null;
    target.tvShifu = null;
    target.tv_add = null;
    target.ll_address = null;
    target.viewLine = null;
    target.llHongbao = null;

    // Listeners are removed before the references are dropped, so views that outlive the activity
    // no longer call into it.
    view7f090591.setOnClickListener(null);
    view7f090591 = null;
    view7f090218.setOnClickListener(null);
    view7f090218 = null;
    view7f090240.setOnClickListener(null);
    view7f090240 = null;
    view7f09066b.setOnClickListener(null);
    view7f09066b = null;
  }
}
