/*
 * Exercises the wallet screens in Robolectric against TestServer. Each test signs in its own phone
 * number through Wallets, which also sets the pay password that the PasswordPop flows type.
 * Balances, cards and orders are seeded or read directly on backend rows, while the screens are
 * driven by clicks. After a backend change, an activity controller is paused and resumed, and the
 * test then waits for the screen's list to change. Both recharge paths end with a toast and an
 * unpaid order, leaving the balance untouched.
 */
package com.telrenix.rxw.wallet;

import static com.telrenix.rxw.Ui.awaitToast;
import static com.telrenix.rxw.Ui.click;
import static com.telrenix.rxw.Ui.next;
import static com.telrenix.rxw.Ui.popup;
import static com.telrenix.rxw.Ui.row;
import static com.telrenix.rxw.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.AddCardActivity;
import com.telrenix.rxw.activity.BankActivity;
import com.telrenix.rxw.activity.BindWxActivity;
import com.telrenix.rxw.activity.CostomRechargeActivity;
import com.telrenix.rxw.activity.MainActivity;
import com.telrenix.rxw.activity.RechargeActivity;
import com.telrenix.rxw.activity.ScoreActivity;
import com.telrenix.rxw.activity.WalletActivity;
import com.telrenix.rxw.activity.WebUrlActivity;
import com.telrenix.rxw.activity.WithdrawalActivity;
import com.telrenix.rxw.base.BaseApp;
import com.telrenix.rxw.beans.ScoreBean;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.widget.dialog.PasswordPop;
import com.telrenix.rxw.widget.dialog.TypePop;

import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Wallet and bills, recharge, withdraw, bank cards and points. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")   // the WeChat SDK's classes carry no stack map frames; instrumenting adds them
public class WalletTest {

    @Before
    public void start() {
        TestServer.start();
    }

