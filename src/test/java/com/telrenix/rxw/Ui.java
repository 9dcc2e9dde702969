package com.telrenix.rxw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The tests' hands on the screens: taps, the screen that opens, rows, popups and texts, as a user meets them. */
public final class Ui {

    /** Runs the main looper (answers, then layout passes) for a moment. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** A tap; the looper then runs, as ButterKnife takes the next tap only after a pass of it. */
    public static void click(View v) {
        assertTrue(v.performClick());
        settle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The intent of the screen `from` has just started; fails unless it opens `type`. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        if (intent.getComponent() == null) throw new AssertionError(String.valueOf(intent));
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen `from` has just started, built with its intent. */
    public static <A extends Activity> A next(Activity from, Class<A> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The whole window, popups included. */
    public static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(decor(a), id);
    }

    public static void awaitToast(String text) {
        TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The popup of this class on top of the activity. */
    public static <P extends View> P popup(Activity a, Class<P> type) {
        ViewGroup decor = (ViewGroup) decor(a);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(decor.getChildAt(i))) return type.cast(decor.getChildAt(i));
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The first view of this class under a root (popups sit on the decor view). */
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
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

    /** The row at this position of a list as the list holds it (scrolled to and laid out). */
    public static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The view with this id in the row at this position of a list. */
    public static View inRow(RecyclerView list, int position, int id) {
        return item(list, position).findViewById(id);
    }

    /** A list row as the user taps it: its content, inside the swipe frame where the list has one. */
    public static View row(RecyclerView list, int position) {
        View item = item(list, position);
        View content = item.findViewById(R.id.swipe_content);
        return content == null ? item : ((ViewGroup) content).getChildAt(0);
    }

    /** Swipes a row open and taps its right-hand menu item 删除. */
    public static void swipeDelete(RecyclerView list, int position) {
        SwipeMenuLayout item = (SwipeMenuLayout) item(list, position);
        item.smoothOpenRightMenu();
        settle();
        View delete = ((ViewGroup) item.findViewById(R.id.swipe_right)).getChildAt(0);
        assertNotNull("no 删除", find(delete, "删除"));
        click(delete);
    }

    /** Places the device at this point (its GPS's last known position) and lets the app locate it. */
    public static void placeDevice(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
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

    /** Answers the image chooser the screen just started with one picked picture. */
    public static void pickPicture(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(chooser.toString(), Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, picked());
    }
}
