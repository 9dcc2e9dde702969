package com.telrenix.rxw.utils;

/**
 * @describe 字符串工具类
 */

public class StringUtil {

    //null 或 "" 都算空
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    //微信头像地址是 http 的，换成 https 才能在不允许明文流量的系统上加载
    public static String iswx(String url) {
        if (isEmpty(url)) return "";
        return url.startsWith("http://") ? "https://" + url.substring("http://".length()) : url;
    }

    //为空时返回默认值
    public static String toString(String value, String defaultValue) {
        return isEmpty(value) ? defaultValue : value;
    }
}
