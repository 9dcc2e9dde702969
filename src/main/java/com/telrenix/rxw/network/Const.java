/*
 * App-wide constants: display name, API base URL, share link prefixes and the 200 response code.
 */
package com.telrenix.rxw.network;

public class Const {
    public static final String APP_NAME = "安居小屋";
    /**
     * Read once, at class load, from the rxw.base_url system property, with a built-in fallback
     * when the property is unset.
     */
    public static final String BASE_URL = System.getProperty("rxw.base_url", "https://app.stayhome.example/");
    public static final String DAZHUANPAN = "https://app.stayhome.example/";
    public static final String MYYOUXUAN = "https://home.stayhome.example/shop?uuid=";

    public static final String YOUXUAN = "https://home.stayhome.example/shop";
    public static final String FANGYUAN = "https://home.stayhome.example/house?id="; //房源分享链接
    public static final String SHANGPIN = "https://home.stayhome.example/goods?id="; //商品分享链接
    public static final int OK = 200; //服务器响应码
}
