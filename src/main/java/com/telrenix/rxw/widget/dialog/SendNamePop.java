/*
 * Bottom popup holding one EditText. On tv_sure it passes the typed text to the OnConfirmListener
 * and closes, while iv_close only closes. onCreate sets the panel height to five sixths of the
 * screen height.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.utils.ToolsUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class SendNamePop extends BottomPopupView {
    public SendNamePop(Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
    }

    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_send_name;
    }

    @BindView(R.id.et_name)
    EditText etName;

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_view.getLayoutParams();
        // Integer math truncates first: with M_SCREEN_HEIGHT at 2340, the height is 2340 / 6 * 5 =
        // 1950.
        layoutParams.height = ToolsUtils.M_SCREEN_HEIGHT / 6 * 5;
        ll_view.setLayoutParams(layoutParams);
    }


    OnConfirmListener onConfirmListener;

    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_sure:
                // The text goes to the listener exactly as typed, so an empty field yields an
                // empty string; no check stops the confirm.
                String name = etName.getText().toString();
                onConfirmListener.onClickfirm(name);
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void onClickfirm(String name);
    }
}
