// Part of the plain ShareSDK stand-in for this app (see ShareSDK): the WeChat Moments platform's name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
