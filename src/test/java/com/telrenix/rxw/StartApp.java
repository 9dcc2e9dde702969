package com.telrenix.rxw;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README: `mvn test -Dtest=StartApp`), not a test: its name is outside surefire's test
 * patterns, so a plain `mvn test` leaves it out. Robolectric is the host here. It starts the backend stand-in,
 * launches the manifest's launcher activity with the intent Android would use, lets it settle, prints what the
 * screen shows and writes target/start.png. On a first run that screen is the privacy consent: it then taps 同意
 * and shows the screen that follows the same way (target/start-home.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + TestServer.start().base);
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        View decor = activity.getWindow().getDecorView();
        settle();
        show(decor, "start");
        View agree = decor.findViewById(R.id.tv_sure);
        if (agree != null) {
            System.out.println("== tap 同意");
            agree.performClick();
            settle();
            show(decor, "start-home");
        }
    }

    /** Runs the main looper for about 4 s (answers from the backend, images, layout). */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void show(View decor, String name) throws Exception {
        System.out.println("== " + name + ": what the screen shows");
        print(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    /** The texts on screen, in layout order; a web page (which Robolectric doesn't render) by its url and, for an asset, its text. */
    private static void print(View v) throws Exception {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof WebView) {
            String url = String.valueOf(((WebView) v).getUrl());
            System.out.println("[page " + url + "]");
            if (url.contains("android_asset/")) {
                try (InputStream in = v.getContext().getAssets().open(url.substring(url.indexOf("android_asset/") + 14))) {
                    System.out.println(new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("<title>.*?</title>", "")
                            .replaceAll("<[^>]+>", "").trim());
                }
            }
        }
        if (!v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof CollapsingToolbarLayout) System.out.println(((CollapsingToolbarLayout) v).getTitle());
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            System.out.println(((TextView) v).getText().toString().trim().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
