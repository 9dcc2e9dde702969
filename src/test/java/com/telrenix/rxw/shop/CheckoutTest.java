/*
 * Covers checkout from the order form through payment under Robolectric, reading results back from
 * the test server's gorders and users rows. open builds PayGoodsActivity with the given lines and
 * a from value of now or car, then waits for the coupon lookup. The tests then submit, take the
 * PayProduceActivity that follows and pay with password or with the WeChat button. Shop supplies
 * the user, addresses and cart, and TestServer.wallet sets the balance so each deduction can be
 * checked to the unit.
 */
package com.telrenix.rxw.shop;

import static com.telrenix.rxw.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.MyAddressActivity;
import com.telrenix.rxw.activity.PayGoodsActivity;
import com.telrenix.rxw.activity.PayProduceActivity;
import com.telrenix.rxw.activity.PaySuccessActivity;
import com.telrenix.rxw.beans.GuiGeBean;
import com.telrenix.rxw.widget.dialog.SelectQuanPop;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Submitting a goods order (buy now / cart) and paying it from the wallet; WeChat leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")   // the WeChat SDK's classes carry no stack map frames; instrumenting adds them
public class CheckoutTest {

    @Before
    public void setUp() {
        TestServer.start();
        Shop.signIn();
    }

    /**
     * Builds one order line by hand. The tests pass id 0 for buy-now lines, and goodsId and sizeId
     * must be goods and specs the backend holds, such as 1 with 11 or 3 with 31.
     */
    private static GuiGeBean line(int id, int goodsId, int sizeId, double price, int num) {
        GuiGeBean g = new GuiGeBean();
        g.id = id;
        g.goods_id = goodsId;
        g.goods_size_id = sizeId;
        g.price = price;
        g.num = num;
        return g;
    }

    /**
     * Passes the lines as a java.util.ArrayList extra, then waits until coupons is set so that
     * reading the coupon count or opening the coupon list does not race its load.
     */
    private static PayGoodsActivity open(String from, GuiGeBean... goods) {
        PayGoodsActivity a = Robolectric.buildActivity(PayGoodsActivity.class, new Intent()
                .putExtra("goodslist", new ArrayList<>(java.util.Arrays.asList(goods))).putExtra("from", from)).setup().get();
        TestServer.await(() -> a.coupons != null);
        return a;
    }

    /**
     * Opens the password entry with ll_pay, then sets the whole code at once; callers wait for the
     * outcome, either a closed screen or a toast.
     */
    private static void password(PayProduceActivity p, String code) {
        click(p, R.id.ll_pay);
        ((EditText) p.findViewById(R.id.et_password)).setText(code);
    }

