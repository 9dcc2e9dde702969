/*
 * Binds CancelActivity's reason label, remark field, image grid, phone label and spinner to its
 * fields by resource id. It routes taps on the change-phone and confirm views to onViewClicked,
 * and unbind reverses the bindings. The one-argument constructor searches the window's decor view.
 * A missing id makes the required-view lookups throw, and unbind throws when called a second time.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

public class CancelActivity_ViewBinding implements Unbinder {
    private CancelActivity target;
    /**
     * The change and confirm views have no fields in the activity, so they are kept here only so
     * unbind can detach their listeners.
     */
    private View tvChangeView;
    private View tvSureView;

    public CancelActivity_ViewBinding(CancelActivity cancelActivity) {
        this(cancelActivity, cancelActivity.getWindow().getDecorView());
    }

    public CancelActivity_ViewBinding(final CancelActivity cancelActivity, View view) {
        this.target = cancelActivity;
        cancelActivity.tvYuanyin = Utils.findRequiredViewAsType(view, R.id.tv_yuanyin, "field 'tvYuanyin'", TextView.class);
        cancelActivity.etYuanyin = Utils.findRequiredViewAsType(view, R.id.et_yuanyin, "field 'etYuanyin'", EditText.class);
        cancelActivity.recycleView = Utils.findRequiredViewAsType(view, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        cancelActivity.tvTel = Utils.findRequiredViewAsType(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
        // The concrete MaterialSpinner type is checked here, so a layout with another widget at
        // this id fails at bind time.
        cancelActivity.mMaterialSpinner = Utils.findRequiredViewAsType(view, R.id.spinner, "field 'mMaterialSpinner'", MaterialSpinner.class);
        // This view is bound only for its click, and the description names just the method for the
        // error message.
        View changeView = Utils.findRequiredView(view, R.id.tv_change, "method 'onViewClicked'");
        this.tvChangeView = changeView;
        // Debouncing keeps a quick double tap from opening the phone popup twice.
        changeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                cancelActivity.onViewClicked(view2);
            }
        });
        View sureView = Utils.findRequiredView(view, R.id.tv_sure, "method 'onViewClicked'");
        this.tvSureView = sureView;
        // A double tap on confirm is debounced, so it starts one submit.
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                cancelActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        CancelActivity cancelActivity = this.target;
        // A non-null target means still bound, and it is cleared first so a repeat call throws
        // below.
        if (cancelActivity != null) {
            this.target = null;
            cancelActivity.tvYuanyin = null;
            cancelActivity.etYuanyin = null;
            cancelActivity.recycleView = null;
            cancelActivity.tvTel = null;
            cancelActivity.mMaterialSpinner = null;
            // Listeners hold the activity, so they are removed before the references are dropped.
            this.tvChangeView.setOnClickListener(null);
            this.tvChangeView = null;
            this.tvSureView.setOnClickListener(null);
            this.tvSureView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
