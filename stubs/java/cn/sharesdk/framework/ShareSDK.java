// A plain stand-in for ShareSDK in this app (not rebuilt: WeChat sign-in needs the WeChat client
// and Mob's servers, neither of which is here). Platforms it hands out can't sign in: they report
// an error through the listener and never make up a user.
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
