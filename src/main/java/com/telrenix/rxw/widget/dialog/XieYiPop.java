/*
 * Shows a centered popup with an HTML page from the app's assets and two buttons. Confirm calls
 * the caller's listener, then sets the login flag on the app model, then dismisses. Decline
 * dismisses and finishes the given activity, so the screen that opened the popup closes.
 */
package com.telrenix.rxw.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.BaseApp;
import com.lxj.xpopup.core.CenterPopupView;

public class XieYiPop extends CenterPopupView {

    /**
     * Held only so decline can finish it; it may be a different object from context.
     */
    public Activity mActivity;
    public OnConfirmListener onConfirmListener;

    public XieYiPop(Context context,Activity mActivity,OnConfirmListener onConfirmListener) {
        super(context);
        this.mActivity=mActivity;
        this.onConfirmListener=onConfirmListener;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_shengming;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        WebView webView=findViewById(R.id.webview);
        TextView tv_sure=findViewById(R.id.tv_sure);
        TextView tv_no=findViewById(R.id.tv_no);
        webView.loadUrl("file:////android_asset/ruxiaowanyinsishengming.html");
        tv_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onConfirmListener.onClickfirm();
                // Runs after the listener returns, so the callback still sees the flag's earlier
                // value.
                BaseApp.getModel().setLogin(true);
                dismiss();

            }
        });
        tv_no.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mActivity.finish();
            }
        });
    }

    public interface OnConfirmListener {
        public void onClickfirm();//点击确定的回调

    }
}
