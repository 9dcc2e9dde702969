/*
 * Publishes a house through the landlord screens under Robolectric, with TestServer as the
 * backend. setUp signs in, waits for the cached catalogs, walks from MainActivity through
 * GuanLiActivity to SendActivity, and holds the backend row for the landlord's house_id. Each step
 * of publishHouse opens a popup or picker on SendActivity and fills it through the helpers. It
 * then waits in saved until the row shows the new values and the app has toasted "上传成功". The row
 * is read again inside each wait, so the checks rely on it changing as the backend saves.
 * editBeforeHouseLoads points the landlord at a house the backend has no row for.
 */
package com.telrenix.rxw.landlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.GuanLiActivity;
import com.telrenix.rxw.activity.MainActivity;
import com.telrenix.rxw.activity.SearchActivity;
import com.telrenix.rxw.activity.SelectMapActivity;
import com.telrenix.rxw.activity.SendActivity;
import com.telrenix.rxw.activity.SuccessActivity;
import com.telrenix.rxw.base.BaseApp;
import com.telrenix.rxw.beans.UserBean;
import com.telrenix.rxw.self.Me;
import com.telrenix.rxw.utils.ACache;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.widget.dialog.SelectTypePop;

import java.io.File;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A landlord publishes a house: 我的 → 成为房东 → 房源管理 → 发布房源, every part saved at once, then submitted. */
@RunWith(RobolectricTestRunner.class)
public class LandlordTest {
    /**
     * Saved as the title; its first three characters are also the keyword that later finds the
     * house in search.
     */
    private static final String TITLE = "沂河边的小屋";
    /**
     * The address the map screen must show after the keyword search; it becomes near_area and the
     * text of tv_position.
     */
    private static final String PLACE = "山东省临沂市河东区芝麻墩街道沂河路201号沂河新区滨河公园";
    /**
     * Opened by setUp; every popup helper looks on this activity's window.
     */
    private SendActivity send;
    private JsonObject house;

    @Before
    public void setUp() {
        // Started before any screen is built, since the catalogs and house loads below come from
        // it.
        TestServer.start();
        BaseApp.getModel().setLogin(true);
        Me.signIn();
        // Granted before the first screen, because the photo taps later are expected to start the
        // picker at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> ACache.get(main).getAsObject("qita") != null);   // the catalogs SendActivity reads
        Ui.click(main, R.id.ll_wo);
        shadowOf(main).clearNextStartedActivities();   // the location permission request
        Ui.click(main, R.id.ll_change);
        // ll_change starts the next screen only after an asynchronous step, so the test waits for
        // a started intent before Ui.next takes it.
        TestServer.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        GuanLiActivity guanLi = Ui.next(main, GuanLiActivity.class);
        Ui.click(guanLi, R.id.ll_send);
        send = Ui.next(guanLi, SendActivity.class);
        // detailsBean arrives from the backend, and the popups below are used only after it is
        // set.
        TestServer.await(() -> send.detailsBean != null);
        // Looked up by the house_id the landlord bean holds at this point; the waits below read
        // this object again each time.
        house = TestServer.backend().row("houses", UserUtil.getLandlord().house_id);
    }

    private View pop() {   // the popup on top
        return Ui.popup(send, View.class);
    }

    private void tap(int id) {
        Ui.click(pop().findViewById(id));
    }

    /**
     * Clicks view child in each given row of the popup's list, in the order given, so a row listed
     * twice is clicked twice. getChildAt counts laid-out children, so the rows are visible
     * positions.
     */
    private void tick(int child, int... rows) {
        RecyclerView list = pop().findViewById(R.id.recycle_view);
        for (int row : rows) Ui.click(list.getChildAt(row).findViewById(child));
    }

