/*
 * Turns server time strings into epoch milliseconds and local display text. One regex splits out
 * the date, hour and minute, optional seconds and zone, and these parts are rebuilt into a single
 * form that SimpleDateFormat can parse.
 */
package com.telrenix.rxw.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @describe 服务器时间（UTC 字符串）转换
 * 认得 "yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd HH:mm"、ISO "yyyy-MM-dd'T'HH:mm:ss(.SSS)(Z|+08:00)" 和只有日期的 "yyyy-MM-dd"；
 * 没有时区的时间按 UTC 算，只有日期的按本地日历日算。
 */

public class DateUtil {

    private static final Pattern TIME = Pattern.compile(
            "(\\d{4}-\\d{1,2}-\\d{1,2})(?:[T ](\\d{1,2}:\\d{2})(:\\d{2})?(?:\\.\\d+)?)?\\s*(Z|[+-]\\d{2}:?\\d{2})?");

    //解析失败或为空时返回 0
    public static long utcToTimestamp(String utc) {
        if (StringUtil.isEmpty(utc)) return 0;
        Matcher m = TIME.matcher(utc.trim());
        if (!m.matches()) return 0;
        try {
            // Date-only input is parsed in the device time zone, giving local midnight rather than
            // UTC midnight.
            if (m.group(2) == null) {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(m.group(1)).getTime();
            }
            String seconds = m.group(3) == null ? ":00" : m.group(3);
            // Fractional seconds are dropped and a missing zone becomes UTC. For example,
            // 2024-03-05T08:30:15.123Z is rebuilt as 2024-03-05 08:30:15+0000, and a +08:00 zone
            // becomes +0800.
            String zone = m.group(4) == null || "Z".equals(m.group(4)) ? "+0000" : m.group(4).replace(":", "");
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.CHINA)
                    .parse(m.group(1) + " " + m.group(2) + seconds + zone).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    //转成本地时间 yyyy-MM-dd HH:mm 显示；认不出的原样返回
    public static String utcToLocal(String utc) {
        long time = utcToTimestamp(utc);
        if (time == 0) return utc == null ? "" : utc;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
