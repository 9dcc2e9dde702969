/*
 * Binds LoginActivity's views and click handlers against a view tree with ButterKnife, and undoes
 * that binding later. The constructor looks up each required id in the source view, stores three
 * of the views into the activity's fields, and routes every click to the single
 * target.onViewClicked, which must tell the clicks apart by the view passed to it. unbind() may be
 * called only once; it clears the activity's fields and detaches every listener.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings are cleared, and unbind uses that as its guard
     * against a second call.
     */
    private LoginActivity target;

    /**
     * Each clickable view is kept only so unbind can detach its listener; six of them are not
     * stored in the activity at all.
     */
    private View tvLoginView;
    private View ivSelectView;
    private View ivCloseView;
    private View tvOtherView;
    private View tvVisitorView;
    private View tvFuwuView;
    private View tvYinsiView;
    private View tvErtongView;
    private View ivWeixinView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the source, so the activity's content must already be
        // set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Reused for each lookup: one findRequiredView per id, and castView on that same instance,
        // so the activity field and the listener share one view.
        View view;
        // Throws if the id is absent or the view is not a TextView; the quoted string is used only
        // in that error message.
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        tvLoginView = view;
        // The debouncing listener ignores further clicks until a posted reset runs on the main
        // thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
        target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        ivSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, views get a listener but no activity field, so only their ids distinguish
        // them in onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other, "method 'onViewClicked'");
        tvOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_visitor, "method 'onViewClicked'");
        tvVisitorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fuwu, "method 'onViewClicked'");
        tvFuwuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
        tvYinsiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ertong, "method 'onViewClicked'");
        tvErtongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_weixin, "method 'onViewClicked'");
        ivWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local and nulls the field before clearing anything, so a second
        // unbind throws instead of touching views that are already null.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's references so it cannot use views from a tree it no longer owns.
        target.tvTel = null;
        target.tv_login = null;
        target.ivSelect = null;

        // Detaches each listener before dropping the view; the anonymous listeners capture target,
        // so the views would otherwise keep the activity reachable.
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        ivSelectView.setOnClickListener(null);
        ivSelectView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvOtherView.setOnClickListener(null);
        tvOtherView = null;
        tvVisitorView.setOnClickListener(null);
        tvVisitorView = null;
        tvFuwuView.setOnClickListener(null);
        tvFuwuView = null;
        tvYinsiView.setOnClickListener(null);
        tvYinsiView = null;
        tvErtongView.setOnClickListener(null);
        tvErtongView = null;
        ivWeixinView.setOnClickListener(null);
        ivWeixinView = null;
    }
}
