/*
 * Shows a centered popup for entering a mobile number, prefilled from a given value, with a
 * length/11 counter that follows the text. On confirm the number must be non-empty and pass
 * TextUtil.isMobile before it goes to the listener and the popup closes. A failed check shows a
 * toast and keeps the popup open.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class InputTelPop extends CenterPopupView {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Called only once validation passes, before dismiss.
     */
    OnConfirmListener onConfirmListener;
    /**
     * Static, so one value is shared by all instances; each constructor call overwrites it and
     * onCreate reads it back.
     */
    public static String name;

    public InputTelPop(Context context, String name, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
        InputTelPop.name = name;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_input_tel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must precede the prefill, since etName and tvNum are null until then.
        ButterKnife.bind(this);
        // 限制数量
        etName.setText(name);
        // The watcher is attached after the prefill, so the counter is set here for the preset
        // text, the same way the watcher sets it.
        TextUtil.setText(tvNum, etName.getText().length() + "/11");
        etName.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String textStr = editable.toString();
                        // Empty text gets an explicit "0/11"; otherwise the count is the raw
                        // length, so "138" gives "3/11".
                        if (StringUtil.isEmpty(textStr)){
                            TextUtil.setText(InputTelPop.this.tvNum, "0/11");
                        }else {
                            TextUtil.setText(InputTelPop.this.tvNum, textStr.length() + "/11");
                        }
                    }
                }
        );
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                String tel = etName.getText().toString();
                // Emptiness is checked before format, so blank input gets its own message.
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.toast(getContext(), "请输入手机号码");
                } else if(!TextUtil.isMobile(tel)) {
                    ToolsUtils.toast(getContext(), "手机号码格式不正确");
                }else {
                    // The listener gets the text exactly as typed, without trimming.
                    onConfirmListener.onClickfirm(tel);
                    dismiss();
                }
                break;
        }
    }

    public interface OnConfirmListener {
        void onClickfirm(String tel);
    }
}
