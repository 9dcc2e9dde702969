// Part of the plain JVerification stand-in for this app (see JVerificationInterface).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String message);
}
