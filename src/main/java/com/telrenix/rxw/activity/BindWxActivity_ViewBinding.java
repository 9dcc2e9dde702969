/*
 * Looks up the BindWxActivity views by resource id, stores them in the activity's fields, and
 * sends taps on the bind and confirm views to the activity's onViewClicked. unbind undoes all of
 * that. The one-argument constructor searches the window's decor view. tvWxBindView and tvSureView
 * keep the clickable views so unbind can detach their listeners. unbind may run only once, because
 * a second call finds target null and throws.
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

public class BindWxActivity_ViewBinding implements Unbinder {
    private BindWxActivity target;
    /**
     * Only unbind uses this field, to remove the click listener, because the activity has no field
     * for the confirm view.
     */
    private View tvSureView;
    private View tvWxBindView;

    public BindWxActivity_ViewBinding(BindWxActivity bindWxActivity) {
        this(bindWxActivity, bindWxActivity.getWindow().getDecorView());
    }

    public BindWxActivity_ViewBinding(final BindWxActivity bindWxActivity, View view) {
        this.target = bindWxActivity;
        bindWxActivity.tvWechat = Utils.findRequiredViewAsType(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        // The description string goes into ButterKnife's exception when the id is absent from the
        // layout, so a missing view fails here and no null reaches the activity.
        View wxBindView = Utils.findRequiredView(view, R.id.tv_wx_bind, "field 'tvWxBind' and method 'onViewClicked'");
        bindWxActivity.tvWxBind = Utils.castView(wxBindView, R.id.tv_wx_bind, "field 'tvWxBind'", TextView.class);
        this.tvWxBindView = wxBindView;
        // The debouncing listener keeps a rapid double tap from calling onViewClicked twice.
        wxBindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                bindWxActivity.onViewClicked(view2);
            }
        });
        bindWxActivity.llWechat = Utils.findRequiredViewAsType(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        bindWxActivity.etName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'etName'", EditText.class);
        View sureView = Utils.findRequiredView(view, R.id.tv_sure, "method 'onViewClicked'");
        this.tvSureView = sureView;
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                bindWxActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        BindWxActivity bindWxActivity = this.target;
        // target doubles as the bound flag: non-null means the fields are still set, and it is
        // nulled first so a second unbind reaches the throw.
        if (bindWxActivity != null) {
            this.target = null;
            bindWxActivity.tvWechat = null;
            bindWxActivity.tvWxBind = null;
            bindWxActivity.llWechat = null;
            bindWxActivity.etName = null;
            // The listener captures the activity, so it is removed before the view reference is
            // dropped.
            this.tvWxBindView.setOnClickListener(null);
            this.tvWxBindView = null;
            this.tvSureView.setOnClickListener(null);
            this.tvSureView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
