/*
 * Formats countdown text and expands booked stays into the list of nights they occupy.
 */
package com.telrenix.rxw.utils;

import com.telrenix.rxw.beans.ShiJianBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @describe 倒计时文字和已订日期
 */

public class TimeUtil {

    //倒计时：不足一小时 mm:ss，否则 HH:mm:ss
    public static String timeFormat(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        // 3725000 ms is 3725 s and shows as 01:02:05. 59000 ms shows as 00:59, and negative input
        // shows as 00:00.
        return h > 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }

    //已订出的每一晚：每段从 into_at 当天起（含）到 out_at 当天止（不含），日期为当天 0 点
    public static List<Date> getNoData(ArrayList<ShiJianBean> list) {
        List<Date> dates = new ArrayList<>();
        for (ShiJianBean bean : list) {
            Date into = TextUtil.parseDay(bean.into_at);
            Date out = TextUtil.parseDay(bean.out_at);
            // Entries whose dates cannot be parsed are skipped. An out date that is not after the
            // into date adds nothing, and overlapping stays add the same night twice.
            if (into == null || out == null) continue;
            Calendar day = TextUtil.dayStart(into);
            Calendar end = TextUtil.dayStart(out);
            while (day.before(end)) {
                dates.add(day.getTime());
                day.add(Calendar.DATE, 1);
            }
        }
        return dates;
    }
}
