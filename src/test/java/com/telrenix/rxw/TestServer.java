package com.telrenix.rxw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.telrenix.rxw.network.BaseEntityRes;
import com.telrenix.rxw.network.Const;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.server.Backend;
import com.telrenix.rxw.utils.UserUtil;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The tests' handle on the backend stand-in (stubs/server). start() runs it on 127.0.0.1 and points the app at it:
 * call it in @Before, before anything loads network.Const in the test's sandbox. backend() reads what the app
 * can't see (code(phone), row("users", uid) …); await(...) runs the main looper until Retrofit's callback has acted.
 * The rest makes users and their data through the endpoints the app uses, as the app would.
 */
public final class TestServer {
    private static Backend backend;
    private static int port;   // a restart after stop() takes the port Const already holds

    public static Backend start() {
        if (backend == null) {
            try {
                backend = Backend.start(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            port = backend.port();
            System.setProperty("rxw.base_url", backend.base);
            System.setProperty("rxw.apk_url", backend.base + "apps/latest/");
        }
        if (!backend.base.equals(Const.BASE_URL)) throw new IllegalStateException("network.Const was loaded before TestServer.start()");
        return backend;
    }

    public static Backend backend() {
        return start();
    }

    public static void stop() {
        if (backend != null) backend.stop();
        backend = null;
    }

    /** Idles the main looper, where Retrofit's callbacks arrive, until done holds; fails after about 10 s. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no answer from the backend");
    }

    /** A request body as the app makes one (HttpUtils.getJson) from key, value, key, value … */
    public static RequestBody json(Object... kv) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return HttpUtils.getJson(map);
    }

    /** The answer's data; fails unless the backend accepted the call. */
    public static <T> T call(Call<BaseEntityRes<T>> call) {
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
        await(() -> res.get() != null);
        BaseEntityRes<T> body = res.get().body();
        assertEquals(body.msg, 0, body.code);
        return body.data;
    }

    /** A new user (a random 136 number) signed in by SMS code; see signIn(phone). */
    public static int signIn() {
        return signIn("136" + (10_000_000 + new Random().nextInt(89_999_999)));
    }

    /** The user of this phone signed in by SMS code, stored as PhoneLoginActivity stores it; its uid. */
    public static int signIn(String phone) {
        int uid = call(Net.getService().verificatcode(json("phone", phone))).uid;
        UserUtil.putUser(call(Net.getService().login(json("uid", uid, "code", backend().code(phone)))));
        UserUtil.putUid(uid);
        UserUtil.putTel(phone);
        return uid;
    }

    /** Money in the user's wallet and a payment password 123456, as recharge and ChangeTwoActivity would leave them. */
    public static void wallet(int uid, double money) {
        JsonObject u = backend().row("users", uid);
        u.addProperty("wallet", money);
        try {
            u.addProperty("pay_pwd", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("123456".getBytes("UTF-8")))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A delivery address of the user in 山东省临沂市兰山区; its id. */
    public static int address(int uid, String name, String phone, String street) {
        call(Net.getService().addAddress(json("uid", uid, "name", name, "phone", phone, "province", "山东省", "city", "临沂市",
                "area", "兰山区", "location", "山东省临沂市兰山区", "address", street, "type", 0)));
        return call(Net.getService().MyAddress(json("uid", uid))).get(0).id;   // newest first
    }

    /** One unpaid order of goods 1 (纯棉四件套 1.5m床, ￥199) to this address; its id. */
    public static int goodsOrder(int uid, int address) {
        Map<String, Object> line = new HashMap<>();
        line.put("goods_size_id", 11);
        line.put("buy_num", 1);
        return call(Net.getService().goodsreserve(json("uid", uid, "address_id", address, "goods_id", 1, "source", 2,
                "explains", "", "goods", List.of(line)))).order_id;
    }
}
