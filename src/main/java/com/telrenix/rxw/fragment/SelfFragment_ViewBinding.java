/*
 * Binds SelfFragment's annotated fields to views found in a root view and wires every click entry
 * to SelfFragment.onViewClicked through ButterKnife. The constructor looks up each id in the given
 * source view, casts and stores the annotated fields on the target, and attaches a
 * DebouncingOnClickListener to each clickable view. It keeps those 24 clickable views in its own
 * fields so unbind can later remove their listeners. unbind must be called at most once; it nulls
 * the target's fields and its own, and a second call throws.
 */
package com.telrenix.rxw.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class SelfFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private SelfFragment target;

  /**
   * Each clickable view is kept here, including ones the fragment has no field for, because only
   * this class can reach them again to detach their listener.
   */
  private View ivHeadView;
  private View llChangeView;
  private View tvMyQuanView;
  private View llAllView;
  private View tvMyDaifukuanView;
  private View tvMyDaifahuoView;
  private View tvMyDaishouhuoView;
  private View tvMyDaipingjiaView;
  private View tvMyTuihuoView;
  private View tvMoreView;
  private View ivSettingView;
  private View tvAllOrderView;
  private View tvYouxiaoView;
  private View tvWaitPayView;
  private View tvMyWalletView;
  private View tvMyScoreView;
  private View tvMyFriendView;
  private View tvKaquanView;
  private View tvChoujiangView;
  private View tvKefuView;
  private View tvFangkeView;
  private View tvYaoqingView;
  private View tvWeideluSettingView;
  private View tvLoginView;

  /**
   * Runs every lookup in one pass over source; any missing id or wrong view type stops
   * construction with an exception naming the field or method in the description string.
   */
  public SelfFragment_ViewBinding(final SelfFragment target, View source) {
    this.target = target;

    View view;
    // Field-only view: lookup and cast in one call, with no listener.
    target.ivSelfBg = Utils.findRequiredViewAsType(source, R.id.iv_self_bg, "field 'ivSelfBg'", ImageView.class);
    // iv_head is both a field and a click target, so it is found once, cast into the field, and
    // the same instance is stored and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // ButterKnife's debouncing listener ignores a second click until the first one's handling has
    // finished, so double taps do not launch two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on unchanged so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.llWeidenglu = Utils.findRequiredViewAsType(source, R.id.ll_weidenglu, "field 'llWeidenglu'", LinearLayout.class);
    // ll_change follows the same field-plus-click pattern as iv_head.
    view = Utils.findRequiredView(source, R.id.ll_change, "field 'll_change' and method 'onViewClicked'");
    target.ll_change = Utils.castView(view, R.id.ll_change, "field 'll_change'", LinearLayout.class);
    llChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five badge views are field-only; statnum writes into them.
    target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count1, "field 'tvCount1'", TextView.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
    target.tvCount3 = Utils.findRequiredViewAsType(source, R.id.tv_count3, "field 'tvCount3'", TextView.class);
    target.tvCount4 = Utils.findRequiredViewAsType(source, R.id.tv_count4, "field 'tvCount4'", TextView.class);
    target.tvCount5 = Utils.findRequiredViewAsType(source, R.id.tv_count5, "field 'tvCount5'", TextView.class);
    // From here on each id is click-only: the view is looked up, stored locally and given a
    // forwarding listener, but no fragment field is set.
    view = Utils.findRequiredView(source, R.id.tv_my_quan, "method 'onViewClicked'");
    tvMyQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_daifukuan, "method 'onViewClicked'");
    tvMyDaifukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_daifahuo, "method 'onViewClicked'");
    tvMyDaifahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_daishouhuo, "method 'onViewClicked'");
    tvMyDaishouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_daipingjia, "method 'onViewClicked'");
    tvMyDaipingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_tuihuo, "method 'onViewClicked'");
    tvMyTuihuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_more is wired like the others, so its taps reach onViewClicked too.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onViewClicked'");
    tvAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youxiao, "method 'onViewClicked'");
    tvYouxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_pay, "method 'onViewClicked'");
    tvWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wallet, "method 'onViewClicked'");
    tvMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_score, "method 'onViewClicked'");
    tvMyScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_friend, "method 'onViewClicked'");
    tvMyFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Guarded entries such as tv_kaquan are bound the same way; the login check happens inside
    // onViewClicked, not here.
    view = Utils.findRequiredView(source, R.id.tv_kaquan, "method 'onViewClicked'");
    tvKaquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choujiang, "method 'onViewClicked'");
    tvChoujiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onViewClicked'");
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fangke, "method 'onViewClicked'");
    tvFangkeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaoqing, "method 'onViewClicked'");
    tvYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weidelu_setting, "method 'onViewClicked'");
    tvWeideluSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click binding; together these 24 views cover every id listed in the fragment's @OnClick
    // annotation.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the fragment's view references and click wiring; calling it a second time throws.
   */
  @Override
  public void unbind() {
    SelfFragment target = this.target;
    // A null target means unbind has already run, so a second call fails here before touching
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the state counts as unbound even if a later step throws.
    this.target = null;

    // Fields on the fragment are nulled so it holds no views after unbinding; fragment code that
    // touches them later, such as a pending statnum reply, would find null.
    target.ivSelfBg = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvVip = null;
    target.tvType = null;
    target.llLogin = null;
    target.llWeidenglu = null;
    target.ll_change = null;
    target.tvCount1 = null;
    target.tvCount2 = null;
    target.tvCount3 = null;
    target.tvCount4 = null;
    target.tvCount5 = null;

    // Each stored view has its listener removed, so a late tap cannot call onViewClicked on a
    // fragment whose views are gone, and the reference is then dropped.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llChangeView.setOnClickListener(null);
    llChangeView = null;
    tvMyQuanView.setOnClickListener(null);
    tvMyQuanView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    tvMyDaifukuanView.setOnClickListener(null);
    tvMyDaifukuanView = null;
    tvMyDaifahuoView.setOnClickListener(null);
    tvMyDaifahuoView = null;
    tvMyDaishouhuoView.setOnClickListener(null);
    tvMyDaishouhuoView = null;
    tvMyDaipingjiaView.setOnClickListener(null);
    tvMyDaipingjiaView = null;
    tvMyTuihuoView.setOnClickListener(null);
    tvMyTuihuoView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    tvAllOrderView.setOnClickListener(null);
    tvAllOrderView = null;
    tvYouxiaoView.setOnClickListener(null);
    tvYouxiaoView = null;
    tvWaitPayView.setOnClickListener(null);
    tvWaitPayView = null;
    tvMyWalletView.setOnClickListener(null);
    tvMyWalletView = null;
    tvMyScoreView.setOnClickListener(null);
    tvMyScoreView = null;
    tvMyFriendView.setOnClickListener(null);
    tvMyFriendView = null;
    tvKaquanView.setOnClickListener(null);
    tvKaquanView = null;
    tvChoujiangView.setOnClickListener(null);
    tvChoujiangView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    tvFangkeView.setOnClickListener(null);
    tvFangkeView = null;
    tvYaoqingView.setOnClickListener(null);
    tvYaoqingView = null;
    tvWeideluSettingView.setOnClickListener(null);
    tvWeideluSettingView = null;
    // tv_login is the last of the 24 stored views to be detached and cleared.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
