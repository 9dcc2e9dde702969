/*
 * Looks up the popup's views by id in a source view, stores them in the target's fields, and sends
 * clicks on four views to the target's onViewClicked(View); unbind undoes all of this. The
 * constructor must run after the layout is inflated into source, because each required lookup
 * fails when its id is absent. Click views are kept in private fields so unbind can detach their
 * listeners. This matters most for tv_clean and tv_sure, since the target has no field for them.
 * After unbind the target's view fields are null, so the popup must not use them again.
 */
package com.telrenix.rxw.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class TiaoJianPop_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private TiaoJianPop target;

    private View llZhengView;
    private View llDanView;
    private View tvCleanView;
    private View tvSureView;

    /**
     * Uses the popup itself as the view tree to search, so the popup's content must already be
     * inflated.
     */
    public TiaoJianPop_ViewBinding(TiaoJianPop target) {
        this(target, target);
    }

    public TiaoJianPop_ViewBinding(final TiaoJianPop target, View source) {
        this.target = target;

        target.recycleHui = Utils.findRequiredViewAsType(source, R.id.recycle_hui, "field 'recycleHui'", RecyclerView.class);
        target.recycleRen = Utils.findRequiredViewAsType(source, R.id.recycle_ren, "field 'recycleRen'", RecyclerView.class);
        target.recycleChuang = Utils.findRequiredViewAsType(source, R.id.recycle_chuang, "field 'recycleChuang'", RecyclerView.class);
        target.recycleSheshi = Utils.findRequiredViewAsType(source, R.id.recycle_sheshi, "field 'recycleSheshi'", RecyclerView.class);
        View view;
        // The description names both the field and the method, so an error about a missing view
        // says which binding needed it.
        view = Utils.findRequiredView(source, R.id.ll_zheng, "field 'll_zheng' and method 'onViewClicked'");
        target.ll_zheng = Utils.castView(view, R.id.ll_zheng, "field 'll_zheng'", LinearLayout.class);
        llZhengView = view;
        // Each click listener passes on the clicked view, so onViewClicked must tell ll_zheng,
        // ll_dan, tv_clean and tv_sure apart by id. The debouncing base class drops rapid repeat
        // clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_name_zheng = Utils.findRequiredViewAsType(source, R.id.tv_name_zheng, "field 'tv_name_zheng'", TextView.class);
        target.tv_content_zheng = Utils.findRequiredViewAsType(source, R.id.tv_content_zheng, "field 'tv_content_zheng'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_dan, "field 'll_dan' and method 'onViewClicked'");
        target.ll_dan = Utils.castView(view, R.id.ll_dan, "field 'll_dan'", LinearLayout.class);
        llDanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_name_dan = Utils.findRequiredViewAsType(source, R.id.tv__name_dan, "field 'tv_name_dan'", TextView.class);
        target.tv_content_dan = Utils.findRequiredViewAsType(source, R.id.tv_content_dan, "field 'tv_content_dan'", TextView.class);
        target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
        // Only a listener is bound here, with no field, so this reference is the only way unbind
        // can reach the view.
        view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onViewClicked'");
        tvCleanView = view;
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
        TiaoJianPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleHui = null;
        target.recycleRen = null;
        target.recycleChuang = null;
        target.recycleSheshi = null;
        target.ll_zheng = null;
        target.tv_name_zheng = null;
        target.tv_content_zheng = null;
        target.ll_dan = null;
        target.tv_name_dan = null;
        target.tv_content_dan = null;
        target.ll_view = null;

        // Listeners are cleared before the references are dropped, so the views no longer hold a
        // callback into the old popup.
        llZhengView.setOnClickListener(null);
        llZhengView = null;
        llDanView.setOnClickListener(null);
        llDanView = null;
        tvCleanView.setOnClickListener(null);
        tvCleanView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
