/*
 * Loads one order's details and cancels the order. orderDetails posts uid and order_id and gives
 * the bean to view.model. cancelOrder posts the same keys, and on success calls orderDetails with
 * the same id so the view shows the order's state after cancelling. Neither call shows or hides a
 * loading indicator.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.beans.OrderDetailsBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;

import java.util.HashMap;

public class OrderDetailsPresenter extends BasePresenter<EntityView<OrderDetailsBean>>{

    public void cancelOrder(int order_id){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        hashMap.put("order_id", order_id);

        new SubscriberRes<String>(Net.getService().cancelOrder(HttpUtils.getJson(hashMap))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(String data) {
                // order_id is effectively final, so the anonymous subscriber can still read it
                // when the response arrives.
                orderDetails(order_id);
            }
        };
    }

    public void orderDetails(int orderId){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        hashMap.put("order_id", orderId);

        new SubscriberRes<OrderDetailsBean>(Net.getService().orderDetails(HttpUtils.getJson(hashMap))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(OrderDetailsBean data) {
                view.model(data);
            }
        };
    }
}
