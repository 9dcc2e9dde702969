/*
 * Collects a three-part description in a bottom popup sized to five sixths of the screen height.
 * On confirm the non-empty fields are joined into one string, each behind its bracketed section
 * label. The text is rejected unless at least one field is filled and the three fields together
 * hold 30 or more characters. The three raw texts and the joined string go to the listener before
 * the popup closes.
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
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class JieShaoPop extends BottomPopupView {
    @BindView(R.id.et_neibu)
    EditText etNeibu;
    @BindView(R.id.et_jiaotong)
    EditText etJiaotong;
    @BindView(R.id.et_huanjing)
    EditText etHuanjing;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    OnConfirmListener onConfirmListener;

    public JieShaoPop(Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_jieshao;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The cast needs ll_view's layout params to be FrameLayout.LayoutParams, or it throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_view.getLayoutParams();
        // Integer division comes first, so a height of 1000 gives 166 * 5 = 830.
        layoutParams.height = ToolsUtils.M_SCREEN_HEIGHT / 6 * 5;
        ll_view.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_sure:
                String neibu = etNeibu.getText().toString();
                String jiaotong = etJiaotong.getText().toString();
                String huanjing = etHuanjing.getText().toString();

                StringBuilder builder = new StringBuilder();

                // Empty fields add no label, so content is empty only when all three are empty.
                if(!StringUtil.isEmpty(neibu)){
                    builder.append("【内部情况】" + neibu);
                }

                if(!StringUtil.isEmpty(jiaotong)){
                    builder.append("【交通情况】" + jiaotong);

                }

                if(!StringUtil.isEmpty(huanjing)){
                    builder.append("【周边情况】" + huanjing);

                }
                String content = builder.toString();

                if(StringUtil.isEmpty(content)){
                    ToolsUtils.toast(getContext(), "相关介绍不能为空");

                }else if((neibu + jiaotong + huanjing).length() < 30){//标签不计入字数
                    ToolsUtils.toast(getContext(), "相关介绍不能低于30个字");
                } else {
                    onConfirmListener.onClickfirm(neibu,  jiaotong,  huanjing, content);
                    dismiss();

                }
                break;
        }
    }

    public interface OnConfirmListener {
        void onClickfirm(String neibu, String jiaotong, String  huanjing, String content);
    }
}
