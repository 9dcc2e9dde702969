// Part of the plain ShareSDK stand-in for this app (see ShareSDK): the signed-in account; with no
// sign-in possible here it holds none.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }
}
