// Part of the plain JsBridge stand-in for this app (see BridgeWebView): the answer to a page message.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
