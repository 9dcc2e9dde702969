/*
 * Exercises the delivery-address screens end to end under Robolectric. Each screen is built by
 * hand from the intent the previous one started, and results are delivered back with
 * receiveResult. The shopper comes from Shop.signIn. addresses reads that user's list straight
 * from the MyAddress endpoint, so backend state is checked apart from what the screens show. fill
 * builds an AddAddressActivity and types the name and phone, leaving the street and the save click
 * to the caller.
 */
package com.telrenix.rxw.shop;

import static com.telrenix.rxw.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.AddAddressActivity;
import com.telrenix.rxw.activity.MapActivity;
import com.telrenix.rxw.activity.MyAddressActivity;
import com.telrenix.rxw.activity.SettingActivity;
import com.telrenix.rxw.beans.AddressBean;
import com.telrenix.rxw.network.Net;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Delivery addresses: Setting → MyAddressActivity → add / edit (AddAddressActivity, MapActivity), default, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * The server is started before the sign-in because Shop.signIn goes through TestServer.
     */
    @Before
    public void setUp() {
        TestServer.start();
        Shop.signIn();
    }

    /**
     * Calls the app's own MyAddress service for Shop.uid through TestServer.call, bypassing the
     * screens.
     */
    private static List<AddressBean> addresses() {
        return TestServer.call(Net.getService().MyAddress(TestServer.json("uid", Shop.uid)));
    }

    /**
     * Fully sets up the screen from the given intent, so its title and any address being edited
     * come from the extras; it types only the name and phone and saves nothing.
     */
    private static AddAddressActivity fill(Intent i, String name, String phone) {
        AddAddressActivity a = Robolectric.buildActivity(AddAddressActivity.class, i).setup().get();
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        return a;
    }

    /** Add an address with a place picked on the map, edit it, make another the default, delete one. */
    @Test
    public void addEditDefaultDelete() {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(s, R.id.ll_address);
        // The list is built from the intent the settings screen actually started, so any extras it
        // passes reach the list.
        MyAddressActivity m = Robolectric.buildActivity(MyAddressActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        click(m, R.id.tv_add);
        Intent add = shadowOf(m).getNextStartedActivity();
        assertEquals("新增地址", add.getStringExtra("title"));
        AddAddressActivity a = fill(add, "王五", "13900001111");
        click(a, R.id.tv_location);
        // The map is started for a result, and its request intent is kept so the map's answer can
        // be handed back to the add screen later.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MapActivity.class.getName(), pick.getComponent().getClassName());
        // The device position is set before the map screen is built, so the map has a location
        // when it starts.
        Ui.placeDevice(35.0606, 118.3445);   // by 人民广场
        MapActivity map = Robolectric.buildActivity(MapActivity.class, pick).setup().get();
        TestServer.await(() -> Ui.find(Ui.decor(map), "解放路80号人民广场") != null);   // the pin settles where the device is
        ((EditText) map.findViewById(R.id.tv_head)).setText("王羲之");
        RecyclerView found = map.findViewById(R.id.recycle_view);
        // Waits until the place list for the typed text has exactly one entry.
        TestServer.await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        map.onPoiSearched(null, 1804);   // a search that failed (no network) leaves the list
        assertEquals(1, found.getAdapter().getItemCount());
        click(Ui.row(found, 0));
        TestServer.await(() -> Ui.find(Ui.decor(map), "洗砚池街20号王羲之故居") != null);
        click(map, R.id.tv_sure);
        // Hands the map's result code and data to the add screen the way a returning activity
        // would, so the picked place fills the form.
        shadowOf(a).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        ((EditText) a.findViewById(R.id.et_address)).setText("3号楼201");
        click(a, R.id.tv_save);
        TestServer.await(a::isFinishing);
        // This user has only this address, so index 0 is it; the city 临沂市 comes from the picked
        // place, not from typing.
        AddressBean first = addresses().get(0);
        assertEquals("王五", first.name);
        assertEquals("洗砚池街20号王羲之故居", first.location);
        assertEquals("临沂市", first.city);
        assertEquals(1, first.type);   // the first address is the default

        Shop.address("赵六", "人民路1号");
        m = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        // The await lambdas need an effectively final variable, and m is reassigned later, so list
        // holds this screen for them.
        MyAddressActivity list = m;
        TestServer.await(() -> list.adapter.getData().size() == 2);
        // The backend's order is not assumed: wang is the position, 0 or 1, whose id matches the
        // first address, and the other row is 1 - wang.
        int wang = list.adapter.getData().get(0).id == first.id ? 0 : 1;
        click(Ui.row(m.recyclerView, wang));
        // Tapping a row opens the add screen titled 编辑地址 for that address.
        Intent edit = shadowOf(m).getNextStartedActivity();
        assertEquals("编辑地址", edit.getStringExtra("title"));
        a = fill(edit, "王五一", "13900001111");
        // The street line is already filled from the edited address, so fill retypes only the name
        // and phone.
        assertEquals("3号楼201", ((TextView) a.findViewById(R.id.et_address)).getText().toString());
        click(a, R.id.tv_save);
        TestServer.await(a::isFinishing);
        // The edit changes the same row, found by the first address's id, instead of adding a new
        // one.
        assertEquals("王五一", TestServer.backend().row("addresses", first.id).get("name").getAsString());

        // swipe menu of the other (not default) address: 设为默认, then 删除 on the old default
        ((ViewGroup) Ui.inRow(m.recyclerView, 1 - wang, R.id.swipe_right)).getChildAt(0).performClick();
        // Waits until the default is an address other than the first; after that, the old
        // default's row has type 0.
        TestServer.await(() -> list.adapter.getData().stream().filter(x -> x.type == 1).findFirst().get().id != first.id);
        assertEquals(0, TestServer.backend().row("addresses", first.id).get("type").getAsInt());
        // Positions are looked up again because setting a new default may reorder the list.
        int at = list.adapter.getData().get(0).id == first.id ? 0 : 1;
        ((ViewGroup) Ui.inRow(m.recyclerView, at, R.id.swipe_right)).getChildAt(1).performClick();
        TestServer.await(() -> list.adapter.getData().size() == 1);
        assertEquals("赵六", addresses().get(0).name);
    }

    /** A wrong phone number is caught on the screen and nothing is sent. */
    @Test
    public void wrongPhoneIsNotSent() {
        // The extras are what the list screen passes for a user with no addresses (size 0), and
        // the phone has only seven digits.
        AddAddressActivity a = fill(new Intent().putExtra("title", "新增地址").putExtra("size", 0), "王五", "1390000");
        ((EditText) a.findViewById(R.id.et_address)).setText("3号楼201");
        click(a, R.id.tv_save);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // After Ui.settle the screen must still be open and the backend list still empty, which
        // shows no save reached the server.
        Ui.settle();
        assertFalse(a.isFinishing());
        assertTrue(addresses().isEmpty());
    }
}
