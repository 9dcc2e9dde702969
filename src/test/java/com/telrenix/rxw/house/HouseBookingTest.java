/*
 * Robolectric tests that drive the house details, booking and payment screens against the local
 * test backend, using the Stays helpers to create the signed-in user, tenants, stay dates and
 * orders first. Each test builds the next activity from the intent the previous screen started,
 * waits with TestServer.await for asynchronous loads, and checks both the views and the backend's
 * order rows. Order matters: Stays.home and Stays.signIn come before any tenant or order, because
 * those calls use the uid that signIn stores. The wallet test expects the order paid; the WeChat
 * and Alipay test expects it to stay unpaid.
 */
package com.telrenix.rxw.house;

import static com.telrenix.rxw.TestServer.call;
import static com.telrenix.rxw.TestServer.json;
import static com.telrenix.rxw.Ui.awaitToast;
import static com.telrenix.rxw.Ui.click;
import static com.telrenix.rxw.Ui.find;
import static com.telrenix.rxw.Ui.next;
import static com.telrenix.rxw.Ui.text;
import static com.telrenix.rxw.house.Stays.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.ChangeOneActivity;
import com.telrenix.rxw.activity.DetailsActivity;
import com.telrenix.rxw.activity.FangKeActivity;
import com.telrenix.rxw.activity.HouseMapActivity;
import com.telrenix.rxw.activity.MainActivity;
import com.telrenix.rxw.activity.PayActivity;
import com.telrenix.rxw.activity.PaySuccessActivity;
import com.telrenix.rxw.activity.YuDingActivity;
import com.telrenix.rxw.beans.CollectBean;
import com.telrenix.rxw.network.Const;
import com.telrenix.rxw.widget.NumPswView;
import com.telrenix.rxw.widget.dialog.KeFuPop;
import com.telrenix.rxw.widget.dialog.RiLiPop;
import com.telrenix.rxw.widget.dialog.SharePop;
import com.telrenix.rxw.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** House details, booking a room, paying it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")   // the WeChat SDK's classes carry no stack map frames; instrumenting adds them
public class HouseBookingTest {

    /**
     * Starts the backend before every test, since both Stays and the app's network layer send
     * their requests to it.
     */
    @Before
    public void startBackend() {
        TestServer.start();
    }

