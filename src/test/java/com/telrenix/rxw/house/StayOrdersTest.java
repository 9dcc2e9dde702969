/*
 * Robolectric tests for the stays list reached from the 我的 tab and the screens it leads to: order
 * detail, cancellation, refund progress, review and delete. Setup signs in a new user with one
 * tenant. Each test creates orders through Stays, opens OrderActivity at a chosen tab with
 * orders(), and finds each tab's OrderFragment by its type argument with tab(). The orders
 * controller is kept in a field so a test can pause and resume OrderActivity, which stands for
 * coming back to the list and makes the tabs reload. Results are checked in the adapters and in
 * the backend's order rows, and some steps edit those rows directly to force a state.
 */
package com.telrenix.rxw.house;

import static com.telrenix.rxw.Ui.awaitToast;
import static com.telrenix.rxw.Ui.click;
import static com.telrenix.rxw.Ui.find;
import static com.telrenix.rxw.Ui.inRow;
import static com.telrenix.rxw.Ui.next;
import static com.telrenix.rxw.Ui.pickPicture;
import static com.telrenix.rxw.Ui.settle;
import static com.telrenix.rxw.Ui.text;
import static com.telrenix.rxw.house.Stays.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.CancelActivity;
import com.telrenix.rxw.activity.MainActivity;
import com.telrenix.rxw.activity.OrderActivity;
import com.telrenix.rxw.activity.OrderDetailsActivity;
import com.telrenix.rxw.activity.PayActivity;
import com.telrenix.rxw.activity.TuiKuanActivity;
import com.telrenix.rxw.beans.OrderBean;
import com.telrenix.rxw.fragment.OrderFragment;
import com.telrenix.rxw.widget.dialog.CommentPop;
import com.telrenix.rxw.widget.dialog.DaoHangPop;
import com.telrenix.rxw.widget.dialog.InputTelPop;
import com.telrenix.rxw.widget.dialog.PingFenPop;
import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** 我的 → my stays: the tabs, an order's detail, cancel, delete, review, refund progress. */
@RunWith(RobolectricTestRunner.class)
public class StayOrdersTest {
    /**
     * The launched app, whose 我的 tab orders() taps.
     */
    private MainActivity main;
    /**
     * Set by orders(); tests pause and resume it to make the list reload after another screen
     * closes.
     */
    private ActivityController<OrderActivity> orders;
    /**
     * Id of the tenant made in setup, used for every order.
     */
    private int tenant;

    @Before
    public void signedIn() {
        TestServer.start();
        main = Stays.home();
        Stays.signIn();
        tenant = Stays.tenant("李四", "11010519491231002X");
    }

    /** 待支付订单 tab → detail (countdown, prices, 导航 without map apps and with Google Maps, pay) → cancel at once → delete: it leaves the list. */
    @Test
    public void unpaidStayDetailCancelDelete() {
        // Two orders 80 days out: house 5 unpaid for 2 nights and house 6 paid for 1. They fall
        // into the unpaid and valid tabs, and both show under all.
        int unpaid = Stays.order(5, tenant, 80, 2);
        int paid = Stays.paidOrder(6, tenant, 80, 1);
        // The 待支付 entry opens the pager on item 2.
        OrderActivity o = orders(R.id.tv_wait_pay);
        assertEquals(2, o.mViewPager.getCurrentItem());
        OrderFragment unpay = tab(o, "unpay"), valid = tab(o, "valid"), all = tab(o, "all");
        // Each tab loads on its own, so all three counts are awaited together.
        TestServer.await(() -> unpay.adapter.getData().size() == 1 && valid.adapter.getData().size() == 1 && all.adapter.getData().size() == 2);
        assertEquals(unpaid, ((OrderBean) unpay.adapter.getData().get(0)).order_id);
        assertEquals(paid, ((OrderBean) valid.adapter.getData().get(0)).order_id);
        assertEquals("订单待支付", ((TextView) inRow(unpay.recyclerView, 0, R.id.tv_type)).getText().toString());
        assertEquals(View.VISIBLE, inRow(unpay.recyclerView, 0, R.id.tv_pay).getVisibility());

        click(Ui.row(unpay.recyclerView, 0));
        OrderDetailsActivity d = next(o, OrderDetailsActivity.class);
        // The detail loads asynchronously; 剩余时间 at the start of tv_daojishi shows that the
        // countdown of an unpaid order is running.
        TestServer.await(() -> "待支付".equals(text(d, R.id.tv_type)) && text(d, R.id.tv_daojishi).startsWith("剩余时间"));
        assertEquals("总价￥1436.0", text(d, R.id.tv_all_price));   // 2 × 428 + 80 + 500
        assertEquals("押金￥500.0", text(d, R.id.tv_yajin));
        assertEquals("*李四 身份证 11010519491231002X", text(d, R.id.tv_card));

        // With no map app installed, 导航 only shows a toast. Installing a package under the Google
        // Maps name through the shadow package manager makes the navigation popup offer it.
        click(d.findViewById(R.id.ll_daohang));
        awaitToast("您的手机中没有安装地图软件");
        PackageInfo google = new PackageInfo();
        google.packageName = "com.google.android.apps.maps";
        shadowOf(d.getPackageManager()).installPackage(google);
        click(d.findViewById(R.id.ll_daohang));
        click(Ui.popup(d, DaoHangPop.class).findViewById(R.id.btn_guge));   // 谷歌地图 drives to house 5
        // The intent's data is the navigation scheme followed by house 5's latitude and longitude.
        assertEquals("google.navigation:q=34.9971,118.2853", shadowOf(d).getNextStartedActivity().getData().toString());
        click(d.findViewById(R.id.tv_pay));
        Intent pay = shadowOf(d).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getIntExtra("id", 0));
        assertEquals("1436.0", pay.getStringExtra("price"));

