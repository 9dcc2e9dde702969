/*
 * Connects an AddCardActivity to its layout. The constructor looks up four required views by id
 * and stores them in the activity's fields. It then attaches click listeners to the back and
 * confirm views, and both listeners forward to the activity's onViewClicked. Those two views are
 * kept in fields so unbind can detach their listeners later. unbind clears everything once; a
 * second call throws.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  private View view7f0901bd;

  private View view7f09066c;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   * Each lookup below throws if its id is not found.
   */
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901bd = view;
    // The debouncing listener drops a further click that arrives before the current one has been
    // handled, so a quick double tap on back fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f09066c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    // The null target is the marker that unbind already ran, so a repeated call fails loudly
    // instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCard = null;
    target.llBank = null;
    target.tvBank = null;

    // Detaching the listener before dropping the reference stops the view from keeping the
    // anonymous listener, and through it the activity, alive.
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
    view7f09066c.setOnClickListener(null);
    view7f09066c = null;
  }
}
