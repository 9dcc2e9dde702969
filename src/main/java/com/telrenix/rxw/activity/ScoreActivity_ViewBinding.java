/*
 * Connects ScoreActivity's annotated fields and its click handler to the views in the layout, and
 * later undoes those connections. The constructor looks up each view by id and assigns the six
 * fields. It gives the five clickable views a DebouncingOnClickListener that forwards to
 * onViewClicked, and keeps those five views in its own fields so unbind can remove their
 * listeners. unbind clears everything and can run only once.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class ScoreActivity_ViewBinding implements Unbinder {
  private ScoreActivity target;

  private View view7f090595;

  private View view7f090661;

  private View view7f0906a1;

  private View view7f0901bd;

  private View view7f090268;

  public ScoreActivity_ViewBinding(ScoreActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_all is both a field and a click target. It is found once, cast for the field, stored for
    // unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view7f090595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouru, "field 'tvShouru' and method 'onViewClicked'");
    target.tvShouru = Utils.castView(view, R.id.tv_shouru, "field 'tvShouru'", TextView.class);
    view7f090661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhichu, "field 'tvZhichu' and method 'onViewClicked'");
    target.tvZhichu = Utils.castView(view, R.id.tv_zhichu, "field 'tvZhichu'", TextView.class);
    view7f0906a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // iv_back and ll_time are click targets only, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    view7f090268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvTime = null;
    target.tvAll = null;
    target.tvShouru = null;
    target.tvZhichu = null;
    target.recycleView = null;

    // Removing the listeners drops the anonymous listeners, which each hold a reference to target.
    view7f090595.setOnClickListener(null);
    view7f090595 = null;
    view7f090661.setOnClickListener(null);
    view7f090661 = null;
    view7f0906a1.setOnClickListener(null);
    view7f0906a1 = null;
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
    view7f090268.setOnClickListener(null);
    view7f090268 = null;
  }
}
