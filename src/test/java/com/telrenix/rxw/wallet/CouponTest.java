/*
 * Drives the coupon centre and the my-coupons list through the real activities against TestServer,
 * which is started before each test. Each test signs in a different phone number through Wallets,
 * and its checks read that user's backend rows. The claim test checks both the row label and the
 * backend counters. The list test claims two coupons through the service first, then opens the
 * list, deletes one by swipe and asks the server what is left.
 */
package com.telrenix.rxw.wallet;

import static com.telrenix.rxw.Ui.click;
import static com.telrenix.rxw.Ui.next;
import static com.telrenix.rxw.Ui.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.KaQuanActivity;
import com.telrenix.rxw.activity.MainActivity;
import com.telrenix.rxw.activity.QuanActivity;
import com.telrenix.rxw.base.BaseApp;
import com.telrenix.rxw.network.Net;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The coupon centre (claim) and my coupons (list, delete). */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Before
    public void start() {
        TestServer.start();
    }

    /** 商城 → 领券 → 抢券中心: claim one, the row turns 已领取 and one fewer is left; an expired one can't be claimed; 优惠券 → my coupons. */
    @Test
    public void claimInCouponCentre() {
        Wallets.signIn("13955500011");
        BaseApp.getModel().setLogin(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_shop);
        click(main, R.id.ll_ling);
        QuanActivity q = next(main, QuanActivity.class);
        // Four coupons are listed; row 3 is the expired one checked below.
        TestServer.await(() -> q.adapter.getData().size() == 4);
        // Coupon 1's remaining count is read before the claim, so the later check measures a drop
        // of exactly one from its current value rather than from a fixed number.
        int left = TestServer.backend().row("coupons", 1).get("rest_num").getAsInt();
        TextView claim = row(q.recyclerView, 0).findViewById(R.id.tv_ling);
        assertEquals("立即领取", claim.getText().toString());
        assertEquals("已失效", ((TextView) row(q.recyclerView, 3).findViewById(R.id.tv_ling)).getText().toString());
        // performClick returns false when no click listener is set, so this shows the expired
        // row's button has no handler at all, not just a disabled look.
        assertFalse(row(q.recyclerView, 3).findViewById(R.id.tv_ling).performClick());   // nothing to claim

        click(claim);
        // The claim goes through the server. Waiting for the first item's status to become 2 makes
        // sure the list was refreshed before its label is read.
        TestServer.await(() -> q.adapter.getData().get(0).status == 2);
        assertEquals("已领取", ((TextView) row(q.recyclerView, 0).findViewById(R.id.tv_ling)).getText().toString());
        assertEquals(left - 1, TestServer.backend().row("coupons", 1).get("rest_num").getAsInt());
        // rows scans usercoupons for this uid only, so exactly one row means one claim was
        // recorded for this user.
        assertEquals(1, Wallets.rows("usercoupons").size());

        click(q, R.id.tv_edit);
        next(q, KaQuanActivity.class);
    }

    /** 我的 → 优惠券: the claimed coupons with their use-by day; swipe one away. */
    @Test
    public void myCouponsListAndDelete() {
        Wallets.signIn("13955500012");
        for (int id : new int[]{1, 2}) {
            // Coupons 1 and 2 are claimed straight through the service, without the coupon centre,
            // so the list opens with two rows.
            TestServer.call(Net.getService().getCoupons(TestServer.json("uid", Wallets.uid, "coupons_id", id)));
        }
        BaseApp.getModel().setLogin(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_wo);
        click(main, R.id.tv_kaquan);
        KaQuanActivity k = next(main, KaQuanActivity.class);
        TestServer.await(() -> k.adapter.getData().size() == 2);
        assertEquals("满200减20", ((TextView) row(k.recyclerView, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2099-12-31前使用", ((TextView) row(k.recyclerView, 0).findViewById(R.id.tv_time)).getText().toString());

        Ui.swipeDelete(k.recyclerView, 0);
        TestServer.await(() -> k.adapter.getData().size() == 1);
        assertEquals("新人5元券", k.adapter.getData().get(0).title);
        // Asking the server again shows the swipe deleted the coupon on the backend, not just in
        // the adapter.
        assertEquals(1, TestServer.call(Net.getService().getlist(TestServer.json("uid", Wallets.uid))).size());
    }
}
