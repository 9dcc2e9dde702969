/*
 * Checks the 我的 page of MainActivity with and without a signed-in user, the switch to landlord,
 * and the About screen's update check. Each test reaches the page through meTab. Clicks are
 * checked against the next started Intent or the latest toast, and asynchronous loads are polled
 * with TestServer.await. The last test also runs a SubscriberRest directly against a URL with no
 * body.
 */
package com.telrenix.rxw.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.AboutActivity;
import com.telrenix.rxw.activity.FangKeActivity;
import com.telrenix.rxw.activity.FriendActivity;
import com.telrenix.rxw.activity.FuWuActivity;
import com.telrenix.rxw.activity.GoodsOrderActivity;
import com.telrenix.rxw.activity.GuanLiActivity;
import com.telrenix.rxw.activity.KaQuanActivity;
import com.telrenix.rxw.activity.LoginActivity;
import com.telrenix.rxw.activity.MainActivity;
import com.telrenix.rxw.activity.OrderActivity;
import com.telrenix.rxw.activity.QuanActivity;
import com.telrenix.rxw.activity.ScoreActivity;
import com.telrenix.rxw.activity.SelfInfoActivity;
import com.telrenix.rxw.activity.SendActivity;
import com.telrenix.rxw.activity.SettingActivity;
import com.telrenix.rxw.activity.WalletActivity;
import com.telrenix.rxw.activity.WebUrlActivity;
import com.telrenix.rxw.base.BaseApp;
import com.telrenix.rxw.beans.ApkBean;
import com.telrenix.rxw.fragment.SelfFragment;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRest;
import com.telrenix.rxw.utils.UserUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The 我的 tab: signed-out panel and sign-in gates, the signed-in header, badges and entries, becoming a landlord; About. */
@RunWith(RobolectricTestRunner.class)
public class MePageTest {

    @Before
    public void setUp() {
        TestServer.start();
        BaseApp.getModel().setLogin(true);   // the first-run consent was given
    }

