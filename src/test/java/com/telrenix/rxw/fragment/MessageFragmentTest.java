/*
 * Drives the message tab of MainActivity under Robolectric against a TestServer backend, checking
 * both the on-screen list and unread badge and the message rows the backend stores. Each test
 * signs in or stays a guest, seeds notices through the Backend, then calls openMessages.
 * openMessages builds MainActivity, switches to the message tab and captures the MessageFragment.
 * For a signed-in user it also waits until the list is drawn and the badge shows. The fields carry
 * this state between openMessages, badge and the test body, so openMessages must run before any
 * badge or list access.
 */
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

import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.LoginActivity;
import com.telrenix.rxw.activity.MainActivity;
import com.telrenix.rxw.activity.MessageInfoActivity;
import com.telrenix.rxw.base.BaseApp;
import com.telrenix.rxw.server.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The message tab: list, read one, delete one, read all, delete all, the unread badge, and push. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    /**
     * Handle returned by TestServer.start, used to seed notices and to read stored message rows
     * back.
     */
    private Backend backend;
    /**
     * Stays 0 in a guest test; openMessages treats any non-zero value as signed in and then waits
     * for a filled list.
     */
    private int uid;
    /**
     * Kept so a test can pause and resume the activity, as when coming back from
     * MessageInfoActivity.
     */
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
        uid = TestServer.signIn("13912347001");   // a new user gets the welcome message
        int first = backend.notice(uid, "房源上新", "沂河新区河景loft上线");
        int second = backend.notice(uid, "周末优惠", "周末入住立减20元");
        openMessages();
        // The welcome message plus two notices makes three unread, and the newest notice, second,
        // heads the list.
        assertEquals("3", badge().getText().toString());
        assertEquals("周末优惠", messages.adapter.getData().get(0).title);

        Ui.row(messages.recyclerView, 0).performClick();
        // Robolectric only records the start, so the test builds MessageInfoActivity itself from
        // the captured intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageInfoActivity.class.getName(), intent.getComponent().getClassName());
        MessageInfoActivity info = Robolectric.buildActivity(MessageInfoActivity.class, intent).setup().get();
        assertEquals("周末入住立减20元", ((TextView) info.findViewById(R.id.tv_content)).getText().toString());
        // Opening the message marks it read on the backend; await polls until the stored is_read
        // flag becomes 1.
        TestServer.await(() -> backend.row("messages", second).get("is_read").getAsInt() == 1);
        controller.pause().resume();   // back from the message
        // The resume reloads list and badge: three unread minus the one just read gives 2, and the
        // read row stays on top.
        TestServer.await(() -> "2".equals(badge().getText().toString()) && messages.adapter.getData().get(0).is_read == 1);
        // view_dian is the per-row unread dot; it hides on the read row and stays on the unread
        // one below.
        TestServer.await(() -> Ui.row(messages.recyclerView, 0).findViewById(R.id.view_dian).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, Ui.row(messages.recyclerView, 1).findViewById(R.id.view_dian).getVisibility());

        // swipe the second row open and tap 删除
        ((ViewGroup) Ui.inRow(messages.recyclerView, 1, R.id.swipe_right)).getChildAt(0).performClick();
        // Deleting the unread first notice leaves two rows, second and the welcome message, with
        // one unread, so the badge reads 1.
        TestServer.await(() -> messages.adapter.getData().size() == 2 && "1".equals(badge().getText().toString()));
        assertTrue(backend.row("messages", first).get("deleted").getAsBoolean());

        main.findViewById(R.id.tv_readall).performClick();
        // Read-all hides the badge rather than showing 0, and the welcome row at index 1 turns
        // read.
        TestServer.await(() -> badge().getVisibility() == View.GONE && messages.adapter.getData().get(1).is_read == 1);

        main.findViewById(R.id.tv_delall).performClick();
        // Delete-all empties the list, shows the empty panel ll_no_bg and marks the remaining
        // messages deleted on the backend.
        TestServer.await(() -> messages.adapter.getData().isEmpty());
        assertEquals(View.VISIBLE, messages.ll_no_bg.getVisibility());
        assertTrue(backend.row("messages", second).get("deleted").getAsBoolean());
    }

    /** A notification broadcast (JPush, as the manifest routes it) reloads the list and the badge; an opened one with bad extras is only logged. */
    @Test
    public void pushReloadsList() {
        uid = TestServer.signIn("13912347002");
        openMessages();
        assertEquals(1, messages.adapter.getData().size());
        // The notice is stored before the broadcast, so the reload the broadcast triggers finds
        // it.
        backend.notice(uid, "订单提醒", "您预订的房源明天入住");
        main.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(main.getPackageName())
                .putExtra("cn.jpush.android.ALERT", "您预订的房源明天入住"));
        // Two rows and two unread: the welcome message and the new notice.
        TestServer.await(() -> messages.adapter.getData().size() == 2 && "2".equals(badge().getText().toString()));
        assertEquals("订单提醒", messages.adapter.getData().get(0).title);
        // An opened notification whose extra is not JSON must leave MainActivity running; the
        // always-true await only drains pending tasks.
        main.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(main.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "not json"));
        TestServer.await(() -> true);
        assertFalse(main.isFinishing());
    }

    /** A guest sees no badge and the sign-in panel, which leads to LoginActivity. */
    @Test
    public void guestIsSentToLogin() {
        // uid is still 0 here, so openMessages does not wait for a filled list.
        openMessages();
        assertEquals(View.GONE, badge().getVisibility());
        assertEquals(View.VISIBLE, messages.ll_no_bg.getVisibility());
        messages.tv_guang.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Replaces controller, main and messages on each call.
     */
    private void openMessages() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.ll_message).performClick();
        TestServer.await(() -> true);   // lets ButterKnife's click debounce re-enable
        // Fragments are scanned by type; if none is a MessageFragment, messages keeps its previous
        // value.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MessageFragment) messages = (MessageFragment) f;
        // Waits until every list item has a row view and the badge shows, so later row lookups by
        // index succeed.
        if (uid != 0) TestServer.await(() -> messages.recyclerView.getChildCount() == messages.adapter.getData().size()
                && !messages.adapter.getData().isEmpty() && badge().getVisibility() == View.VISIBLE);
    }

    /**
     * Looked up on each call because openMessages may replace main.
     */
    private TextView badge() {
        return main.findViewById(R.id.seal_num1);
    }
}
