package com.telrenix.rxw.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.beans.UserBean;
import com.telrenix.rxw.network.BaseEntityRes;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.utils.UserUtil;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The wallet and coupon tests' user (made through the app's endpoints, stored as the app stores it) and screen helpers. */
final class Wallets {
    static final String PWD = "123456";
    static int uid;

    /** SMS sign-in, stored like PhoneLoginPresenter; then a pay password through codeuser → tel/check → paycode. */
    static int signIn(String phone) {
        uid = ok(Net.getService().verificatcode(json("phone", phone))).uid;
        UserBean user = ok(Net.getService().login(json("uid", uid, "code", TestServer.backend().code(phone))));
        UserUtil.putUid(uid);
        UserUtil.putUser(user);
        UserUtil.putTel(phone);
        ok(Net.getService().codeuser(json("uid", uid, "tel", phone)));
        ok(Net.getService().check(json("uid", uid, "code", TestServer.backend().code(phone))));
        ok(Net.getService().paycode(json("uid", uid, "paypwd", PWD)));
        return uid;
    }

    static JsonObject user() {
        return TestServer.backend().row("users", uid);
    }

    static double balance() {
        return user().get("wallet").getAsDouble();
    }

    /** The user's rows of a backend table. */
    static List<JsonObject> rows(String table) {
        List<JsonObject> l = new ArrayList<>();
        for (int id = 1; id < 20000; id++) {
            JsonObject r = TestServer.backend().row(table, id);
            if (r != null && r.has("uid") && r.get("uid").getAsInt() == uid) l.add(r);
        }
        return l;
    }

    static void addCard(String bank, String num) {
        ok(Net.getService().addCard(json("uid", uid, "name", "张三", "card_type", "储蓄卡", "card_name", bank, "num", num, "password", PWD)));
    }

    /** One 纯棉四件套 (1.5m床, 199 元, 20 积分) paid from the wallet: a bill and points. */
    static void buyWithWallet() {
        ok(Net.getService().addAddress(json("uid", uid, "name", "张三", "phone", "13900000000", "province", "山东省",
                "city", "临沂市", "area", "兰山区", "location", "", "address", "1号", "type", 1)));
        int address = ok(Net.getService().MyAddress(json("uid", uid))).get(0).id;
        HashMap<String, Object> item = new HashMap<>();
        item.put("goods_size_id", 11);
        item.put("buy_num", 1);
        int order = ok(Net.getService().goodsreserve(json("uid", uid, "address_id", address, "goods_id", 1, "source", 2,
                "explains", "", "goods", Arrays.asList(item)))).order_id;
        ok(Net.getService().goodspay3(json("uid", uid, "order_id", order, "pay_code", PWD)));
    }

    /** The screen the activity just started, built from that intent. */
    static <A extends Activity> A next(Activity from, Class<A> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A tap; ButterKnife takes the next one only after the main looper has run. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void awaitToast(String text) {
        TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The popup of this class laid over the activity. */
    static <P extends View> P popup(Activity a, Class<P> cls) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (cls.isInstance(decor.getChildAt(i))) return cls.cast(decor.getChildAt(i));
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }

    /** A list row as laid out on screen (inside its swipe frame, if the list has one). */
    static View row(RecyclerView list, int position) {
        View item = holder(list, position);
        return item instanceof SwipeMenuLayout
                ? ((ViewGroup) item.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_content)).getChildAt(0) : item;
    }

    private static View holder(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Swipes a row open and taps its right-hand menu item (删除). */
    static void swipeDelete(RecyclerView list, int position) {
        SwipeMenuLayout item = (SwipeMenuLayout) holder(list, position);
        item.smoothOpenRightMenu();
        SwipeMenuView menu = find(item, SwipeMenuView.class);
        click(menu.getChildAt(0));
    }

    private static <V extends View> V find(View v, Class<V> cls) {
        if (cls.isInstance(v) && ((ViewGroup) v).getChildCount() > 0) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V f = find(((ViewGroup) v).getChildAt(i), cls);
                if (f != null) return f;
            }
        }
        return null;
    }

    static RequestBody json(Object... kv) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return HttpUtils.getJson(map);
    }

    /** The answer's data; fails unless the backend accepted the call. */
    static <T> T ok(Call<BaseEntityRes<T>> call) {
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
        BaseEntityRes<T> body = res.get().body();
        assertEquals(body.msg, 0, body.code);
        return body.data;
    }
}
