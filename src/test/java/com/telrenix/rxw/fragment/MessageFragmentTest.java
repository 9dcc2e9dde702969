package com.telrenix.rxw.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.activity.LoginActivity;
import com.telrenix.rxw.activity.MainActivity;
import com.telrenix.rxw.activity.MessageInfoActivity;
import com.telrenix.rxw.base.BaseApp;
import com.telrenix.rxw.beans.UserBean;
import com.telrenix.rxw.network.BaseEntityRes;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.server.Backend;
import com.telrenix.rxw.utils.UserUtil;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The message tab: list, read one, delete one, read all, delete all, the unread badge, and push. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    private Backend backend;
    private int uid;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private MessageFragment messages;

    @Before
    public void startBackend() {
        backend = TestServer.start();
        BaseApp.getModel().setLogin(true);   // consent given on an earlier run
    }

    /** Read one → shown read and the badge drops; swipe-delete one; read all; delete all — each on the backend too. */
    @Test
    public void readDeleteReadAllDeleteAll() {
        signIn("13912347001");   // a new user gets the welcome message
        int first = backend.notice(uid, "房源上新", "沂河新区河景loft上线");
        int second = backend.notice(uid, "周末优惠", "周末入住立减20元");
        openMessages();
        assertEquals("3", badge().getText().toString());
        assertEquals("周末优惠", messages.adapter.getData().get(0).title);

        content(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageInfoActivity.class.getName(), intent.getComponent().getClassName());
        MessageInfoActivity info = Robolectric.buildActivity(MessageInfoActivity.class, intent).setup().get();
        assertEquals("周末入住立减20元", ((TextView) info.findViewById(R.id.tv_content)).getText().toString());
        TestServer.await(() -> backend.row("messages", second).get("is_read").getAsInt() == 1);
        controller.pause().resume();   // back from the message
        TestServer.await(() -> "2".equals(badge().getText().toString()) && messages.adapter.getData().get(0).is_read == 1);
        TestServer.await(() -> content(0).findViewById(R.id.view_dian).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, content(1).findViewById(R.id.view_dian).getVisibility());

        // swipe the second row open and tap 删除
        ((ViewGroup) item(1).findViewById(R.id.swipe_right)).getChildAt(0).performClick();
        TestServer.await(() -> messages.adapter.getData().size() == 2 && "1".equals(badge().getText().toString()));
        assertTrue(backend.row("messages", first).get("deleted").getAsBoolean());

        main.findViewById(R.id.tv_readall).performClick();
        TestServer.await(() -> badge().getVisibility() == View.GONE && messages.adapter.getData().get(1).is_read == 1);

        main.findViewById(R.id.tv_delall).performClick();
        TestServer.await(() -> messages.adapter.getData().isEmpty());
        assertEquals(View.VISIBLE, messages.ll_no_bg.getVisibility());
        assertTrue(backend.row("messages", second).get("deleted").getAsBoolean());
    }

    /** A notification broadcast (JPush, as the manifest routes it) reloads the list and the badge; an opened one with bad extras is only logged. */
    @Test
    public void pushReloadsList() {
        signIn("13912347002");
        openMessages();
        assertEquals(1, messages.adapter.getData().size());
        backend.notice(uid, "订单提醒", "您预订的房源明天入住");
        main.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(main.getPackageName())
                .putExtra("cn.jpush.android.ALERT", "您预订的房源明天入住"));
        TestServer.await(() -> messages.adapter.getData().size() == 2 && "2".equals(badge().getText().toString()));
        assertEquals("订单提醒", messages.adapter.getData().get(0).title);
        main.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(main.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "not json"));
        TestServer.await(() -> true);
        assertFalse(main.isFinishing());
    }

    /** A guest sees no badge and the sign-in panel, which leads to LoginActivity. */
    @Test
    public void guestIsSentToLogin() {
        openMessages();
        assertEquals(View.GONE, badge().getVisibility());
        assertEquals(View.VISIBLE, messages.ll_no_bg.getVisibility());
        messages.tv_guang.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private void openMessages() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.ll_message).performClick();
        TestServer.await(() -> true);   // lets ButterKnife's click debounce re-enable
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MessageFragment) messages = (MessageFragment) f;
        if (uid != 0) TestServer.await(() -> messages.recyclerView.getChildCount() == messages.adapter.getData().size()
                && !messages.adapter.getData().isEmpty() && badge().getVisibility() == View.VISIBLE);
    }

    private TextView badge() {
        return main.findViewById(R.id.seal_num1);
    }

    /** The row as the list holds it (the swipe layout round the item). */
    private View item(int position) {
        RecyclerView.ViewHolder holder = messages.recyclerView.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    /** The item's own view, inside the swipe layout. */
    private View content(int position) {
        return ((ViewGroup) item(position).findViewById(R.id.swipe_content)).getChildAt(0);
    }

    /** A new user through the backend's SMS sign-in, stored the way the app stores it. */
    private void signIn(String phone) {
        uid = call(Net.getService().verificatcode(json("phone", phone))).uid;
        UserBean user = call(Net.getService().login(json("uid", uid, "code", backend.code(phone))));
        UserUtil.putUid(user.uid);
        UserUtil.putUser(user);
        UserUtil.putTel(phone);
    }

    private static okhttp3.RequestBody json(Object... kv) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return HttpUtils.getJson(map);
    }

    private static <T> T call(Call<BaseEntityRes<T>> call) {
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
        return res.get().body().data;
    }
}
