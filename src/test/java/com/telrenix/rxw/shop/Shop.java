package com.telrenix.rxw.shop;

import static com.telrenix.rxw.TestServer.call;
import static com.telrenix.rxw.TestServer.json;

import com.telrenix.rxw.TestServer;
import com.telrenix.rxw.beans.GuiGeBean;
import com.telrenix.rxw.network.Net;

import java.util.List;

/** A signed-in shopper and the cart, made through the app's own endpoints; shared by the shop tests. */
final class Shop {
    static int uid;

    /** A new user signed in by SMS code, stored as PhoneLoginActivity stores it. */
    static int signIn() {
        return uid = TestServer.signIn();
    }

    static void address(String name, String street) {
        TestServer.address(uid, name, "13800000001", street);
    }

    static void addCar(int goodsId, int sizeId, int num) {
        call(Net.getService().addCar(json("uid", uid, "goods_id", goodsId, "goods_size_id", sizeId, "num", num)));
    }

    static List<GuiGeBean> car() {
        return call(Net.getService().mycar(json("uid", uid)));
    }
}
