// Part of the plain ShareSDK stand-in for this app (see ShareSDK): a sign-in and share platform.
// showUser() and share() answer onError on the main thread, since no WeChat, QQ or Weibo client is
// installed here; the account store (getDb) stays empty and the share parameters are not kept.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_SHOW_USER = 1;
    private static final int ACTION_SHARE = 9;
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
        answerError(ACTION_SHOW_USER);
    }

    public void share(ShareParams params) {
        answerError(ACTION_SHARE);
    }

    private void answerError(int action) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(this, action, new IllegalStateException(name + " client is not available")));
    }

    public PlatformDb getDb() {
        return db;
    }

    /** What to share; taken and dropped, as nothing is sent here. */
    public static class ShareParams {
        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setUrl(String url) {
        }

        public void setShareType(int shareType) {
        }
    }
}
