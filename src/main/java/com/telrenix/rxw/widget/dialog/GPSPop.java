/*
 * A centred XPopup dialog on ui_pop_gps whose two buttons, bound by ButterKnife in onCreate, close
 * the popup and report the choice through OnConfirmListener.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 定位服务未开启的提示：去开启 / 取消
 */
public class GPSPop extends CenterPopupView {
    OnConfirmListener onConfirmListener;

    public GPSPop(Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_gps;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    /**
     * Each button dismisses first and then calls the listener, onCancel for tv_cancel and
     * onClickfirm for tv_go, so the listener passed in must not be null.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                onConfirmListener.onCancel();
                break;
            case R.id.tv_go:
                dismiss();
                onConfirmListener.onClickfirm();
                break;
        }
    }

    public interface OnConfirmListener {
        void onClickfirm();

        void onCancel();
    }
}
