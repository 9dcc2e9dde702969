/*
 * Binds the order-detail activity's views to its fields and sends clicks on nine action buttons to
 * the activity's one onViewClicked handler, then undoes this on unbind. The constructor finds each
 * view by id under the source view, which is the window decor view by default. It casts each view
 * and stores it in the activity. For clickable views it also keeps a private reference, so unbind
 * can later detach their listeners. unbind works once per binding: it clears the target first,
 * nulls every activity field, and then removes the listeners, so a second call throws
 * IllegalStateException.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class GoodsOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and nulled by unbind; a null value is how unbind
   * detects that it was already called.
   */
  private GoodsOrderInfoActivity target;

  /**
   * Views that received a click listener, kept only so unbind can detach them; each one is the
   * same object that is stored in the matching target field.
   */
  private View cancelListenerView;
  private View changeListenerView;
  private View payListenerView;
  private View tuikuanListenerView;
  private View wuliuListenerView;
  private View sureListenerView;
  private View delectListenerView;
  private View tuihuoListenerView;
  private View commentListenerView;

  public GoodsOrderInfoActivity_ViewBinding(GoodsOrderInfoActivity target) {
    // Searching from the decor view covers the whole window, so this must run after the content
    // view is set, or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsOrderInfoActivity_ViewBinding(final GoodsOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing from the layout
    // or the view has another type, so a layout change that drops or retypes one of these ids
    // fails at bind time.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    // Clickable views are first found untyped, so the same view can get a listener and also be
    // cast into its field; the shared local `view` is overwritten by each block, which is why it
    // is copied into its listener field at once.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelListenerView = view;
    // All nine buttons share one handler, so onViewClicked must tell them apart by the id of p0;
    // the debouncing listener drops a click that follows another too closely, so a quick double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    changeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuikuan, "field 'tvTuikuan' and method 'onViewClicked'");
    target.tvTuikuan = Utils.castView(view, R.id.tv_tuikuan, "field 'tvTuikuan'", TextView.class);
    tuikuanListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wuliu, "field 'tvWuliu' and method 'onViewClicked'");
    target.tvWuliu = Utils.castView(view, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
    wuliuListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delect, "field 'tvDelect' and method 'onViewClicked'");
    target.tvDelect = Utils.castView(view, R.id.tv_delect, "field 'tvDelect'", TextView.class);
    delectListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuihuo, "field 'tvTuihuo' and method 'onViewClicked'");
    target.tvTuihuo = Utils.castView(view, R.id.tv_tuihuo, "field 'tvTuihuo'", TextView.class);
    tuihuoListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    commentListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display fields with no listener, bound after the buttons; the order of binding does
    // not matter, because every lookup is independent.
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsOrderInfoActivity target = this.target;
    // The target is copied to a local and the field is cleared before any other work, so a
    // repeated unbind throws here and does not touch fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs after unbind must
    // not use them.
    target.tvTime = null;
    target.llTime = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.recycleView = null;
    target.tvOrderInfo = null;
    target.tvAllMoney = null;
    target.tvCancel = null;
    target.tvChange = null;
    target.tvPay = null;
    target.tvTuikuan = null;
    target.tvWuliu = null;
    target.tvSure = null;
    target.tvDelect = null;
    target.tvTuihuo = null;
    target.tvComment = null;
    target.llButton = null;
    target.tvBeizhu = null;
    target.tvOrderNum = null;
    target.tvPayType = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;

    // Each anonymous listener captures the activity, so detaching it stops a view that outlives
    // the binding from holding the activity.
    cancelListenerView.setOnClickListener(null);
    cancelListenerView = null;
    changeListenerView.setOnClickListener(null);
    changeListenerView = null;
    payListenerView.setOnClickListener(null);
    payListenerView = null;
    tuikuanListenerView.setOnClickListener(null);
    tuikuanListenerView = null;
    wuliuListenerView.setOnClickListener(null);
    wuliuListenerView = null;
    sureListenerView.setOnClickListener(null);
    sureListenerView = null;
    delectListenerView.setOnClickListener(null);
    delectListenerView = null;
    tuihuoListenerView.setOnClickListener(null);
    tuihuoListenerView = null;
    commentListenerView.setOnClickListener(null);
    commentListenerView = null;
  }
}
