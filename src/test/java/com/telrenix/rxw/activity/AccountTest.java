/*
 * Drives the sign-in screens (LoginActivity, PhoneLoginActivity, BindTelActivity) and
 * SettingActivity under Robolectric against the local backend that TestServer starts before each
 * test, then checks the session that UserUtil holds afterwards. Each test builds its screens, taps
 * them through Ui.click, and calls TestServer.await to run the main looper until a Retrofit answer
 * has acted. It reads SMS codes and user rows that the app never sees through
 * TestServer.backend(). Two static helpers are shared: next clicks and waits for the screen that
 * starts (WebPagesTest imports it), and assertCountdownStops destroys a screen mid-countdown and
 * checks that its label no longer changes.
 */
package com.telrenix.rxw.activity;

import static com.telrenix.rxw.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.beans.UserBean;
import com.telrenix.rxw.network.ApiService;
import com.telrenix.rxw.network.Const;
import com.telrenix.rxw.network.LenientGsonConverterFactory;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import retrofit2.Retrofit;

/** Account jobs through the sign-in screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void startBackend() {
        // Running this in @Before sets the backend's address as a system property before any
        // screen can load network.Const; start throws IllegalStateException if Const already holds
        // another base URL.
        TestServer.start();
    }

    /** One-click is unavailable here, so tv_login falls back to SMS sign-in: code, tick, sign in → MainActivity, user stored. */
    @Test
    public void smsSignIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("短信登录", ((TextView) login.findViewById(R.id.tv_login)).getText().toString());
        // next taps tv_login and returns the intent it started, and building the screen from that
        // intent gives it the caller's extras; the controller is kept so assertCountdownStops can
        // pause and destroy the screen at the end.
        ActivityController<PhoneLoginActivity> screen = Robolectric.buildActivity(PhoneLoginActivity.class, next(login, R.id.tv_login, PhoneLoginActivity.class)).setup();
        PhoneLoginActivity phone = screen.get();
        String tel = "13700000001";
        ((EditText) phone.findViewById(R.id.et_tel)).setText(tel);
        click(phone, R.id.tv_code);
        // phone.uid turns non-zero once the verificatcode answer has arrived, so the backend code
        // lookup below cannot run before the backend has made a code.
        TestServer.await(() -> phone.uid != 0);
        // A label ending in "s" shows that the resend countdown is running.
        assertTrue(((TextView) phone.findViewById(R.id.tv_code)).getText().toString().endsWith("s"));
        // iv_select ticks the agreement; without it iv_sure refuses, as agreementIsRequired
        // checks.
        click(phone, R.id.iv_select);
        ((EditText) phone.findViewById(R.id.et_code)).setText(TestServer.backend().code(tel));
        // Waits until the sign-in answer starts MainActivity; the UserUtil values checked below
        // are stored only once that answer has been handled.
        Intent main = next(phone, R.id.iv_sure, MainActivity.class);
        assertEquals(phone.uid, UserUtil.getUid());
        assertEquals(tel, UserUtil.getUser().phone);
        assertEquals(tel, UserUtil.getTel());
        // The backend row ties the phone to the same uid the screen got from the code request.
        assertEquals(tel, TestServer.backend().row("users", phone.uid).get("phone").getAsString());
        assertNotNull(main);
        // Kept last because it destroys the screen.
        assertCountdownStops(screen, R.id.tv_code);
    }

    /** The screen's own checks: a bad number asks nothing, sign-in needs a requested code, and a code typed in. */
    @Test
    public void signInMistakes() {
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // The agreement is ticked first, so the toasts below come from the number and code checks
        // and not from the agreement check.
        click(phone, R.id.iv_select);
        ((EditText) phone.findViewById(R.id.et_tel)).setText("1370000");
        // The short number fails the format check locally, so no code request goes out and isFlag
        // stays false.
        click(phone, R.id.tv_code);
        assertEquals("手机号格式无效！", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.isFlag);
        // With no code requested, sign-in is refused with a prompt to fetch a code.
        click(phone, R.id.iv_sure);
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());

        String tel = "13700000002";
        ((EditText) phone.findViewById(R.id.et_tel)).setText(tel);
        // a code request the network loses: the button works again and sign-in still needs a code
        TestServer.stop();
        click(phone, R.id.tv_code);
        TestServer.await(() -> "服务器繁忙，请查看网络连接，稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // stop() kept the static port, so the restarted backend listens at the address Const
        // already holds.
        TestServer.start();
        // A failed request must not count as a requested code.
        assertFalse(phone.isFlag);
        click(phone, R.id.iv_sure);
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        // A code request that succeeds now leaves only the empty code field to refuse.
        click(phone, R.id.tv_code);
        TestServer.await(() -> phone.uid != 0);
        click(phone, R.id.iv_sure);
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        // No screen started and no uid stored: none of the refusals signed anyone in.
        assertNull(shadowOf(phone).getNextStartedActivity());
        assertEquals(0, UserUtil.getUid());
    }

    /** Every way in refuses with login_error until iv_select is ticked. */
    @Test
    public void agreementIsRequired() {
        // The expected text is read from resources, so the test compares against whatever the app
        // shows.
        String error = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.login_error);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.et_tel)).setText("13700000003");
        // A requested code and the correct code are both in place, so the only thing missing on
        // the phone screen is the agreement tick.
        click(phone, R.id.tv_code);
        TestServer.await(() -> phone.uid != 0);
        ((EditText) phone.findViewById(R.id.et_code)).setText(TestServer.backend().code("13700000003"));
        // Each pair is {screen, view id}, where 0 picks LoginActivity and 1 picks
        // PhoneLoginActivity; the five taps cover guest entry, weixin sign-in and SMS sign-in.
        int[][] taps = {{0, R.id.tv_visitor}, {0, R.id.iv_weixin}, {1, R.id.iv_sure}, {1, R.id.tv_visiter}, {1, R.id.iv_weixin}};
        for (int[] tap : taps) {
            Activity a = tap[0] == 0 ? login : phone;
            // Reset so that a toast left over from an earlier tap cannot satisfy the check.
            ShadowToast.reset();
            click(a, tap[1]);
            assertEquals(error, ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        assertEquals(0, UserUtil.getUid());
    }

    /** The WeChat stand-in has no client: both sign-in screens tell the user. */
    @Test
    public void weChatUnavailableIsTold() {
        for (Class<? extends Activity> c : java.util.List.of(LoginActivity.class, PhoneLoginActivity.class)) {
            Activity a = Robolectric.buildActivity(c).setup().get();
            // The agreement is ticked, so the failure toast can only come from the missing weixin
            // client.
            click(a, R.id.iv_select);
            ShadowToast.reset();
            click(a, R.id.iv_weixin);
            assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    /** A WeChat account without a phone (wxlogin code 4) → BindTelActivity: code, check, bind → MainActivity. */
    @Test
    public void bindPhoneAfterWeChat() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Calls the presenter directly with an openid and profile, as the weixin client's callback
        // would, because the test has no such client.
        login.presenter.weixinLogin("wx-openid-1", "微信用户", "https://example.invalid/a.png", "1");
        TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent toBind = shadowOf(login).getNextStartedActivity();
        assertEquals(BindTelActivity.class.getName(), toBind.getComponent().getClassName());
        // The intent's id extra is the new account's uid; its backend row proves the account holds
        // this openid.
        int id = toBind.getIntExtra("id", 0);
        assertEquals("wx-openid-1", TestServer.backend().row("users", id).get("openid").getAsString());

        ActivityController<BindTelActivity> screen = Robolectric.buildActivity(BindTelActivity.class, toBind).setup();
        BindTelActivity bind = screen.get();
        String tel = "13700000004";
        EditText et = bind.findViewById(R.id.et_tel);
        et.setText(tel);
        click(bind, R.id.tv_code);
        // The code appears in the backend once the request has been handled, and this wait watches
        // for that.
        TestServer.await(() -> TestServer.backend().code(tel) != null);
        // The code is typed into et_tel, the same field that held the number, and tv_next reads it
        // from there.
        et.setText(TestServer.backend().code(tel));
        next(bind, R.id.tv_next, MainActivity.class);
        assertEquals(id, UserUtil.getUid());
        assertEquals(tel, UserUtil.getUser().phone);
        JsonObject row = TestServer.backend().row("users", id);
        assertEquals(tel, row.get("phone").getAsString());
        // Binding also writes sex into the row, not only the phone.
        assertEquals("男", row.get("sex").getAsString());
        // This screen counts down on tv_code2, not on tv_code.
        assertCountdownStops(screen, R.id.tv_code2);

        // the bound account signs in again through a presenter with no screen left: MainActivity opens from the app
        new com.telrenix.rxw.presenter.LoginPresenter().weixinLogin("wx-openid-1", "微信用户", "https://example.invalid/a.png", "1");
        // With no screen to start from, the presenter starts MainActivity from the application
        // context, which needs FLAG_ACTIVITY_NEW_TASK; so the intent is read from the
        // application's shadow.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** Guest mode after ticking the agreement: MainActivity without a user. */
    @Test
    public void guestMode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.iv_select);
        next(login, R.id.tv_visitor, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(0, UserUtil.getUid());
    }

    /** Sign out in SettingActivity clears the session and opens LoginActivity; an answer with code 2 clears it too. */
    @Test
    public void signOutAndForcedSignOut() {
        // signIn stores the user as PhoneLoginActivity would, so SettingActivity opens for a
        // signed-in user.
        TestServer.signIn("13700000009");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        next(setting, R.id.tv_exit, LoginActivity.class);
        assertTrue(setting.isFinishing());
        assertEquals(0, UserUtil.getUid());
        assertNull(UserUtil.getUser());

        // Signed in again so that the forced sign-out has a session to clear.
        TestServer.signIn("13700000009");
        // Left open to check that the forced sign-out also finishes screens that are already
        // showing.
        Activity open = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // a request without the token header: the backend answers code 2 "非法请求"
        ApiService noToken = new Retrofit.Builder().baseUrl(Const.BASE_URL)
                .addConverterFactory(LenientGsonConverterFactory.create(Net.gson)).build().create(ApiService.class);
        // This Retrofit has only Net's Gson converter and none of Net's client setup. Constructing
        // SubscriberRes sends the call, and its handling of the code-2 answer clears the session
        // and finishes open screens.
        new SubscriberRes<UserBean>(noToken.brief(TestServer.json("uid", UserUtil.getUid()))) {
            @Override
            public void onSuccess(UserBean bean) {
                throw new AssertionError("answered without a token");
            }

            @Override
            public void completeDialog() {
            }
        };
        // Waits until the code-2 answer has cleared the stored uid.
        TestServer.await(() -> UserUtil.getUid() == 0);
        assertNull(UserUtil.getUser());
        assertTrue(open.isFinishing());
        assertEquals("非法请求", ShadowToast.getTextOfLatestToast());
    }

    /** The screen left while its code countdown runs: the countdown stops, so the label it counts on keeps its text. */
    static void assertCountdownStops(ActivityController<? extends Activity> screen, int label) {
        TextView view = screen.get().findViewById(label);
        String shown = view.getText().toString();
        assertTrue(shown.endsWith("s"));
        // The screen goes through pause, stop and destroy in lifecycle order while its countdown
        // is still running.
        screen.pause().stop().destroy();
        // Two seconds of looper time would let a countdown that is still running change the label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shown, view.getText().toString());
    }

    /** Clicks, waits until the screen starts the next one, and checks which. */
    static Intent next(Activity a, int id, Class<? extends Activity> expected) {
        click(a, id);
        // Peeks rather than takes, so the intent stays queued for Ui.started to take and check.
        TestServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return Ui.started(a, expected);
    }
}
