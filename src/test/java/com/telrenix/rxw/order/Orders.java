package com.telrenix.rxw.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.beans.AddressBean;
import com.telrenix.rxw.network.BaseEntityRes;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.utils.UserUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A signed-in shopper with goods orders, made through the endpoints the app uses; shared by the order tests. */
final class Orders {
    static int uid;
    static int addressId;

    /** A new user signed in by SMS code (as PhoneLoginActivity stores it), with one address. */
    static int signIn() {
        String phone = "137" + (10_000_000 + new Random().nextInt(89_999_999));
        uid = call(Net.getService().verificatcode(json("phone", phone))).uid;
        call(Net.getService().login(json("uid", uid, "code", TestServer.backend().code(phone))));
        UserUtil.putUid(uid);
        UserUtil.putTel(phone);
        addressId = address("张三", "13800000001", "人民路1号");
        return uid;
    }

    static int address(String name, String phone, String street) {
        call(Net.getService().addAddress(json("uid", uid, "name", name, "phone", phone, "province", "山东省", "city", "临沂市",
                "area", "兰山区", "location", "山东省临沂市兰山区", "address", street, "type", 0)));
        List<AddressBean> all = call(Net.getService().MyAddress(json("uid", uid)));
        return all.get(0).id;   // newest first
    }

    /** One unpaid order of goods 1 (纯棉四件套 1.5m床, ￥199). */
    static int order() {
        Map<String, Object> line = new HashMap<>();
        line.put("goods_size_id", 11);
        line.put("buy_num", 1);
        List<Object> goods = new ArrayList<>();
        goods.add(line);
        return call(Net.getService().goodsreserve(json("uid", uid, "address_id", addressId, "goods_id", 1, "source", 2,
                "explains", "", "goods", goods))).order_id;
    }

    /** An order paid from the wallet: 待发货. */
    static int paidOrder() {
        int id = order();
        JsonObject u = TestServer.backend().row("users", uid);
        u.addProperty("wallet", 1000);
        u.addProperty("pay_pwd", md5("123456"));
        call(Net.getService().goodspay3(json("uid", uid, "order_id", id, "pay_code", "123456")));
        return id;
    }

    /** A paid order the merchant has shipped and the user has received: 待评价. */
    static int receivedOrder() {
        int id = paidOrder();
        TestServer.backend().ship(id);
        call(Net.getService().confirm(json("uid", uid, "order_id", id)));
        return id;
    }

    static int status(int orderId) {
        return TestServer.backend().row("gorders", orderId).get("status").getAsInt();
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

    /** The view with this id in the row at this position of a list (laid out). */
    static View inRow(RecyclerView list, int position, int id) {
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Answers the image chooser the screen just started with one small picture file. */
    static void pickPicture(Activity activity) throws IOException {
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(chooser.toString(), Intent.ACTION_GET_CONTENT, chooser.getAction());
        File f = new File(activity.getCacheDir(), "pic" + System.nanoTime() + ".png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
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
