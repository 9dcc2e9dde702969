/*
 * A bottom popup with a text field plus close, cancel and confirm controls; confirming hands the
 * typed text to the listener given at construction and then dismisses. Views are bound in
 * onCreate, so the field exists only after creation.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.lxj.xpopup.core.BottomPopupView;

public class CommentPop extends BottomPopupView {
    /**
     * Null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.et_content)
    EditText et_content;
    OnConfirmListener onConfirmListener;

    /**
     * The listener is called only from the tv_sure click.
     */
    public CommentPop (@NonNull Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }
    public interface OnConfirmListener {
        void onClickfirm(String content);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_comment;
    }

    /**
     * iv_close and tv_cancel just dismiss; tv_sure passes the text, possibly empty, to the
     * listener before dismissing.
     */
    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                String content = et_content.getText().toString();
                onConfirmListener.onClickfirm(content);
                dismiss();
                break;
        }
    }
}
