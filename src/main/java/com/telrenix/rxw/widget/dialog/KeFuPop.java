/*
 * Bottom popup that shows two telephone text views. ButterKnife.bind in onCreate fills the fields,
 * so they are null until then. Tapping either view passes that view's current text to the matching
 * listener callback, and then the popup closes.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.lxj.xpopup.core.BottomPopupView;

public class KeFuPop extends BottomPopupView {


    protected int getImplLayoutId() {
        return R.layout.ui_poo_kefu;
    }

    @BindView(R.id.tv_tel1)
    TextView tvTel1;
    @BindView(R.id.tv_tel2)
    TextView tvTel2;

    OnConfirmListener onConfirmListener;

    public KeFuPop(Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;

    }

    public interface OnConfirmListener {
        void onClickTel1(String name);

        void onClickTel2(String name);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    /**
     * Only the two bound ids reach this method. The default branch returns before dismiss, so an
     * unknown id leaves the popup open.
     */
    @OnClick({R.id.tv_tel1, R.id.tv_tel2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tel1:
                // The listener from the constructor is used without a null check, so it must not
                // be null.
                onConfirmListener.onClickTel1(tvTel1.getText().toString());
                break;
            case R.id.tv_tel2:
                onConfirmListener.onClickTel2(tvTel2.getText().toString());
                break;
            default:
                return;
        }
        dismiss();
    }

}
