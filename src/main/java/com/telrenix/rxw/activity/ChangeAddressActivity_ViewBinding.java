/*
 * Binds ChangeAddressActivity's name, phone and address labels to its fields. It routes taps on
 * the add and submit views to onViewClicked, and unbind reverses the bindings. The one-argument
 * constructor searches the window's decor view. Required-view lookups throw if an id is missing,
 * and a second unbind throws.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class ChangeAddressActivity_ViewBinding implements Unbinder {
    private ChangeAddressActivity target;
    /**
     * The add and submit views have no activity fields, so they are kept here only so unbind can
     * remove their listeners.
     */
    private View tvAddView;
    private View tvSubmitView;

    public ChangeAddressActivity_ViewBinding(ChangeAddressActivity changeAddressActivity) {
        this(changeAddressActivity, changeAddressActivity.getWindow().getDecorView());
    }

    public ChangeAddressActivity_ViewBinding(final ChangeAddressActivity changeAddressActivity, View view) {
        this.target = changeAddressActivity;
        // findRequiredViewAsType also checks that the view is a TextView, so a mismatched layout
        // fails at bind time.
        changeAddressActivity.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        changeAddressActivity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        changeAddressActivity.tvTel = Utils.findRequiredViewAsType(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
        // This view is bound only for the click.
        View addView = Utils.findRequiredView(view, R.id.tv_add, "method 'onViewClicked'");
        this.tvAddView = addView;
        // Debouncing keeps a double tap from starting the add screen twice.
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                changeAddressActivity.onViewClicked(view2);
            }
        });
        View submitView = Utils.findRequiredView(view, R.id.tv_submit, "method 'onViewClicked'");
        this.tvSubmitView = submitView;
        // A double tap on submit is debounced, so one changeaddr request is sent.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                changeAddressActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeAddressActivity changeAddressActivity = this.target;
        // The target doubles as the bound flag, and nulling it first makes a repeat call throw
        // below.
        if (changeAddressActivity != null) {
            this.target = null;
            changeAddressActivity.tvAddress = null;
            changeAddressActivity.tvName = null;
            changeAddressActivity.tvTel = null;
            // The listeners capture the activity and are detached before the view references are
            // released.
            this.tvAddView.setOnClickListener(null);
            this.tvAddView = null;
            this.tvSubmitView.setOnClickListener(null);
            this.tvSubmitView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
