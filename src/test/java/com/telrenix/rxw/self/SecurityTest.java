/*
 * Drives the account-security screens under Robolectric against the test server, checking both
 * what each screen shows or toasts and what ends up in the backend's users row. Each test opens
 * its screen with Me.fromSettings and moves on by handing the previous activity and the expected
 * class to Ui.next. type sets a whole code or password in the code-entry widget. verifyPhone is
 * the shared phone-code step: it reads the code the server issued for Me.phone, checks that a
 * wrong code is refused, then enters the real one. Every assertion on the backend keys its row on
 * Me.uid, which is why setUp signs in first.
 */
package com.telrenix.rxw.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.AnQuanActivity;
import com.telrenix.rxw.activity.BindAlipayActivity;
import com.telrenix.rxw.activity.BindCashActivity;
import com.telrenix.rxw.activity.BindWxActivity;
import com.telrenix.rxw.activity.ChangeOneActivity;
import com.telrenix.rxw.activity.ChangeSuccessActivity;
import com.telrenix.rxw.activity.ChangeTelActivity;
import com.telrenix.rxw.activity.ChangeTwoActivity;
import com.telrenix.rxw.activity.NewTelActivity;
import com.telrenix.rxw.activity.ZhuXiaoActivity;
import com.telrenix.rxw.utils.UserUtil;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account security from the settings screen: payment password, phone number, withdrawal accounts, cancelling the account. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    /**
     * Runs before every test, starting the server before the sign-in; the tests then look up
     * backend rows by the signed-in Me.uid.
     */
    @Before
    public void setUp() {
        TestServer.start();
        Me.signIn();
    }

    /**
     * The second child of the vcet_1 group is cast to EditText and given the whole code at once;
     * the code screen and the password screen both use this widget.
     */
    private static void type(Activity a, String code) {
        ((EditText) ((ViewGroup) a.findViewById(R.id.vcet_1)).getChildAt(1)).setText(code);
    }

    /** ChangeOneActivity sends a code to the stored phone; a wrong code is refused, the right one leads on. */
    private static void verifyPhone(ChangeOneActivity one) {
        // The code exists only after the server has handled the screen's send request, so the test
        // polls for it instead of reading it at once.
        TestServer.await(() -> TestServer.backend().code(Me.phone) != null);
        String code = TestServer.backend().code(Me.phone);
        // This always picks a code that differs from the real one: if the server issued 000000 the
        // guess is 111111, otherwise it is 000000.
        type(one, code.equals("000000") ? "111111" : "000000");
        // The refusal arrives later as a toast, and the screen must still be open after it.
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(one.isFinishing());
        type(one, code);
        // The right code closes this screen; callers then take the next activity from it.
        TestServer.await(one::isFinishing);
    }

    /** Code check → the password twice (a mismatch is refused) → customer/paycode → 修改成功. */
    @Test
    public void paymentPassword() {
        AnQuanActivity anQuan = Me.fromSettings(R.id.ll_anquan, AnQuanActivity.class);
        Ui.click(anQuan, R.id.ll_change_password);
        ChangeOneActivity one = Ui.next(anQuan, ChangeOneActivity.class);
        // type 0 marks the payment-password flow; the phone change below expects 1.
        assertEquals(0, one.type);
        verifyPhone(one);
        ChangeTwoActivity two = Ui.next(one, ChangeTwoActivity.class);
        // The first entry turns the same screen into its confirm prompt instead of opening a new
        // one.
        type(two, "123456");
        assertEquals("再次输入支付密码", Ui.text(two, R.id.tv_title));
        type(two, "654321");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // a mismatch starts over: the first password is asked again, the boxes empty
        assertEquals("设置支付密码", Ui.text(two, R.id.tv_title));
        assertEquals("", ((EditText) ((ViewGroup) two.findViewById(R.id.vcet_1)).getChildAt(1)).getText().toString());
        type(two, "123456");
        assertEquals("再次输入支付密码", Ui.text(two, R.id.tv_title));
        type(two, "123456");
        // A matching second entry sends the password, and the screen closes. A success screen
        // follows, and the users row then has pay_pwd.
        TestServer.await(two::isFinishing);
        Ui.next(two, ChangeSuccessActivity.class);
        assertTrue(TestServer.backend().row("users", Me.uid).has("pay_pwd"));
    }

    /** Code to the old number → NewTelActivity: code to the new number → customer/tel/change → the new number stored. */
    @Test
    public void changePhone() {
        AnQuanActivity anQuan = Me.fromSettings(R.id.ll_anquan, AnQuanActivity.class);
        Ui.click(anQuan, R.id.ll_change_tel);
        ChangeTelActivity tel = Ui.next(anQuan, ChangeTelActivity.class);
        Ui.click(tel, R.id.tv_change);
        ChangeOneActivity one = Ui.next(tel, ChangeOneActivity.class);
        assertEquals(1, one.type);
        verifyPhone(one);
        NewTelActivity newTel = Ui.next(one, NewTelActivity.class);

        // nextInt(89_999_999) returns 0 to 89,999,998, so the suffix runs from 10,000,000 to
        // 99,999,998 and always has eight digits. The full number is eleven digits starting with
        // 135; for example, 5 gives 13510000005.
        String phone = "135" + (10_000_000 + new Random().nextInt(89_999_999));
        ((EditText) newTel.findViewById(R.id.et_tel)).setText("1350000");
        // A seven-digit number is refused on the screen before any code is requested.
        Ui.click(newTel, R.id.tv_code);
        assertEquals("手机号格式无效！", ShadowToast.getTextOfLatestToast());
        ((EditText) newTel.findViewById(R.id.et_tel)).setText(phone);
        // With a valid number but no code, the change is refused before anything is sent.
        Ui.click(newTel, R.id.tv_change);
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        // Only now is a code requested for the new number, and it is read back from the server
        // just as the old number's code was.
        Ui.click(newTel, R.id.tv_code);
        TestServer.await(() -> TestServer.backend().code(phone) != null);
        ((EditText) newTel.findViewById(R.id.et_code)).setText(TestServer.backend().code(phone));
        Ui.click(newTel, R.id.tv_change);
        TestServer.await(newTel::isFinishing);
        // Both the number stored in the app and the users row must hold the new phone.
        assertEquals(phone, UserUtil.getTel());
        assertEquals(phone, TestServer.backend().row("users", Me.uid).get("phone").getAsString());
    }

    /** WeChat: the ShareSDK stand-in has no WeChat, so binding fails; Alipay: its checks, then it closes. */
    @Test
    public void bindWithdrawalAccounts() {
        BindCashActivity cash = Me.fromSettings(R.id.ll_bind, BindCashActivity.class);
        // Both payout accounts start out unbound for this user.
        assertEquals("微信（未绑定）", Ui.text(cash, R.id.tv_wechat));
        assertEquals("支付宝（未绑定）", Ui.text(cash, R.id.tv_alipay));

        Ui.click(cash, R.id.tv_wx_bind);
        BindWxActivity wx = Ui.next(cash, BindWxActivity.class);
        // Binding goes through ShareSDK, which finds no WeChat, so it fails with a toast.
        Ui.click(wx, R.id.tv_wx_bind);
        assertEquals("绑定失败", ShadowToast.getTextOfLatestToast());
        ((EditText) wx.findViewById(R.id.et_name)).setText("张三");
        // A name alone is not enough: the screen still asks for the WeChat bind, and the users row
        // gets no openid.
        Ui.click(wx, R.id.tv_sure);
        assertEquals("请点击绑定微信", ShadowToast.getTextOfLatestToast());
        assertFalse(TestServer.backend().row("users", Me.uid).has("openid"));

        Ui.click(cash, R.id.tv_alipay_bind);
        BindAlipayActivity alipay = Ui.next(cash, BindAlipayActivity.class);
        // The Alipay checks run in order, name first and then account, and each one stops the
        // submit with its own toast.
        Ui.click(alipay, R.id.tv_sure);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) alipay.findViewById(R.id.et_name)).setText("张三");
        Ui.click(alipay, R.id.tv_sure);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        ((EditText) alipay.findViewById(R.id.et_card)).setText("zhangsan@example.com");
        Ui.click(alipay, R.id.tv_sure);
        // With both fields filled the screen closes; this test checks no backend row for Alipay.
        assertTrue(alipay.isFinishing());
    }

    /** 下一步 asks in ZhuXiaoPop: 取消 keeps the screen, 确定 closes it. */
    @Test
    public void cancelAccount() {
        ZhuXiaoActivity zhuXiao = Me.fromSettings(R.id.ll_zhuxiao, ZhuXiaoActivity.class);
        Ui.click(zhuXiao, R.id.tv_next);
        Ui.click(Ui.decor(zhuXiao).findViewById(R.id.tv_cancel));
        // The popup's cancel button is gone from the window, so 取消 closed the popup while the
        // activity stays open.
        assertNull(Ui.decor(zhuXiao).findViewById(R.id.tv_cancel));
        assertFalse(zhuXiao.isFinishing());
        // A second 下一步 opens the popup again, and this time 确定 finishes the activity.
        Ui.click(zhuXiao, R.id.tv_next);
        Ui.click(Ui.decor(zhuXiao).findViewById(R.id.tv_sure));
        assertTrue(zhuXiao.isFinishing());
    }
}
