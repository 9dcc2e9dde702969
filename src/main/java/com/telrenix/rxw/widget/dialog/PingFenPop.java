/*
 * Bottom popup with four ScaleRatingBar views. Confirm reads their current ratings, passes them to
 * the listener in a fixed order (ganjing, tuijian, anquan, zongti), and then closes the popup.
 * Close only dismisses. onCreate sets the content container's height to five sixths of the screen
 * height.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.utils.ToolsUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;

public class PingFenPop extends BottomPopupView {


    protected int getImplLayoutId() {
        return R.layout.ui_pop_pingfen;
    }

    @BindView(R.id.scale_rating_ganjing)
    ScaleRatingBar scaleRatingGanjing;
    @BindView(R.id.scale_rating_tuijian)
    ScaleRatingBar scaleRatingTuijian;
    @BindView(R.id.scale_rating_anquan)
    ScaleRatingBar scaleRatingAnquan;
    @BindView(R.id.scale_rating_zongti)
    ScaleRatingBar scaleRatingZongti;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    OnConfirmListener onConfirmListener;

    public PingFenPop(Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;

    }

    public interface OnConfirmListener {
        void onClickfirm(float ganjing, float tuijian, float anquan, float zongti);


    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        ViewGroup.LayoutParams params = ll_view.getLayoutParams();
        // The cast expects ll_view's parent to be a FrameLayout. Any other layout params type
        // would throw ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)params;
        // Integer division runs first. A screen height of 2340 gives 2340 / 6 = 390, times 5 =
        // 1950. A height of 2345 also gives 1950, because the remainder is lost before
        // multiplying.
        layoutParams.height = ToolsUtils.M_SCREEN_HEIGHT / 6 * 5;
        ll_view.setLayoutParams(layoutParams);


    }


    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_sure:
                float ganjing = scaleRatingGanjing.getRating();
                float tuijian = scaleRatingTuijian.getRating();
                float anquan = scaleRatingAnquan.getRating();
                float zongti = scaleRatingZongti.getRating();

                // No break here: after the ratings are reported, control falls into the close
                // case, so the popup is dismissed.
                onConfirmListener.onClickfirm(ganjing,tuijian,anquan,zongti);
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
