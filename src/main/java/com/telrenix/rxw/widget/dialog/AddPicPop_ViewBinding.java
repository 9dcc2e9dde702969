/*
 * Butter Knife binder for AddPicPop. The constructor finds each annotated view in the source tree,
 * assigns it to the popup's fields, and gives tv_sure a debounced click listener that calls
 * onViewClicked. unbind undoes this once by nulling the fields and removing the listener. A second
 * call to unbind throws instead of repeating the work.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class AddPicPop_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. Once it is null, the bindings count as cleared.
   */
  private AddPicPop target;

  private View view7f09066c;

  public AddPicPop_ViewBinding(AddPicPop target) {
    // The popup is itself a View, so it serves as both the object that receives the fields and the
    // tree searched for ids.
    this(target, target);
  }

  public AddPicPop_ViewBinding(final AddPicPop target, View source) {
    this.target = target;

    View view;
    target.recycleViewWoshi = Utils.findRequiredViewAsType(source, R.id.recycle_view_woshi, "field 'recycleViewWoshi'", RecyclerView.class);
    target.recycleViewWeishengjian = Utils.findRequiredViewAsType(source, R.id.recycle_view_weishengjian, "field 'recycleViewWeishengjian'", RecyclerView.class);
    target.recycleViewKeting = Utils.findRequiredViewAsType(source, R.id.recycle_view_keting, "field 'recycleViewKeting'", RecyclerView.class);
    target.recycleViewChufang = Utils.findRequiredViewAsType(source, R.id.recycle_view_chufang, "field 'recycleViewChufang'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    // The clicked view is kept only so that unbind can detach its listener later.
    view7f09066c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddPicPop target = this.target;
    // target doubles as the bound flag. It is nulled just below, so a repeated unbind stops here
    // before touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleViewWoshi = null;
    target.recycleViewWeishengjian = null;
    target.recycleViewKeting = null;
    target.recycleViewChufang = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the popup.
    view7f09066c.setOnClickListener(null);
    view7f09066c = null;
  }
}
