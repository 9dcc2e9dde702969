/*
 * Connects PayActivity's annotated fields and its click handler to the views in its layout, and
 * later undoes that connection. The constructor looks up seven views by id and assigns them to the
 * target. It then attaches a debouncing listener to each of four clickable views, forwarding every
 * tap to onViewClicked. unbind clears both the fields and the listeners, and it can run only once
 * per binder.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    public PayActivity_ViewBinding(PayActivity target) {
        // Without an explicit root view, the window's decor view is searched, so the content view
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PayActivity_ViewBinding(PayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has another type; the
        // quoted string names the field in that error.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
        target.ivWallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
        target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
        target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
        // Each clickable view is kept in a field so that unbind can remove its listener later.
        viewWallet = view;
        // DebouncingOnClickListener drops a tap that follows too closely on a previous one, so a
        // quick double tap on a row or on pay reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
        viewAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'onViewClicked'");
        viewWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling tvTime is what makes MyCount.onTick skip its update once the bindings are
        // cleared.
        target.tvTime = null;
        target.tvPrice = null;
        target.tvTitle = null;
        target.tvYue = null;
        target.ivWallet = null;
        target.ivAlipay = null;
        target.ivWeixin = null;

        viewWallet.setOnClickListener(null);
        viewWallet = null;
        viewAlipay.setOnClickListener(null);
        viewAlipay = null;
        viewWeixin.setOnClickListener(null);
        viewWeixin = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
    }

    private View viewWallet;
    private View viewAlipay;
    private View viewWeixin;
    private View viewPay;
}
