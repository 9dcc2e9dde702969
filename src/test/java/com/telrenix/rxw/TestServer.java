package com.telrenix.rxw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrenix.rxw.network.Const;
import com.telrenix.rxw.server.Backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

/**
 * The tests' handle on the backend stand-in (stubs/server). start() runs it on 127.0.0.1 and points the app at it:
 * call it in @Before, before anything loads network.Const in the test's sandbox. backend() reads what the app
 * can't see (code(phone), row("users", uid) …); await(...) runs the main looper until Retrofit's callback has acted.
 */
public final class TestServer {
    private static Backend backend;
    private static int port;   // a restart after stop() takes the port Const already holds

    public static Backend start() {
        if (backend == null) {
            try {
                backend = Backend.start(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            port = backend.port();
            System.setProperty("rxw.base_url", backend.base);
            System.setProperty("rxw.apk_url", backend.base + "apps/latest/");
        }
        if (!backend.base.equals(Const.BASE_URL)) throw new IllegalStateException("network.Const was loaded before TestServer.start()");
        return backend;
    }

    public static Backend backend() {
        return start();
    }

    public static void stop() {
        if (backend != null) backend.stop();
        backend = null;
    }

    /** Idles the main looper, where Retrofit's callbacks arrive, until done holds; fails after about 10 s. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no answer from the backend");
    }
}