    /** Details show the house, fees, reviews and similar houses; favourite, map, 联系客服, 分享, 复制链接; 立即预订 → 确认订单 → order/reserve → 支付订单. */
    @Test
    public void detailsThenBook() {
        // Tenant needs the uid that signIn stores, and dates caches a start 40 days out and an end
        // 2 nights later, so the order later carries into_at = Stays.day(40) and the price line
        // shows two nights.
        MainActivity main = Stays.home();
        Stays.signIn();
        Stays.tenant("李四", "11010519491231002X");
        Stays.dates(main, 40, 2);
        // Opens house 1 directly through the house_id extra rather than through the home list.
        DetailsActivity d = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(main, DetailsActivity.class).putExtra("house_id", 1)).setup().get();
        // Name, config, similar houses, review count and picture banner arrive through separate
        // requests, so all five are awaited before any view is asserted.
        TestServer.await(() -> "人民广场·精品大床房".equals(text(d, R.id.tv_name)) && d.configBean != null
                && d.similarAdapter.getData().size() > 0 && text(d, R.id.tv_all_num).length() > 0
                && ((ViewGroup) d.findViewById(R.id.sib_simple_usage)).getChildCount() > 0);
        assertEquals("公寓", text(d, R.id.tv_house_type));
        // The price is looked up under the parent of tv_buy, which limits findViewById to the bar
        // that holds the booking button.
        assertEquals("￥128.0/晚", ((TextView) ((View) d.findViewById(R.id.tv_buy).getParent()).findViewById(R.id.tv_price)).getText().toString());
        assertEquals("￥100.0", text(d, R.id.tv_yaprice));
        assertEquals("￥20.0", text(d, R.id.tv_qingjie));
        assertEquals("14:00后入住，12:00前退房", text(d, R.id.tv_zhutui));
        assertEquals(2, ((ViewGroup) d.findViewById(R.id.flowlayout_display)).getChildCount());   // 近地铁 拎包入住
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.recycle_view_jichu)).getAdapter().getItemCount());   // 无线网络 空调
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_weiyu).getVisibility());

        // Favouriting is checked twice: first the toast, then the server's collect list for this
        // uid, which must hold exactly this one house.
        click(d.findViewById(R.id.iv_collect));
        TestServer.await(() -> "收藏成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        List<CollectBean> favs = call(com.telrenix.rxw.network.Net.getService().collect(json("uid", Stays.uid)));
        assertEquals(1, favs.size());
        assertEquals(1, favs.get(0).house_id);

        click(d.findViewById(R.id.iv_map));
        // The map intent must carry the house's coordinates; the default of 0 makes a missing
        // extra fail, and 1e-6 absorbs floating-point rounding.
        Intent map = shadowOf(d).getNextStartedActivity();
        assertEquals(HouseMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(35.0606, map.getDoubleExtra("lat", 0), 1e-6);
        assertEquals(118.3432, map.getDoubleExtra("lng", 0), 1e-6);
        // The map screen built from that intent must stay open with these extras.
        HouseMapActivity onMap = Robolectric.buildActivity(HouseMapActivity.class, map).setup().get();
        assertFalse(onMap.isFinishing());
        onMap.showDialog("上传", R.layout.ui_dialog_upload, "确定", "取消");   // a dialog shows the content it is given
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_index));

        // The service number is read from the popup and must contain only digits and dashes; the
        // dial intent must carry exactly that text after tel:.
        click(d.findViewById(R.id.ll_call));   // 联系客服: a tap dials the number shown
        TextView tel = Ui.popup(d, KeFuPop.class).findViewById(R.id.tv_tel2);
        assertTrue(tel.getText().toString().matches("[0-9-]+"));
        click(tel);
        assertEquals("tel:" + tel.getText(), shadowOf(d).getNextStartedActivity().getData().toString());
        // Toasts are reset and the share popup is reopened on every pass, so each awaitToast sees
        // a new 分享失败 from that platform and not one left over from the previous pass.
        for (int platform : new int[]{R.id.iv_weixin, R.id.iv_pengyouquan, R.id.iv_qq, R.id.iv_weibo}) {   // 分享 goes through ShareSDK: no such apps here
            ShadowToast.reset();
            click(d.findViewById(R.id.iv_share));
            click(Ui.popup(d, SharePop.class).findViewById(platform));
            awaitToast("分享失败");
        }
        click(d.findViewById(R.id.iv_share));
        click(Ui.popup(d, SharePop.class).findViewById(R.id.ll_copy));   // 复制链接: the link the share sends
        // The copied text is the FANGYUAN prefix followed by the house id, which is 1 here.
        assertEquals(Const.FANGYUAN + 1, ((ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        // The booking screen fills in the default tenant asynchronously, so its name is awaited
        // before the total is checked.
        click(d.findViewById(R.id.tv_buy));
        YuDingActivity y = next(d, YuDingActivity.class);
        TestServer.await(() -> "李四".equals(text(y, R.id.tv_name)));
        assertEquals("￥376.0", text(y, R.id.tv_all_money));   // 2 × 128 + 20 + 100
        assertEquals("￥128.0*2晚", text(y, R.id.tv_danjia));
        // Submitting reserves the order and closes the booking screen; the started PayActivity
        // intent is read only after the screen finishes.
        click(y.findViewById(R.id.tv_pay));
        TestServer.await(() -> y.isFinishing());
        Intent pay = shadowOf(y).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("376.0", pay.getStringExtra("price"));
        assertEquals("人民广场·精品大床房", pay.getStringExtra("title"));
        // The id extra is the new order's id. Its backend row stores the same total as the price
        // extra and the start date cached by Stays.dates, and it has no paid key yet.
        int id = pay.getIntExtra("id", 0);
        assertEquals(376.0, row(id).get("total_price").getAsDouble(), 1e-6);
        assertEquals(Stays.day(40), row(id).get("into_at").getAsString());
        assertFalse(row(id).has("paid"));
    }

    /** No tenant → refused; another tenant picked through the tenant list; booked days reach the calendar and are refused. */
    @Test
    public void tenantPickAndBookedDays() {
        MainActivity main = Stays.home();
        Stays.signIn();
        Stays.dates(main, 50, 2);
        DetailsActivity d = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(main, DetailsActivity.class).putExtra("house_id", 2)).setup().get();
        TestServer.await(() -> d.configBean != null && d.detailsBean != null);
        click(d.findViewById(R.id.tv_buy));
        YuDingActivity y = next(d, YuDingActivity.class);
        TestServer.await(() -> y.bookableDays != null);
        assertEquals(View.VISIBLE, y.findViewById(R.id.tv_add).getVisibility());
        click(y.findViewById(R.id.tv_pay));
        awaitToast("请添加房客信息");

        Stays.tenant("王五", "110105200002290021");
        int other = Stays.tenant("赵六", "11010519491231002X");
        click(y.findViewById(R.id.tv_add));
        ShadowActivity.IntentForResult pick = shadowOf(y).getNextStartedActivityForResult();
        assertEquals(1, pick.intent.getIntExtra("type", 0));
        FangKeActivity f = Robolectric.buildActivity(FangKeActivity.class, pick.intent).setup().get();
        TestServer.await(() -> f.adapter.getData().size() == 2);
        click(Ui.row(f.findViewById(R.id.recycle_view), f.adapter.getData().get(0).id == other ? 0 : 1));
        assertTrue(f.isFinishing());
        shadowOf(y).receiveResult(pick.intent, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
        assertEquals("赵六", text(y, R.id.tv_name));
        assertEquals(other, y.tenant_id);

        // someone books nights 51–52 of the same house: the calendar gets them and the booking is refused
        int taken = Stays.order(2, other, 51, 2);
        y.timed();
        TestServer.await(() -> y.bookableDays.size() == 1);
        click(y.findViewById(R.id.ll_start));
        RiLiPop pop = find(y.getWindow().getDecorView(), RiLiPop.class);
        assertNotNull(pop);
        assertEquals(Stays.day(51), pop.list.get(0).into_at);
        click(y.findViewById(R.id.tv_pay));
        awaitToast("所选日期已被预订");
        assertFalse(y.isFinishing());
        assertEquals(taken, row(taken).get("id").getAsInt());
    }

    /** Wallet: a wrong password is refused; the right one pays, refreshes the user and shows 支付成功; "change" opens ChangeOneActivity. */
    @Test
    public void payWithWallet() {
        // House 3 is booked 60 days out for 2 nights with the default tenant, and the wallet is
        // loaded with 1000 to cover it.
        Stays.home();
        Stays.signIn();
        int order = Stays.order(3, Stays.tenant("李四", "11010519491231002X"), 60, 2);
        TestServer.wallet(Stays.uid, 1000);
        // The total is taken from the backend rather than fixed, and is sent as text in the same
        // form, so a total of 376.0 becomes the price extra "376.0".
        double total = row(order).get("total_price").getAsDouble();
        PayActivity p = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("id", order)
                .putExtra("price", "" + total).putExtra("title", "房")).setup().get();
        // Tapping pay opens a password view in the window; setting six digits submits them, and a
        // wrong code leaves the order without a paid key.
        click(p.findViewById(R.id.tv_pay));
        NumPswView password = find(p.getWindow().getDecorView(), NumPswView.class);
        password.setText("000000");
        awaitToast("支付密码错误");
        assertFalse(row(order).has("paid"));

        // The change link inside the password dialog opens ChangeOneActivity with type 0.
        click(p.getWindow().getDecorView().findViewById(R.id.tv_change));
        Intent change = shadowOf(p).getNextStartedActivity();
        assertEquals(ChangeOneActivity.class.getName(), change.getComponent().getClassName());
        assertEquals(0, change.getIntExtra("type", -1));

        // The right code, the same one Stays.paidOrder sends, pays the order. The screen closes,
        // 支付成功 shows the total, and the balance drops from 1000 by the total both on the server
        // and in the user cached by UserUtil.
        password.setText("123456");
        TestServer.await(() -> p.isFinishing());
        PaySuccessActivity s = next(p, PaySuccessActivity.class);
        assertEquals("￥" + total, text(s, R.id.tv_price));
        assertTrue(row(order).get("paid").getAsBoolean());
        assertEquals(1000 - total, TestServer.backend().row("users", Stays.uid).get("wallet").getAsDouble(), 1e-6);
        assertEquals(1000 - total, Double.parseDouble(com.telrenix.rxw.utils.UserUtil.getUser().wallet), 1e-6);
    }

    /** WeChat: no WeChat app here, the user is told; WeChat's answer (cancelled) closes the screen. Alipay can't be reached: 支付失败. Both stay unpaid. */
    @Test
    public void weChatAndAlipayEndUnpaid() {
        Stays.home();
        Stays.signIn();
        int order = Stays.order(4, Stays.tenant("李四", "11010519491231002X"), 70, 1);
        // With activity checking on, Robolectric throws when an intent resolves to no activity, so
        // no WeChat app can be started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);   // no WeChat app to start
        PayActivity p = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("id", order)
                .putExtra("price", "1").putExtra("title", "房")).setup().get();
        click(p.findViewById(R.id.ll_weixin));
        click(p.findViewById(R.id.tv_pay));
        awaitToast("未安装微信，无法支付");

        // Built without extras from WeChat, the entry activity finishes at once. Its onResp is
        // still called directly with a cancelled result, which shows 支付已取消 and also closes the
        // PayActivity that started the payment.
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        assertTrue("not from WeChat: closes", wx.isFinishing());
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        wx.onResp(resp);
        assertEquals("支付已取消", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(p.isFinishing());

        // A second PayActivity is needed because the first has finished; the Alipay path fails
        // with 支付失败！ and the order still has no paid key.
        PayActivity a = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("id", order)
                .putExtra("price", "1").putExtra("title", "房")).setup().get();
        click(a.findViewById(R.id.ll_alipay));
        click(a.findViewById(R.id.tv_pay));
        awaitToast("支付失败！");
        assertFalse(row(order).has("paid"));
    }
}
