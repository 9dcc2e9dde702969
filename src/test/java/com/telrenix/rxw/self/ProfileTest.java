/*
 * Edits the profile and submits real-name verification through screens reached via
 * Me.fromSettings. The users row is read once as a JsonObject and asserted again after each edit,
 * so the backend updates that object in place. Camera and storage permissions are granted in
 * setUp, before any image picker is opened. Image picks are answered by feeding Ui.picked() back
 * as RESULT_OK.
 */
package com.telrenix.rxw.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.telrenix.rxw.R;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.AnQuanActivity;
import com.telrenix.rxw.activity.RenZhengActivity;
import com.telrenix.rxw.activity.SelfInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Editing the profile (avatar, nickname, sex, birthday) and real-name verification, from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        TestServer.start();
        Me.signIn();
        // Grants the permissions on the application, so the picker clicks below can start their
        // choosers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Each edit goes to customer/profile at once, says 修改成功 and shows the reloaded value. */
    @Test
    public void editProfile() {
        SelfInfoActivity info = Me.fromSettings(R.id.ll_self, SelfInfoActivity.class);
        JsonObject user = TestServer.backend().row("users", Me.uid);
        // Waits until the loaded profile shows the backend's nick before editing.
        TestServer.await(() -> Ui.text(info, R.id.tv_nickname).equals(user.get("nick").getAsString()));
        View decor = Ui.decor(info);

        // In the nickname popup, an empty name is refused with 请输入昵称 and the popup stays attached;
        // a real name is saved, reloaded and stored as nick.
        Ui.click(info, R.id.ll_name);
        EditText name = decor.findViewById(R.id.et_name);
        name.setText("");
        Ui.click(decor.findViewById(R.id.tv_sure));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue("the popup stays", name.isAttachedToWindow());
        name.setText("小明");
        Ui.click(decor.findViewById(R.id.tv_sure));
        TestServer.await(() -> Ui.text(info, R.id.tv_nickname).equals("小明"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", user.get("nick").getAsString());

        // Choosing ll_nv saves 女 to the sex field and shows it after the reload.
        Ui.click(info, R.id.ll_sex);
        Ui.click(decor.findViewById(R.id.ll_nv));
        TestServer.await(() -> Ui.text(info, R.id.tv_sex).equals("女"));
        assertEquals("女", user.get("sex").getAsString());

        // The birthday picker is an AlertDialog whose first child is a WheelView. Its value is set
        // to 1990 and the positive button confirms, after which tv_date must equal the stored
        // birth.
        Ui.click(info, R.id.ll_date);
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((WheelView) ((ViewGroup) shadowOf(picker).getView()).getChildAt(0)).setValue(1990);
        Ui.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        TestServer.await(() -> Ui.text(info, R.id.tv_date).startsWith("1990-"));
        assertEquals(Ui.text(info, R.id.tv_date), user.get("birth").getAsString());

        // The avatar click starts a chooser for result with request code 10086. Answering it
        // uploads the picked image, and the stored avatar changes to a path containing files/.
        String before = user.get("avatar").getAsString();
        Ui.click(info, R.id.iv_head);
        ShadowActivity.IntentForResult chooser = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(10086, chooser.requestCode);
        shadowOf(info).receiveResult(chooser.intent, Activity.RESULT_OK, Ui.picked());
        TestServer.await(() -> !user.get("avatar").getAsString().equals(before));
        assertTrue(user.get("avatar").getAsString().contains("files/"));
    }

    /** Name, a valid ID number and both photos → customer/authentic, pending review; each missing part is refused first. */
    @Test
    public void realName() {
        AnQuanActivity anQuan = Me.fromSettings(R.id.ll_anquan, AnQuanActivity.class);
        Ui.click(anQuan, R.id.ll_renzheng);
        RenZhengActivity ren = Ui.next(anQuan, RenZhengActivity.class);
        EditText name = ren.findViewById(R.id.et_name);
        EditText card = ren.findViewById(R.id.et_idcard);

        // Each row holds a name, an ID number and the expected toast; each row fills one more
        // part. The third row's number is refused as wrong, while the fourth passes, so the
        // missing front photo is reported next.
        String[][] mistakes = {{"", "", "请输入真实姓名"}, {"张三", "", "请输入身份证号"},
                {"张三", "110105194912310021", "身份证号错误"}, {"张三", "11010519491231002X", "上传身份证正面图片"}};
        for (String[] m : mistakes) {
            name.setText(m[0]);
            card.setText(m[1]);
            Ui.click(ren, R.id.tv_sure);
            assertEquals(m[2], ShadowToast.getTextOfLatestToast());
        }
        // Both photo views go through the chooser. Their uploads set card_front and card_back,
        // which are polled before the final submit.
        for (int side : new int[]{R.id.iv_zheng, R.id.iv_fan}) {
            Ui.click(ren, side);
            ShadowActivity.IntentForResult chooser = shadowOf(ren).getNextStartedActivityForResult();
            shadowOf(ren).receiveResult(chooser.intent, Activity.RESULT_OK, Ui.picked());
        }
        TestServer.await(() -> ren.card_front != null && ren.card_back != null);
        Ui.click(ren, R.id.tv_sure);
        // A complete submission finishes the screen. The users row then holds the name, the ID
        // number, the back photo's stored value and isauthic 1.
        TestServer.await(ren::isFinishing);
        assertEquals("上传成功，请耐心等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject user = TestServer.backend().row("users", Me.uid);
        assertEquals("张三", user.get("real_name").getAsString());
        assertEquals("11010519491231002X", user.get("card").getAsString());
        assertEquals(ren.card_back, user.get("card_back").getAsString());
        assertEquals(1, user.get("isauthic").getAsInt());
    }
}
