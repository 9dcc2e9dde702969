package com.telrenix.rxw.shop;

import static com.telrenix.rxw.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.GoodsDegitalActivity;
import com.telrenix.rxw.activity.MainActivity;
import com.telrenix.rxw.activity.SearchGoodsActivity;
import com.telrenix.rxw.activity.ShopCarActivity;
import com.telrenix.rxw.activity.XinPinActivity;
import com.telrenix.rxw.fragment.ShopFragment;
import com.telrenix.rxw.beans.ShopBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shop tab: slides, new goods, the recommended grid, the floating cart; new arrivals and goods search. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest {

    @Before
    public void setUp() {
        TestServer.start();
        Shop.signIn();
    }

    private static int goodsId(Activity a) {
        return Ui.started(a, GoodsDegitalActivity.class).getIntExtra("id", 0);
    }

    /** ll_shop shows the slides, the new goods row and the recommended grid; a goods slide, a grid item and the cart open. */
    @Test
    public void shopTab() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(m, R.id.ll_shop);
        shadowOf(m).clearNextStartedActivities();   // the location permission request
        ShopFragment shop = (ShopFragment) m.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopFragment).findFirst().get();
        RecyclerView xin = m.findViewById(R.id.recycle_view_xin);
        TestServer.await(() -> xin.getAdapter().getItemCount() == 2 && shop.adapter.getData().size() == 3);
        StringBuilder rec = new StringBuilder();
        for (ShopBean g : shop.adapter.getData()) rec.append(g.goods_id);
        assertEquals("134", rec.toString());

        RecyclerView slides = Ui.find(m.findViewById(R.id.bl_horizontal), RecyclerView.class);
        TestServer.await(() -> slides.getAdapter() != null && slides.getAdapter().getItemCount() == 2);
        Ui.settle();
        slides.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, goodsId(m));
        slides.scrollToPosition(1);
        Ui.settle();
        slides.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("点击了轮播图", ShadowToast.getTextOfLatestToast());   // a slide without goods opens nothing

        click(Ui.row(shop.recyclerView, 1));   // the header is row 0
        assertEquals(shop.adapter.getData().get(0).goods_id, goodsId(m));

        click(m, R.id.img_reqiqiu_join);
        Ui.started(m, ShopCarActivity.class);
        click(m, R.id.ll_more);
        Ui.started(m, XinPinActivity.class);
        click(m, R.id.ll_search);
        Ui.started(m, SearchGoodsActivity.class);
    }

    /** New arrivals list the is_new goods; a row opens its details. */
    @Test
    public void newArrivals() {
        XinPinActivity x = Robolectric.buildActivity(XinPinActivity.class).setup().get();
        TestServer.await(() -> x.adapter.getData().size() == 2);
        click(Ui.row(x.recyclerView, 1));
        assertEquals(x.adapter.getData().get(1).goods_id, goodsId(x));
    }

    /** Search by name; an empty name only asks for one; a second search shows only its own goods. */
    @Test
    public void searchGoods() {
        SearchGoodsActivity s = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        click(s, R.id.tv_edit);
        assertEquals("请输入要搜索的商品名称", ShadowToast.getTextOfLatestToast());

        shadowOf(s).setCurrentFocus(s.findViewById(R.id.et_search));   // the user taps the box
        ((EditText) s.findViewById(R.id.et_search)).setText("枕头");
        click(s, R.id.tv_edit);
        TestServer.await(() -> s.adapter.getData().size() == 1);
        assertEquals(3, s.adapter.getData().get(0).goods_id);

        ((EditText) s.findViewById(R.id.et_search)).setText("四件套");
        click(s, R.id.tv_edit);
        TestServer.await(() -> s.adapter.getData().get(0).goods_id == 1);
        assertEquals(1, s.adapter.getData().size());
    }
}
