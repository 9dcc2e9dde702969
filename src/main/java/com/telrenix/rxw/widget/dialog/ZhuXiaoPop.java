/*
 * A centred XPopup dialog on ui_pop_zhuxiao with cancel and confirm buttons bound by ButterKnife
 * in onCreate.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 注销账号的确认弹窗
 */
public class ZhuXiaoPop extends CenterPopupView {
    OnConfirmListener onConfirmListener;

    public ZhuXiaoPop(Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_zhuxiao;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    /**
     * Cancel only dismisses and calls nothing; confirm dismisses and then calls onClickfirm, so a
     * null listener fails only on confirm.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                dismiss();
                onConfirmListener.onClickfirm();
                break;
        }
    }

    public interface OnConfirmListener {
        void onClickfirm();
    }
}
