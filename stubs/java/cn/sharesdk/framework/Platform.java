// Part of the plain ShareSDK stand-in for this app (see ShareSDK): a sign-in platform. showUser()
// answers onError on the main thread, since no WeChat client is installed here; the account store
// (getDb) stays empty.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    private static final int ACTION_SHOW_USER = 1;
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(this, ACTION_SHOW_USER, new IllegalStateException(name + " client is not available")));
    }

    public PlatformDb getDb() {
        return db;
    }
}
