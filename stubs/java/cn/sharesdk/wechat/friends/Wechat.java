// Part of the plain ShareSDK stand-in for this app (see ShareSDK): the WeChat platform's name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
