/*
 * Drives the shopping-cart screen with lines added through Shop.addCar: one of spec 11 at 199 and
 * two of spec 31 at 89. setUp builds the screen for each test, waits for both lines, and keeps the
 * activity in a and its list in list for the helpers. The backend's order of lines is not assumed,
 * so line finds a row's position by spec id, and each test works through positions found that way.
 * Totals are read from the screen's labels, and counts from Shop.car.
 */
package com.telrenix.rxw.shop;

import static com.telrenix.rxw.Ui.click;
import static com.telrenix.rxw.Ui.inRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.PayGoodsActivity;
import com.telrenix.rxw.activity.ShopCarActivity;
import com.telrenix.rxw.beans.GuiGeBean;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The cart: lines from the backend, + / −, select and total, swipe delete, checkout. */
@RunWith(RobolectricTestRunner.class)
public class ShopCarTest {
    private ShopCarActivity a;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestServer.start();
        Shop.signIn();
        Shop.addCar(1, 11, 1);   // ￥199
        Shop.addCar(3, 31, 2);   // ￥89
        a = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        TestServer.await(() -> a.adapter.getData().size() == 2);
        list = a.findViewById(R.id.recycle_view);
    }

    /**
     * Scans the loaded data in order; a missing spec fails the test with an AssertionError naming
     * the id.
     */
    private int line(int sizeId) {
        for (int i = 0; i < a.adapter.getData().size(); i++) if (a.adapter.getData().get(i).goods_size_id == sizeId) return i;
        throw new AssertionError("no line " + sizeId);
    }

    /** One more of the sheets, select both, total, check out from the cart. */
    @Test
    public void changeSelectAndCheckOut() {
        int sheets = line(11), pillow = line(31);
        inRow(list, sheets, R.id.iv_jia).performClick();
        // The count changes on screen only after the backend answers, so the test waits for it and
        // then checks that the backend agrees.
        TestServer.await(() -> a.adapter.getData().get(sheets).num == 2);
        assertEquals(2, Shop.car().stream().filter(g -> g.goods_size_id == 11).findFirst().get().num);

        inRow(list, sheets, R.id.iv_select).performClick();
        inRow(list, pillow, R.id.iv_select).performClick();
        // The selected total is 2 × 199 + 2 × 89 = 398 + 178 = 576, shown with two decimals, and
        // the button counts the two selected lines.
        assertEquals("￥576.00", ((TextView) a.findViewById(R.id.tv_all_money)).getText().toString());
        assertEquals("去结算(2)", ((TextView) a.findViewById(R.id.tv_jiesuan)).getText().toString());

        click(a, R.id.tv_jiesuan);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PayGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("car", next.getStringExtra("from"));
        ArrayList<GuiGeBean> goods = (ArrayList<GuiGeBean>) next.getSerializableExtra("goodslist");
        assertEquals(2, goods.size());
    }

    /** Prices with cents: the total of the selected lines has two decimals. */
    @Test
    public void centsTotalHasTwoDecimals() {
        // Prices are changed only in the screen's data, not in the backend, before selecting. The
        // total is 19.9 × 1 + 0.1 × 2 = 20.10.
        a.adapter.getData().get(line(11)).price = 19.9;
        a.adapter.getData().get(line(31)).price = 0.1;
        inRow(list, line(11), R.id.iv_select).performClick();
        inRow(list, line(31), R.id.iv_select).performClick();
        assertEquals("￥20.10", ((TextView) a.findViewById(R.id.tv_all_money)).getText().toString());
    }

    /** − stops at one without asking the backend; nothing selected is no checkout; swipe "删除" takes the line out. */
    @Test
    public void minusAtOneNothingSelectedAndDelete() {
        int sheets = line(11);
        // The sheets line is at count 1 when − is tapped.
        inRow(list, sheets, R.id.iv_jian).performClick();
        Ui.settle();
        assertEquals(1, Shop.car().stream().filter(g -> g.goods_size_id == 11).findFirst().get().num);

        // Nothing is selected yet, so checkout stops with a toast and starts no screen.
        click(a, R.id.tv_jiesuan);
        assertEquals("至少选择一件商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        ((android.view.ViewGroup) inRow(list, sheets, R.id.swipe_right)).getChildAt(0).performClick();
        // Here the first child of the swipe menu is 删除. Once the backend removes the line, only
        // spec 31 is left.
        TestServer.await(() -> a.adapter.getData().size() == 1);
        assertEquals(31, Shop.car().get(0).goods_size_id);
    }
}
