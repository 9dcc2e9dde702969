package com.telrenix.rxw.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.telrenix.rxw.R;

public class YouShiPop_ViewBinding implements Unbinder {
    private YouShiPop target;

    /**
     * Kept so unbind can detach their click listeners.
     */
    private View ivCloseView;
    private View tvSureView;

    public YouShiPop_ViewBinding(YouShiPop target) {
        this(target, target);
    }

    public YouShiPop_ViewBinding(final YouShiPop target, View source) {
        this.target = target;

        target.recycleView = c_2.b(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.ll_view = c_2.b(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
        View view;
        view = c_2.a(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = c_2.a(source, R.id.tv_sure, "method 'onViewClicked'");
        tvSureView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        YouShiPop target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.ll_view = null;

        // Fields are cleared first, then the listeners, each of which holds the popup, are
        // detached.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
