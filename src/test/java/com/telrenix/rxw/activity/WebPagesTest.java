/*
 * Opens WebUrlActivity from the screens that link to it and checks the title and URL each caller
 * hands over, reading the last loaded URL through Robolectric's WebView shadow without rendering
 * anything. The agreement pages are also read from the app's assets, to prove each bundled file
 * exists and has content. YouXuanFragment and CustomNavigationFragment are hosted in a bare
 * FragmentActivity and driven through their WebView's client, chrome client and JavaScript
 * interface, as a page would call them. The signed-in state is set directly with UserUtil.putUid
 * rather than through the backend.
 */
package com.telrenix.rxw.activity;

import static com.telrenix.rxw.Ui.click;
import static com.telrenix.rxw.activity.AccountTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.base.CustomNavigationJsObject;
import com.telrenix.rxw.fragment.YouXuanFragment;
import com.telrenix.rxw.network.Const;
import com.telrenix.rxw.utils.UserUtil;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** WebUrlActivity's pages from their callers, and the two web fragments of another version. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void startBackend() {
        TestServer.start();
    }

    /** Terms (1), privacy (2) and recharge agreement (3): each caller's title, and a bundled page that exists. */
    @Test
    public void agreementPages() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Activity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        Activity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Each row holds the calling screen, the view to tap, the title expected in tv_head and
        // the asset file the page must load.
        Object[][] pages = {
                {login, R.id.tv_fuwu, "服务条款", "fuwutiaokuan.html"},
                {phone, R.id.tv_yinsi, "隐私条款", "ruxiaowanyinsishengming.html"},
                {recharge, R.id.tv_xieyi, "充值协议", "chongzhixieyi.html"}};
        for (Object[] p : pages) {
            // AccountTest.next waits for the started intent, and the page is built from that
            // intent, so its title and URL come from the caller's extras.
            WebUrlActivity web = Robolectric.buildActivity(WebUrlActivity.class, next((Activity) p[0], (int) p[1], WebUrlActivity.class)).setup().get();
            assertEquals(p[2], ((TextView) web.findViewById(R.id.tv_head)).getText().toString());
            assertEquals("file:///android_asset/" + p[3], shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
            try (InputStream in = web.getAssets().open((String) p[3])) {
                // The asset is read as UTF-8 and searched for a phrase, so an empty or misnamed
                // file fails here.
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("安居小屋"));
            }
        }
        // 儿童隐私保护声明 has no page here: both sign-in screens tell so alike
        for (Activity a : new Activity[]{login, phone}) {
            ShadowToast.reset();
            click(a, R.id.tv_ertong);
            assertEquals(a.getString(R.string.login_ertong), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    /** 我的 → 幸运抽奖: a guest is told to sign in; a signed-in user gets the lottery page. */
    @Test
    public void lotteryBehindSignIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ll_wo shows the self tab, where tv_choujiang sits.
        click(main, R.id.ll_wo);
        View choujiang = main.findViewById(R.id.tv_choujiang);
        choujiang.performClick();
        assertEquals("登陆后可看", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Any non-zero uid is enough for this screen to treat the user as signed in; no backend
        // sign-in is needed.
        UserUtil.putUid(1);
        shadowOf(Looper.getMainLooper()).idle();
        choujiang.performClick();
        // This tap sends no request, so the intent is taken at once without waiting.
        WebUrlActivity web = Robolectric.buildActivity(WebUrlActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("幸运抽奖", ((TextView) web.findViewById(R.id.tv_head)).getText().toString());
        // The page is Const.DAZHUANPAN itself, not a bundled asset.
        assertEquals(Const.DAZHUANPAN, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** YouXuanFragment loads the web shop; the page's android.sendAnzhuo() leads to the sign-in screen. */
    @Test
    public void webShopFragment() {
        // The uid stored before the fragment is created becomes the uuid query of the URL it
        // loads.
        UserUtil.putUid(3);
        FragmentActivity host = host(new YouXuanFragment());
        YouXuanFragment shop = (YouXuanFragment) host.getSupportFragmentManager().getFragments().get(0);
        assertEquals("https://home.shop.example/shop?uuid=3", shadowOf((WebView) shop.getView().findViewById(R.id.wv_recharge)).getLastLoadedUrl());
        // sendAnzhuo is the bridge method the page calls; calling it directly starts LoginActivity
        // from the host.
        shop.sendAnzhuo();
        Intent i = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
    }

    /** CustomNavigationFragment: the shop with the user's uuid when signed in, a page set header loaded once with it,
     *  weixin:// handed to the system, geolocation asked. */
    @Test
    public void navigationFragment() {
        UserUtil.putUid(1);
        FragmentActivity host = host(new CustomNavigationFragment());
        WebView web = host.findViewById(R.id.webview);
        assertEquals("https://home.stayapp.example/shop?uuid=1", shadowOf(web).getLastLoadedUrl());

        // The fragment registers this object as czb, and a page supplies a header by setting its
        // key and value through it.
        CustomNavigationJsObject czb = (CustomNavigationJsObject) shadowOf(web).getJavascriptInterface("czb");
        czb.setKey("token");
        czb.setValue("abc");
        // True means the fragment loads the URL itself, adding the header set above.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://home.stayapp.example/cart"));
        assertEquals("https://home.stayapp.example/cart", shadowOf(web).getLastLoadedUrl());
        assertEquals("abc", shadowOf(web).getLastAdditionalHttpHeaders().get("token"));

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"));
        Intent i = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", i.getDataString());

        AtomicBoolean allowed = new AtomicBoolean();
        // The callback records the choice, so the test can see what the dialog's positive button
        // passes back.
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://home.stayapp.example",
                (origin, allow, retain) -> allowed.set(allow));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("https://home.stayapp.example 请求获取您的位置信息", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled so the dialog's click listener has run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(allowed.get());
    }

    private static FragmentActivity host(Fragment f) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its view and WebView exist when host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return host;
    }
}
