/*
 * Connects six views of a SharePop layout to its single onViewClicked method, so each share target
 * and the copy row report clicks to one handler that tells them apart by view id. The constructor
 * looks each view up in source and keeps it in a field. unbind later removes every listener and
 * drops those references, and it may run only once.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

/**
 * Only click wiring is kept here. No views are written into fields of the SharePop itself, so
 * unbind has nothing on the target to clear.
 */
public class SharePop_ViewBinding implements Unbinder {
  private SharePop target;

  private View ivColseView;
  private View ivWeixinView;
  private View ivQqView;
  private View ivPengyouquanView;
  private View ivWeiboView;
  private View llCopyView;

  /**
   * Uses the SharePop as its own view root. Every lookup below requires its id, so this works only
   * once the SharePop's views are in place.
   */
  public SharePop_ViewBinding(SharePop target) {
    this(target, target);
  }

  public SharePop_ViewBinding(final SharePop target, View source) {
    this.target = target;

    // findRequiredView throws, quoting the description string, if the id is absent, so a layout
    // lacking any of these six ids stops binding at that view. The debouncing listener drops quick
    // repeat clicks before they reach onViewClicked.
    ivColseView = Utils.findRequiredView(source, R.id.iv_colse, "method 'onViewClicked'");
    ivColseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ivWeixinView = Utils.findRequiredView(source, R.id.iv_weixin, "method 'onViewClicked'");
    ivWeixinView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ivQqView = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    ivQqView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ivPengyouquanView = Utils.findRequiredView(source, R.id.iv_pengyouquan, "method 'onViewClicked'");
    ivPengyouquanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ivWeiboView = Utils.findRequiredView(source, R.id.iv_weibo, "method 'onViewClicked'");
    ivWeiboView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    llCopyView = Utils.findRequiredView(source, R.id.ll_copy, "method 'onViewClicked'");
    llCopyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind hits this check, because target is nulled straight after the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivColseView.setOnClickListener(null);
    ivColseView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    ivPengyouquanView.setOnClickListener(null);
    ivPengyouquanView = null;
    ivWeiboView.setOnClickListener(null);
    ivWeiboView = null;
    llCopyView.setOnClickListener(null);
    llCopyView = null;
  }
}
