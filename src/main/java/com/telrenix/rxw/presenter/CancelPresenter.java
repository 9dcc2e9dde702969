/*
 * Submits an order cancellation with a cancel type, a description, a phone and optional images,
 * and calls view.success when the server accepts it. No dialog is shown, so a failure gives no
 * callback.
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

public class CancelPresenter extends BasePresenter<StateView> {

    public void cancelOrder(int order_id, String cancel_type, String cancel_desc, String tel, ArrayList<String> imgs) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserUtil.getUid());
        param.put("order_id", order_id);
        param.put("cancel_type", cancel_type);
        param.put("cancel_desc", cancel_desc);
        param.put("tel", tel);
        // A null or empty image list leaves the imgs key out entirely rather than sending an empty
        // object.
        if (imgs != null && imgs.size() != 0) {
            HashMap<String, Object> imgMap = new HashMap<>();
            for (int i = 0; i < imgs.size(); i++) {
                // Images are keyed by position: a list of two becomes img0 for the first and img1
                // for the second, nested as one map under imgs.
                imgMap.put("img" + i, imgs.get(i));
            }
            param.put("imgs", imgMap);
        }
        new SubscriberRes<String>(Net.getService().cancelOrder(HttpUtils.getJson(param))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String bean) {
                view.success();
            }
        };
    }
}
