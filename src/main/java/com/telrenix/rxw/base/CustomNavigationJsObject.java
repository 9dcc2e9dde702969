/*
 * JavaScript bridge object for a WebView, built on BaseJsObject with the host activity and a view
 * kept for its methods.
 */
package com.telrenix.rxw.base;

import android.app.Activity;
import android.view.View;
import android.webkit.JavascriptInterface;

/**
 * WebView的JS交互对象
 */
public class CustomNavigationJsObject extends BaseJsObject {
    public View view;

    public CustomNavigationJsObject(Activity context, View view) {
        super(context);
        this.view = view;
    }



    @JavascriptInterface
    public void startNavigate(String longitude, String latitude, String cityName, String address) {

    }
}
