// A plain stand-in for JVerification (carrier one-click sign-in) in this app: not rebuilt, as it
// needs the carrier's network service. Here one-click sign-in is never available: the check says
// no and every call answers with a failure code on the main thread, so the app uses SMS sign-in.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    private static final int UNAVAILABLE = -1;
    private static final String MESSAGE = "一键登录不可用";

    private JVerificationInterface() {
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        post(() -> listener.onResult(UNAVAILABLE, MESSAGE));
    }

    public static void getToken(Context context, int timeout, VerifyListener listener) {
        post(() -> listener.onResult(UNAVAILABLE, MESSAGE, null));
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        post(() -> listener.onResult(UNAVAILABLE, MESSAGE, null));
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
