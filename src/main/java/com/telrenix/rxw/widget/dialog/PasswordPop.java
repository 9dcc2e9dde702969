/*
 * Bottom popup for entering a payment password in a NumPswView. Whenever the text reaches six
 * characters, a TextWatcher hands it to the listener without closing the popup. onCreate also
 * focuses the field and opens the soft keyboard after a delay. The close view dismisses the popup;
 * the change view calls onClickChange and leaves dismissal to the listener.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.widget.NumPswView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Timer;
import java.util.TimerTask;

public class PasswordPop extends BottomPopupView {


    protected int getImplLayoutId() {
        return R.layout.ui_pop_paypassword;
    }

    @BindView(R.id.et_password)
    NumPswView et_password;
    OnConfirmListener onConfirmListener;

    public PasswordPop(Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;

    }

    public interface OnConfirmListener {
        void onClickfirm(String pwd);

        void onClickChange();

    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // Fires on every change that leaves exactly six characters. Deleting the sixth
                // character and typing it again calls onClickfirm a second time. Shorter text does
                // nothing.
                if (s.length() == 6) {
                    onConfirmListener.onClickfirm(editable.toString());
                }
            }
        });
        // The field is made focusable and given focus before the keyboard is requested, because
        // showSoftInput works on the focused view.
        et_password.setFocusable(true);
        et_password.setFocusableInTouchMode(true);
        et_password.requestFocus();
        // Timer runs its task on its own background thread 500 ms later. A new Timer is created on
        // each onCreate, and the task cancels it, so its thread ends once the keyboard is asked for.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) et_password.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_password, 0);
            }
        }, 500); //设置时间弹出键盘
    }


    /**
     * Neither branch reads the password. After tv_change the popup stays open.
     */
    @OnClick({R.id.iv_close, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_change:
                onConfirmListener.onClickChange();
                break;
        }
    }
}
