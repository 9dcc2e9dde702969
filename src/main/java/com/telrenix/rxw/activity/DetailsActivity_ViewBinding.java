/*
 * Connects a DetailsActivity to the views in its layout. The constructor looks up each required
 * view by ID and stores it in the matching activity field. It gives the clickable views a
 * debounced listener that passes the clicked view to target.onViewClicked, so that method can
 * branch on which view was tapped. The clickable views are also kept in private fields, because
 * unbind needs them to detach the listeners after it has cleared the activity's fields. unbind may
 * be called only once; a second call throws.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telrenix.rxw.R;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;
import com.xuexiang.xui.widget.progress.ratingbar.RotationRatingBar;

public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DetailsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the seven view
   * fields below.
   */
  private View headView;

  private View mapView;

  private View collectView;

  private View buyView;

  private View backView;

  private View shareView;

  private View lookMoreView;

  private View callView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups fail.
   */
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the ID is missing or the view
    // has another class. A layout change that drops or retypes one of these views therefore fails
    // here rather than leaving a null field.
    target.sibSimpleUsage = Utils.findRequiredViewAsType(source, R.id.sib_simple_usage, "field 'sibSimpleUsage'", SimpleImageBanner.class);
    View view;
    // For views that are both fields and click targets, the lookup and the cast are separate
    // steps, so the untyped view can also be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    headView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a fast double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGongxiang = Utils.findRequiredViewAsType(source, R.id.iv_gongxiang, "field 'ivGongxiang'", ImageView.class);
    target.flowlayoutDisplay = Utils.findRequiredViewAsType(source, R.id.flowlayout_display, "field 'flowlayoutDisplay'", FlowTagLayout.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    target.tvPingfang = Utils.findRequiredViewAsType(source, R.id.tv_pingfang, "field 'tvPingfang'", TextView.class);
    target.tvChuang = Utils.findRequiredViewAsType(source, R.id.tv_chuang, "field 'tvChuang'", TextView.class);
    target.tvFangke = Utils.findRequiredViewAsType(source, R.id.tv_fangke, "field 'tvFangke'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'onViewClicked'");
    target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", ImageView.class);
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The call icon is bound as a field only; the click handler is on the ll_call container
    // further down.
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvYajin = Utils.findRequiredViewAsType(source, R.id.tv_yajin, "field 'tvYajin'", TextView.class);
    // This is the androidx Toolbar class, so the layout must use that widget or the type check
    // fails.
    target.viewToolbar = Utils.findRequiredViewAsType(source, R.id.view_toolbar, "field 'viewToolbar'", Toolbar.class);
    target.rrbCustom = Utils.findRequiredViewAsType(source, R.id.rrb_custom, "field 'rrbCustom'", RotationRatingBar.class);
    target.flowlayoutDisplayLab = Utils.findRequiredViewAsType(source, R.id.flowlayout_display_lab, "field 'flowlayoutDisplayLab'", FlowTagLayout.class);
    // Five RecyclerViews are bound here, and each of the last four is followed by the LinearLayout
    // bound right after it.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.recycleViewJichu = Utils.findRequiredViewAsType(source, R.id.recycle_view_jichu, "field 'recycleViewJichu'", RecyclerView.class);
    target.llJichu = Utils.findRequiredViewAsType(source, R.id.ll_jichu, "field 'llJichu'", LinearLayout.class);
    target.recycleViewQianqi = Utils.findRequiredViewAsType(source, R.id.recycle_view_qianqi, "field 'recycleViewQianqi'", RecyclerView.class);
    target.llDianqi = Utils.findRequiredViewAsType(source, R.id.ll_dianqi, "field 'llDianqi'", LinearLayout.class);
    target.recycleViewWeiyu = Utils.findRequiredViewAsType(source, R.id.recycle_view_weiyu, "field 'recycleViewWeiyu'", RecyclerView.class);
    target.llWeiyu = Utils.findRequiredViewAsType(source, R.id.ll_weiyu, "field 'llWeiyu'", LinearLayout.class);
    target.recycleViewQita = Utils.findRequiredViewAsType(source, R.id.recycle_view_qita, "field 'recycleViewQita'", RecyclerView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.tvJieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.ivComHead = Utils.findRequiredViewAsType(source, R.id.iv_com_head, "field 'ivComHead'", ImageView.class);
    target.tvComName = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'tvComName'", TextView.class);
    target.tvComTime = Utils.findRequiredViewAsType(source, R.id.tv_com_time, "field 'tvComTime'", TextView.class);
    target.tvComContent = Utils.findRequiredViewAsType(source, R.id.tv_com_content, "field 'tvComContent'", TextView.class);
    target.tv_zongfen = Utils.findRequiredViewAsType(source, R.id.tv_zongfen, "field 'tv_zongfen'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.llAllComment = Utils.findRequiredViewAsType(source, R.id.ll_all_comment, "field 'llAllComment'", LinearLayout.class);
    target.tv_com_fen = Utils.findRequiredViewAsType(source, R.id.tv_com_fen, "field 'tv_com_fen'", TextView.class);
    target.viewColl = Utils.findRequiredViewAsType(source, R.id.view_coll, "field 'viewColl'", CollapsingToolbarLayout.class);
    target.tvZhutui = Utils.findRequiredViewAsType(source, R.id.tv_zhutui, "field 'tvZhutui'", TextView.class);
    target.tvYaprice = Utils.findRequiredViewAsType(source, R.id.tv_yaprice, "field 'tvYaprice'", TextView.class);
    // Same pattern as the head and map views: stored as a field, kept in collectView and routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQingjie = Utils.findRequiredViewAsType(source, R.id.tv_qingjie, "field 'tvQingjie'", TextView.class);
    target.tvQuxiao = Utils.findRequiredViewAsType(source, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onViewClicked'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the three after it have no activity field; they are looked up only to receive
    // a click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_more, "method 'onViewClicked'");
    lookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onViewClicked'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Tears the binding down in a fixed order: take the target, clear every activity field, then
   * detach the listeners.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is nulled before the activity's fields are cleared.
    DetailsActivity target = this.target;
    // A second unbind finds the field already null and fails at once, without touching any views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbinding; any code that
    // reads these fields afterwards gets null.
    target.sibSimpleUsage = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivGongxiang = null;
    target.flowlayoutDisplay = null;
    target.tvHouseType = null;
    target.tvPingfang = null;
    target.tvChuang = null;
    target.tvFangke = null;
    target.tvDescribe = null;
    target.ivMap = null;
    target.ivCall = null;
    target.tvPrice = null;
    target.tvYajin = null;
    target.viewToolbar = null;
    target.rrbCustom = null;
    target.flowlayoutDisplayLab = null;
    target.recycleView = null;
    target.recycleViewJichu = null;
    target.llJichu = null;
    target.recycleViewQianqi = null;
    target.llDianqi = null;
    target.recycleViewWeiyu = null;
    target.llWeiyu = null;
    target.recycleViewQita = null;
    target.llOther = null;
    target.tvJieshao = null;
    target.tv_address = null;
    target.ll_comment = null;
    target.ivComHead = null;
    target.tvComName = null;
    target.tvComTime = null;
    target.tvComContent = null;
    target.tv_zongfen = null;
    target.tvAllNum = null;
    target.llAllComment = null;
    target.tv_com_fen = null;
    target.viewColl = null;
    target.tvZhutui = null;
    target.tvYaprice = null;
    target.ivCollect = null;
    target.tvQingjie = null;
    target.tvQuxiao = null;
    target.tv_buy = null;

    // Each anonymous listener captured the activity as target, so removing the listeners drops
    // those references. Every view given a listener in the constructor must be detached here.
    headView.setOnClickListener(null);
    headView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    lookMoreView.setOnClickListener(null);
    lookMoreView = null;
    // callView is the ll_call container, not the ivCall icon, matching where the listener was set.
    callView.setOnClickListener(null);
    callView = null;
  }
}