    /**
     * Builds MainActivity and clicks ll_wo, returning the controller so a test can drive the
     * lifecycle afterwards.
     */
    private static ActivityController<MainActivity> meTab() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.click(c.get(), R.id.ll_wo);
        return c;
    }

    @Test
    public void signedOutPanelAndGates() {
        MainActivity main = meTab().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_weidenglu).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_login).getVisibility());
        // Clears the recorded starts so the gated clicks below can be shown to start nothing.
        shadowOf(main).clearNextStartedActivities();
        // Without a user, wallet and invite each show 登陆后可看 and open no screen.
        for (int gated : new int[]{R.id.tv_my_wallet, R.id.tv_yaoqing}) {
            Ui.click(main, gated);
            assertEquals("登陆后可看", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // tv_login opens LoginActivity, and the signed-out settings entry opens AboutActivity.
        Ui.click(main, R.id.tv_login);
        Ui.next(main, LoginActivity.class);
        Ui.click(main, R.id.tv_weidelu_setting);
        Ui.next(main, AboutActivity.class);

        SelfFragment me = (SelfFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelfFragment).findFirst().get();
        me.showDialog("上传", R.layout.ui_dialog_upload, "确定", "取消");   // a dialog shows the content it is given
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_index));
    }

    /** The header shows the user, the 待付款 badge counts an unpaid goods order, and each entry opens its screen. */
    @Test
    public void signedInHeaderBadgesAndEntries() {
        // Signs in and creates one unpaid goods order at a new address using the user's phone, so
        // tv_count1 should read 1 while tv_count2 stays hidden.
        Me.signIn();
        TestServer.goodsOrder(Me.uid, TestServer.address(Me.uid, "张三", Me.phone, "人民路1号"));

        MainActivity main = meTab().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_weidenglu).getVisibility());
        // The name is 用户 plus the phone from index 7 onward; a phone of 13800000001 would give
        // 用户0001.
        assertEquals("用户" + Me.phone.substring(7), Ui.text(main, R.id.tv_name));
        // The badge arrives with an asynchronous load.
        TestServer.await(() -> main.findViewById(R.id.tv_count1).getVisibility() == View.VISIBLE);
        assertEquals("1", Ui.text(main, R.id.tv_count1));
        assertEquals(View.GONE, main.findViewById(R.id.tv_count2).getVisibility());

        // Each row holds the view id to click, the expected activity, the extra to check (null for
        // none) and its expected int value; OrderActivity is opened at tabs 0 to 2 and
        // GoodsOrderActivity at 0 to 4.
        Object[][] entries = {
                {R.id.iv_head, SelfInfoActivity.class, null, 0}, {R.id.iv_setting, SettingActivity.class, null, 0},
                {R.id.tv_all_order, OrderActivity.class, "index", 0}, {R.id.tv_youxiao, OrderActivity.class, "index", 1},
                {R.id.tv_wait_pay, OrderActivity.class, "index", 2}, {R.id.ll_all, GoodsOrderActivity.class, "index", 0},
                {R.id.tv_my_daifukuan, GoodsOrderActivity.class, "index", 1}, {R.id.tv_my_daifahuo, GoodsOrderActivity.class, "index", 2},
                {R.id.tv_my_daishouhuo, GoodsOrderActivity.class, "index", 3}, {R.id.tv_my_daipingjia, GoodsOrderActivity.class, "index", 4},
                {R.id.tv_my_tuihuo, FuWuActivity.class, null, 0}, {R.id.tv_my_wallet, WalletActivity.class, null, 0},
                {R.id.tv_my_score, ScoreActivity.class, null, 0}, {R.id.tv_my_friend, FriendActivity.class, null, 0},
                {R.id.tv_my_quan, QuanActivity.class, null, 0}, {R.id.tv_kaquan, KaQuanActivity.class, null, 0},
                {R.id.tv_choujiang, WebUrlActivity.class, "type", 0}, {R.id.tv_fangke, FangKeActivity.class, "type", 0}};
        shadowOf(main).clearNextStartedActivities();
        for (Object[] e : entries) {
            Ui.click(main, (Integer) e[0]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            // The resource entry name is the failure message, so a missing Intent names the entry
            // that started nothing.
            assertNotNull(main.getResources().getResourceEntryName((Integer) e[0]), intent);
            assertEquals(((Class<?>) e[1]).getName(), intent.getComponent().getClassName());
            // The -1 default makes a missing extra fail instead of matching an expected 0.
            if (e[2] != null) assertEquals(e[3], intent.getIntExtra((String) e[2], -1));
            // Building each started activity from its Intent checks that it sets up without
            // throwing.
            Robolectric.buildActivity(((Class<?>) e[1]).asSubclass(Activity.class), intent).setup();   // it opens
        }
        // tv_kefu starts no screen and answers with the 在线客服暂不可用 toast.
        Ui.click(main, R.id.tv_kefu);   // customer service: the Sobot stand-in says it isn't there
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());
        // Even with a user signed in, tv_yaoqing starts no activity here.
        Ui.click(main, R.id.tv_yaoqing);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** ll_change → seller/exchange: mid and landlord stored, and MainActivity opens the landlord's house management. */
    @Test
    public void becomeLandlord() {
        Me.signIn();
        ActivityController<MainActivity> c = meTab();
        MainActivity main = c.get();
        // ll_change stays GONE, yet the click is still sent to it to run its handler.
        assertEquals("the row stays hidden", View.GONE, main.findViewById(R.id.ll_change).getVisibility());
        shadowOf(main).clearNextStartedActivities();
        Ui.click(main, R.id.ll_change);
        // The handler stores a mid; once it is set, the stored mid and landlord house_id are
        // compared with the users row, and that house's investor_id must be this user.
        TestServer.await(() -> UserUtil.getMid() != 0);
        JsonObject user = TestServer.backend().row("users", Me.uid);
        assertEquals(user.get("mid").getAsInt(), UserUtil.getMid());
        assertEquals(user.get("house_id").getAsInt(), UserUtil.getLandlord().house_id);
        assertEquals(Me.uid, TestServer.backend().row("houses", UserUtil.getLandlord().house_id).get("investor_id").getAsInt());
        // MainActivity then starts GuanLiActivity, whose ll_send opens SendActivity.
        GuanLiActivity guanLi = Ui.next(main, GuanLiActivity.class);
        Ui.click(guanLi, R.id.ll_send);
        assertEquals(SendActivity.class.getName(), shadowOf(guanLi).getNextStartedActivity().getComponent().getClassName());
        // After a pause and resume, the row is still GONE.
        c.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.ll_change).getVisibility());
    }

    /** Up to date while the newest release is this build; a newer release shows its version and changelog. */
    @Test
    public void aboutAndUpdateCheck() {
        // Opened through the settings screen's ll_about entry; tv_version shows the app name with
        // v1.0.
        AboutActivity about = Me.fromSettings(R.id.ll_about, AboutActivity.class);
        assertEquals("安居小屋 v1.0", Ui.text(about, R.id.tv_version));
        // tv_update starts with a 正在 text while the check runs; the wait ends when any other text
        // replaces it.
        TestServer.await(() -> !Ui.text(about, R.id.tv_update).startsWith("正在"));
        assertEquals("当前已是最新版本", Ui.text(about, R.id.tv_update));

        // apps row 1 is the published release. Raising its version to 2 with versionShort 1.1
        // makes a fresh AboutActivity report that version together with the changelog.
        JsonObject release = TestServer.backend().row("apps", 1);
        JsonObject published = release.deepCopy();
        release.addProperty("version", 2);
        release.addProperty("versionShort", "1.1");
        release.addProperty("changelog", "修复已知问题");
        // A fresh activity is built so the check runs again against the altered row.
        try {
            AboutActivity again = Robolectric.buildActivity(AboutActivity.class).setup().get();
            TestServer.await(() -> !Ui.text(again, R.id.tv_update).startsWith("正在"));
            assertEquals("发现新版本 v1.1\n修复已知问题", Ui.text(again, R.id.tv_update));
        } finally {
            // Copies every key back from the deep copy, so row 1 is restored even when the
            // assertion fails.
            for (String k : published.keySet()) release.add(k, published.get(k));
        }

        // a non-2xx answer has no body: the check still ends as failed
        AtomicBoolean failed = new AtomicBoolean();
        // Requests a path under the backend base that answers without a body. onSuccess fails the
        // test if a bean is ever handed on, and completeDialog sets the flag that the await below
        // polls.
        new SubscriberRest(Net.getServices().getApkInfo(TestServer.backend().base + "none")) {
            @Override
            public void onSuccess(ApkBean bean) {
                throw new AssertionError("no body to pass on");
            }

            @Override
            public void completeDialog() {
                failed.set(true);
            }
        };
        TestServer.await(failed::get);
    }
}
