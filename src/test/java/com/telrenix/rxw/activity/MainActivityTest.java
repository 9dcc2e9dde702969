/*
 * Launches MainActivity under Robolectric against TestServer's backend and checks three things:
 * the first-run consent popup, the home tab filled from the backend with its start data cached in
 * ACache, and switching among the five bottom tabs. @Before clears the saved consent flag, so
 * every test starts as a first run. agreeThenHomeAndTabs waits through TestServer.await until the
 * area tabs, the cached lists and the banner adapter are all in place before it reads them, and it
 * waits again for the house cards.
 */
package com.telrenix.rxw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.base.BaseApp;
import com.telrenix.rxw.beans.SheShiBean;
import com.telrenix.rxw.fragment.CollectedFragment;
import com.telrenix.rxw.fragment.HomeFragment;
import com.telrenix.rxw.fragment.MessageFragment;
import com.telrenix.rxw.fragment.SelfFragment;
import com.telrenix.rxw.fragment.ShopFragment;
import com.telrenix.rxw.utils.ACache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher: first-run consent, the home tab from the backend, the five tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void firstRun() {
        TestServer.start();
        BaseApp.getModel().setLogin(false);   // the app's preferences object outlives a test's application
    }

    /** Agree → the home tab shows the backend's districts, houses and banner; the start data is cached; each tab opens. */
    @Test
    public void agreeThenHomeAndTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = main.getWindow().getDecorView();
        // The consent buttons sit in a popup on the decor view, so lookups go through the decor
        // and not the content view.
        View agree = decor.findViewById(R.id.tv_sure);
        assertNotNull("consent shown on first run", agree);
        agree.performClick();
        assertTrue(BaseApp.getModel().isLogin());
        // Once the user agrees, the popup is removed from the window.
        assertNull(decor.findViewById(R.id.tv_sure));

        TabLayout areas = decor.findViewById(R.id.tabLayout);
        ACache cache = ACache.get(main);
        // The districts, the cached lists and the banner are filled independently, so all four
        // conditions are awaited together.
        TestServer.await(() -> areas.getTabCount() == 5 && cache.getAsObject("qita") != null && cache.getAsObject("quyu") != null
                && banner(decor).getAdapter() != null);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < areas.getTabCount(); i++) titles.add(String.valueOf(areas.getTabAt(i).getText()));
        assertTrue(titles.toString(), titles.contains("人民广场") && titles.contains("罗庄商圈"));
        // The house cards can appear after the district tabs, so they get their own wait.
        TestServer.await(() -> Ui.find(decor, "人民广场·精品大床房") != null);
        assertEquals(2, banner(decor).getAdapter().getCount());
        assertEquals("临沂市热门房源", String.valueOf(((com.google.android.material.appbar.CollapsingToolbarLayout) decor.findViewById(R.id.view_coll)).getTitle()));

        assertEquals(4, ((List<?>) cache.getAsObject("leixing")).size());
        assertEquals(6, ((List<?>) cache.getAsObject("youshi")).size());
        // Every facility under a cache key must carry that key's type number, and the assertion
        // message names the key when one does not.
        for (String[] kind : new String[][]{{"jichu", "1"}, {"dianqi", "2"}, {"weiyu", "3"}, {"qita", "4"}}) {
            @SuppressWarnings("unchecked") List<SheShiBean> list = (List<SheShiBean>) cache.getAsObject(kind[0]);
            assertEquals(4, list.size());
            for (SheShiBean b : list) assertEquals(kind[0], Integer.parseInt(kind[1]), b.type);
        }

        int[] tabs = {R.id.ll_collect, R.id.ll_shop, R.id.ll_message, R.id.ll_wo, R.id.ll_home};
        int[] texts = {R.id.tv_collect, R.id.tv_shop, R.id.tv_xiaoxi, R.id.tv_wo, R.id.tv_home};
        Class<?>[] shown = {CollectedFragment.class, ShopFragment.class, MessageFragment.class, SelfFragment.class, HomeFragment.class};
        int selected = ContextCompat.getColor(main, R.color.theme_color);
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // A condition that is always true idles the looper exactly once, which is enough to
            // run the tab's fragment transaction.
            TestServer.await(() -> true);
            List<Fragment> visible = new ArrayList<>();
            // Hidden tabs stay added but are not visible, so exactly one fragment with a view may
            // be visible.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible() && f.getView() != null) visible.add(f);
            assertEquals(1, visible.size());
            assertEquals(shown[i], visible.get(0).getClass());
            // Only the chosen tab's label takes theme_color; every other label must not.
            for (int t : texts) assertEquals(t == texts[i], ((TextView) main.findViewById(t)).getCurrentTextColor() == selected);
        }
        int added = 0;
        // The fragments are counted after every tab was tapped, and home twice, so a tab that
        // added a new fragment on each visit would push the count past 5.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) added += Arrays.asList(shown).contains(f.getClass()) ? 1 : 0;
        assertEquals("each tab added once", 5, added);
    }

    /** Refusing the consent closes the app and asks again next time. */
    @Test
    public void refuseFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getWindow().getDecorView().findViewById(R.id.tv_no).performClick();
        assertTrue(main.isFinishing());
        assertFalse(BaseApp.getModel().isLogin());
    }

    /**
     * sib_simple_usage holds its ViewPager as its first child, and the banner pages are read
     * through that pager's adapter.
     */
    private static ViewPager banner(View decor) {
        return (ViewPager) ((ViewGroup) decor.findViewById(R.id.sib_simple_usage)).getChildAt(0);
    }
}
