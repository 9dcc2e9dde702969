/*
 * Butter Knife binder for BuyPop. It assigns the popup's text views, spec RecyclerView and
 * quantity view. It also wires five debounced click listeners (minus, plus, image, close, confirm)
 * that each call onViewClicked with the tapped view. The minus, plus and image views are both
 * fields and click targets, so each is found once, cast to its field type and given a listener.
 * unbind nulls every field, detaches each listener and throws on a repeated call.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BuyPop_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. Once it is null, the bindings count as cleared.
   */
  private BuyPop target;

  /**
   * These view fields hold the five clickable views only so that unbind can remove their
   * listeners.
   */
  private View view7f0901dd;

  private View view7f0901dc;

  private View view7f0901d8;

  private View view7f0901c4;

  private View view7f09066c;

  public BuyPop_ViewBinding(BuyPop target) {
    // The popup view is both the object that receives the fields and the root searched for ids.
    this(target, target);
  }

  public BuyPop_ViewBinding(final BuyPop target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvKucun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tvKucun'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvZhuans = Utils.findRequiredViewAsType(source, R.id.tv_zhuans, "field 'tvZhuans'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvXiangou = Utils.findRequiredViewAsType(source, R.id.tv_xiangou, "field 'tvXiangou'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_jian, "field 'iv_jian' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView. The id and description are used only in
    // the error raised when it is not.
    target.iv_jian = Utils.castView(view, R.id.iv_jian, "field 'iv_jian'", ImageView.class);
    view7f0901dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jia, "field 'iv_jia' and method 'onViewClicked'");
    target.iv_jia = Utils.castView(view, R.id.iv_jia, "field 'iv_jia'", ImageView.class);
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_images, "field 'ivImage' and method 'onViewClicked'");
    // The field ivImage is bound to id iv_images. The same view is both the viewer's start image
    // in BuyPop and a click target.
    target.ivImage = Utils.castView(view, R.id.iv_images, "field 'ivImage'", RoundedImageView.class);
    view7f0901d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Close and confirm have no fields in BuyPop, so they are only found, not cast.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f09066c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BuyPop target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvKucun = null;
    target.tvGuige = null;
    target.tvZhuans = null;
    target.recycleView = null;
    target.tvXiangou = null;
    target.tvNum = null;
    target.iv_jian = null;
    target.iv_jia = null;
    target.ivImage = null;

    // Removing each listener drops the reference from the view to the anonymous listener, which
    // captures the popup.
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f09066c.setOnClickListener(null);
    view7f09066c = null;
  }
}
