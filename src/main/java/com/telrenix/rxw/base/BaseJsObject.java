/*
 * Holds a key and a value for a WebView page. Only the setters carry @JavascriptInterface, so page
 * scripts can write the pair while only Java code can read it back.
 */
package com.telrenix.rxw.base;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * WebView的JS交互对象基类：网页设置的请求头(key/value)由WebView在下一次加载时带上，然后清空
 */
public class BaseJsObject {
    /**
     * The activity that owns the WebView, kept for subclasses.
     */
    protected Activity context;
    private String key;
    private String value;

    public BaseJsObject(Activity context) {
        this.context = context;
    }

    public String getKey() {
        return key;
    }

    @JavascriptInterface
    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    @JavascriptInterface
    public void setValue(String value) {
        this.value = value;
    }
}
