package com.telrenix.rxw.house;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.activity.MainActivity;
import com.telrenix.rxw.beans.FangKeBean;
import com.telrenix.rxw.network.BaseEntityRes;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.utils.ACache;
import com.telrenix.rxw.utils.UserUtil;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A signed-in guest with tenants and house orders, made through the endpoints the app uses; shared by the house tests. */
final class Stays {
    static int uid;

    /** The app as launched: consent agreed, the start data (house types, tags, facilities, stay dates) cached. */
    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View agree = main.getWindow().getDecorView().findViewById(R.id.tv_sure);
        if (agree != null) click(agree);   // first run only
        ACache cache = ACache.get(main);
        TestServer.await(() -> cache.getAsObject("qita") != null && cache.getAsObject("leixing") != null
                && cache.getAsObject("youshi") != null && cache.getAsObject("start") != null);
        while (shadowOf(main).getNextStartedActivity() != null) ;   // the location permission request
        return main;
    }

    /** A new user signed in by SMS code, stored as PhoneLoginActivity stores it. */
    static int signIn() {
        String phone = "136" + (10_000_000 + new Random().nextInt(89_999_999));
        uid = call(Net.getService().verificatcode(json("phone", phone))).uid;
        UserUtil.putUser(call(Net.getService().login(json("uid", uid, "code", TestServer.backend().code(phone)))));
        UserUtil.putUid(uid);
        UserUtil.putTel(phone);
        return uid;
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

    /** Money in the wallet and a payment password 123456, as recharge and ChangeTwoActivity would leave them. */
    static JsonObject wallet(double money) {
        JsonObject u = TestServer.backend().row("users", uid);
        u.addProperty("wallet", money);
        u.addProperty("pay_pwd", md5("123456"));
        return u;
    }

    /** An order paid from the wallet. */
    static int paidOrder(int house, int tenant, int days, int nights) {
        int id = order(house, tenant, days, nights);
        wallet(10000);
        call(Net.getService().pay3(json("order_id", id, "pay_code", "123456")));
        return id;
    }

    static JsonObject row(int orderId) {
        return TestServer.backend().row("orders", orderId);
    }

    static RequestBody json(Object... kv) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return HttpUtils.getJson(map);
    }

    static <T> T call(Call<BaseEntityRes<T>> call) {
        AtomicReference<Response<BaseEntityRes<T>>> res = new AtomicReference<>();
        call.enqueue(new Callback<BaseEntityRes<T>>() {
            @Override
            public void onResponse(Call<BaseEntityRes<T>> c, Response<BaseEntityRes<T>> r) {
                res.set(r);
            }

            @Override
            public void onFailure(Call<BaseEntityRes<T>> c, Throwable t) {
                throw new AssertionError(t);
            }
        });
        TestServer.await(() -> res.get() != null);
        assertEquals(res.get().body().msg, 0, res.get().body().code);
        return res.get().body().data;
    }

    /** Runs the main looper (answers, then layout passes) for a moment. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void awaitToast(String text) {
        TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The view with this id in the row at this position of a list (laid out). */
    static View inRow(RecyclerView list, int position, int id) {
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Clicks a view as the user taps it, then lets the main looper run: ButterKnife ignores a click
     * until the one before it has been followed by a pass of the looper.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a row of a list as the user taps it (inside the swipe-menu frame where there is one). */
    static void clickRow(RecyclerView list, int position) {
        settle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View content = row.findViewById(R.id.swipe_content);
        click(content != null ? ((ViewGroup) content).getChildAt(0) : row);
    }

    /** The next screen the activity started, built with its intent. */
    static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent.getComponent() == null) throw new AssertionError(String.valueOf(intent));
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first view of this class under a root (popups sit on the decor view). */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
