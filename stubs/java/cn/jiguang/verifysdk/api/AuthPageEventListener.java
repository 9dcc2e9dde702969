// Part of the plain JVerification stand-in for this app (see JVerificationInterface): events of the
// sign-in page, which never opens here.
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