    /**
     * Returns only when the backend row and the toast agree; resetting the toasts afterwards keeps
     * the next call from passing on this step's "上传成功".
     */
    private void saved(Predicate<JsonObject> done) {   // the backend holds it and the app has said so
        TestServer.await(() -> done.test(house) && "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /**
     * Missing keys and JSON nulls read as "", so the equals checks in saved return false instead
     * of throwing while a field is still unset.
     */
    private static String s(JsonObject h, String k) {
        return h.has(k) && !h.get(k).isJsonNull() ? h.get(k).getAsString() : "";
    }

    @Test
    public void publishHouse() {
        // Submitting with nothing chosen is refused with a toast asking for the room type.
        Ui.click(send, R.id.tv_send);
        assertEquals("请选择房源的房型", ShadowToast.getTextOfLatestToast());

        Ui.click(send, R.id.ll_select_type);
        tap(R.id.ll_duli);
        tap(R.id.tv_sure);
        // ll_duli is saved as rental_type 独立房间 with house_type 1, and the row on SendActivity then
        // reads "独立房间·公寓".
        saved(h -> s(h, "rental_type").equals("独立房间") && s(h, "house_type").equals("1"));
        assertEquals("独立房间·公寓", Ui.text(send, R.id.tv_type));

        Ui.click(send, R.id.ll_edit_title);
        ((EditText) pop().findViewById(R.id.et_name)).setText(TITLE);
        tap(R.id.tv_sure);
        saved(h -> s(h, "title").equals(TITLE));

        Ui.click(send, R.id.ll_select_youshi);
        tap(R.id.tv_sure);
        // Confirming with no advantage ticked is refused, and the popup stays open for the ticks
        // below.
        assertEquals("至少选择一个优势", ShadowToast.getTextOfLatestToast());
        tick(R.id.iv_select, 0, 2);
        tap(R.id.tv_sure);
        // Rows 0 and 2 are saved as tags "1,3".
        saved(h -> s(h, "tags").equals("1,3"));

        Ui.click(send, R.id.ll_jichu);
        tick(R.id.iv_select, 0, 1);
        tap(R.id.tv_sure);
        // Rows 0 and 1 are saved as facilities "1,2".
        saved(h -> s(h, "facilities").equals("1,2"));

        Ui.click(send, R.id.ll_fangjian);
        // From zero counts, two taps on jia1 and one each on jia2 and jia3 give room 2 and office
        // 1, shown as "2室1厅1卫".
        for (int plus : new int[]{R.id.jia1, R.id.jia1, R.id.jia2, R.id.jia3}) tap(plus);
        ((EditText) pop().findViewById(R.id.tv_area)).setText("45");
        tap(R.id.tv_sure);
        saved(h -> s(h, "room").equals("2") && s(h, "office").equals("1") && s(h, "rental_area").equals("45"));
        assertEquals("2室1厅1卫", Ui.text(send, R.id.tv_house_type));

        Ui.click(send, R.id.ll_gaishu);
        ((EditText) pop().findViewById(R.id.et_neibu)).setText("干净整洁");
        tap(R.id.tv_sure);
        // The first text alone has 4 characters and is refused; with the other two (19 and 9
        // characters) the three make 32, and the second confirm is saved.
        assertEquals("相关介绍不能低于30个字", ShadowToast.getTextOfLatestToast());
        ((EditText) pop().findViewById(R.id.et_jiaotong)).setText("步行五分钟到公交站，打车十分钟到高铁站");
        ((EditText) pop().findViewById(R.id.et_huanjing)).setText("楼下有超市和早餐店");
        tap(R.id.tv_sure);
        saved(h -> s(h, "traffic").startsWith("步行"));

        Ui.click(send, R.id.ll_chuangpu);
        // Read before tick so the last visible row's index is taken from getChildCount.
        RecyclerView beds = pop().findViewById(R.id.recycle_view);
        tick(R.id.jia, 0, beds.getChildCount() - 1, beds.getChildCount() - 1);   // one 双人床, room for two
        tap(R.id.tv_sure);
        // bed_num 1 and the "可住2人" text both follow from the taps above.
        saved(h -> h.get("bed_num").getAsInt() == 1);
        assertEquals("可住2人", Ui.text(send, R.id.tv_fangke));

        Ui.click(send, R.id.ll_add);   // bedroom photo: add tile → picker → upload
        // The first tile of the bedroom list opens the picker for a result.
        Ui.click(((RecyclerView) send.findViewById(R.id.recycle_view_woshi)).getChildAt(0).findViewById(R.id.iv_image));
        ShadowActivity.IntentForResult chooser = shadowOf(send).getNextStartedActivityForResult();
        // receiveResult hands the picked image back under this request code.
        assertEquals(10001, chooser.requestCode);
        shadowOf(send).receiveResult(chooser.intent, Activity.RESULT_OK, Ui.picked());
        TestServer.await(() -> house.getAsJsonArray("pics").size() == 1);
        // The bedroom photo carries img_type 1; the kitchen photo below carries 4.
        assertEquals(1, house.getAsJsonArray("pics").get(0).getAsJsonObject().get("img_type").getAsInt());
        // a bathroom batch of two whose first file is gone: it fails, the batch ends, and the kitchen's pick uploads alone
        File cache = RuntimeEnvironment.getApplication().getCacheDir(), left = new File(cache, "left.jpg"), next = new File(cache, "next.png");
        // Both renames must succeed: left.jpg becomes the batch's second item and next.png the
        // kitchen's pick.
        assertTrue(new File(Ui.picked().getData().getPath()).renameTo(left) && new File(Ui.picked().getData().getPath()).renameTo(next));
        Ui.click(((RecyclerView) send.findViewById(R.id.recycle_view_weishengjian)).getChildAt(0).findViewById(R.id.iv_image));
        // gone.png is never written, so the batch's first upload has no file to read.
        ClipData two = ClipData.newRawUri("", Uri.fromFile(new File(cache, "gone.png")));
        two.addItem(new ClipData.Item(Uri.fromFile(left)));
        Intent picked = new Intent();
        picked.setClipData(two);
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        TestServer.await(() -> ShadowToast.showedToast("服务器繁忙，请查看网络连接，稍后再试"));
        Ui.click(((RecyclerView) send.findViewById(R.id.recycle_view_chufang)).getChildAt(0).findViewById(R.id.iv_image));
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(next)));
        // Two pictures, not three: the failed batch added none.
        TestServer.await(() -> house.getAsJsonArray("pics").size() == 2);
        JsonObject kitchen = house.getAsJsonArray("pics").get(1).getAsJsonObject();
        assertEquals(4, kitchen.get("img_type").getAsInt());
        assertTrue(kitchen.get("img").getAsString().endsWith(".png"));   // next.png, not left.jpg of the failed batch

        Ui.click(send, R.id.ll_position);   // the pin settles where the device is, then a place found by keyword
        ShadowActivity.IntentForResult request = shadowOf(send).getNextStartedActivityForResult();
        assertEquals(10086, request.requestCode);
        // Placed before the map screen is built, so its first position is this fix.
        Ui.placeDevice(35.0606, 118.3445);
        // Built from the captured request intent, since the test plays the started activity
        // itself.
        SelectMapActivity map = Robolectric.buildActivity(SelectMapActivity.class, request.intent).setup().get();
        // The device's spot shows as an address before any search runs.
        TestServer.await(() -> Ui.find(Ui.decor(map), "山东省临沂市兰山区兰山街道解放路80号人民广场") != null);
        ((EditText) map.findViewById(R.id.et_search)).setText("沂河");
        RecyclerView found = map.findViewById(R.id.recycle_view);
        // Typing the keyword alone runs the search; exactly one result is expected.
        TestServer.await(() -> found.getAdapter().getItemCount() == 1);
        map.onPoiSearched(null, 1804);   // a search that failed (no network) leaves the list
        assertEquals(1, found.getAdapter().getItemCount());
        Ui.click(Ui.row(found, 0));
        TestServer.await(() -> Ui.find(Ui.decor(map), PLACE) != null);
        Ui.click(map, R.id.tv_sure);
        // The map's result code and intent are delivered to SendActivity as the answer to its
        // request.
        shadowOf(send).receiveResult(request.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // lat 35.0925 differs from the device's 35.0606, so the saved point is the chosen search
        // result, not the device.
        saved(h -> s(h, "near_area").equals(PLACE) && s(h, "district").equals("河东区") && h.get("lat").getAsDouble() == 35.0925);
        assertEquals(PLACE, Ui.text(send, R.id.tv_position));

        ((EditText) send.findViewById(R.id.tv_xiangxi)).setText("沂河路88号3单元201");
        // With every part filled, tv_send opens the confirm popup instead of a refusal toast.
        Ui.click(send, R.id.tv_send);
        tap(R.id.tv_sure);   // TiJiaoPop
        // Ui.next takes the started SuccessActivity, and SendActivity is finishing.
        Ui.next(send, SuccessActivity.class);
        assertTrue(send.isFinishing());
        // Status 1 follows the submit, and the address typed into tv_xiangxi is stored with it.
        TestServer.await(() -> house.get("status").getAsInt() == 1);
        assertEquals("沂河路88号3单元201", s(house, "address"));

        // A new SendActivity with no extras loads the landlord's saved house.
        SendActivity edit = Robolectric.buildActivity(SendActivity.class).setup().get();   // editing shows what was saved
        TestServer.await(() -> Ui.text(edit, R.id.tv_title).equals(TITLE));
        // Each of these texts must match what the publishing screen showed.
        for (int id : new int[]{R.id.tv_youshi, R.id.tv_house_type, R.id.tv_pingfang}) assertEquals(Ui.text(send, id), Ui.text(edit, id));
        // The edit screen shows province, city and district before near_area, while the publishing
        // screen showed PLACE alone.
        assertEquals("山东省临沂市河东区" + PLACE, Ui.text(edit, R.id.tv_position));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("沂河边");
        // Enter down and up run the search for "沂河边", which must list the house by its title.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestServer.await(() -> Ui.find(Ui.decor(search), TITLE) != null);
    }

    /** The house to edit doesn't load (here it is gone): 设施 are still kept and sent, 房型 waits for the house. */
    @Test
    public void editBeforeHouseLoads() {
        // 9999 names no row in the backend, so the edit screen has no house to load.
        UserBean landlord = UserUtil.getLandlord();
        landlord.house_id = 9999;
        UserUtil.putLandlord(landlord);
        SendActivity edit = Robolectric.buildActivity(SendActivity.class).setup().get();
        // The failed load is toasted as "房源不存在" before any popup is used.
        TestServer.await(() -> ShadowToast.showedToast("房源不存在"));
        Ui.click(edit, R.id.ll_dianqi);
        RecyclerView items = Ui.popup(edit, View.class).findViewById(R.id.recycle_view);
        // Ticking the first item and confirming shows recycle_view_qianqi even though no house
        // loaded.
        Ui.click(items.getChildAt(0).findViewById(R.id.iv_select));
        Ui.click(Ui.popup(edit, View.class).findViewById(R.id.tv_sure));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.recycle_view_qianqi).getVisibility());
        Ui.click(edit, R.id.ll_select_type);
        // No SelectTypePop appears while the house is missing.
        assertNull(Ui.find(Ui.decor(edit), SelectTypePop.class));
    }
}
