/*
 * A centred XPopup dialog on ui_pop_tijiao; ButterKnife binds ll_view and the click handler in
 * onCreate, and only the confirm button reaches the listener.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 发布房源前的确认提交弹窗
 */
public class TiJiaoPop extends CenterPopupView {
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    OnConfirmListener onConfirmListener;

    public TiJiaoPop(Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_tijiao;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    /**
     * The close icon only dismisses; tv_sure dismisses and then calls onClickfirm, which needs a
     * non-null listener.
     */
    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_sure:
                dismiss();
                onConfirmListener.onClickfirm();
                break;
        }
    }

    /**
     * Single callback, fired after the popup has been dismissed.
     */
    public interface OnConfirmListener {
        void onClickfirm();
    }
}
