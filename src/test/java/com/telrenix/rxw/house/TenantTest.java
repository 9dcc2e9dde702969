/*
 * A Robolectric test of tenant management from the 我的 tab. It opens FangKeActivity, adds one
 * tenant through AddFangKeActivity with its input checks, and adds a second through Stays. It then
 * changes the default tenant and deletes one by swiping. After each step it waits for the list
 * adapter and checks the backend's tenants through Stays.tenants. index() finds rows by name so
 * the test does not depend on the list's order.
 */
package com.telrenix.rxw.house;

import static com.telrenix.rxw.Ui.awaitToast;
import static com.telrenix.rxw.Ui.click;
import static com.telrenix.rxw.Ui.inRow;
import static com.telrenix.rxw.Ui.next;
import static com.telrenix.rxw.Ui.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.AddFangKeActivity;
import com.telrenix.rxw.activity.FangKeActivity;
import com.telrenix.rxw.activity.MainActivity;
import com.telrenix.rxw.beans.FangKeBean;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** 我的 → 房客管理: add (with the ID-number and mobile checks), set default, swipe to delete. */
@RunWith(RobolectricTestRunner.class)
public class TenantTest {

    @Before
    public void startBackend() {
        TestServer.start();
    }

    @Test
    public void manageTenants() {
        MainActivity main = Stays.home();
        Stays.signIn();
        click(main.findViewById(R.id.ll_wo));
        settle();
        click(main.findViewById(R.id.tv_fangke));
        ActivityController<FangKeActivity> fc = Robolectric.buildActivity(FangKeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        FangKeActivity f = fc.get();
        // Opened from 我的, the list has type 0, while the booking screen's picker passes 1; a new
        // user has no tenants, so the empty background shows.
        assertEquals(0, f.type);
        TestServer.await(() -> f.ll_no_bg.getVisibility() == View.VISIBLE);

        click(f.findViewById(R.id.tv_sure));
        AddFangKeActivity add = next(f, AddFangKeActivity.class);
        fill(add, "李四", "110105194912310021", "13800000002");   // check digit should be X
        click(add.findViewById(R.id.tv_sure));
        awaitToast("身份证号码格式不正确");
        // The checks run in order, ID number first, then mobile; the mobile here has only 10
        // digits.
        fill(add, "李四", "11010519491231002X", "1380000000");
        click(add.findViewById(R.id.tv_sure));
        awaitToast("手机号格式不正确");
        fill(add, "李四", "11010519491231002X", "13800000002");
        click(add.findViewById(R.id.tv_sure));
        TestServer.await(add::isFinishing);
        // The second tenant is added through the endpoint rather than the screen.
        Stays.tenant("王五", "110105200002290021");

        fc.pause().resume();   // back from 添加房客
        TestServer.await(() -> f.adapter.getData().size() == 2);
        RecyclerView list = f.findViewById(R.id.recycle_view);
        int li = index(f, "李四"), wang = index(f, "王五");
        // The first tenant added is the default.
        assertEquals(1, ((FangKeBean) f.adapter.getData().get(li)).is_default);
        assertEquals("身份证 11010519491231002X", ((TextView) inRow(list, li, R.id.tv_card)).getText().toString());
        // Tapping the default mark on 王五's row moves the default there, and the server must then
        // hold exactly one default.
        click(inRow(list, wang, R.id.iv_moren));
        TestServer.await(() -> ((FangKeBean) f.adapter.getData().get(index(f, "王五"))).is_default == 1);
        List<FangKeBean> now = Stays.tenants();
        assertEquals(1, now.stream().filter(t -> t.is_default == 1).count());

        // Swiping 李四's row deletes that tenant; one remains in the list and on the server, and the
        // screen stays open.
        Ui.swipeDelete(list, index(f, "李四"));
        TestServer.await(() -> f.adapter.getData().size() == 1);
        assertEquals(1, Stays.tenants().size());
        assertEquals("王五", Stays.tenants().get(0).name);
        assertFalse(f.isFinishing());
    }

    /**
     * Returns -1 when no row has the name.
     */
    private static int index(FangKeActivity f, String name) {
        for (int i = 0; i < f.adapter.getData().size(); i++) if (name.equals(((FangKeBean) f.adapter.getData().get(i)).name)) return i;
        return -1;
    }

    /**
     * Each call overwrites all three fields, so a retry replaces the previous input.
     */
    private static void fill(AddFangKeActivity a, String name, String card, String tel) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_card)).setText(card);
        ((EditText) a.findViewById(R.id.et_tel)).setText(tel);
    }
}
