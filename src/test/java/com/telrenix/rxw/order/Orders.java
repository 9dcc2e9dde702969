package com.telrenix.rxw.order;

import static com.telrenix.rxw.TestServer.call;
import static com.telrenix.rxw.TestServer.json;

import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.network.Net;

/** A signed-in shopper with goods orders, made through the endpoints the app uses; shared by the order tests. */
final class Orders {
    static int uid;
    static int addressId;

    /** A new user signed in by SMS code (as PhoneLoginActivity stores it), with one address. */
    static int signIn() {
        uid = TestServer.signIn();
        addressId = TestServer.address(uid, "张三", "13800000001", "人民路1号");
        return uid;
    }

    /** One unpaid order of goods 1 (纯棉四件套 1.5m床, ￥199). */
    static int order() {
        return TestServer.goodsOrder(uid, addressId);
    }

    /** An order paid from the wallet: 待发货. */
    static int paidOrder() {
        int id = order();
        TestServer.wallet(uid, 1000);
        call(Net.getService().goodspay3(json("uid", uid, "order_id", id, "pay_code", "123456")));
        return id;
    }

    /** A paid order the merchant has shipped and the user has received: 待评价. */
    static int receivedOrder() {
        int id = paidOrder();
        TestServer.backend().ship(id);
        call(Net.getService().confirm(json("uid", uid, "order_id", id)));
        return id;
    }

    static int status(int orderId) {
        return TestServer.backend().row("gorders", orderId).get("status").getAsInt();
    }
}
