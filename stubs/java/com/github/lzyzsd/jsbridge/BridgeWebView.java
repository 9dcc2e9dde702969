// A plain stand-in for JsBridge's BridgeWebView in this app: a WebView that keeps the handler set
// for page messages. The page-side bridge script is not rebuilt: the app replaces the bridge's
// WebViewClient with its own and its handler does nothing, so no message is ever delivered.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView extends WebView {
    DefaultHandler defaultHandler;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultHandler(DefaultHandler handler) {
        defaultHandler = handler;
    }
}
