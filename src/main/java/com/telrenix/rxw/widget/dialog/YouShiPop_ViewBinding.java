/*
 * Stores the popup's list and container views in the target's fields, and sends clicks on the
 * close icon and confirm button to onViewClicked(View), which chooses what to do by view id. The
 * two click views are kept here only so unbind can detach their listeners, since the target has no
 * fields for them. Unbind sets target to null first, so a second call throws
 * IllegalStateException.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class YouShiPop_ViewBinding implements Unbinder {
    private YouShiPop target;

    private View ivCloseView;
    private View tvSureView;

    public YouShiPop_ViewBinding(YouShiPop target) {
        this(target, target);
    }

    public YouShiPop_ViewBinding(final YouShiPop target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        // The debouncing base class drops repeat clicks that come too close together, before
        // doClick runs.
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
        YouShiPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.ll_view = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the old popup.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
