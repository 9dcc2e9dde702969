/*
 * Wires a SearchActivity to the views of its layout. Each required view is found by id, cast to
 * the field type and stored on the activity, and eight clickable views get a debouncing listener
 * that passes the click to the activity's single onViewClicked handler. The clickable views are
 * also kept in fields here so that unbind can later detach their listeners and null every field it
 * set. Construction must come after the activity's layout exists, and unbind may be called only
 * once.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other seven View fields below
   * follow the same pattern.
   */
  private View tvCityView;

  private View tvTuijianView;

  private View tvPriceView;

  private View tvWeizhiView;

  private View tvShaixuanView;

  private View ivBackView;

  private View llTimeView;

  private View llMapView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException when the id is not found under source,
    // and the description string names the missing field or method in that error; castView
    // likewise fails if the view is not of the given class.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // The listener captures target, which is why unbind must clear it; every one of these
    // listeners calls the same onViewClicked and passes it the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tuijian, "field 'tvTuijian' and method 'onViewClicked'");
    target.tvTuijian = Utils.castView(view, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    tvTuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weizhi, "field 'tvWeizhi' and method 'onViewClicked'");
    target.tvWeizhi = Utils.castView(view, R.id.tv_weizhi, "field 'tvWeizhi'", TextView.class);
    tvWeizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shaixuan, "field 'tvShaixuan' and method 'onViewClicked'");
    target.tvShaixuan = Utils.castView(view, R.id.tv_shaixuan, "field 'tvShaixuan'", TextView.class);
    tvShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_tiaojian = Utils.findRequiredViewAsType(source, R.id.ll_tiaojian, "field 'll_tiaojian'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The back, time and map views have no field on the activity; they are looked up only to
    // attach a click listener, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map, "method 'onViewClicked'");
    llMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Setting target to null before anything else makes a second unbind call throw here instead of
    // touching already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.tvCity = null;
    target.etSearch = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvTuijian = null;
    target.tvPrice = null;
    target.tvWeizhi = null;
    target.tvShaixuan = null;
    target.ll_tiaojian = null;
    target.ivImage = null;
    target.tvName = null;

    // Removing the listeners drops the references from these views to the anonymous listeners,
    // which hold the activity; otherwise a view that outlives the activity would keep it
    // reachable.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvTuijianView.setOnClickListener(null);
    tvTuijianView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvWeizhiView.setOnClickListener(null);
    tvWeizhiView = null;
    tvShaixuanView.setOnClickListener(null);
    tvShaixuanView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llMapView.setOnClickListener(null);
    llMapView = null;
  }
}
