/*
 * Lets the user pick a map app for navigation from a bottom popup. onCreate checks four app
 * package names with ToolsUtils.isAvilible and shows a toast when none is installed. For each app
 * found it makes its button visible, and for three of them the label as well. A tap on an app
 * button calls the matching listener method and then dismisses; the cancel button only dismisses.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.utils.ToolsUtils;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 选择导航
 */
public class DaoHangPop extends BottomPopupView {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.btn_baidu)
    Button btnBaidu;
    @BindView(R.id.btn_gaode)
    Button btnGaode;
    @BindView(R.id.btn_guge)
    Button btnGuge;
    @BindView(R.id.btn_tengxu)
    Button btnTengxu;
    @BindView(R.id.btn_cannel)
    Button btnCannel;

    /**
     * Receives the chosen app; it is never called for cancel.
     */
    OnConfirmListener onConfirmListener;

    public DaoHangPop(Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_daohang;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to come first, since the visibility changes below use the bound fields.
        ButterKnife.bind(this);

        // The toast shows only when all four checks fail; the popup still opens.
        if(!ToolsUtils.isAvilible(getContext(),"com.baidu.BaiduMap") && !ToolsUtils.isAvilible(getContext(),"com.autonavi.minimap") && !ToolsUtils.isAvilible(getContext(),"com.google.android.apps.maps") && !ToolsUtils.isAvilible(getContext(),"com.tencent.map")) {          //传入指定应用包名
            ToolsUtils.toast(getContext(), "您的手机中没有安装地图软件");
        }
        // Each package is checked on its own, so any mix of installed apps shows its own set of
        // buttons.
        if(ToolsUtils.isAvilible(getContext(),"com.baidu.BaiduMap")) {          //传入指定应用包名
            btnBaidu.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.VISIBLE);
        }
        if(ToolsUtils.isAvilible(getContext(),"com.autonavi.minimap")) {          //传入指定应用包名
            btnGaode.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
        }
        if(ToolsUtils.isAvilible(getContext(),"com.google.android.apps.maps")) {          //传入指定应用包名
            btnGuge.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
        }
        if(ToolsUtils.isAvilible(getContext(),"com.tencent.map")) {          //传入指定应用包名
            btnTengxu.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_baidu, R.id.btn_cannel, R.id.btn_gaode, R.id.btn_guge, R.id.btn_tengxu})
    public void onViewClicked(View view) {
        // Each app case calls the listener before dismiss, so the callback runs while the popup is
        // still showing.
        switch (view.getId()) {
            case R.id.btn_cannel:
                dismiss();
                break;
            case R.id.btn_baidu:
                onConfirmListener.onClickBaidu();
                dismiss();

                break;
            case R.id.btn_gaode:
                onConfirmListener.onClickGaoDe();
                dismiss();

                break;
            case R.id.btn_guge:
                onConfirmListener.onClickGuGe();
                dismiss();

                break;
            case R.id.btn_tengxu:
                onConfirmListener.onClickTengXun();
                dismiss();

                break;
        }
    }

    /**
     * One method per app button, matched to its case in onViewClicked.
     */
    public interface OnConfirmListener {
        void onClickBaidu();
        void onClickGaoDe();
        void onClickGuGe();
        void onClickTengXun();

    }
}
