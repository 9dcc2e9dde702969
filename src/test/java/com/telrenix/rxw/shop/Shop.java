package com.telrenix.rxw.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.beans.GuiGeBean;
import com.telrenix.rxw.network.BaseEntityRes;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.utils.UserUtil;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A signed-in shopper made through the app's own endpoints, and small view helpers; shared by the shop tests. */
final class Shop {
    static int uid;
    private static int phones;

    /** A new user signed in by SMS code, stored as PhoneLoginActivity stores it. */
    static int signIn() {
        String phone = "1351234" + String.format("%04d", (int) (System.nanoTime() % 9000) + phones++);
        uid = call(Net.getService().verificatcode(json("phone", phone))).uid;
        call(Net.getService().login(json("uid", uid, "code", TestServer.backend().code(phone))));
        UserUtil.putUid(uid);
        UserUtil.putTel(phone);
        return uid;
    }

    /** Gives the signed-in user a wallet balance and pay password 123456 on the backend. */
    static void wallet(double money) {
        TestServer.backend().row("users", uid).addProperty("wallet", money);
        TestServer.backend().row("users", uid).addProperty("pay_pwd", md5("123456"));
    }

    static void address(String name, String street) {
        call(Net.getService().addAddress(json("uid", uid, "name", name, "phone", "13800000001", "province", "山东省", "city", "临沂市",
                "area", "兰山区", "location", "山东省临沂市兰山区", "address", street, "type", 0)));
    }

    static void addCar(int goodsId, int sizeId, int num) {
        call(Net.getService().addCar(json("uid", uid, "goods_id", goodsId, "goods_size_id", sizeId, "num", num)));
    }

    static List<GuiGeBean> car() {
        return call(Net.getService().mycar(json("uid", uid)));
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

    /** A view by id over the whole window, popups included. */
    static <V extends View> V view(Activity a, int id) {
        return a.getWindow().getDecorView().findViewById(id);
    }

    static void click(Activity a, int id) {
        View v = view(a, id);
        v.performClick();
        settle();
    }

    /** The view with this id in the row at this position of a list (laid out). */
    static View inRow(RecyclerView list, int position, int id) {
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The next screen this activity started, past the permission requests that the home tab's location makes. */
    static Intent started(Activity a) {
        Intent i;
        do i = shadowOf(a).getNextStartedActivity(); while (i != null && i.getComponent() == null);
        return i;
    }

    /** Taps the row at this position of a list as a finger would: on its content, inside a swipe row's menu layout. */
    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View content = row.findViewById(R.id.swipe_content);
        (content == null ? row : ((ViewGroup) content).getChildAt(0)).performClick();
        settle();
    }

    /** The first view of this class under a root. */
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
