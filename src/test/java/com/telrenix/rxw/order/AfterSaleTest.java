/*
 * Runs the after-sales screens of goods orders under Robolectric against TestServer. Orders
 * creates orders in given states and reads back their status, so each test starts from the state
 * its flow needs. Each next activity is built by the test from the intent the previous one
 * started. The test then checks screen texts, the order's backend status and the stored apply or
 * back record. The last test also sets statuses in the backend directly for the merchant's
 * decisions.
 */
package com.telrenix.rxw.order;

import static com.telrenix.rxw.TestServer.call;
import static com.telrenix.rxw.TestServer.json;
import static com.telrenix.rxw.Ui.inRow;
import static com.telrenix.rxw.order.Orders.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.AddWuLiuActivity;
import com.telrenix.rxw.activity.FuWuActivity;
import com.telrenix.rxw.activity.GoodsOrderActivity;
import com.telrenix.rxw.activity.GoodsOrderInfoActivity;
import com.telrenix.rxw.activity.PingJiaActivity;
import com.telrenix.rxw.activity.TuiApplyActivity;
import com.telrenix.rxw.activity.TuiHuoXXActivity;
import com.telrenix.rxw.beans.ArrayBean;
import com.telrenix.rxw.beans.PingJiaBean;
import com.telrenix.rxw.fragment.GoodsOrderFragment;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.widget.dialog.SelectReasonPop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** After the goods arrive: review, refund and return requests, the after-sales list and sending goods back. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    @Before
    public void signIn() {
        TestServer.start();
        Orders.signIn();
    }

    /** 待评价 → tv_comment → stars, text, two photos → the review is published and the order is done; no text is refused. */
    @Test
    public void reviewGoods() {
        // An order already received, which the review tab lists.
        int id = Orders.receivedOrder();
        ActivityController<GoodsOrderActivity> c = Robolectric.buildActivity(GoodsOrderActivity.class,
                new Intent().putExtra("index", 4)).setup();
        // The fragment at item 4 of the pager, the tab the index extra asks for.
        GoodsOrderFragment tab = (GoodsOrderFragment) c.get().viewPagerAdapter.getItem(4);
        TestServer.await(() -> tab.adapter.getData().size() == 1);
        // tv_comment on the only row starts PingJiaActivity; its intent is kept and the list
        // screen torn down.
        inRow(tab.recyclerView, 0, R.id.tv_comment).performClick();
        Intent review = shadowOf(c.get()).getNextStartedActivity();
        c.pause().stop().destroy();

        PingJiaActivity a = Robolectric.buildActivity(PingJiaActivity.class, review).setup().get();
        // One goods item gives "共1件商品".
        assertEquals("共1件商品", ((TextView) a.findViewById(R.id.tv_num)).getText().toString());
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        // The refused submit leaves the order at status 6.
        assertEquals(6, status(id));

        // The order id makes the text unique, so the review can be found among all reviews of the
        // goods.
        String text = "做工很好，颜色正 " + id;
        ((EditText) a.findViewById(R.id.et_content)).setText(text);
        // The counter shows the text's length in characters.
        assertEquals(String.valueOf(text.length()), ((TextView) a.findViewById(R.id.tv_text_num)).getText().toString());
        ((android.widget.RatingBar) a.findViewById(R.id.scale_rating_ganjing)).setRating(4);
        inRow(a.findViewById(R.id.recycle_view_pic), 0, R.id.iv_img).performClick();   // the "+" tile
        Ui.pickPicture(a);
        TestServer.await(() -> a.imglist.size() == 1);
        assertEquals(2, a.addPicAdapter.getData().size());   // the photo, then "+"
        inRow(a.findViewById(R.id.recycle_view_pic), 1, R.id.iv_img).performClick();   // "+" again: a second photo
        Ui.pickPicture(a);
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());   // the upload dialog closes after the last one
        assertEquals(2, a.imglist.size());   // each photo uploaded once
        a.findViewById(R.id.tv_submit).performClick();
        TestServer.await(a::isFinishing);
        // After the review the order moves from status 6 to 9.
        assertEquals(9, status(id));

        // Up to 100 reviews of goods 1 are fetched; the one with this text is the new review.
        ArrayBean<PingJiaBean> reviews = call(Net.getService().allcomment(
                json("uid", Orders.uid, "goods_id", 1, "curpage", 1, "pagesize", 100)));
        PingJiaBean mine = reviews.pingjia.stream().filter(r -> text.equals(r.content)).findFirst().get();
        assertEquals(4f, mine.stars, 0.01);
        // The review stores the uploaded URLs in the order they were picked.
        assertEquals(a.imglist, mine.imgs);
    }

    /** 待发货 detail → 申请退款 → a refund reason, explanation and two photos → 退款审核中. */
    @Test
    public void askForRefund() {
        // A paid order, which the detail screen shows as 待发货.
        int id = Orders.paidOrder();
        GoodsOrderInfoActivity info = Robolectric.buildActivity(GoodsOrderInfoActivity.class,
                new Intent().putExtra("order_id", id)).setup().get();
        TestServer.await(() -> "待发货".equals(((TextView) info.findViewById(R.id.tv_head)).getText().toString()));
        info.findViewById(R.id.tv_tuikuan).performClick();
        Intent apply = shadowOf(info).getNextStartedActivity();
        // type 1 opens the apply screen as a refund; the return flow below shows 申请退货 instead.
        assertEquals(1, apply.getIntExtra("type", 0));

        TuiApplyActivity a = Robolectric.buildActivity(TuiApplyActivity.class, apply).setup().get();
        assertEquals("申请退款", ((TextView) a.findViewById(R.id.tv_head)).getText().toString());
        // The amount appears with a currency sign and one decimal place.
        assertEquals("￥199.0", ((TextView) a.findViewById(R.id.tv_money)).getText().toString());
        // The reasons arrive from the backend; the popup below reads them.
        TestServer.await(() -> a.reasonBeans != null);
        Ui.click(a.findViewById(R.id.tv_submit));   // no reason chosen yet: refused, the screen stays
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        // The refused submit keeps the screen open.
        assertFalse(a.isFinishing());
        a.findViewById(R.id.ll_reason).performClick();
        SelectReasonPop pop = Ui.find(a.getWindow().getDecorView(), SelectReasonPop.class);
        RecyclerView reasons = pop.findViewById(R.id.recycle_view);
        // Lets the popup's list lay out so its adapter and view holders can be read.
        Ui.settle();
        assertEquals(3, pop.reasonAdapter.getData().size());   // the refund reasons only
        // Position 1 is "地址信息填写错误", stored below as reason_id 2.
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("地址信息填写错误", ((TextView) a.findViewById(R.id.tv_reason)).getText().toString());

        ((EditText) a.findViewById(R.id.et_content)).setText("填错地址了");
        // "填错地址了" has 5 characters, leaving 145 of 150.
        assertEquals("您还可以输入145字", ((TextView) a.findViewById(R.id.tv_num)).getText().toString());
        inRow(a.findViewById(R.id.recycle_view_pic), 0, R.id.iv_img).performClick();
        Ui.pickPicture(a);
        TestServer.await(() -> a.imglist.size() == 1);
        inRow(a.findViewById(R.id.recycle_view_pic), 1, R.id.iv_img).performClick();   // a second photo
        Ui.pickPicture(a);
        // The upload dialog closes once the second photo is done.
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.tv_submit).performClick();
        TestServer.await(a::isFinishing);
        // A submitted refund sets status 2.
        assertEquals(2, status(id));
        JsonObject applied = TestServer.backend().row("gorders", id).getAsJsonObject("apply");
        assertEquals(2, applied.get("reason_id").getAsInt());
        assertEquals("填错地址了", applied.get("explain").getAsString());
        assertEquals(2, applied.getAsJsonArray("imgs").size());   // each photo once
        // The first uploaded URL is stored first.
        assertEquals(a.imglist.get(0), applied.getAsJsonArray("imgs").get(0).getAsString());
    }

    /** 待评价 detail → 申请退货 → a return reason → 退货审核中. */
    @Test
    public void askForReturn() {
        // A received order, whose detail screen offers 申请退货.
        int id = Orders.receivedOrder();
        GoodsOrderInfoActivity info = Robolectric.buildActivity(GoodsOrderInfoActivity.class,
                new Intent().putExtra("order_id", id)).setup().get();
        TestServer.await(() -> "待评价".equals(((TextView) info.findViewById(R.id.tv_head)).getText().toString()));
        info.findViewById(R.id.tv_tuihuo).performClick();
        TuiApplyActivity a = Robolectric.buildActivity(TuiApplyActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        assertEquals("申请退货", ((TextView) a.findViewById(R.id.tv_head)).getText().toString());
        TestServer.await(() -> a.reasonBeans != null);
        a.findViewById(R.id.ll_reason).performClick();
        SelectReasonPop pop = Ui.find(a.getWindow().getDecorView(), SelectReasonPop.class);
        Ui.settle();
        ((RecyclerView) pop.findViewById(R.id.recycle_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("质量问题", ((TextView) a.findViewById(R.id.tv_reason)).getText().toString());
        a.findViewById(R.id.tv_submit).performClick();
        TestServer.await(a::isFinishing);
        // A return request sets status 7.
        assertEquals(7, status(id));
        assertEquals(4, TestServer.backend().row("gorders", id).getAsJsonObject("apply").get("reason_id").getAsInt());
    }

    /**
     * 我的 → 退款/售后: an approved return (待退货) → 退货地址 → 填写物流信息 (courier, waybill, phone, photo) →
     * 退货处理中; a finished refund (退款成功) is deleted from the list. Missing fields are refused one by one.
     */
    @Test
    public void afterSalesSendGoodsBack() {
        int refunded = Orders.paidOrder();
        // The refund is asked for through the service directly, with reason 1 and an empty
        // explanation.
        call(Net.getService().payback(json("uid", Orders.uid, "order_id", refunded, "reason_id", 1, "explain", "")));
        TestServer.backend().row("gorders", refunded).addProperty("status", 12);   // the merchant refunds
        int back = Orders.receivedOrder();
        // The return is asked for the same way, with reason 4.
        call(Net.getService().goodsback(json("uid", Orders.uid, "order_id", back, "reason_id", 4, "explain", "")));
        TestServer.backend().row("gorders", back).addProperty("status", 13);       // the merchant agrees to the return

        ActivityController<FuWuActivity> c = Robolectric.buildActivity(FuWuActivity.class).setup();
        FuWuActivity list = c.get();
        // Both after-sales orders are listed, the approved return first.
        TestServer.await(() -> list.adapter.getData().size() == 2);
        assertEquals("待退货", ((TextView) inRow(list.recyclerView, 0, R.id.tv_type)).getText().toString());
        assertEquals("退款成功", ((TextView) inRow(list.recyclerView, 1, R.id.tv_type)).getText().toString());
        // tv_tui on the return row starts TuiHuoXXActivity with the return address.
        inRow(list.recyclerView, 0, R.id.tv_tui).performClick();
        Intent address = shadowOf(list).getNextStartedActivity();
        assertEquals(TuiHuoXXActivity.class.getName(), address.getComponent().getClassName());

        TuiHuoXXActivity x = Robolectric.buildActivity(TuiHuoXXActivity.class, address).setup().get();
        // tuiBean is filled from the backend before the address texts are read.
        TestServer.await(() -> x.tuiBean != null);
        assertEquals("收货人：安居小屋售后", ((TextView) x.findViewById(R.id.tv_shouhuoren)).getText().toString());
        assertEquals("北京路1号安居小屋仓库", ((TextView) x.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("纯棉四件套", ((TextView) x.findViewById(R.id.tv_name)).getText().toString());
        x.findViewById(R.id.tv_add).performClick();
        // tv_add starts the logistics form and closes the address screen.
        assertTrue(x.isFinishing());

        AddWuLiuActivity w = Robolectric.buildActivity(AddWuLiuActivity.class, shadowOf(x).getNextStartedActivity()).setup().get();
        assertEquals("纯棉四件套", ((TextView) w.findViewById(R.id.tv_name)).getText().toString());
        w.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入快递公司", ShadowToast.getTextOfLatestToast());
        ((EditText) w.findViewById(R.id.et_company)).setText("顺丰速运");
        ((EditText) w.findViewById(R.id.et_code)).setText("SF1234567890");
        ((EditText) w.findViewById(R.id.et_tel)).setText("13800000001");
        Ui.settle();   // ButterKnife lets a view click again on the next loop
        w.findViewById(R.id.tv_submit).performClick();
        // With courier, waybill and phone set, the missing waybill photo is what is refused.
        assertEquals("请上传快递单", ShadowToast.getTextOfLatestToast());
        // Granted and settled here so the tap on iv_open reaches the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Ui.settle();
        w.findViewById(R.id.iv_open).performClick();
        Ui.pickPicture(w);
        // post_img holds the uploaded photo's URL once the upload returns.
        TestServer.await(() -> w.post_img != null);
        w.findViewById(R.id.tv_submit).performClick();
        TestServer.await(w::isFinishing);
        // The sent return moves the order to status 15, with courier, waybill and photo stored
        // under back.
        assertEquals(15, status(back));
        JsonObject sent = TestServer.backend().row("gorders", back).getAsJsonObject("back");
        assertEquals("顺丰速运", sent.get("post_comp").getAsString());
        assertEquals("SF1234567890", sent.get("post_no").getAsString());
        assertEquals(w.post_img, sent.get("post_img").getAsString());

        c.pause().resume();   // back on the list
        // The resumed list shows the return as 退货处理中.
        TestServer.await(() -> "退货处理中".equals(((TextView) inRow(list.recyclerView, 0, R.id.tv_type)).getText().toString()));
        // tv_delect on the refunded row removes it from the list and marks it deleted in the
        // backend.
        inRow(list.recyclerView, 1, R.id.tv_delect).performClick();
        TestServer.await(() -> list.adapter.getData().size() == 1);
        assertTrue(TestServer.backend().row("gorders", refunded).get("deleted").getAsBoolean());
        // Deleting a row leaves the list screen open.
        assertFalse(list.isFinishing());
    }
}
