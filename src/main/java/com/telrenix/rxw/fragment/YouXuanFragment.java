/*
 * Hosts a jsbridge WebView that loads a shop page for the current user id and exposes this
 * fragment to page script under the name "android". initAllMembersView configures the settings,
 * then installs a chrome client, a default bridge handler and a web client that cancels on SSL
 * errors, and only then loads the page. The lifecycle callbacks forward pause and resume to the
 * WebView and destroy it. onBackPressed walks back through web history before anything else.
 */
package com.telrenix.rxw.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.telrenix.rxw.R;
import com.telrenix.rxw.activity.LoginActivity;
import com.telrenix.rxw.base.BaseFragment;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.utils.ActivityUtil;
import com.telrenix.rxw.utils.UserUtil;

public class YouXuanFragment extends BaseFragment
{
    @BindView(R.id.wv_recharge)
    BridgeWebView wv_recharge;
    public String url;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_webview;
    }


    /**
     * Suppresses the lint warning raised by addJavascriptInterface below.
     */
    @SuppressLint("JavascriptInterface")
    @Override
    protected void initAllMembersView(View view) {
        WebSettings webSettings = wv_recharge.getSettings();
        //设置WebView是否支持使用屏幕控件或手势进行缩放，默认是true。
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView大小
        webSettings.setLoadWithOverviewMode(true); //缩放至屏幕大小
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);// 保存表单数据

        webSettings.setJavaScriptEnabled(true); // 启动JavaScript支持
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);// 设置支持多窗口，即使JS中调用window.open也可以打开新页面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, compatibility mode lets some plain http content load on an https page
            // instead of being blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //设置可以与js方法进行交互
        wv_recharge.addJavascriptInterface(this, "android");
        wv_recharge.setWebChromeClient(new WebChromeClient());
        
        //设置handle，处理调用js后的回调
        wv_recharge.setDefaultHandler(new myHadlerCallBack());

        // MyWebViewClient extends BridgeWebViewClient, which jsbridge uses to carry bridge
        // messages. The anonymous subclass only adds the SSL error behaviour.
        wv_recharge.setWebViewClient(new MyWebViewClient(wv_recharge){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //https证书验证出错时不继续加载
                handler.cancel();
            }
        });

        // The page URL carries the current user id as its uuid query parameter.
        wv_recharge.loadUrl("https://home.shop.example/shop?uuid=" + UserUtil.getUid());
    }

    /**
     * Callable from page script as android.sendAnzhuo() because of this annotation and the
     * interface registered under "android".
     */
    @JavascriptInterface
    public void sendAnzhuo() {
        //释放所有已经开启的Activity
        ActivityUtil.finishActivitys();

        //跳转到登录界面
        startActivity(LoginActivity.class);
    }
    @JavascriptInterface
    public void sendPay(int payType)
    {
    }
    /**
     * 回调handler
     */
       class myHadlerCallBack extends DefaultHandler
    {
        @Override
        public void handler(String data, CallBackFunction function) {

        }
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("TAG","拦截到的url----"+url);
        if (url.contains("https://app.shop.example/")) {// 拦截地址
            view.loadUrl(url);
            return true;
        } else {
            if (!url.contains("https://app.shop.example/")) {
                Log.e("TAG","拦截到植入广告，广告的url——"+url);
                return true;
            }
        }
        return false;
    }

    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Calls the base class first, then switches network image loading on. Nothing in this
            // file turns image blocking on, so this call only clears the flag.
            super.onPageFinished(view, url);
            // 加载完成后，显示图片
            view.getSettings().setBlockNetworkImage(false);

        }
    }

    /**
     * Returns true only when the WebView had history and stepped back one page; false means the
     * press was not consumed.
     */
    public boolean onBackPressed() {
        if (wv_recharge.canGoBack()) {
            wv_recharge.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the WebView and drops the reference; the null check stops a repeated onDestroy
        // from touching it again.
        if (wv_recharge != null) {
            wv_recharge.destroy();
            wv_recharge = null;
        }
    }

    @TargetApi(11)
    @Override
    public void onPause() {
        super.onPause();
        // onPause pauses this WebView only, while pauseTimers pauses JavaScript timers for every
        // WebView in the process.
        wv_recharge.onPause();
        //页面处于后台的时候，WebView 仍处于加载状态，为节约 CPU 资源控制计时器和动画可以暂停加载。
        //我们设置 WebView 对象失去焦点时暂停页面的加载。
        wv_recharge.pauseTimers();


    }

    @TargetApi(11)
    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: resumes this WebView and then the process-wide timers.
        wv_recharge.onResume();
        //恢复暂停的计时器和动画
        wv_recharge.resumeTimers();


    }


}
