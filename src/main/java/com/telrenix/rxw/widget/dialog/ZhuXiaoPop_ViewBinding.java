/*
 * Connects the cancel and confirm buttons of the popup to its onViewClicked(View) and stores no
 * view in the target's fields. The two views are kept here so unbind can remove their listeners.
 * Unbind throws IllegalStateException when target is already null, so each binding can be unbound
 * only once.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class ZhuXiaoPop_ViewBinding implements Unbinder {
    private ZhuXiaoPop target;

    private View tvCancelView;
    private View tvSureView;

    /**
     * Searches the popup's own view tree, so its layout must already be inflated.
     */
    public ZhuXiaoPop_ViewBinding(ZhuXiaoPop target) {
        this(target, target);
    }

    public ZhuXiaoPop_ViewBinding(final ZhuXiaoPop target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
