package com.telrenix.rxw.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.BaseFragment;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.base.CustomNavigationJsObject;
import com.telrenix.rxw.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class CustomNavigationFragment extends BaseFragment {

    private WebView mWebView;
    /**
     * Rebuilt on every initAllMembersView call, so any value set from outside beforehand is
     * overwritten.
     */
    public String url;

    /**
     * Shown while a page loads and hidden at 100 percent progress; the JavaScript bridge object
     * also receives it.
     */
    private ProgressBar progressBar;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_webview1;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView(View root) {
        mWebView = root.findViewById(R.id.webview);
        url = "";
        // A non-zero uid is appended as the uuid query parameter, so uid 42 gives the shop URL
        // ending in ?uuid=42; a zero uid loads the bare shop URL.
        if (UserUtil.getUid() != 0) {
            url = "https://home.stayapp.example/shop?uuid=" + UserUtil.getUid();
        } else {
            url = "https://home.stayapp.example/shop";
        }
        initWebView(mWebView);
        progressBar = root.findViewById(R.id.progress);
        // Must come after the progress bar lookup, because the bridge constructor receives
        // progressBar and the chrome client reads it on every progress update.
        setWebViewListener();
    }

    /**
     * Not a framework callback, so the host activity has to call it. Returns true when the WebView
     * stepped back in its own history, and false when there is no earlier page and the host should
     * handle back itself.
     */
    public boolean onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The parameter shadows the field of the same name, and the caller passes that field.
     */
    private void initWebView(WebView mWebView) {

        WebSettings settings = mWebView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUserAgentString("PLATFORM_ID_PLACEHOLDERAndroid");
        // Passing true also deletes the cached files on disk, so each setup starts from an empty
        // cache.
        mWebView.clearCache(true);

    }

    // 是否为支付宝链接
    private boolean isHaveAliPayLink(String url) {
        // False for null or empty input. Otherwise true for any URL starting with "alipay", which
        // includes the "alipays:" form.
        return !TextUtils.isEmpty(url) && (url.startsWith("alipays:") || url.startsWith("alipay"));
    }

    private void setWebViewListener() {
        // A single bridge instance is used both by the page's JavaScript, under the name "czb",
        // and by the view client below, which reads and clears its key and value.
        CustomNavigationJsObject jsObject = new CustomNavigationJsObject(getActivity(), progressBar);
        mWebView.addJavascriptInterface(jsObject, "czb");

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // With no live activity no dialog can be shown, so the request is denied and the
                // answer is not remembered.
                if (getActivity() == null || getActivity().isFinishing()) {
                    callback.invoke(origin, false, false);
                    return;
                }
                // Every path answers the callback exactly once: allow remembers the grant for this
                // origin, while deny and cancel refuse without remembering.
                new AlertDialog.Builder(getActivity())
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, true))
                        .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                        .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                        .show();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Only exactly 100 hides the bar; any lower value shows it again, including the
                // low values when a new page starts.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("url=", url);
                // 微信和支付宝链接交给外部客户端打开
                if (url.startsWith("weixin://") || isHaveAliPayLink(url)) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "未安装相应的客户端", Toast.LENGTH_LONG).show();
                    }
                    // Returning true in both cases stops the WebView from trying to load the
                    // scheme itself.
                    return true;
                } else if (jsObject != null) {
                    // A pending key means this navigation must carry a header. The URL is reloaded
                    // with a one-entry map, so key X and value Y are sent as header X: Y.
                    if (jsObject.getKey() != null) {
                        Map<String, String> header = new HashMap<>();
                        header.put(jsObject.getKey(), jsObject.getValue());
                        view.loadUrl(url, header);
                        // Clearing both right after use limits the header to this one navigation.
                        jsObject.setKey(null);
                        jsObject.setValue(null);
                        return true;//已带请求头加载，WebView不再自行加载
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // Loads only after the bridge and both clients are registered, so the first page already
        // gets progress, geolocation and URL handling.
        mWebView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
