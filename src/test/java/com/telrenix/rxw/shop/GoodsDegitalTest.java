/*
 * Checks the goods-detail screen under Robolectric: the fields it fills from the backend, the
 * share popup, the BuyPop used for both add-to-cart and buy-now, and the link to all reviews. open
 * builds the screen for a goods id and waits until both goodsDegitalBean and list have arrived.
 * Where the shared backend may differ between runs, expected values are read from the loaded bean
 * rather than written as constants. Cart contents are checked through Shop.car.
 * quantityStopsAtStock edits the backend's goods JSON in place and restores it in a finally block.
 */
package com.telrenix.rxw.shop;

import static com.telrenix.rxw.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.AllCommentActivity;
import com.telrenix.rxw.activity.GoodsDegitalActivity;
import com.telrenix.rxw.activity.PayGoodsActivity;
import com.telrenix.rxw.beans.GuiGeBean;
import com.telrenix.rxw.network.Const;
import com.telrenix.rxw.widget.dialog.BuyPop;
import com.telrenix.rxw.widget.dialog.SharePop;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Goods details: what it shows, add to cart and buy now through BuyPop, the reviews link. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDegitalTest {

    @Before
    public void setUp() {
        TestServer.start();
        Shop.signIn();
    }

    /**
     * The detail bean and the list load separately, and the views are checked only after both are
     * set.
     */
    private GoodsDegitalActivity open(int goodsId) {
        GoodsDegitalActivity a = Robolectric.buildActivity(GoodsDegitalActivity.class,
                new Intent().putExtra("id", goodsId)).setup().get();
        TestServer.await(() -> a.goodsDegitalBean != null && a.list != null);
        return a;
    }

    /** Details of goods 1; share to QQ, copy its link; add two of the second spec to the cart; buy one of the first now; open all reviews. */
    @Test
    public void detailsCartBuyNowReviews() {
        GoodsDegitalActivity a = open(1);
        // The price shows the double's default text, with one decimal and not a fixed two.
        assertEquals("￥199.0", ((TextView) a.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("纯棉四件套", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView pictures = a.findViewById(R.id.recycle_view);
        // There is one picture row per image in the bean.
        assertEquals(a.goodsDegitalBean.imgs.size(), pictures.getAdapter().getItemCount());
        int reviews = a.goodsDegitalBean.total_evaluate;   // 1 seeded; other test classes may add some
        // The header is built from the bean's review count and average stars, with four spaces
        // between them.
        assertEquals("商品评价(" + reviews + ")    " + a.goodsDegitalBean.avg_stars + "分", ((TextView) a.findViewById(R.id.tv_comment)).getText().toString());
        assertEquals(a.goodsDegitalBean.pingjia.nick, ((TextView) a.findViewById(R.id.tv_user_name)).getText().toString());

        click(a, R.id.tv_edit);   // 分享 → QQ goes through ShareSDK: no QQ here
        click(Ui.popup(a, SharePop.class).findViewById(R.id.iv_qq));
        Ui.awaitToast("分享失败");
        // The share popup has to be opened again for the second choice.
        click(a, R.id.tv_edit);
        click(Ui.popup(a, SharePop.class).findViewById(R.id.ll_copy));   // 复制链接: the link the share sends
        // The copied text is Const.SHANGPIN with the goods id appended, here 1.
        assertEquals(Const.SHANGPIN + 1, ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        click(a, R.id.tv_add_car);
        // BuyPop lists the specs: pick the second, one more, confirm
        RecyclerView specs = Ui.find(a.getWindow().getDecorView(), BuyPop.class).findViewById(R.id.recycle_view);
        // Goods 1 has two specs, so the list has two rows.
        assertEquals(2, specs.getAdapter().getItemCount());
        Ui.inRow(specs, 1, R.id.tv_name);
        // Picking the second spec and then one + from the starting count of 1 gives 2.
        specs.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(a, R.id.iv_jia);
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_num)).getText().toString());
        click(a, R.id.tv_sure);
        TestServer.await(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        List<GuiGeBean> car = Shop.car();
        assertEquals(1, car.size());
        // The cart's single line is the second spec, 12, with count 2.
        assertEquals(12, car.get(0).goods_size_id);
        assertEquals(2, car.get(0).num);

        click(a, R.id.tv_buy);
        click(a, R.id.tv_sure);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PayGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("now", next.getStringExtra("from"));
        ArrayList<GuiGeBean> goods = (ArrayList<GuiGeBean>) next.getSerializableExtra("goodslist");
        // Buy now confirms without picking: the line is the first spec, 11, with count 1, not the
        // spec and count left over from the cart step.
        assertEquals(11, goods.get(0).goods_size_id);
        assertEquals(1, goods.get(0).num);

        click(a, R.id.ll_comment);
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(AllCommentActivity.class.getName(), next.getComponent().getClassName());
        // The reviews screen gets the goods id in the goods_id extra.
        assertEquals(1, next.getIntExtra("goods_id", 0));
        AllCommentActivity all = Robolectric.buildActivity(AllCommentActivity.class, next).setup().get();
        // The list is fully loaded once its size matches the count on the detail screen, and its
        // first entry is the review shown there.
        TestServer.await(() -> all.adapter.getData().size() == reviews);
        assertEquals(a.goodsDegitalBean.pingjia.nick, all.adapter.getData().get(0).nick);
    }

    /** BuyPop stops the count at the spec's stock; the backend refuses more than the stock held in the cart. */
    @Test
    public void quantityStopsAtStock() {
        // The spec object comes from the backend's row and is changed in place, so the next
        // request sees the new stock; the old stock is kept for the finally block.
        JsonObject spec = TestServer.backend().row("goods", 3).getAsJsonArray("sizes").get(0).getAsJsonObject();
        int stock = spec.get("stock").getAsInt();
        spec.addProperty("stock", 1);
        try {
            GoodsDegitalActivity a = open(3);
            click(a, R.id.tv_add_car);
            click(a, R.id.iv_jia);
            // With stock 1 the + is refused at count 1 with a toast.
            assertEquals("该商品购买数量已超出库存", ShadowToast.getTextOfLatestToast());
            assertEquals("1", ((TextView) a.findViewById(R.id.tv_num)).getText().toString());
            click(a, R.id.tv_sure);
            TestServer.await(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
            // Adding one more while the cart already holds the single unit in stock is refused by
            // the backend, so the cart line stays at 1.
            click(a, R.id.tv_add_car);
            click(a, R.id.tv_sure);
            TestServer.await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, Shop.car().get(0).num);
            assertNull(shadowOf(a).getNextStartedActivity());
        } finally {
            spec.addProperty("stock", stock);   // the backend is shared by all test classes
        }
    }
}
