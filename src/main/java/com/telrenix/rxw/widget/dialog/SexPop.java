/*
 * Center popup that shows two options with selected and unselected icons and reports the one the
 * user taps. onCreate marks the "男" row selected when sex equals "男" and marks the "女" row for any
 * other value, including null. A tap on either row sets the icons, passes that row's fixed string
 * to the listener and closes the popup.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.lxj.xpopup.core.CenterPopupView;

public class SexPop extends CenterPopupView {
    public SexPop(Context context, String sex, OnConfirmListener onConfirmListener) {
        super(context);
        this.sex = sex;
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Read only in onCreate to pick the starting icon; taps do not update it.
     */
    public String sex;
    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_sex;
    }
    @BindView(R.id.iv_nan)
    ImageView ivNan;

    @BindView(R.id.iv_nv)
    ImageView ivNv;

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        if ("男".equals(sex)) {
            ivNan.setImageResource(R.mipmap.sexxuanzhong);
            ivNv.setImageResource(R.mipmap.sexweixuan);
        } else {
            ivNan.setImageResource(R.mipmap.sexweixuan);
            ivNv.setImageResource(R.mipmap.sexxuanzhong);
        }
    }


    OnConfirmListener onConfirmListener;


    @OnClick({R.id.ll_nan, R.id.ll_nv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_nan:
                ivNan.setImageResource(R.mipmap.sexxuanzhong);
                ivNv.setImageResource(R.mipmap.sexweixuan);
                // The listener gets the row's fixed string, not sex, and it runs before dismiss.
                onConfirmListener.onClickfirm("男");
                dismiss();
                break;
            case R.id.ll_nv:
                ivNan.setImageResource(R.mipmap.sexweixuan);
                ivNv.setImageResource(R.mipmap.sexxuanzhong);
                onConfirmListener.onClickfirm("女");
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void onClickfirm(String s);
    }
}
