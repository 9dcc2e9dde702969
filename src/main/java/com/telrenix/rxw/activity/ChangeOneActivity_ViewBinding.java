/*
 * Binds ChangeOneActivity's phone label, code input and resend view to its fields, and routes taps
 * on the resend view to onViewClicked. unbind reverses the bindings. The one-argument constructor
 * searches the window's decor view. A missing id makes the lookups throw, and a second unbind
 * throws.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

public class ChangeOneActivity_ViewBinding implements Unbinder {
    private ChangeOneActivity target;
    /**
     * Kept so unbind can detach the resend listener.
     */
    private View tvCodeView;

    public ChangeOneActivity_ViewBinding(ChangeOneActivity changeOneActivity) {
        this(changeOneActivity, changeOneActivity.getWindow().getDecorView());
    }

    public ChangeOneActivity_ViewBinding(final ChangeOneActivity changeOneActivity, View view) {
        this.target = changeOneActivity;
        changeOneActivity.tvTel = Utils.findRequiredViewAsType(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
        changeOneActivity.vcet1 = Utils.findRequiredViewAsType(view, R.id.vcet_1, "field 'vcet1'", VerifyCodeEditText.class);
        // One lookup serves both the field and the click, and castView checks that it is a
        // TextView.
        View codeView = Utils.findRequiredView(view, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        changeOneActivity.tvCode = Utils.castView(codeView, R.id.tv_code, "field 'tvCode'", TextView.class);
        this.tvCodeView = codeView;
        // Debouncing keeps a double tap from requesting two codes before isFlag is set.
        codeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                changeOneActivity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeOneActivity changeOneActivity = this.target;
        // target doubles as the bound flag, and a repeat call throws below.
        if (changeOneActivity != null) {
            this.target = null;
            changeOneActivity.tvTel = null;
            changeOneActivity.vcet1 = null;
            // Nulling tvCode is why the countdown callbacks check it before updating text.
            changeOneActivity.tvCode = null;
            this.tvCodeView.setOnClickListener(null);
            this.tvCodeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
