/*
 * Binds SettingActivity's seven clickable settings rows. The constructor finds each by id, fails
 * if any is absent, and gives each a debounced listener that forwards to onViewClicked, whose
 * switch picks the action by id. No views are stored in the activity, so unbind only detaches the
 * seven listeners and clears the references kept here.
 */
package com.telrenix.rxw.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One field per click target, held only so unbind can remove that view's listener.
   */
  private View view7f090260;

  private View view7f090218;

  private View view7f090221;

  private View view7f09021d;

  private View view7f090214;

  private View view7f090279;

  private View view7f0905de;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, covering the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Only a method is bound to these views, so findRequiredView is used without a cast; a missing
    // id throws with this description in the message.
    view = Utils.findRequiredView(source, R.id.ll_self, "method 'onViewClicked'");
    view7f090260 = view;
    // The debounced listener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap on the exit row runs its logout steps once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    view7f090218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind, "method 'onViewClicked'");
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_anquan, "method 'onViewClicked'");
    view7f09021d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuxiao, "method 'onViewClicked'");
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    view7f0905de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // There are no activity fields to null here, so cleanup is only the listeners and this class's
    // own view references.
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
    view7f090218.setOnClickListener(null);
    view7f090218 = null;
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
    view7f09021d.setOnClickListener(null);
    view7f09021d = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f0905de.setOnClickListener(null);
    view7f0905de = null;
  }
}
