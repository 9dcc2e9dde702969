/*
 * Signs in by SMS through Net's service and SubscriberRes callbacks against TestServer. The helper
 * send turns a call into its data by waiting until onSuccess stores it, and treats any
 * completeDialog call as a refusal. The other two tests subclass SubscriberRes themselves to watch
 * a refused call or a non-2xx answer, then check the toast shown.
 */
package com.telrenix.rxw.network;

import static com.telrenix.rxw.TestServer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.beans.UserBean;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.Retrofit;

/** SMS sign-in through the app's Net/SubscriberRes against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    @Before
    public void startBackend() {
        TestServer.start();
    }

    /** verificatcode → login with the code the server sent → customer/brief returns that user. */
    @Test
    public void smsLoginThenBrief() {
        String phone = "13912340001";
        // verificatcode answers with the uid that login and brief then use.
        int uid = send(Net.getService().verificatcode(json("phone", phone))).uid;
        // The code is read from the backend, as it was sent for this phone.
        UserBean user = send(Net.getService().login(json("uid", uid, "code", TestServer.backend().code(phone))));
        assertEquals(phone, user.phone);
        UserBean brief = send(Net.getService().brief(json("uid", uid)));
        assertEquals(uid, brief.uid);
        assertEquals(phone, brief.phone);
    }

    /** A wrong code: SubscriberRes toasts the server's msg and doesn't call onSuccess. */
    @Test
    public void wrongCodeIsToastedNotPassedOn() {
        String phone = "13912340002";
        int uid = send(Net.getService().verificatcode(json("phone", phone))).uid;
        // Chosen to differ from the real code: if that is "000000", "111111" is sent instead.
        String wrong = "000000".equals(TestServer.backend().code(phone)) ? "111111" : "000000";
        AtomicReference<UserBean> got = new AtomicReference<>();
        AtomicBoolean refused = new AtomicBoolean();
        // Building the subscriber issues the call; nothing else is invoked on it.
        new SubscriberRes<UserBean>(Net.getService().login(json("uid", uid, "code", wrong))) {
            @Override
            public void onSuccess(UserBean bean) {
                got.set(bean);
            }

            @Override
            public void completeDialog() {
                refused.set(true);
            }
        };
        // completeDialog signals the refusal here; by then onSuccess must not have run.
        TestServer.await(refused::get);
        assertNull(got.get());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    /** A non-2xx answer (no such endpoint, so no body): SubscriberRes closes the dialog and tells the user. */
    @Test
    public void errorStatusIsToldNotLeftLoading() {
        // Every path under "none/" misses, so brief gets an error status with no body.
        ApiService missing = new Retrofit.Builder().baseUrl(Const.BASE_URL + "none/")
                .addConverterFactory(LenientGsonConverterFactory.create(Net.gson)).build().create(ApiService.class);
        AtomicBoolean closed = new AtomicBoolean();
        new SubscriberRes<UserBean>(missing.brief(json("uid", 1))) {
            @Override
            public void onSuccess(UserBean bean) {
                throw new AssertionError("no body to pass on");
            }

            @Override
            public void completeDialog() {
                closed.set(true);
            }
        };
        TestServer.await(closed::get);
        assertEquals("服务器繁忙，请查看网络连接，稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Waits in TestServer.await until onSuccess stores a non-null result, then returns it; a
     * completeDialog call throws instead.
     */
    private static <T> T send(Call<BaseEntityRes<T>> call) {
        AtomicReference<T> got = new AtomicReference<>();
        new SubscriberRes<T>(call) {
            @Override
            public void onSuccess(T t) {
                got.set(t);
            }

            @Override
            public void completeDialog() {
                throw new AssertionError("the backend refused the call");
            }
        };
        TestServer.await(() -> got.get() != null);
        return got.get();
    }
}