        // Cancelling reloads the detail, and the backend row must then be flagged cancelled.
        click(d.findViewById(R.id.tv_cancel));
        TestServer.await(() -> "已取消".equals(text(d, R.id.tv_type)));
        assertTrue(row(unpaid).get("cancelled").getAsBoolean());
        String address = text(d, R.id.tv_daojishi);
        // Two seconds of virtual time run on the main looper, so a countdown that was still
        // scheduled would have overwritten tv_daojishi by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(address, text(d, R.id.tv_daojishi));   // the reload stopped the countdown of 待支付: no 剩余时间 over the address
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_delect).getVisibility());
        // A cancelled order offers 删除; deleting flags the row and closes the detail.
        click(d.findViewById(R.id.tv_delect));
        TestServer.await(d::isFinishing);
        assertTrue(row(unpaid).get("deleted").getAsBoolean());
        orders.pause().resume();   // back on the list
        // After the reload, only the paid order is left under all.
        TestServer.await(() -> all.adapter.getData().size() == 1);
        assertEquals(paid, ((OrderBean) all.adapter.getData().get(0)).order_id);
    }

    /** A paid stay: 取消 → reason, remark, another phone (a wrong one refused), photos → order/cancel (refused once, then sent); then 退款进度. */
    @Test
    public void cancelPaidStayThenRefundProgress() {
        // House 5 is paid, 90 days out for 1 night; the tv_youxiao entry opens the valid tab.
        int paid = Stays.paidOrder(5, tenant, 90, 1);
        OrderActivity o = orders(R.id.tv_youxiao);
        OrderFragment valid = tab(o, "valid");
        TestServer.await(() -> valid.adapter.getData().size() == 1);
        click(inRow(valid.recyclerView, 0, R.id.tv_quxiao));
        CancelActivity c = next(o, CancelActivity.class);
        // The cancel screen opens with the signed-in user's phone number filled in.
        assertEquals(com.telrenix.rxw.utils.UserUtil.getTel(), text(c, R.id.tv_tel));

        // A 7-digit number is refused with a toast, and the 11-digit one replaces the shown
        // number.
        click(c.findViewById(R.id.tv_change));
        InputTelPop tel = find(c.getWindow().getDecorView(), InputTelPop.class);
        ((EditText) tel.findViewById(R.id.et_name)).setText("1390000");
        click(tel.findViewById(R.id.tv_sure));
        awaitToast("手机号码格式不正确");
        ((EditText) tel.findViewById(R.id.et_name)).setText("13900000003");
        click(tel.findViewById(R.id.tv_sure));
        assertEquals("13900000003", text(c, R.id.tv_tel));

        RecyclerView pics = c.findViewById(R.id.recycle_view);
        // Tapping the first picture cell and picking one leaves two entries in the adapter; the
        // second pick goes in row 1.
        click(inRow(pics, 0, R.id.iv_img));
        pickPicture(c);
        assertEquals(2, c.addPicAdapter.getData().size());
        ((EditText) c.findViewById(R.id.et_yuanyin)).setText("行程有变");
        row(paid).addProperty("cancelled", true);   // refused once (the photo is uploaded by then); a second photo, then again
        // With the row flagged cancelled the server refuses the request, and the flag is removed
        // before the second try.
        click(c.findViewById(R.id.tv_sure));
        awaitToast("订单当前状态不可取消");
        row(paid).remove("cancelled");
        click(inRow(pics, 1, R.id.iv_img));
        pickPicture(c);
        // The second submission succeeds and closes the screen. The row's cancel record holds the
        // new phone, the reason and a non-empty cancel type.
        click(c.findViewById(R.id.tv_sure));
        TestServer.await(c::isFinishing);
        JsonObject cancel = row(paid).getAsJsonObject("cancel");
        assertEquals("13900000003", cancel.get("tel").getAsString());
        assertEquals("行程有变", cancel.get("cancel_desc").getAsString());
        assertTrue(cancel.get("cancel_type").getAsString().length() > 0);
        assertEquals(2, cancel.getAsJsonObject("imgs").size());   // each photo once

        OrderFragment all = tab(o, "all");
        orders.pause().resume();   // back on the list
        // Resuming reloads all; the order now has stat 5 and reads 订单退款中.
        TestServer.await(() -> all.adapter.getData().size() == 1 && ((OrderBean) all.adapter.getData().get(0)).stat == 5);
        assertEquals("订单退款中", ((TextView) inRow(all.recyclerView, 0, R.id.tv_type)).getText().toString());
        // 退款进度 opens TuiKuanActivity with the order id, and its list has 10 rows.
        click(inRow(all.recyclerView, 0, R.id.tv_tuikuan));
        TuiKuanActivity t = next(o, TuiKuanActivity.class);
        assertEquals(paid, t.getIntent().getIntExtra("id", 0));
        assertEquals(10, ((RecyclerView) t.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
    }

    /** A stay that is over: 评价 → four ratings → text → order/evaluate; then 删除 takes it off the list. */
    @Test
    public void reviewThenDelete() {
        // House 6 is paid for 2 nights, then its dates are moved into the past by editing the row,
        // so the list treats it as awaiting review.
        int stay = Stays.paidOrder(6, tenant, 100, 2);
        row(stay).addProperty("into_at", Stays.day(-3));   // the stay is over
        row(stay).addProperty("out_at", Stays.day(-1));
        OrderActivity o = orders(R.id.tv_all_order);
        OrderFragment all = tab(o, "all");
        TestServer.await(() -> all.adapter.getData().size() == 1);
        assertEquals("订单待评价", ((TextView) inRow(all.recyclerView, 0, R.id.tv_type)).getText().toString());
        click(inRow(all.recyclerView, 0, R.id.tv_pingjia));
        // The four ratings are set on the score popup before its confirm button opens the text
        // popup.
        PingFenPop score = find(o.getWindow().getDecorView(), PingFenPop.class);
        ((ScaleRatingBar) score.findViewById(R.id.scale_rating_ganjing)).setRating(4);
        ((ScaleRatingBar) score.findViewById(R.id.scale_rating_tuijian)).setRating(5);
        ((ScaleRatingBar) score.findViewById(R.id.scale_rating_anquan)).setRating(3);
        ((ScaleRatingBar) score.findViewById(R.id.scale_rating_zongti)).setRating(4);
        click(score.findViewById(R.id.tv_sure));
        // settle lets the comment popup appear before it is looked up.
        settle();
        CommentPop comment = find(o.getWindow().getDecorView(), CommentPop.class);
        ((EditText) comment.findViewById(R.id.et_content)).setText("很安静，推荐");
        click(comment.findViewById(R.id.tv_sure));
        // Once reviewed, the order's stat becomes 4 and the row is flagged reviewed.
        TestServer.await(() -> ((OrderBean) all.adapter.getData().get(0)).stat == 4);
        assertTrue(row(stay).get("reviewed").getAsBoolean());

        // 删除 on the row removes it from all and flags it deleted.
        click(inRow(all.recyclerView, 0, R.id.tv_del));
        TestServer.await(() -> all.adapter.getData().isEmpty());
        assertTrue(row(stay).get("deleted").getAsBoolean());
    }

    /** 我的 → one of the order entries → OrderActivity at its tab. */
    private OrderActivity orders(int entry) {
        // Switching to 我的 and settling makes the entry views available before one is tapped.
        // OrderActivity is then built from the intent main started, and its controller is kept in
        // the orders field.
        click(main.findViewById(R.id.ll_wo));
        settle();
        click(main.findViewById(entry));
        orders = Robolectric.buildActivity(OrderActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        settle();
        return orders.get();
    }

    /**
     * Matches fragments by their type argument; a missing tab fails the test with its name.
     */
    private static OrderFragment tab(OrderActivity o, String type) {
        for (Fragment f : o.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && type.equals(f.getArguments().getString("type"))) return (OrderFragment) f;
        }
        throw new AssertionError("no tab " + type);
    }
}
