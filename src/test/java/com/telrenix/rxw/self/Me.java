package com.telrenix.rxw.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.activity.SettingActivity;
import com.telrenix.rxw.beans.UserBean;
import com.telrenix.rxw.network.BaseEntityRes;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.utils.UserUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A signed-in user made through the app's endpoints, and the clicks and looks the "me" tests share. */
public final class Me {
    public static int uid;
    public static String phone;

    /** A new user signed in by SMS code, stored as PhoneLoginActivity stores it. */
    public static int signIn() {
        phone = "136" + (10_000_000 + new Random().nextInt(89_999_999));
        uid = call(Net.getService().verificatcode(json("phone", phone))).uid;
        UserBean user = call(Net.getService().login(json("uid", uid, "code", TestServer.backend().code(phone))));
        UserUtil.putTel(phone);
        UserUtil.putUid(uid);
        UserUtil.putUser(user);
        return uid;
    }

    public static RequestBody json(Object... kv) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return HttpUtils.getJson(map);
    }

    public static <T> T call(Call<BaseEntityRes<T>> call) {
        AtomicReference<Response<BaseEntityRes<T>>> res = new AtomicReference<>();
        call.enqueue(new Callback<BaseEntityRes<T>>() {
            @Override
            public void onResponse(Call<BaseEntityRes<T>> c, Response<BaseEntityRes<T>> r) {
                res.set(r);
            }

            @Override
            public void onFailure(Call<BaseEntityRes<T>> c, Throwable t) {
                throw new AssertionError(t);
            }
        });
        TestServer.await(() -> res.get() != null);
        assertEquals(res.get().body().msg, 0, res.get().body().code);
        return res.get().body().data;
    }

    /** Follows the screen `from` has just started, built with its intent. */
    public static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** What the image chooser hands back for one picked picture (a small PNG file). */
    public static Intent picked() {
        try {
            File f = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return new Intent().setData(Uri.fromFile(f));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a screen from the settings screen's entry. */
    public static <A extends Activity> A fromSettings(int entry, Class<A> screen) {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, entry);
        return next(setting, screen);
    }

    /** A tap; the looper then runs, as ButterKnife takes the next tap only after that. */
    public static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(decor(a), id);
    }

    /** The visible view showing exactly this text, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }
}
