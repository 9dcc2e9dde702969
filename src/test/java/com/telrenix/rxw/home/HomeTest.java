/*
 * Exercises HomeFragment inside MainActivity under Robolectric against TestServer. It covers the
 * district tabs with their house lists, the banner, the stay-date calendar popup and its cache,
 * the locate-me flow and the city picker dialog. openHome builds the activity and waits until the
 * district pager has pages before each test. The helpers day, tapDay and tap turn calendar days
 * into touch coordinates, and list reaches a district's RecyclerView through the pager adapter.
 * Several tests build a second MainActivity to check what is cached at start-up or released on
 * destroy, sharing ACache and the placed device location with the first.
 */
package com.telrenix.rxw.home;

import static com.telrenix.rxw.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.amap.api.location.AMapLocationListener;
import com.lxj.xpopup.core.BasePopupView;
import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.DetailsActivity;
import com.telrenix.rxw.activity.MainActivity;
import com.telrenix.rxw.activity.SearchActivity;
import com.telrenix.rxw.base.BaseApp;
import com.telrenix.rxw.fragment.HomeFragment;
import com.telrenix.rxw.utils.ACache;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.widget.calendar.CalendarView;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab: hot houses by district, banner, stay dates, locate me, the way into search. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set fresh by openHome for every test.
     */
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void openHome() {
        TestServer.start();
        BaseApp.getModel().setLogin(true);//隐私声明已同意
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab is the fragment held in fl_content after setup.
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Tabs come from the hot-houses response, so tests start only once at least one district
        // page exists.
        TestServer.await(() -> home.viewPagerAdapter.getCount() > 0);
    }

    /** home/hothouses → one tab per district of the city; a house opens its details; the banner holds home/slide. */
    @Test
    public void hotHousesByDistrictOpenDetails() {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        List<String> districts = new ArrayList<>();
        // Tab labels are collected as strings so containsAll and the duplicate check can compare
        // them.
        for (int i = 0; i < tabs.getTabCount(); i++) districts.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertTrue(districts.toString(), districts.containsAll(Arrays.asList("人民广场", "万达广场", "沂河新区", "河东万达", "罗庄商圈")));
        // A set of the labels equal in size to the list means no district appears twice.
        assertEquals(new HashSet<>(districts).size(), districts.size());
        assertEquals("临沂市热门房源", ((CollapsingToolbarLayout) main.findViewById(R.id.view_coll)).getTitle());
        SimpleImageBanner banner = main.findViewById(R.id.sib_simple_usage);
        // The banner's first child is its ViewPager, and two banner pages are expected.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        int yihe = districts.indexOf("沂河新区");
        tabs.getTabAt(yihe).select();
        // list returns null until the district's page has a view, so the await checks for null
        // before counting rows.
        TestServer.await(() -> list(yihe) != null && list(yihe).getChildCount() > 0);
        RecyclerView houses = list(yihe);
        assertEquals("沂河新区·河景loft", ((TextView) houses.getChildAt(0).findViewById(R.id.tv_title)).getText());
        click(houses.getChildAt(0));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The first house of that district is expected to carry house_id 3; getIntExtra gives 0 if
        // the extra is missing.
        assertEquals(3, details.getIntExtra("house_id", 0));

        click(main.findViewById(R.id.tv_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** ll_select_time: check-in and check-out on the calendar → labels and the cached start/end; a new check-in needs a new check-out. */
    @Test
    public void stayDatesGoToLabelsAndCache() {
        click(main.findViewById(R.id.ll_select_time));
        BasePopupView pop = Ui.popup(main, BasePopupView.class);
        CalendarView calendar = pop.findViewById(R.id.appoint_calendar);
        // Tracks the month the calendar shows; tapDay advances it while paging forward, so the
        // same instance goes to every tap.
        Calendar shown = Calendar.getInstance();
        tapDay(calendar, shown, 2);
        tapDay(calendar, shown, 4);
        tapDay(calendar, shown, 6);//已选好后再点：重选入住日
        // Confirming with only a check-in shows a toast and keeps the popup attached.
        click(pop.findViewById(R.id.tv_sure));
        assertEquals("请选择离店时间", ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isAttachedToWindow());

        tapDay(calendar, shown, 8);
        click(pop.findViewById(R.id.tv_sure));
        // Labels are formatted with TextUtil.getDate, while the cached start and end Calendars are
        // compared after formatting both sides with getDate4.
        assertEquals(TextUtil.getDate(day(6).getTime()), ((TextView) main.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals(TextUtil.getDate(day(8).getTime()), ((TextView) main.findViewById(R.id.tv_end_time)).getText().toString());
        assertEquals(TextUtil.getDate4(day(6).getTime()), TextUtil.getDate4(((Calendar) ACache.get(main).getAsObject("start")).getTime()));
        assertEquals(TextUtil.getDate4(day(8).getTime()), TextUtil.getDate4(((Calendar) ACache.get(main).getAsObject("end")).getTime()));

        //重置：回到今天到明天
        click(main.findViewById(R.id.ll_select_time));
        // Reset returns the range to today and tomorrow, so the check-out label shows day(1).
        click(Ui.popup(main, BasePopupView.class).findViewById(R.id.tv_chongzhi));
        assertEquals(TextUtil.getDate(day(1).getTime()), ((TextView) main.findViewById(R.id.tv_end_time)).getText().toString());
    }

    /** ll_dingwei with location off → GPSPop → system settings; back with it on and permission granted → the place's name in the search box; the city cached at start. */
    @Test
    public void locateMeAsksForLocationThenLocates() {
        LocationManager lm = (LocationManager) BaseApp.getContext().getSystemService(Context.LOCATION_SERVICE);
        // Location is switched off through the shadow of the system LocationManager.
        shadowOf(lm).setLocationEnabled(false);
        click(main.findViewById(R.id.ll_dingwei));
        // With location off, the locate tap shows a popup whose tv_go opens the system location
        // settings.
        click(Ui.popup(main, BasePopupView.class).findViewById(R.id.tv_go));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        shadowOf(lm).setLocationEnabled(true);
        shadowOf(BaseApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Returning from settings with location on and permissions granted creates the location
        // client and closes the popup.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        assertNotNull(home.mLocationClient);
        Ui.settle();
        assertNull(Ui.find(Ui.decor(main), BasePopupView.class));
        TextView search = main.findViewById(R.id.et_search);
        // Until placeDevice runs no fix can arrive, so the search box stays empty.
        assertEquals("", search.getText().toString());   // no position yet

        Ui.placeDevice(35.0606, 118.3445);   // by 人民广场
        assertTrue(main.findViewById(R.id.ll_dingwei).performClick());
        TextView danqian = main.findViewById(R.id.tv_danqian);
        // While the fix is pending the label shows the in-progress text; once it arrives the label
        // returns to its idle text and the place name fills the search box.
        assertEquals("定位中...", danqian.getText().toString());
        TestServer.await(() -> "当前位置".equals(danqian.getText().toString()));
        assertEquals("人民广场", search.getText().toString());
        home.mLocationListener.onLocationChanged(null);   // 定位 SDK 没有结果时回调 null
        // A null result still resets the label to its idle text.
        assertEquals("当前位置", danqian.getText().toString());

        // A fresh MainActivity locates at start and caches city and lat in ACache.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> "临沂市".equals(ACache.get(again).getAsString("city")));
        assertEquals(35.0606, (Double) ACache.get(again).getAsObject("lat"), 1e-9);
    }

    /** ll_dingwei tapped again before the fix comes: only the last client answers; leaving home releases the client. */
    @Test
    public void locateAgainOrLeave() {
        Ui.placeDevice(35.0606, 118.3445);
        // One-element array so the lambdas can count fixes.
        int[] fixes = {0};
        AMapLocationListener shown = home.mLocationListener;
        // Wraps the original listener to count callbacks while still updating the screen.
        home.mLocationListener = l -> {
            fixes[0]++;
            shown.onLocationChanged(l);
        };
        View dingwei = main.findViewById(R.id.ll_dingwei);
        assertTrue(dingwei.performClick());
        shadowOf(Looper.getMainLooper()).runOneTask();   // ButterKnife takes the next tap; the fix has not come yet
        assertTrue(dingwei.performClick());
        Ui.settle();
        // Two taps, one callback: the client from the first tap no longer delivers.
        assertEquals(1, fixes[0]);
        assertEquals("人民广场", ((TextView) main.findViewById(R.id.et_search)).getText().toString());

        // A second activity is destroyed while its locate request is pending; the count must stay
        // at 1, showing that its client was released.
        ActivityController<MainActivity> other = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment left = (HomeFragment) other.get().getSupportFragmentManager().findFragmentById(R.id.fl_content);
        left.mLocationListener = l -> fixes[0]++;
        assertTrue(other.get().findViewById(R.id.ll_dingwei).performClick());
        other.pause().stop().destroy();
        Ui.settle();
        assertEquals(1, fixes[0]);
    }

    /** tv_dizhi → the located city first, then the hot cities; a pick goes to the label; 取消; 定位 lists the city onLocate reports. */
    @Test
    public void cityLabelPicksCity() {
        Ui.placeDevice(35.0606, 118.3445);
        MainActivity located = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the device placed, the new activity's start-up location caches the city, which the
        // picker lists first.
        TestServer.await(() -> "临沂市".equals(ACache.get(located).getAsString("city")));
        TextView label = located.findViewById(R.id.tv_dizhi);
        click(label);
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Arrays.asList("当前定位：临沂市", "北京", "上海", "广州", "深圳", "杭州"), Arrays.asList(picker.getItems()));
        // Index 2 is the second hot city; the label then shows it together with its code.
        picker.clickOnItem(2);
        assertEquals("当前城市：上海，101020100", label.getText().toString());

        click(label);
        // The negative button dismisses the picker with a cancel toast.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("取消选择", ShadowToast.getTextOfLatestToast());
        click(label);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL));
        // The neutral button re-runs location; five seconds of looper time lets it finish and show
        // a new dialog whose first item uses the name onLocate reports.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("当前定位：临沂", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0]));
    }

    /**
     * Today plus fromToday days, keeping the current time of day.
     */
    private static Calendar day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return c;
    }

    /** Taps a day as a finger would, turning the calendar's month first when needed. */
    private static void tapDay(CalendarView view, Calendar shown, int fromToday) {
        Calendar target = day(fromToday);
        float density = view.getResources().getDisplayMetrics().density;
        float cell = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 7f;
        // Assumed calendar geometry: seven equal columns across the padded width, a 44dp month
        // header, a 32dp weekday row and rows at most 52dp tall, all scaled by density.
        float header = 44 * density, week = 32 * density, row = Math.min(cell, 52 * density);
        // Months compare as year*12+month, so a December gives 12Y+11 and the next January 12Y+12
        // and the loop crosses year ends; each pass taps the next-month arrow in the header's last
        // column.
        while (shown.get(Calendar.YEAR) * 12 + shown.get(Calendar.MONTH) < target.get(Calendar.YEAR) * 12 + target.get(Calendar.MONTH)) {
            tap(view, view.getPaddingLeft() + cell * 6.5f, view.getPaddingTop() + header / 2);
            shown.add(Calendar.MONTH, 1);
        }
        Calendar first = (Calendar) target.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Zero-based cell of the target in a Sunday-first grid: if the 1st is a Tuesday
        // (DAY_OF_WEEK 3), the 10th lands at 3-1+10-1 = 11, which is column 4 of row 1.
        int index = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + target.get(Calendar.DAY_OF_MONTH) - 1;
        // Taps the centre of that cell, below the header and the weekday row.
        tap(view, view.getPaddingLeft() + cell * (index % 7 + 0.5f), view.getPaddingTop() + header + week + row * (index / 7 + 0.5f));
    }

    private static void tap(View view, float x, float y) {
        // DOWN and UP at one point 50 ms apart register as a tap, not a drag or long press.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The house list of the district tab i (its HouseFragemnt). */
    private RecyclerView list(int i) {
        // getItem gives the fragment for tab i; its view is null until the page has been created.
        View page = home.viewPagerAdapter.getItem(i).getView();
        return page == null ? null : page.findViewById(R.id.recycle_view);
    }
}
