/*
 * Connects OrderDetailsActivity to its layout. The constructors look up each annotated view by id,
 * cast it and store it in the activity's fields, and give the six clickable views a debouncing
 * click listener that forwards to onViewClicked. Each clickable view is also kept in a private
 * field so unbind() can detach its listener later. unbind() may run only once: it nulls the
 * target, every bound field and every listener, and a second call throws IllegalStateException.
 */
package com.telrenix.rxw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenix.rxw.R;

/**
 * Holds the activity only between construction and unbind(); a null target marks a binding that
 * has already been cleared.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    /**
     * Clickable views kept only so unbind() can remove their listeners. The activity has no field
     * for ll_daohang or iv_close, so for those two views these are the only references held here.
     */
    private View view7f0905a6;
    private View view7f0905cf;
    private View view7f0905b8;
    private View view7f09063a;
    private View view7f09022f;
    private View view7f0901c4;

    /**
     * Searches the window's decor view, so the layout must already be set when this runs;
     * otherwise the required lookups throw.
     */
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every view under source. A missing id or a view of the wrong type makes the Utils
     * calls throw, and the quoted text names the field or method in the message.
     */
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, which needs a stored field, a cast into
        // the activity and a listener.
        View view;
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
        target.tvYajin = Utils.findRequiredViewAsType(source, R.id.tv_yajin, "field 'tvYajin'", TextView.class);
        target.tvRenshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tvRenshu'", TextView.class);
        target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDanhao = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'tvDanhao'", TextView.class);
        target.tvYudingren = Utils.findRequiredViewAsType(source, R.id.tv_yudingren, "field 'tvYudingren'", TextView.class);
        target.tvGuize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tvGuize'", TextView.class);
        // The lookup and the cast are separate steps here so the same View can be cast into the
        // field, kept for unbind() and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view7f0905a6 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a fast double tap on
        // cancel, delete or pay normally reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delect, "field 'tvDelect' and method 'onViewClicked'");
        target.tvDelect = Utils.castView(view, R.id.tv_delect, "field 'tvDelect'", TextView.class);
        view7f0905cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener; tv_jindu is not among the ids that onViewClicked handles.
        target.tvJindu = Utils.findRequiredViewAsType(source, R.id.tv_jindu, "field 'tvJindu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        view7f0905b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view7f09063a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only for its click; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.ll_daohang, "method 'onViewClicked'");
        view7f09022f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view7f0901c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second unbind() call throws here instead of reaching the already-cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else is what makes the check above trip on any later
        // call.
        this.target = null;

        // After these assignments the activity's view fields are null, which is why MyCount.onTick
        // checks tvDaojishi before writing to it.
        target.iv_bg = null;
        target.ivType = null;
        target.tvType = null;
        target.tvTime = null;
        target.tvArea = null;
        target.tvAddress = null;
        target.tvDaojishi = null;
        target.tvAllPrice = null;
        target.tvYajin = null;
        target.tvRenshu = null;
        target.tvCard = null;
        target.tvName = null;
        target.tvDanhao = null;
        target.tvYudingren = null;
        target.tvGuize = null;
        target.tvCancel = null;
        target.tvDelect = null;
        target.tvJindu = null;
        target.tvComment = null;
        target.tvPay = null;

        // Removing the listeners drops the anonymous DebouncingOnClickListener instances, each of which holds a
        // reference to the activity.
        view7f0905a6.setOnClickListener(null);
        view7f0905a6 = null;
        view7f0905cf.setOnClickListener(null);
        view7f0905cf = null;
        view7f0905b8.setOnClickListener(null);
        view7f0905b8 = null;
        view7f09063a.setOnClickListener(null);
        view7f09063a = null;
        view7f09022f.setOnClickListener(null);
        view7f09022f = null;
        view7f0901c4.setOnClickListener(null);
        view7f0901c4 = null;
    }
}