    /** 我的 → 我的钱包: the balance and this month's bills; 收入 / 支出 filter them; the month picker reloads. */
    @Test
    public void walletShowsBalanceAndBills() {
        Wallets.signIn("13955500001");
        // A wallet of 500 less the 199 purchase made by buyWithWallet gives the 301.0 checked on
        // screen.
        Wallets.user().addProperty("wallet", 500);
        Wallets.buyWithWallet();
        BaseApp.getModel().setLogin(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_wo);
        // Commits the tab switch so the fragment holding tv_my_wallet is in the view tree before
        // the click looks it up.
        main.getSupportFragmentManager().executePendingTransactions();
        click(main, R.id.tv_my_wallet);
        WalletActivity w = next(main, WalletActivity.class);
        TestServer.await(() -> w.adapter.getData().size() == 1);
        assertEquals("301.0", text(w, R.id.tv_money));
        View bill = row(w.recyclerView, 0);
        assertEquals("商城购物", ((TextView) bill.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("-199.0", ((TextView) bill.findViewById(R.id.tv_money)).getText().toString());

        click(w, R.id.tv_shouru);
        // The only bill is a purchase. So 收入 shows none, while 支出 and 全部 show one. There is no
        // wait here, so the filters work on data that is already loaded.
        assertEquals(0, w.adapter.getData().size());
        click(w, R.id.tv_zhichu);
        assertEquals(1, w.adapter.getData().size());
        click(w, R.id.tv_all);
        assertEquals(1, w.adapter.getData().size());

        // The list is cleared first, so the wait below can only pass once confirming the month
        // picker has loaded the bills again.
        w.list = null;
        click(w, R.id.ll_time);
        // The dialog is confirmed unchanged, which picks the current month, as the getTime2 check
        // of now shows.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(TextUtil.getTime2(new Date()), text(w, R.id.tv_time));
        TestServer.await(() -> w.list != null && w.list.size() == 1);
    }

    /** 充值: the agreement comes first; WeChat and Alipay (custom amount) both end unpaid, the user is told, the balance stays. */
    @Test
    public void rechargeEndsUnpaid() {
        Wallets.signIn("13955500002");
        WalletActivity w = Robolectric.buildActivity(WalletActivity.class).setup().get();
        click(w, R.id.tv_chongzhi);
        RechargeActivity r = next(w, RechargeActivity.class);
        View grid = r.findViewById(R.id.recycle_view);
        // Grid row 1 is a preset amount; 200 is the money its order records later.
        click(row((androidx.recyclerview.widget.RecyclerView) grid, 1));
        click(r, R.id.tv_recharge);
        assertEquals("充值需同意充值协议", ShadowToast.getTextOfLatestToast());
        // Without the agreement ticked, no recharge order is created at all.
        assertTrue(Wallets.rows("recharges").isEmpty());

        click(r, R.id.tv_xieyi);
        Intent agreement = org.robolectric.Shadows.shadowOf(r).getNextStartedActivity();
        assertEquals(WebUrlActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(3, agreement.getIntExtra("type", 0));

        // iv_select ticks the agreement. The custom-amount screen uses the same id for the same
        // step.
        click(r, R.id.iv_select);
        click(r, R.id.tv_recharge);
        // The order is created on the server before the WeChat step fails, so one unpaid row of
        // 200 exists after the toast.
        awaitToast("未安装微信，无法支付");
        List<JsonObject> orders = Wallets.rows("recharges");
        assertEquals(1, orders.size());
        assertEquals(200, orders.get(0).get("money").getAsDouble(), 1e-6);
        assertFalse(orders.get(0).get("paid").getAsBoolean());

        // Grid row 3 opens the custom-amount screen rather than selecting a preset.
        click(row((androidx.recyclerview.widget.RecyclerView) grid, 3));
        CostomRechargeActivity c = next(r, CostomRechargeActivity.class);
        ((EditText) c.findViewById(R.id.et_price)).setText("12.5");
        click(c, R.id.iv_select);
        click(c, R.id.iv_alipay);
        click(c, R.id.tv_recharge);
        awaitToast("支付失败！");
        orders = Wallets.rows("recharges");
        assertEquals(2, orders.size());
        assertEquals(12.5, orders.get(1).get("money").getAsDouble(), 1e-6);
        assertFalse(orders.get(1).get("paid").getAsBoolean());
        // Neither attempt was paid, so the new user's balance is still 0.
        assertEquals(0, Wallets.balance(), 1e-6);
    }

    /** 提现 to the default bank card with the pay password; under 1 元 and a wrong password are refused; WeChat unbound → bind it first. */
    @Test
    public void withdrawToBankCard() {
        Wallets.signIn("13955500003");
        // Starting at 100 makes the successful withdrawal of 30 leave 70.
        Wallets.user().addProperty("wallet", 100);
        ActivityController<WalletActivity> wc = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity w = wc.get();
        click(w, R.id.tv_tixian);
        ActivityController<WithdrawalActivity> dc = Robolectric.buildActivity(WithdrawalActivity.class,
                org.robolectric.Shadows.shadowOf(w).getNextStartedActivity()).setup();
        WithdrawalActivity d = dc.get();
        // A non-null bankBeans means the card request has answered. With no cards yet, the
        // add-card link is shown.
        TestServer.await(() -> d.bankBeans != null);
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_add).getVisibility());

        // Choosing WeChat with no WeChat bound opens the binding screen and leaves type at 0.
        click(d, R.id.iv_weixin);
        next(d, BindWxActivity.class);
        assertEquals(0, d.type);

        Wallets.addCard("工商银行", "6222021234567890");
        // The card was added on the backend, so the screen only shows it after pausing and
        // resuming.
        dc.pause().resume();
        TestServer.await(() -> d.bankBeans.size() == 1);
        // The label is the bank name plus the last four digits: 6222021234567890 gives 7890.
        assertEquals("工商银行(7890)", text(d, R.id.tv_card));
        assertEquals(d.bankBeans.get(0).id, d.card_id);   // the card shown is the card sent

        click(d, R.id.iv_bank);
        ((EditText) d.findViewById(R.id.et_price)).setText("0.5");
        // 0.5 is below 1 元, so it is refused before any password popup opens.
        click(d, R.id.tv_recharge);
        assertEquals("提现金额不能小于1元", ShadowToast.getTextOfLatestToast());

        ((EditText) d.findViewById(R.id.et_price)).setText("30");
        click(d, R.id.tv_recharge);
        EditText pwd = popup(d, PasswordPop.class).findViewById(R.id.et_password);
        // The password box has no confirm button in this flow: setting six digits submits them. A
        // wrong one leaves the balance at 100.
        pwd.setText("654321");
        awaitToast("支付密码错误");
        assertEquals(100, Wallets.balance(), 1e-6);
        pwd.setText(Wallets.PWD);
        // The screen finishes once the withdrawal succeeds, and the backend balance is then 100 −
        // 30 = 70.
        TestServer.await(d::isFinishing);
        assertEquals(70, Wallets.balance(), 1e-6);

        // The list is cleared and the wallet screen resumed, so the wait only passes after a
        // reload. The newest bill is then the −30 withdrawal.
        w.list = null;
        wc.pause().resume();
        TestServer.await(() -> w.list != null);
        assertEquals("70.0", text(w, R.id.tv_money));
        assertEquals(-30, w.list.get(0).bill_amount, 1e-6);
    }

    /** 银行卡: add one (bank from the wheel, pay password), tap another to make it default, swipe to delete. */
    @Test
    public void bankCards() {
        Wallets.signIn("13955500004");
        WalletActivity w = Robolectric.buildActivity(WalletActivity.class).setup().get();
        click(w, R.id.tv_card);
        ActivityController<BankActivity> bc = Robolectric.buildActivity(BankActivity.class,
                org.robolectric.Shadows.shadowOf(w).getNextStartedActivity()).setup();
        BankActivity b = bc.get();
        // tv_sure on the card list opens the add-card screen.
        click(b, R.id.tv_sure);
        AddCardActivity a = next(b, AddCardActivity.class);
        ((EditText) a.findViewById(R.id.et_name)).setText("张三");
        ((EditText) a.findViewById(R.id.et_card)).setText("6222021234567890");
        click(a, R.id.tv_sure);
        // Name and number are filled but no bank is chosen, so the form is refused before asking
        // for a password.
        assertEquals("请选择所属银行", ShadowToast.getTextOfLatestToast());

        click(a, R.id.ll_bank);
        // The wheel is confirmed without scrolling, which takes its first entry, 工商银行.
        click(popup(a, TypePop.class).findViewById(R.id.tv_sure));
        assertEquals("工商银行", text(a, R.id.tv_bank));
        click(a, R.id.tv_sure);
        EditText pwd = popup(a, PasswordPop.class).findViewById(R.id.et_password);
        pwd.setText("654321");
        awaitToast("支付密码错误");
        pwd.setText(Wallets.PWD);
        TestServer.await(a::isFinishing);
        List<JsonObject> cards = Wallets.rows("cards");
        assertEquals(1, cards.size());
        assertEquals("工商银行", cards.get(0).get("card_name").getAsString());
        // The first card added becomes the default, with is_deft set to 1.
        assertEquals(1, cards.get(0).get("is_deft").getAsInt());

        // The list is newest first, so this card appears as row 0. It is not the default, so its
        // iv_select starts GONE.
        Wallets.addCard("农业银行", "6228481234560001");   // newest first
        bc.pause().resume();
        TestServer.await(() -> b.adapter.getData().size() == 2);
        // The row label joins card_name, the card_type 储蓄卡 set by addCard, and the last four
        // digits of the number.
        assertEquals("农业银行储蓄卡(0001)", ((TextView) row(b.recyclerView, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, row(b.recyclerView, 0).findViewById(R.id.iv_select).getVisibility());
        // Tapping a row makes that card the default on the server. After the reload, the old
        // default at row 1 drops to 0.
        click(row(b.recyclerView, 0));
        TestServer.await(() -> b.adapter.getData().get(0).is_deft == 1);
        assertEquals(View.VISIBLE, row(b.recyclerView, 0).findViewById(R.id.iv_select).getVisibility());
        assertEquals(0, b.adapter.getData().get(1).is_deft);

        // Swiping row 1 deletes the older 工商银行 card. The server's own list then holds one card, so
        // the delete reached the backend.
        Ui.swipeDelete(b.recyclerView, 1);
        TestServer.await(() -> b.adapter.getData().size() == 1);
        assertEquals("农业银行", b.adapter.getData().get(0).card_name);
        assertEquals(1, TestServer.call(Net.getService().getBank(TestServer.json("uid", Wallets.uid))).size());
    }

    /** 我的积分: points earned by a wallet purchase, with the log and the 收入 / 支出 filter. */
    @Test
    public void pointsAndLog() {
        Wallets.signIn("13955500005");
        Wallets.user().addProperty("wallet", 500);
        Wallets.buyWithWallet();
        // Built directly, without going through the main screen. The wallet purchase above is what
        // earns the points.
        ScoreActivity s = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        TestServer.await(() -> s.adapter.getData().size() == 1);
        // The one purchase earns 20 points, shown as the total and as a +20 log row.
        assertEquals("20", text(s, R.id.tv_money));
        assertEquals("+20", ((TextView) row(s.recyclerView, 0).findViewById(R.id.tv_money)).getText().toString());
        ScoreBean shown = s.adapter.getData().get(0);
        click(s, R.id.tv_all);
        assertSame(shown, s.adapter.getData().get(0));   // 全部 shows the records loaded
        click(s, R.id.tv_zhichu);
        // The only record is an earning, so 支出 shows none and 收入 shows one.
        assertEquals(0, s.adapter.getData().size());
        click(s, R.id.tv_shouru);
        assertEquals(1, s.adapter.getData().size());
    }
}
