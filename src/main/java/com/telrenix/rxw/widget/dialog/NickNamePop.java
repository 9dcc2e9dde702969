/*
 * Centre popup for editing a nickname. The constructor stores the name in a static field, and
 * onCreate reads it back into the edit field. A TextWatcher keeps a length counter label up to
 * date. Confirm passes non-empty text to the listener and closes the popup; cancel only closes it.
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

/**
 * Description: 更改昵称
 */
public class NickNamePop extends CenterPopupView {


    protected int getImplLayoutId() {
        return R.layout.ui_pop_nickname;
    }

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Static, so every instance shares it. A later constructor call replaces the name that an
     * earlier popup, not yet created, would show.
     */
    public static String name;

    OnConfirmListener onConfirmListener;

    public NickNamePop(Context context, String name, OnConfirmListener onConfirmListener) {
        super(context);
        NickNamePop.name = name;
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onClickfirm(String name);


    }




    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The text is set before the watcher is added, so the counter is set here for the
        // initial name, the same way the watcher sets it.
        etName.setText(name);
        TextUtil.setText(tvNum, etName.getText().length() + "/10");
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // Empty text sets 0/10 directly. Any other text shows its length; typing a fifth
                // character, for example, shows 5/10.
                if (StringUtil.isEmpty(s)) {
                    TextUtil.setText(tvNum, "0/10");
                } else {
                    TextUtil.setText(tvNum, s.length() + "/10");
                }
            }
        });


    }


    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // An empty name shows a toast and returns. The listener is not called and the popup
            // stays open.
            case R.id.tv_sure:
                String s = etName.getText().toString();
                if (StringUtil.isEmpty(s)) {
                    ToolsUtils.toast(getContext(), "请输入昵称");
                    return;
                }
                // No break here: after the listener receives the name, control falls into the
                // cancel case, so the popup is dismissed.
                onConfirmListener.onClickfirm(s);
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
