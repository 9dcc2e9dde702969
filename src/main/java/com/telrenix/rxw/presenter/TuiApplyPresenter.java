/*
 * Submits an after-sale request for an order. goodsback and payback build the same body: user id,
 * order id, reason id, explanation text and image list. They post it to different service
 * endpoints and close the screen once the server reports success. Neither call shows a loading
 * dialog, and completeDialog does nothing in either.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TuiApplyPresenter extends BasePresenter<StateView> {

    //申请退货
    public void goodsback(int orderId, int reasonId, String desc, ArrayList<String> imgs) {
        Map map = new HashMap();
        map.put("uid", UserUtil.getUid());
        map.put("order_id", orderId);
        map.put("reason_id", reasonId);
        map.put("explain", desc);
        // The image list is put in as it is, so an empty list is still sent under imgs rather than
        // left out.
        map.put("imgs", imgs);
        new SubscriberRes<String>(Net.getService().goodsback(HttpUtils.getJson(map))) {

            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String s) {
                // Only success closes the activity; if the request fails, the screen stays open.
                view.finishActivity();
            }
        };
    }
    //申请退款
    public void payback(int orderId, int reasonId, String desc, ArrayList<String> imgs) {
        Map map = new HashMap();
        map.put("uid", UserUtil.getUid());
        map.put("order_id", orderId);
        map.put("reason_id", reasonId);
        map.put("explain", desc);
        map.put("imgs", imgs);
        new SubscriberRes<String>(Net.getService().payback(HttpUtils.getJson(map))) {

            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String s) {
                view.finishActivity();
            }
        };
    }
}
