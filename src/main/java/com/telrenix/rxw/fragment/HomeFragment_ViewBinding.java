/*
 * Connects HomeFragment's fields and click handler to an inflated view tree, and undoes that in
 * unbind. The constructor finds each required view, casts it into its field, and sends clicks on
 * five views to onViewClicked. Those five views are also kept here so unbind can remove their
 * listeners.
 */
package com.telrenix.rxw.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telrenix.rxw.R;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; a second call finds null and throws.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view7f0905d5;

  private View view7f090233;

  private View view7f09025d;

  private View view7f090659;

  private View view7f0901c2;

  /**
   * findRequiredView throws an IllegalStateException that includes the description string when the
   * id is missing from source.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // tv_dizhi is both a field and a click target, so it is looked up once, cast into tvDizhi and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_dizhi, "field 'tvDizhi' and method 'onViewClicked'");
    target.tvDizhi = Utils.castView(view, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    view7f0905d5 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without click handling are found and cast in one call; a view of the wrong type
    // throws.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvStartWeek = Utils.findRequiredViewAsType(source, R.id.tv_start_week, "field 'tvStartWeek'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvEndWeek = Utils.findRequiredViewAsType(source, R.id.tv_end_week, "field 'tvEndWeek'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    target.tv_danqian = Utils.findRequiredViewAsType(source, R.id.tv_danqian, "field 'tv_danqian'", TextView.class);
    target.viewColl = Utils.findRequiredViewAsType(source, R.id.view_coll, "field 'viewColl'", CollapsingToolbarLayout.class);
    target.sibSimpleUsage = Utils.findRequiredViewAsType(source, R.id.sib_simple_usage, "field 'sibSimpleUsage'", SimpleImageBanner.class);
    // ll_dingwei and the views after it are click targets only; no HomeFragment field holds them.
    view = Utils.findRequiredView(source, R.id.ll_dingwei, "method 'onViewClicked'");
    view7f090233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'onViewClicked'");
    view7f09025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f090659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clean, "method 'onViewClicked'");
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every bound field so HomeFragment's null checks, such as viewColl in onGetBoolean, see
   * the views as gone.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDizhi = null;
    target.tvStart = null;
    target.tvStartTime = null;
    target.tvStartWeek = null;
    target.tvEnd = null;
    target.tvEndTime = null;
    target.tvEndWeek = null;
    target.etSearch = null;
    target.tv_danqian = null;
    target.viewColl = null;
    target.sibSimpleUsage = null;

    // Removing the listeners drops each view's reference to the fragment through the click
    // lambdas.
    view7f0905d5.setOnClickListener(null);
    view7f0905d5 = null;
    view7f090233.setOnClickListener(null);
    view7f090233 = null;
    view7f09025d.setOnClickListener(null);
    view7f09025d = null;
    view7f090659.setOnClickListener(null);
    view7f090659 = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
  }
}
