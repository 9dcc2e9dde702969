/*
 * Tests SearchActivity, reached from MainActivity's search entry, against TestServer under
 * Robolectric. It covers the result list with its keyword, sort, price, district and condition
 * filters, and the map view with zoom-dependent markers and location. openSearch first waits until
 * the home screen has cached the district, condition, type and advantage lists the filter popups
 * read, then starts SearchActivity from the captured intent. assertShown polls the list fragment
 * until the seed houses appear in a given order. item and popup reach popup rows, and markers
 * counts the map's markers by reflection.
 */
package com.telrenix.rxw.home;

import static com.telrenix.rxw.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.lxj.xpopup.core.BasePopupView;
import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.DetailsActivity;
import com.telrenix.rxw.activity.MainActivity;
import com.telrenix.rxw.activity.SearchActivity;
import com.telrenix.rxw.base.BaseApp;
import com.telrenix.rxw.beans.HouseBean;
import com.telrenix.rxw.beans.QuYuBean;
import com.telrenix.rxw.fragment.SearchFragment;
import com.telrenix.rxw.fragment.SearchMapFragment;
import com.telrenix.rxw.utils.ACache;
import com.telrenix.rxw.widget.dialog.QuYuPop;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** House search from the home tab: the list, its keyword / sort / price / district / condition filters, the map. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Built fresh in openSearch for every test.
     */
    private SearchActivity search;

    @Before
    public void openSearch() {
        TestServer.start();
        BaseApp.getModel().setLogin(true);//隐私声明已同意
        // Granted before any activity starts so the map's location requests can run.
        shadowOf(BaseApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        //房源类型、优势、设施、区域由首页缓存
        TestServer.await(() -> ACache.get(main).getAsObject("quyu") != null && ACache.get(main).getAsObject("qita") != null
                && ACache.get(main).getAsObject("leixing") != null && ACache.get(main).getAsObject("youshi") != null);
        click(main.findViewById(R.id.tv_search));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // SearchActivity is built from the intent MainActivity tried to start, so it gets the
        // extras the home screen set.
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /** home/search/list shows the houses; one opens its details. */
    @Test
    public void listOpensDetails() {
        assertShown(1, 2, 3, 4, 5, 6);
        List<HouseBean> shown = list().adapter.getData();
        RecyclerView list = search.findViewById(R.id.recycle_view);
        // Idling the main looper lets the RecyclerView lay out its rows before the first one is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String title = ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        assertEquals(shown.get(0).title, title);
        click(list.getChildAt(0));
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the house_id of the first adapter item.
        assertEquals(shown.get(0).house_id, details.getIntExtra("house_id", 0));
    }

    /** Each filter changes the request and the list: keyword, sort, price, district, conditions; clearing a choice drops it. */
    @Test
    public void filtersAndSortChangeTheList() {
        assertShown(1, 2, 3, 4, 5, 6);
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("河");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);//软键盘的搜索键，没有按键事件
        assertShown(3, 4);
        keyword.setText("广场");
        // A hardware Enter also submits; the new keyword replaces the old one instead of narrowing
        // it, since houses 1, 2 and 6 are not among 3 and 4.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertShown(1, 2, 6);

        click(search.findViewById(R.id.tv_tuijian));
        click(item(popup(), R.id.recycle_view, 2));//低价优先
        assertEquals("低价优先", ((TextView) search.findViewById(R.id.tv_tuijian)).getText().toString());
        // The sort reorders the current keyword results: the same three houses, with 6 first.
        assertShown(6, 1, 2);

        click(search.findViewById(R.id.tv_price));
        BasePopupView price = popup();
        click(item(price, R.id.recycle_view, 0));//￥150以下
        click(price.findViewById(R.id.tv_sure));
        assertEquals("￥150以下", ((TextView) search.findViewById(R.id.tv_price)).getText().toString());
        // The price cap drops house 2 and keeps the order.
        assertShown(6, 1);
        click(search.findViewById(R.id.tv_price));
        price = popup();
        click(item(price, R.id.recycle_view, 4));//￥400~￥600，再清空
        // Clean empties the picked range, so confirm resets the label and lifts the price limit.
        click(price.findViewById(R.id.tv_clean));
        click(price.findViewById(R.id.tv_sure));
        assertEquals("价格范围", ((TextView) search.findViewById(R.id.tv_price)).getText().toString());
        assertShown(6, 1, 2);

        //区域取代关键词
        click(search.findViewById(R.id.tv_weizhi));
        BasePopupView area = popup();
        click(item(area, R.id.recycle_view1, 1));//河东区
        click(item(area, R.id.recycle_view2, 0));//沂河新区
        click(area.findViewById(R.id.tv_sure));
        // Picking a district replaces the keyword filter, leaving only house 3.
        assertShown(3);
        //选过再清空：高亮回到第一个区域，商圈一个不选；确定后不再限制区域
        click(search.findViewById(R.id.tv_weizhi));
        area = popup();
        click(item(area, R.id.recycle_view2, 0));
        click(item(area, R.id.recycle_view1, 1));
        click(area.findViewById(R.id.tv_clean));
        QuYuPop quYu = (QuYuPop) area;
        // After clean the first district is highlighted again, the second is not, and no sub-area
        // stays selected.
        assertTrue(quYu.quYuOneAdapter.getData().get(0).isSelect);
        assertFalse(quYu.quYuOneAdapter.getData().get(1).isSelect);
        for (QuYuBean b : quYu.quYuTwoAdapter.getData()) assertFalse(b.title, b.isSelect);
        click(area.findViewById(R.id.tv_sure));
        // With no district limit, all six seed houses return.
        assertShown(4, 6, 1, 3, 2, 5);

        //条件取代区域：整套房源、冰箱
        click(search.findViewById(R.id.tv_shaixuan));
        BasePopupView terms = popup();
        click(terms.findViewById(R.id.ll_zheng));
        RecyclerView facilities = terms.findViewById(R.id.recycle_sheshi);
        // Facility rows are matched by label rather than by a fixed index.
        for (int i = 0; i < facilities.getChildCount(); i++) {
            if ("冰箱".equals(((TextView) facilities.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                click(facilities.getChildAt(i));
            }
        }
        click(terms.findViewById(R.id.tv_sure));
        // The whole-unit type plus the fridge facility leaves houses 3, 2 and 5, each with that
        // rental_type.
        assertShown(3, 2, 5);
        for (HouseBean h : list().adapter.getData()) assertEquals("整套房源", h.rental_type);

    }

    /** ll_map → the map: house dots and carousel at zoom 17, estates above 12, districts below; filters and the carousel move it. */
    @Test
    public void mapSearchByZoom() {
        assertShown(1, 2, 3, 4, 5, 6);
        click(search.findViewById(R.id.ll_map));
        SearchMapFragment map = (SearchMapFragment) search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchMapFragment).findFirst().get();
        // The map counts as ready once its adapter exists and both layers are loaded: 3 districts
        // and 5 estates for the seed data.
        TestServer.await(() -> map.searchMapAdapter != null && map.area.size() == 3 && map.xiaoqu.size() == 5);
        map.showDialog("上传", R.layout.ui_dialog_upload, "确定", "取消");   // a dialog shows the content it is given
        // tv_index belongs to the given layout, so finding it shows the layout was inflated into
        // the dialog.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_index));
        map.dismissDialog();
        BannerLayout carousel = search.findViewById(R.id.bl_horizontal);
        assertEquals(View.VISIBLE, carousel.getVisibility());
        assertEquals(map.fangyuan.size(), map.searchMapAdapter.getItemCount());
        // At the starting zoom each house gets one marker, and the camera starts on the first
        // house.
        TestServer.await(() -> markers(map) == map.fangyuan.size());
        assertEquals(new LatLng(map.fangyuan.get(0).lat, map.fangyuan.get(0).lng).latitude, map.aMap.getCameraPosition().target.latitude, 1e-6);
        map.onRegeocodeSearched(null, 1804);   // 逆地理编码失败（如断网）时 SDK 回调 null

        AnimationUtils.currentAnimationTimeMillis();   // the animation clock takes this test's time, not an earlier test's
        ((RecyclerView) carousel.getChildAt(0)).smoothScrollToPosition(2);
        // Scrolling the carousel to item 2 moves the camera to that house.
        HouseBean third = map.fangyuan.get(2);
        TestServer.await(() -> Math.abs(map.aMap.getCameraPosition().target.latitude - third.lat) < 1e-6);

        // Zoom 13 lies between 12 and 17, so the carousel hides and the 5 estates are marked.
        map.aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        TestServer.await(() -> carousel.getVisibility() == View.GONE && markers(map) == 5);
        // Zoom 10 is below 12, so the 3 districts are marked.
        map.aMap.moveCamera(CameraUpdateFactory.zoomTo(10));
        TestServer.await(() -> markers(map) == 3);

        //筛选后按当前缩放重新取区域
        click(search.findViewById(R.id.tv_weizhi));
        BasePopupView area = popup();
        click(item(area, R.id.recycle_view1, 1));
        click(item(area, R.id.recycle_view2, 0));//沂河新区
        click(area.findViewById(R.id.tv_sure));
        // The district filter reloads the current zoom level: one district and one marker.
        TestServer.await(() -> map.area.size() == 1 && markers(map) == 1);
        assertEquals("河东区", map.area.get(0).name);
        //别的缩放层级也是筛选后的结果
        TestServer.await(() -> map.xiaoqu.size() == 1 && map.fangyuan.stream().noneMatch(h -> h.house_id == 1));
        map.aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        // settle runs the reload queued by the zoom change before markers are counted.
        Ui.settle();
        assertEquals(1, markers(map));
        map.aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        Ui.settle();
        assertEquals(map.fangyuan.size(), markers(map));
        assertEquals(map.fangyuan.size(), map.searchMapAdapter.getItemCount());
    }

    /** The map locates the user: no fix yet is no failure; the next fix once the device has one centres the map there. */
    @Test
    public void mapLocatesTheUser() {
        click(search.findViewById(R.id.ll_map));
        SearchMapFragment map = (SearchMapFragment) search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchMapFragment).findFirst().get();
        TestServer.await(() -> map.searchMapAdapter != null && map.area.size() == 3 && map.xiaoqu.size() == 5);
        // Before any fix the map shows no failure toast.
        assertFalse(ShadowToast.showedToast("定位失败"));
        Ui.placeDevice(35.1168, 118.2981);   // by 临沂大学, no house there
        // Five seconds of looper time lets the location client deliver the fix and move the camera
        // there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(35.1168, map.aMap.getCameraPosition().target.latitude, 1e-6);
    }

    /** Leaving the search screen before any fix stops the map's location: a later fix moves nothing. */
    @Test
    public void mapStopsLocatingWhenLeft() {
        // A second SearchActivity from the same intent, so it can be destroyed without touching
        // search.
        ActivityController<SearchActivity> other = Robolectric.buildActivity(SearchActivity.class, search.getIntent()).setup();
        click(other.get().findViewById(R.id.ll_map));
        SearchMapFragment map = (SearchMapFragment) other.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchMapFragment).findFirst().get();
        TestServer.await(() -> map.searchMapAdapter != null && map.area.size() == 3 && map.xiaoqu.size() == 5);
        // Camera latitude before leaving; it must be unchanged after the later fix.
        double shown = map.aMap.getCameraPosition().target.latitude;
        // Destroyed before any fix arrives.
        other.pause().stop().destroy();
        Ui.placeDevice(35.1168, 118.2981);   // by 临沂大学, no house there
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(shown, map.aMap.getCameraPosition().target.latitude, 1e-9);
    }

    private SearchFragment list() {
        // The list fragment is found by type; get throws if none is attached.
        return (SearchFragment) search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchFragment).findFirst().get();
    }

    /** Waits until the list shows these seed houses in this order (houses other tests add are left out). */
    private void assertShown(Integer... expected) {
        List<Integer> ids = new ArrayList<>();
        // Up to 500 rounds of idle and a 10 ms sleep, about five seconds plus looper work, ending
        // early once the ids match.
        for (int i = 0; i < 500 && !ids.equals(Arrays.asList(expected)); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            ids.clear();
            // ids is rebuilt each round from the adapter data.
            for (HouseBean h : list().adapter.getData()) if (h.house_id <= 6) ids.add(h.house_id);
            try {
                // The sleep gives server threads time to answer between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // If the loop runs out, the failure reports the last ids seen.
        assertEquals(Arrays.asList(expected), ids);
    }

    private BasePopupView popup() {
        // Finds the shown popup on the search screen.
        return Ui.popup(search, BasePopupView.class);
    }

    private static View item(BasePopupView pop, int list, int i) {
        // Idling first lets a freshly shown popup lay out its rows, so getChildAt(i) finds the
        // row.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((RecyclerView) pop.findViewById(list)).getChildAt(i);
    }

    /** Markers the map holds now (the map stand-in keeps them, draws none). */
    private static int markers(SearchMapFragment map) {
        try {
            // Reads a private field named markers from the map object; a missing field or failed
            // access becomes an AssertionError.
            java.lang.reflect.Field f = map.aMap.getClass().getDeclaredField("markers");
            f.setAccessible(true);
            return ((List<?>) f.get(map.aMap)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
