// Part of the plain JVerification stand-in for this app (see JVerificationInterface): settings of
// the sign-in page, which never opens here.
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    public void setAutoFinish(boolean autoFinish) {
    }

    public void setTimeout(int timeout) {
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
    }
}
