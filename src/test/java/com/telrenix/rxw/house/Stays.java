package com.telrenix.rxw.house;

import static com.telrenix.rxw.TestServer.call;
import static com.telrenix.rxw.TestServer.json;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.MainActivity;
import com.telrenix.rxw.beans.FangKeBean;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.utils.ACache;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;

import org.robolectric.Robolectric;

/** A signed-in guest with tenants and house orders, made through the endpoints the app uses; shared by the house tests. */
final class Stays {
    static int uid;

    /** The app as launched: consent agreed, the start data (house types, tags, facilities, stay dates) cached. */
    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View agree = main.getWindow().getDecorView().findViewById(R.id.tv_sure);
        if (agree != null) Ui.click(agree);   // first run only
        ACache cache = ACache.get(main);
        TestServer.await(() -> cache.getAsObject("qita") != null && cache.getAsObject("leixing") != null
                && cache.getAsObject("youshi") != null && cache.getAsObject("start") != null);
        while (shadowOf(main).getNextStartedActivity() != null) ;   // the location permission request
        return main;
    }

    /** A new user signed in by SMS code, stored as PhoneLoginActivity stores it. */
    static int signIn() {
        return uid = TestServer.signIn();
    }

    /** The stay dates HomeFragment caches: from today + days, for nights. */
    static void dates(Activity a, int days, int nights) {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, days);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DATE, nights);
        ACache.get(a).put("start", start);
        ACache.get(a).put("end", end);
    }

    static String day(int days) {
        return LocalDate.now().plusDays(days).toString();
    }

    /** A tenant of the user (the first becomes the default); its id. */
    static int tenant(String name, String card) {
        call(Net.getService().addFangKe(json("uid", uid, "name", name, "card_type", "身份证", "tenant_card", card, "tel", "13800000002")));
        for (FangKeBean t : tenants()) if (card.equals(t.tenant_card)) return t.id;
        throw new AssertionError("tenant not saved");
    }

    static List<FangKeBean> tenants() {
        return call(Net.getService().getFangKe(json("uid", uid)));
    }

    /** An unpaid order of a house, from today + days, for nights. */
    static int order(int house, int tenant, int days, int nights) {
        return call(Net.getService().reserve(json("uid", uid, "house_id", house, "tenant_id", tenant,
                "into_at", day(days), "out_at", day(days + nights), "source", 2))).order_id;
    }

    /** An order paid from the wallet. */
    static int paidOrder(int house, int tenant, int days, int nights) {
        int id = order(house, tenant, days, nights);
        TestServer.wallet(uid, 10000);
        call(Net.getService().pay3(json("order_id", id, "pay_code", "123456")));
        return id;
    }

    static JsonObject row(int orderId) {
        return TestServer.backend().row("orders", orderId);
    }
}
