package com.telrenix.rxw.self;

import android.app.Activity;

import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.Ui;
import com.telrenix.rxw.activity.SettingActivity;
import com.telrenix.rxw.utils.UserUtil;

import org.robolectric.Robolectric;

/** A signed-in user made through the app's endpoints, and the way into the settings screens; shared by the "me" tests. */
public final class Me {
    public static int uid;
    public static String phone;

    /** A new user signed in by SMS code, stored as PhoneLoginActivity stores it. */
    public static int signIn() {
        uid = TestServer.signIn();
        phone = UserUtil.getTel();
        return uid;
    }

    /** Opens a screen from the settings screen's entry. */
    public static <A extends Activity> A fromSettings(int entry, Class<A> screen) {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.click(setting, entry);
        return Ui.next(setting, screen);
    }
}
