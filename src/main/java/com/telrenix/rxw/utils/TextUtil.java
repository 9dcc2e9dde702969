/*
 * Static helpers for the UI: setting text, loading images with Glide, formatting and parsing
 * dates, counting nights, and formatting money and phone numbers. Date formatters are created on
 * each call. parseDay and dayStart are also used by TimeUtil, and both work in the device's
 * default time zone.
 */
package com.telrenix.rxw.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.telrenix.rxw.network.Const;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @describe 文字、图片、日期工具类
 */

public class TextUtil {

    private static final Pattern DAY = Pattern.compile("\\d{4}-\\d{1,2}-\\d{1,2}");

    //设置文字，null 显示为空
    public static void setText(TextView tv, String text) {
        if (tv != null) {
            tv.setText(text == null ? "" : text);
        }
    }

    //加载图片（服务器相对地址补全为完整地址），radius 为圆角像素
    public static void getImagePath(Context context, String url, ImageView iv, int radius) {
        if (context == null || iv == null) return;
        // Glide refuses to start a load for a destroyed Activity, so the call is skipped in that
        // case.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return;
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image.
        Glide.with(context).load(getImagePaths(url)).transform(new CenterCrop(), new RoundedCorners(radius)).into(iv);
    }

    //图片完整地址：网络地址和本地文件原样返回，其余按服务器相对地址拼上 BASE_URL
    public static String getImagePaths(String url) {
        if (StringUtil.isEmpty(url) || url.startsWith("http") || url.startsWith("content:")
                || url.startsWith("file:") || new File(url).exists()) {
            return url;
        }
        // A relative path such as /upload/a.jpg becomes BASE_URL followed by upload/a.jpg, with
        // one leading slash dropped.
        return Const.BASE_URL + (url.startsWith("/") ? url.substring(1) : url);
    }

    private static String format(String pattern, Date date) {
        // A fresh SimpleDateFormat is made each time because instances are not thread-safe. A null
        // date gives an empty string.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    //入住/离店日期显示，如 03月05日（星期另有一行）
    public static String getDate(Date date) {
        return format("MM月dd日", date);
    }

    //钱包、积分按月查询的 date 参数，如 2024-03
    public static String getDate3(Date date) {
        return format("yyyy-MM", date);
    }

    //请求里的日期（into/out、into_at/out_at），如 2024-03-05
    public static String getDate4(Date date) {
        return format("yyyy-MM-dd", date);
    }

    //搜索页顶部的短日期，后面接“入住”/“离店”，如 03-05
    public static String getDate11(Date date) {
        return format("MM-dd", date);
    }

    //订单里服务器给的日期转显示，如 2024-03-05 → 03月05日；认不出的原样返回
    public static String getDate12(String date) {
        Date day = parseDay(date);
        return day == null ? (date == null ? "" : date) : getDate(day);
    }

    //生日，发给服务器，如 1990-03-05
    public static String getTime(Date date) {
        return format("yyyy-MM-dd", date);
    }

    //月份选择后的显示，如 2024年03月
    public static String getTime2(Date date) {
        return format("yyyy年MM月", date);
    }

    //间夜数文字，如 共2晚
    public static String getTian(Date start, Date end) {
        return "共" + getTiannum(start, end) + "晚";
    }

    public static String getTian(String start, String end) {
        return getTian(parseDay(start), parseDay(end));
    }

    //间夜数：两个日期相差的日历天数（不看时分秒）；没选日期时按默认的今天入住明天离店算 1 晚
    public static long getTiannum(Date start, Date end) {
        if (start == null || end == null) return 1;
        // Both ends are moved to midnight first, so 22:00 on the 5th to 08:00 on the 7th counts as
        // 2 nights. An end before the start gives a negative count.
        long diff = dayStart(end).getTimeInMillis() - dayStart(start).getTimeInMillis();
        //夏令时那天不是 24 小时，四舍五入到整天
        return Math.round(diff / (24 * 60 * 60 * 1000.0));
    }

    //金额保留两位小数，如 28.0 显示为 28.00
    public static String getMoney(double money) {
        // valueOf works from the double's shortest decimal text, so 2.675 rounds to 2.68 rather
        // than down.
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    //手机号：1 开头的 11 位数字，第二位 3-9
    public static boolean isMobile(String tel) {
        return tel != null && tel.matches("1[3-9]\\d{9}");
    }

    //手机号中间四位打码，如 138****5678
    public static String setPhone(String tel) {
        if (tel == null || tel.length() < 11) return tel == null ? "" : tel;
        // Keeps the first three and last four characters of any input at least 11 characters long.
        // Shorter input comes back unchanged.
        return tel.substring(0, 3) + "****" + tel.substring(tel.length() - 4);
    }

    //当天 0 点
    public static Calendar dayStart(Date date) {
        // Returns a new Calendar in the default zone, which callers may advance in place.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    //取服务器日期字符串里的 yyyy-MM-dd 部分，按本地日历日解析；没有时返回 null
    static Date parseDay(String date) {
        if (date == null) return null;
        Matcher m = DAY.matcher(date);
        // find is used rather than matches, so the date prefix of a string like 2024-03-05
        // 12:00:00 is enough.
        if (!m.find()) return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(m.group());
        } catch (ParseException e) {
            return null;
        }
    }
}
