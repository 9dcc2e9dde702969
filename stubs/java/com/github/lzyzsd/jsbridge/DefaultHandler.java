// Part of the plain JsBridge stand-in for this app (see BridgeWebView): handles a message from the
// page; this one answers nothing.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler {
    public void handler(String data, CallBackFunction function) {
    }
}
