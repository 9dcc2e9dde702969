/*
 * Exercises the 收藏 page of MainActivity. A view of house 3 is recorded through tabasic, then the
 * page's three CollectFragment children are found and polled until the house appears in or
 * disappears from each. The heart on a row toggles the favourite, and the lists reload. The
 * stay-date header opens a RiLiPop whose range sets the nights count.
 */
package com.telrenix.rxw.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.DetailsActivity;
import com.telrenix.rxw.activity.MainActivity;
import com.telrenix.rxw.base.BaseApp;
import com.telrenix.rxw.fragment.CollectFragment;
import com.telrenix.rxw.fragment.CollectedFragment;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.widget.dialog.RiLiPop;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The 收藏 tab: favourites, viewed and stayed lists, the heart, the stay dates, opening a house. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {
    /**
     * Rows are located by this title in every list.
     */
    private static final String HOUSE = "沂河新区·河景loft";   // house 3 of the seed

    /**
     * Sets the app model's login flag before MainActivity is built; Me.signIn then creates the
     * user whose uid the calls below use.
     */
    @Before
    public void setUp() {
        TestServer.start();
        BaseApp.getModel().setLogin(true);
        Me.signIn();
    }

    /**
     * Finds the view showing the title, then climbs parents until the one whose parent is the
     * RecyclerView, which is the row's item view. Returns null when the title is not in this
     * fragment's view, which is how the tests assert absence.
     */
    private static View row(Fragment tab, String title) {
        View text = Ui.find(tab.getView(), title);
        while (text != null && !(text.getParent() instanceof RecyclerView)) text = (View) text.getParent();
        return text;
    }

    @Test
    public void favouritesViewedStayed() {
        TestServer.call(Net.getService().tabasic(TestServer.json("uid", Me.uid, "house_id", 3)));   // the user has looked at house 3
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main, R.id.ll_collect);
        CollectedFragment collected = null;
        // After ll_collect is clicked, the 收藏 page is picked out by type from the activity's
        // fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof CollectedFragment) collected = (CollectedFragment) f;
        TabLayout tabLayout = collected.getView().findViewById(R.id.tabLayout);
        assertEquals("收藏", tabLayout.getTabAt(0).getText().toString());
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : collected.getChildFragmentManager().getFragments()) if (f instanceof CollectFragment) tabs.add(f);
        // Sorting by the "type" argument, smallest first, assigns favourites, viewed and stayed
        // whatever order the fragment manager lists them in.
        tabs.sort((a, b) -> a.getArguments().getInt("type") - b.getArguments().getInt("type"));
        Fragment favourites = tabs.get(0), viewed = tabs.get(1), stayed = tabs.get(2);

        // At first only the viewed list holds the house.
        TestServer.await(() -> row(viewed, HOUSE) != null);
        assertNull(row(favourites, HOUSE));
        assertNull(row(stayed, HOUSE));

        // Clicking the heart adds the house to favourites; the wait that follows covers the
        // reload.
        Ui.click(row(viewed, HOUSE).findViewById(R.id.iv_collect));   // heart → addordel, the tabs reload
        TestServer.await(() -> row(favourites, HOUSE) != null);

        // Clicking the favourite row opens DetailsActivity with house_id 3.
        Ui.click(row(favourites, HOUSE));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3, details.getIntExtra("house_id", 0));

        // stay dates: RiLiPop over the list header; the header shows the range, 重置 goes back to tonight
        View header = favourites.getView().findViewById(R.id.tv_start);
        while (!header.hasOnClickListeners()) header = (View) header.getParent();
        // The header is the first ancestor of tv_start that has a click listener, and clicking it
        // opens the calendar pop.
        Ui.click(header);
        View pop = Ui.decor(main).findViewById(R.id.appoint_calendar);
        while (!(pop instanceof RiLiPop)) pop = (View) pop.getParent();
        // start and end are set directly to two and five days ahead; 5 − 2 gives 3 nights, so
        // tv_num reads 共3晚 after tv_sure.
        long now = System.currentTimeMillis();
        ((RiLiPop) pop).start = new Date(now + 2 * 86_400_000L);   // the days the calendar hands on
        ((RiLiPop) pop).end = new Date(now + 5 * 86_400_000L);
        Ui.click(Ui.decor(main).findViewById(R.id.tv_sure));
        assertEquals("共3晚", Ui.text(favourites.getView(), R.id.tv_num));
        // The favourites list reloads for the new range and still holds the house.
        TestServer.await(() -> row(favourites, HOUSE) != null);
        Ui.click(header);
        // tv_chongzhi resets the range, and the count goes back to one night.
        Ui.click(Ui.decor(main).findViewById(R.id.tv_chongzhi));
        assertEquals("共1晚", Ui.text(favourites.getView(), R.id.tv_num));

        // Removing the favourite drops the house from favourites only; the viewed list keeps it.
        Ui.click(row(favourites, HOUSE).findViewById(R.id.iv_collect));   // heart again → no longer a favourite
        TestServer.await(() -> row(favourites, HOUSE) == null);
        assertTrue(row(viewed, HOUSE) != null);
    }
}
