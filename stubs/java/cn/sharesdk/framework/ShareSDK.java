// A plain stand-in for ShareSDK in this app (not rebuilt: WeChat sign-in and sharing to WeChat,
// Moments, QQ and Weibo need those clients and Mob's servers, none of which is here). Platforms it
// hands out can't sign in or share: they report an error through the listener and never make up a
// user.
package cn.sharesdk.framework;

import android.app.Activity;

public class ShareSDK {
    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    public static void setActivity(Activity activity) {
    }
}
