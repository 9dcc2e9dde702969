/*
 * Drives the goods-order screens under Robolectric against the local TestServer. Each test seeds
 * orders through the Orders helper and builds the screen, then polls with TestServer.await until
 * the asynchronous loads reach the expected state before asserting. Button clicks are checked in
 * one of two ways: by the next Intent the activity started (pay, detail, track, return, change
 * address), or by the backend gorders row the click changed (status, deleted flag, address_id).
 * Tests that keep an ActivityController take the activity through pause, stop and destroy before
 * they end.
 */
package com.telrenix.rxw.order;

import static com.telrenix.rxw.Ui.inRow;
import static com.telrenix.rxw.order.Orders.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.activity.ChangeAddressActivity;
import com.telrenix.rxw.activity.GoodsOrderActivity;
import com.telrenix.rxw.activity.GoodsOrderInfoActivity;
import com.telrenix.rxw.activity.PayProduceActivity;
import com.telrenix.rxw.activity.TuiApplyActivity;
import com.telrenix.rxw.activity.WuLiuActivity;
import com.telrenix.rxw.fragment.GoodsOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Goods orders: the list by status with its buttons, the detail, a new delivery address, the parcel's track. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderTest {

    /**
     * Runs before each test: the server has to be up first, because Orders.signIn creates the user
     * and its address through it and stores uid and addressId for the helpers used below.
     */
    @Before
    public void signIn() {
        TestServer.start();
        Orders.signIn();
    }

    /** 我的 → 待付款 (index 1): badges, detail, pay, cancel; the cancelled order then offers delete under 全部. */
    @Test
    public void listCancelDeleteAndPay() {
        // Two unpaid orders and one paid one. The 待付款 tab should list two and its badge tv_count2
        // should read 2, tv_count3 should read 1 for the paid order, and tv_count4 stays invisible
        // because nothing is waiting to be received.
        int first = Orders.order(), second = Orders.order();
        Orders.paidOrder();
        // The "index" extra picks the pager page the activity opens on; the assertion on
        // mViewPager below checks that 1 was honoured.
        ActivityController<GoodsOrderActivity> c = Robolectric.buildActivity(GoodsOrderActivity.class,
                new Intent().putExtra("index", 1)).setup();
        GoodsOrderActivity a = c.get();
        TextView unpaid = a.findViewById(R.id.tv_count2), toShip = a.findViewById(R.id.tv_count3);
        // Pages are taken from viewPagerAdapter by position, so the test can poll that fragment's
        // own adapter and RecyclerView; these tests use 0 for 全部, 1 for 待付款, 3 for 待收货 and 4 for
        // 待评价.
        GoodsOrderFragment tab = (GoodsOrderFragment) a.viewPagerAdapter.getItem(1);
        // The badge and the list load separately, so both are awaited before tv_count3 or any row
        // is read.
        TestServer.await(() -> "2".equals(unpaid.getText().toString()) && tab.adapter.getData().size() == 2);
        assertEquals(1, a.mViewPager.getCurrentItem());
        assertEquals("1", toShip.getText().toString());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_count4).getVisibility());

        // newest first; an unpaid order offers cancel, address and pay
        assertEquals("待付款", ((TextView) inRow(tab.recyclerView, 0, R.id.tv_type)).getText().toString());
        // tv_sure is the confirm-receipt button that trackThenConfirmReceipt presses; an unpaid
        // card keeps it hidden.
        assertEquals(View.GONE, inRow(tab.recyclerView, 0, R.id.tv_sure).getVisibility());
        // Row 0 is the second order, the newest one. Its pay button starts PayProduceActivity with
        // that order_id and the amount as a string, "199.0" for the ￥199 goods.
        inRow(tab.recyclerView, 0, R.id.tv_pay).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayProduceActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(second, pay.getIntExtra("order_id", 0));
        assertEquals("199.0", pay.getStringExtra("money"));

        // Clicking the card itself rather than one of its buttons opens GoodsOrderInfoActivity for
        // the same order.
        tab.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsOrderInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(second, detail.getIntExtra("order_id", 0));

        // Cancelling goes through the server, so the wait covers three effects: the backend status
        // becomes 4, the row leaves the 待付款 list, and the badge drops from 2 to 1.
        inRow(tab.recyclerView, 0, R.id.tv_cancel).performClick();
        TestServer.await(() -> status(second) == 4 && tab.adapter.getData().size() == 1 && "1".equals(unpaid.getText().toString()));
        // The remaining row must be the first order, which proves the cancelled order was the one
        // removed.
        assertEquals(first, tab.adapter.getData().get(0).order_id);

        // 全部 lists all three orders newest first. The paid order is at row 0, so the cancelled one
        // is expected at row 1 and is recognised by its 已取消 label.
        GoodsOrderFragment all = (GoodsOrderFragment) a.viewPagerAdapter.getItem(0);
        TestServer.await(() -> all.adapter.getData().size() == 3
                && "已取消".equals(((TextView) inRow(all.recyclerView, 1, R.id.tv_type)).getText().toString()));   // the paid one is newest
        // tv_delect on the cancelled card removes it from the list, while the backend keeps the
        // row and sets its deleted flag, which the assertion below reads.
        inRow(all.recyclerView, 1, R.id.tv_delect).performClick();
        TestServer.await(() -> all.adapter.getData().size() == 2);
        assertTrue(TestServer.backend().row("gorders", second).get("deleted").getAsBoolean());
        // Ending the controller's lifecycle shuts down the activity and its pager before the next
        // test.
        c.pause().stop().destroy();
    }

    /** A card rebound for a refunded (12) or to-return (13) order drops the unpaid order's label and buttons. */
    @Test
    public void refundStatusesInARecycledCard() {
        // Orders are created oldest first: one unpaid, then two paid ones whose statuses are
        // overwritten to 12 and 13 before the screen loads. Newest first, 全部 therefore holds
        // status 13 at position 0, status 12 at 1 and the unpaid order at 2.
        Orders.order();
        int refunded = Orders.paidOrder(), back = Orders.paidOrder();
        TestServer.backend().row("gorders", refunded).addProperty("status", 12);
        TestServer.backend().row("gorders", back).addProperty("status", 13);
        // With no "index" extra the test reads the 全部 page at getItem(0).
        ActivityController<GoodsOrderActivity> c = Robolectric.buildActivity(GoodsOrderActivity.class).setup();
        GoodsOrderFragment all = (GoodsOrderFragment) c.get().viewPagerAdapter.getItem(0);
        TestServer.await(() -> all.adapter.getData().size() == 3);
        assertEquals("待付款", ((TextView) inRow(all.recyclerView, 2, R.id.tv_type)).getText().toString());
        // This holder is still bound to the unpaid order, so its label and pay/cancel buttons are
        // in their unpaid state.
        BaseViewHolder card = (BaseViewHolder) all.recyclerView.findViewHolderForAdapterPosition(2);

        // Rebinding another position into the same holder imitates recycling: anything the unpaid
        // binding made visible has to be reset, so tv_pay and tv_cancel are expected GONE.
        all.adapter.onBindViewHolder(card, 1);   // the unpaid order's card reused for the refunded one
        assertEquals("退款成功", ((TextView) card.getView(R.id.tv_type)).getText().toString());
        assertEquals(View.GONE, card.getView(R.id.tv_pay).getVisibility());
        assertEquals(View.GONE, card.getView(R.id.tv_cancel).getVisibility());
        all.adapter.onBindViewHolder(card, 0);
        assertEquals("待退货", ((TextView) card.getView(R.id.tv_type)).getText().toString());
        // For status 13 the whole ll_button row is hidden, not only single buttons.
        assertEquals(View.GONE, card.getView(R.id.ll_button).getVisibility());
        c.pause().stop().destroy();
    }

    /** An order's detail: what it shows, cancel keeps the screen (now 已取消), delete closes it. */
    @Test
    public void detailCancelThenDelete() {
        // A single unpaid order, so the detail opens in its 待付款 state with a running countdown.
        int id = Orders.order();
        // The detail loads by order_id; tv_head is polled because the data arrives asynchronously.
        GoodsOrderInfoActivity a = Robolectric.buildActivity(GoodsOrderInfoActivity.class,
                new Intent().putExtra("order_id", id)).setup().get();
        TextView head = a.findViewById(R.id.tv_head);
        TestServer.await(() -> "待付款".equals(head.getText().toString()));
        assertEquals("张三", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        // The shown address puts a region before the street part the helper saved.
        assertEquals("山东省临沂市兰山区人民路1号", ((TextView) a.findViewById(R.id.tv_address)).getText().toString());
        // tv_all_money puts the status label in front of the amount.
        assertEquals("待付款￥ 199.0", ((TextView) a.findViewById(R.id.tv_all_money)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_delect).getVisibility());

        // Cancelling keeps the activity open and reloads it: the head turns 已取消 and the backend
        // status becomes 4.
        a.findViewById(R.id.tv_cancel).performClick();
        TestServer.await(() -> "已取消".equals(head.getText().toString()));
        assertEquals(4, status(id));
        // After the reload, advancing the main looper by two seconds must leave tv_time unchanged,
        // which shows the countdown started for the unpaid state was stopped.
        TextView time = a.findViewById(R.id.tv_time);
        String left = time.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(left, time.getText().toString());   // the reload stopped the countdown of 待付款
        assertEquals(View.GONE, a.findViewById(R.id.tv_pay).getVisibility());
        // Deleting a cancelled order from its detail finishes the activity after the server has
        // set the deleted flag.
        a.findViewById(R.id.tv_delect).performClick();
        TestServer.await(a::isFinishing);
        assertTrue(TestServer.backend().row("gorders", id).get("deleted").getAsBoolean());
    }

    /** An unpaid order's detail left before its countdown ends: the countdown stops with the screen. */
    @Test
    public void leftDetailStopsItsCountdown() {
        // The helper's new unpaid order is passed straight in as order_id.
        ActivityController<GoodsOrderInfoActivity> c = Robolectric.buildActivity(GoodsOrderInfoActivity.class,
                new Intent().putExtra("order_id", Orders.order())).setup();
        TextView time = c.get().findViewById(R.id.tv_time);
        // Waits until the countdown has written its first value, so the timer is known to be
        // running.
        TestServer.await(() -> time.getText().length() > 0);
        // The activity is destroyed before the two seconds of looper time; if the timer outlived
        // the screen, tv_time would change.
        c.pause().stop().destroy();
        String left = time.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(left, time.getText().toString());
    }

    /** tv_change on an unpaid order → pick another address → the order is sent there; none picked is refused. */
    @Test
    public void changeAddress() {
        // The order starts with the helper's first address.
        int id = Orders.order();
        // A second address for the same user; its returned id is compared at the end with the
        // order's address_id.
        int other = TestServer.address(Orders.uid, "李四", "13800000002", "北京路8号");
        ActivityController<GoodsOrderActivity> c = Robolectric.buildActivity(GoodsOrderActivity.class).setup();
        GoodsOrderFragment all = (GoodsOrderFragment) c.get().viewPagerAdapter.getItem(0);
        TestServer.await(() -> all.adapter.getData().size() == 1);
        // tv_change on the unpaid card starts the change screen. The order screen is torn down
        // before that Intent is replayed into ChangeAddressActivity.
        inRow(all.recyclerView, 0, R.id.tv_change).performClick();
        Intent change = shadowOf(c.get()).getNextStartedActivity();
        c.pause().stop().destroy();

        // The Intent carries the order and its current address, so the header shows the current
        // recipient while the list holds both addresses.
        ChangeAddressActivity a = Robolectric.buildActivity(ChangeAddressActivity.class, change).setup().get();
        TestServer.await(() -> "张三".equals(((TextView) a.findViewById(R.id.tv_name)).getText().toString()) && a.adapter.getData().size() == 2);
        // Submitting with no row picked shows a toast and leaves the screen open.
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择要更换的地址", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        RecyclerView list = a.findViewById(R.id.recycle_view);
        inRow(list, 0, R.id.tv_name);
        // The list is newest first, so row 0 is the address added in this test.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();   // 李四, the newest
        a.findViewById(R.id.tv_submit).performClick();
        // On success the activity finishes, and the order row holds the new address_id together
        // with a copy of that address.
        TestServer.await(a::isFinishing);
        assertEquals(other, TestServer.backend().row("gorders", id).get("address_id").getAsInt());
        assertEquals("李四", TestServer.backend().row("gorders", id).getAsJsonObject("address").get("name").getAsString());
    }

    /** A shipped order can't be sent elsewhere: the server's refusal is shown and the screen stays. */
    @Test
    public void shippedOrderKeepsItsAddress() {
        // A paid, shipped order: the server refuses the change, its message is shown as a toast,
        // the screen stays open and address_id keeps the helper's address.
        int id = Orders.paidOrder();
        TestServer.backend().ship(id);
        TestServer.address(Orders.uid, "李四", "13800000002", "北京路8号");
        // The extras are built by hand with the same keys the list's tv_change Intent carries in
        // changeAddress.
        ChangeAddressActivity a = Robolectric.buildActivity(ChangeAddressActivity.class,
                new Intent().putExtra("order_id", id).putExtra("address_id", Orders.addressId)).setup().get();
        TestServer.await(() -> a.adapter.getData().size() == 2);
        RecyclerView list = a.findViewById(R.id.recycle_view);
        inRow(list, 0, R.id.tv_name);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        a.findViewById(R.id.tv_submit).performClick();
        TestServer.await(() -> "订单已发货，不能修改地址".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals(Orders.addressId, TestServer.backend().row("gorders", id).get("address_id").getAsInt());
    }

    /** 待收货 (index 3): track the parcel, the return screen with the order's amount, then confirm receipt; it moves to 待评价. */
    @Test
    public void trackThenConfirmReceipt() {
        // Paid and then shipped, so the order sits under 待收货 at index 3 and that tab's badge
        // tv_count4 reads 1.
        int id = Orders.paidOrder();
        TestServer.backend().ship(id);
        ActivityController<GoodsOrderActivity> c = Robolectric.buildActivity(GoodsOrderActivity.class,
                new Intent().putExtra("index", 3)).setup();
        GoodsOrderActivity a = c.get();
        GoodsOrderFragment tab = (GoodsOrderFragment) a.viewPagerAdapter.getItem(3);
        TestServer.await(() -> tab.adapter.getData().size() == 1);
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_count4)).getText().toString());

        // tv_wuliu's Intent is fed into WuLiuActivity, which loads three tracking steps. The
        // waybill it shows has to match the nu field of the order's backend row.
        inRow(tab.recyclerView, 0, R.id.tv_wuliu).performClick();
        WuLiuActivity w = Robolectric.buildActivity(WuLiuActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        TestServer.await(() -> w.adapter.getData().size() == 3);
        assertEquals("中通快递", ((TextView) w.findViewById(R.id.tv_name)).getText().toString());
        String waybill = TestServer.backend().row("gorders", id).get("nu").getAsString();
        assertEquals("单号：" + waybill, ((TextView) w.findViewById(R.id.tv_danhao)).getText().toString());
        assertTrue(w.adapter.getData().get(0).context.startsWith("商家已发货"));   // newest step first

        // tv_tuihuo opens TuiApplyActivity showing the order's amount in the ￥199.0 form.
        inRow(tab.recyclerView, 0, R.id.tv_tuihuo).performClick();
        TuiApplyActivity back = Robolectric.buildActivity(TuiApplyActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("￥199.0", ((TextView) back.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(2, back.type);   // a return, with the return reasons

        // Confirming receipt makes the server set status 6. The order then leaves 待收货 and appears
        // on the 待评价 page (getItem(4)).
        inRow(tab.recyclerView, 0, R.id.tv_sure).performClick();
        GoodsOrderFragment toReview = (GoodsOrderFragment) a.viewPagerAdapter.getItem(4);
        TestServer.await(() -> status(id) == 6 && tab.adapter.getData().isEmpty() && toReview.adapter.getData().size() == 1);
        // The 待评价 badge tv_count5 is polled on its own, since it can update after the lists do.
        TestServer.await(() -> "1".equals(((TextView) a.findViewById(R.id.tv_count5)).getText().toString()));
        c.pause().stop().destroy();
    }

    /** An order not shipped yet has no track: the screen says so. */
    @Test
    public void noTrackBeforeShipping() {
        // Paid but never shipped: opening the track screen directly with its order_id ends in a
        // toast and an empty step list.
        int id = Orders.paidOrder();
        WuLiuActivity w = Robolectric.buildActivity(WuLiuActivity.class, new Intent().putExtra("order_id", id)).setup().get();
        TestServer.await(() -> "暂无物流信息".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(w.adapter.getData().isEmpty());
    }
}
