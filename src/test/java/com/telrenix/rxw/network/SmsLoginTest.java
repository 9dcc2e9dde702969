package com.telrenix.rxw.network;

import static org.junit.Assert.assertEquals;

import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.beans.UserBean;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** SMS sign-in through the app's Net/ApiService against the backend stand-in. */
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
        int uid = call(Net.getService().verificatcode(json("phone", phone))).data.uid;
        BaseEntityRes<UserBean> login = call(Net.getService().login(json("uid", uid, "code", TestServer.backend().code(phone))));
        assertEquals(0, login.code);
        assertEquals(phone, login.data.phone);
        BaseEntityRes<UserBean> brief = call(Net.getService().brief(json("uid", uid)));
        assertEquals(uid, brief.data.uid);
        assertEquals(phone, brief.data.phone);
    }

    /** A wrong code is refused: a non-zero code with the message the app shows. */
    @Test
    public void wrongCodeIsRefused() {
        String phone = "13912340002";
        int uid = call(Net.getService().verificatcode(json("phone", phone))).data.uid;
        String wrong = "000000".equals(TestServer.backend().code(phone)) ? "111111" : "000000";
        BaseEntityRes<UserBean> login = call(Net.getService().login(json("uid", uid, "code", wrong)));
        assertEquals(1, login.code);
        assertEquals("验证码错误", login.msg);
    }

    private static RequestBody json(Object... kv) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return HttpUtils.getJson(map);
    }

    private static <T> BaseEntityRes<T> call(Call<BaseEntityRes<T>> call) {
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
        return res.get().body();
    }
}