    /** Buy now with the default address, a claimed coupon and a remark; pay 194 from the wallet. */
    @Test
    public void buyNowWithCouponThenPayFromWallet() {
        Shop.address("张三", "人民路1号");
        // Claims coupon 1 for the user before the form opens, so the form finds one usable coupon.
        TestServer.call(com.telrenix.rxw.network.Net.getService().getCoupons(TestServer.json("uid", Shop.uid, "coupons_id", 1)));
        // A balance of 1000 makes the deduction exact: 1000 − 194 leaves 806.
        TestServer.wallet(Shop.uid, 1000);
        PayGoodsActivity a = open("now", line(0, 1, 11, 199, 1));
        TestServer.await(() -> a.addressBean != null);
        assertEquals("张三", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("有1张可用优惠券", ((TextView) a.findViewById(R.id.tv_hongbao)).getText().toString());

        click(a, R.id.ll_hongbao);
        // The coupon list sits in a SelectQuanPop inside the window's decor view.
        RecyclerView coupons = Ui.find(a.getWindow().getDecorView(), SelectQuanPop.class).findViewById(R.id.recycle_view);
        // Ui.settle comes before the lookup because findViewHolderForAdapterPosition returns null
        // for a position that has not been laid out.
        Ui.settle();
        coupons.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(a, R.id.tv_sure);
        // The 199 line less the coupon leaves 194, shown with two decimals.
        assertEquals("￥194.00", ((TextView) a.findViewById(R.id.tv_shifu)).getText().toString());
        ((EditText) a.findViewById(R.id.et_content)).setText("放门口");
        click(a, R.id.tv_submit);
        TestServer.await(() -> a.isFinishing());
        PayProduceActivity p = Ui.next(a, PayProduceActivity.class);
        // The order row in gorders keeps the remark as explains and the amount as pay_fee.
        JsonObject order = TestServer.backend().row("gorders", p.order_id);
        assertEquals("放门口", order.get("explains").getAsString());
        assertEquals(194, order.get("pay_fee").getAsDouble(), 0.001);

        password(p, "123456");
        TestServer.await(() -> p.isFinishing());
        // Success starts PaySuccessActivity with the paid total as a formatted price string, and
        // status 1 marks the order paid.
        Intent done = shadowOf(p).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("￥194.00", done.getStringExtra("price"));
        assertEquals(1, TestServer.backend().row("gorders", p.order_id).get("status").getAsInt());
        assertEquals(806, TestServer.backend().row("users", Shop.uid).get("wallet").getAsDouble(), 0.001);
    }

    /** Prices with cents: the total to pay is shown and passed on with two decimals. */
    @Test
    public void centsTotalHasTwoDecimals() {
        PayGoodsActivity a = open("now", line(0, 3, 31, 19.9, 3));
        // 19.9 × 3 is not exactly 59.7 as a double, but the label must still read ￥59.70.
        assertEquals("￥59.70", ((TextView) a.findViewById(R.id.tv_shifu)).getText().toString());
    }

    /** Cart checkout makes one order per line and pays them together; the cart is emptied. */
    @Test
    public void cartOrdersPaidTogether() {
        Shop.address("张三", "人民路1号");
        Shop.addCar(1, 11, 1);
        Shop.addCar(3, 31, 2);
        TestServer.wallet(Shop.uid, 1000);
        // The cart lines are read back from the backend and passed with from set to car.
        PayGoodsActivity a = open("car", Shop.car().toArray(new GuiGeBean[0]));
        TestServer.await(() -> a.addressBean != null);
        click(a, R.id.tv_submit);
        TestServer.await(() -> a.isFinishing());
        PayProduceActivity p = Ui.next(a, PayProduceActivity.class);
        // Two cart lines give two order ids on the pay screen, and the cart is already empty
        // before anything is paid.
        assertEquals(2, p.orderids.size());
        assertEquals(0, Shop.car().size());

        password(p, "123456");
        TestServer.await(() -> p.isFinishing());
        for (int id : p.orderids) assertEquals(1, TestServer.backend().row("gorders", id).get("status").getAsInt());
        // Both orders are paid with one entry: 1000 − 199 − 2 × 89 leaves 623.
        assertEquals(1000 - 199 - 178, TestServer.backend().row("users", Shop.uid).get("wallet").getAsDouble(), 0.001);
    }

    /** No address: submitting asks for one; it is picked in MyAddressActivity (result 111). */
    @Test
    public void addressMustBePicked() {
        // No address exists when the form opens, so it has none and refuses to submit.
        PayGoodsActivity a = open("now", line(0, 3, 31, 89, 1));
        click(a, R.id.tv_submit);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        click(a, R.id.tv_add);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MyAddressActivity.class.getName(), pick.getComponent().getClassName());
        // The address is added only now, before the list screen is built, so the list loads
        // exactly this one row.
        Shop.address("李四", "解放路2号");
        MyAddressActivity m = Robolectric.buildActivity(MyAddressActivity.class, pick).setup().get();
        TestServer.await(() -> m.adapter.getData().size() == 1);
        click(Ui.row(m.recyclerView, 0));
        // In pick mode a row tap ends the list with a result. That result is then handed to the
        // form, which shows the chosen name.
        assertEquals(111, shadowOf(m).getResultCode());
        shadowOf(a).receiveResult(pick, 111, shadowOf(m).getResultIntent());
        assertEquals("李四", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        click(a, R.id.tv_submit);
        TestServer.await(() -> a.isFinishing());
        // The order row stores the picked address as a nested address object.
        assertEquals("李四", TestServer.backend().row("gorders", Ui.next(a, PayProduceActivity.class).order_id).getAsJsonObject("address").get("name").getAsString());
    }

    /** A wrong pay password pays nothing; WeChat pay ends unpaid (billing stand-in). */
    @Test
    public void wrongPasswordAndWeChatLeaveItUnpaid() {
        Shop.address("张三", "人民路1号");
        TestServer.wallet(Shop.uid, 1000);
        PayGoodsActivity a = open("now", line(0, 3, 31, 89, 1));
        TestServer.await(() -> a.addressBean != null);
        click(a, R.id.tv_submit);
        TestServer.await(() -> a.isFinishing());
        PayProduceActivity p = Ui.next(a, PayProduceActivity.class);

        // 654321 differs from the 123456 that pays in the other tests, so the server refuses it
        // and no success screen starts.
        password(p, "654321");
        TestServer.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(p).getNextStartedActivity());

        // Closing the password entry and choosing WeChat sends the payment down the WeChat path
        // instead.
        click(p, R.id.iv_close);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);   // no WeChat app to start
        click(p, R.id.ll_weixin);
        click(p, R.id.ll_pay);
        TestServer.await(() -> "未安装微信，无法支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(p).getNextStartedActivity());
        // Neither attempt changed anything: the order is still status 0 and the wallet still holds
        // 1000.
        assertEquals(0, TestServer.backend().row("gorders", p.order_id).get("status").getAsInt());
        assertEquals(1000, TestServer.backend().row("users", Shop.uid).get("wallet").getAsDouble(), 0.001);
    }
}
