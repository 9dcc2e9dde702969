/*
 * Shows one page in a WebView, chosen by the integer extra "type", and titles the toolbar from the
 * "title" extra. JavaScript and DOM storage are enabled. Link navigation stays inside the WebView,
 * and Back walks its history before closing the screen.
 */
package com.telrenix.rxw.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.network.Const;

/**
 * 网页界面：extra "title" 为标题，"type" 选页面
 * 0 幸运抽奖(Const.DAZHUANPAN)，1 服务条款，2 隐私政策，3 充值协议(后三个为assets里的页面)
 */
public class WebUrlActivity extends ToolBarActivity {

    WebView webView;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_web_url;
    }

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        //页面内的链接仍在本界面打开
        webView.setWebViewClient(new WebViewClient());
        // A missing "type" extra defaults to 1.
        webView.loadUrl(getUrl(getIntent().getIntExtra("type", 1)));
    }

    private String getUrl(int type) {
        switch (type) {
            case 0:
                return Const.DAZHUANPAN;
            case 2:
                return "file:///android_asset/ruxiaowanyinsishengming.html";
            case 3:
                return "file:///android_asset/chongzhixieyi.html";
            // Any type other than 0, 2 or 3 lands here. Type 1, a missing extra, or an unknown
            // value such as 5 all load the terms page.
            default:
                return "file:///android_asset/fuwutiaokuan.html";
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page in the WebView while there is one, and only then closes
        // the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
