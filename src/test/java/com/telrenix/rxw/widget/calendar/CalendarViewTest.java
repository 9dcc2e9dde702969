/*
 * Drives CalendarView by calling onDayClick directly and recording what its check-in and check-out
 * listeners receive, with one booked night 13 days ahead. Both lists grow in click order, so the
 * final checks show every selection, including each restart of check-in.
 */
package com.telrenix.rxw.widget.calendar;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stay-date picker: check-in, then check-out; booked nights can't be stayed over. */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {

    /**
     * Returns local midnight shifted by the given number of days, so it equals, by Date.equals,
     * the days the view hands to its listeners.
     */
    private static Date day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return c.getTime();
    }

    @Test
    public void checkInThenCheckOutWithoutStayingOverABookedNight() {
        CalendarView view = new CalendarView(RuntimeEnvironment.getApplication(), null);
        List<Date> starts = new ArrayList<>();
        List<Date> ends = new ArrayList<>();
        view.setSTimeSelListener(starts::add);
        view.setETimeSelListener(ends::add);
        view.setDates(Collections.singletonList(day(13)));//第13天晚上已订出

        view.onDayClick(day(-1));//昨天不能选
        view.onDayClick(day(13));//订出的那晚不能入住
        assertEquals(Collections.emptyList(), starts);

        // Day 11 is taken as check-in. Day 15 is refused as check-out because the nights 11 to 14
        // include the booked night 13, so neither list changes.
        view.onDayClick(day(11));
        view.onDayClick(day(15));//要住过第13晚：不行
        assertEquals(Collections.singletonList(day(11)), starts);
        assertEquals(Collections.emptyList(), ends);

        // Leaving on day 13 does not stay that night, so it is accepted.
        view.onDayClick(day(13));//第13天离店可以
        assertEquals(Collections.singletonList(day(13)), ends);

        view.onDayClick(day(12));//选好后再点就重新选入住日
        view.onDayClick(day(12));//离店要在入住之后，同一天也是重选入住
        view.onDayClick(day(13));
        // After a full pair, day 12 starts a new check-in. The second 12 is not after the
        // check-in, so it restarts check-in again, and 13 then ends the stay.
        assertEquals(Arrays.asList(day(11), day(12), day(12)), starts);
        assertEquals(Arrays.asList(day(13), day(13)), ends);
    }
}
