package com.telrenix.rxw.wallet;

import static com.telrenix.rxw.TestServer.call;
import static com.telrenix.rxw.TestServer.json;

import com.google.gson.JsonObject;
import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.network.Net;

import java.util.ArrayList;
import java.util.List;

/** The wallet and coupon tests' user, made through the app's endpoints and stored as the app stores it. */
final class Wallets {
    static final String PWD = "123456";
    static int uid;

    /** SMS sign-in, stored like PhoneLoginPresenter; then a pay password through codeuser → tel/check → paycode. */
    static int signIn(String phone) {
        uid = TestServer.signIn(phone);
        call(Net.getService().codeuser(json("uid", uid, "tel", phone)));
        call(Net.getService().check(json("uid", uid, "code", TestServer.backend().code(phone))));
        call(Net.getService().paycode(json("uid", uid, "paypwd", PWD)));
        return uid;
    }

    static JsonObject user() {
        return TestServer.backend().row("users", uid);
    }

    static double balance() {
        return user().get("wallet").getAsDouble();
    }

    /** The user's rows of a backend table. */
    static List<JsonObject> rows(String table) {
        List<JsonObject> l = new ArrayList<>();
        for (int id = 1; id < 20000; id++) {
            JsonObject r = TestServer.backend().row(table, id);
            if (r != null && r.has("uid") && r.get("uid").getAsInt() == uid) l.add(r);
        }
        return l;
    }

    static void addCard(String bank, String num) {
        call(Net.getService().addCard(json("uid", uid, "name", "张三", "card_type", "储蓄卡", "card_name", bank, "num", num, "password", PWD)));
    }

    /** One 纯棉四件套 (1.5m床, 199 元, 20 积分) paid from the wallet: a bill and points. */
    static void buyWithWallet() {
        int order = TestServer.goodsOrder(uid, TestServer.address(uid, "张三", "13900000000", "1号"));
        call(Net.getService().goodspay3(json("uid", uid, "order_id", order, "pay_code", PWD)));
    }
}
