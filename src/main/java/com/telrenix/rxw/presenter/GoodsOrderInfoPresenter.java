/*
 * Drives the detail screen of one goods order: loading it, cancelling, confirming, deleting and a
 * payback request. Each method posts uid plus the order key to its own service call. cancel,
 * confirm and orderInfo send that key as order_id, while del and payback send it as ordid. After
 * cancel the order is reloaded through orderInfo, while confirm and del close the screen with
 * finishActivity. None of the completeDialog hooks touch the view.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.beans.GoodsOrderInfoBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;

import java.util.HashMap;

public class GoodsOrderInfoPresenter extends BasePresenter<EntityView<GoodsOrderInfoBean>>{

    public void cancel(int order_id){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        hashMap.put("order_id", order_id);

        new SubscriberRes<String>(Net.getService().cancel(HttpUtils.getJson(hashMap))) {
            @Override
            public void onSuccess(String data) {
                // Reloads the same order so that view.model receives its state after the
                // cancellation.
                orderInfo(order_id);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void confirm(int order_id){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        hashMap.put("order_id", order_id);

        new SubscriberRes<String>(Net.getService().confirm(HttpUtils.getJson(hashMap))) {
            @Override
            public void onSuccess(String data) {
                // The screen is closed rather than refreshed after confirmation.
                view.finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void del(int ordId){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        // The key here is ordid, not order_id as in cancel and confirm.
        hashMap.put("ordid", ordId);

        new SubscriberRes<String>(Net.getService().del(HttpUtils.getJson(hashMap))) {
            @Override
            public void onSuccess(String data) {
                view.finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void orderInfo(int order_id){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        hashMap.put("order_id", order_id);

        new SubscriberRes<GoodsOrderInfoBean>(Net.getService().orderInfo(HttpUtils.getJson(hashMap))) {
            @Override
            public void onSuccess(GoodsOrderInfoBean data) {
                // This is also the refresh path used by cancel, so view.model may be called again
                // for the same order.
                view.model(data);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void payback(int ordId){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        hashMap.put("ordid", ordId);

        new SubscriberRes<String>(Net.getService().payback(HttpUtils.getJson(hashMap))) {
            // Success has no effect on the view; nothing is refreshed or closed.
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
