/*
 * Checks how many nights a stay counts and which days a set of stays blocks in the calendar. Every
 * expected value is built by the helper at, so results must match its exact midnight- or
 * hour-aligned Dates in the default time zone.
 */
package com.telrenix.rxw.utils;

import static org.junit.Assert.assertEquals;

import com.telrenix.rxw.beans.ShiJianBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/** Nights of a stay (price = nights × nightly rate) and the booked days greyed out in the calendar. */
public class NightsTest {

    /**
     * The month argument is 1-based and is reduced by one for Calendar's 0-based months. clear()
     * first zeroes the minutes, seconds and milliseconds, so two Dates for the same hour compare
     * equal.
     */
    private static Date at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, 0);
        return c.getTime();
    }

    @Test
    public void nightsCountCalendarDaysAcrossMonthEnds() {
        // 30 Jan 15:00 to 2 Feb 09:00 is under 66 hours but crosses three dates, so nights count
        // calendar days, not 24-hour spans.
        assertEquals(3, TextUtil.getTiannum(at(2024, 1, 30, 15), at(2024, 2, 2, 9)));
        assertEquals(1, TextUtil.getTiannum(at(2023, 12, 31, 23), at(2024, 1, 1, 1)));
        assertEquals("共2晚", TextUtil.getTian(at(2024, 2, 28, 0), at(2024, 3, 1, 0)));
        assertEquals("共1晚", TextUtil.getTian("2023-02-28 14:00:00", "2023-03-01 12:00:00"));
        // the picker's reset passes no dates: the default stay, today to tomorrow
        assertEquals(1, TextUtil.getTiannum(null, null));
    }

    @Test
    public void bookedDaysRunFromCheckInToTheDayBeforeCheckOut() {
        ShiJianBean stay = new ShiJianBean();
        stay.into_at = "2024-01-30";
        stay.out_at = "2024-02-02";
        ShiJianBean next = new ShiJianBean();
        next.into_at = "2024-02-05 14:00:00";
        next.out_at = "2024-02-06 12:00:00";
        List<Date> days = TimeUtil.getNoData(new ArrayList<>(Arrays.asList(stay, next)));
        // The first stay gives 30 Jan, 31 Jan and 1 Feb, with check-out day 2 Feb left out; the
        // second gives only 5 Feb. Each day is at midnight, whether the stay was given as a date
        // or a date-time.
        assertEquals(Arrays.asList(at(2024, 1, 30, 0), at(2024, 1, 31, 0), at(2024, 2, 1, 0), at(2024, 2, 5, 0)), days);
    }
}
