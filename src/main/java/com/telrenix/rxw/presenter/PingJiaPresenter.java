/*
 * Submits a review of an order for the current user with text, a float star rating and image
 * values. On success it shows a toast and finishes the view's activity.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

public class PingJiaPresenter extends BasePresenter<StateView> {
    public void addcomment(int order_id, String content, float stars, ArrayList<String> imgs){
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid",UserUtil.getUid());
        data.put("order_id",order_id);
        data.put("content",content);
        data.put("stars",stars);
        // The whole image list is stored as one value under "imgs" rather than spread over
        // separate keys.
        data.put("imgs",imgs);
        new SubscriberRes<String>(Net.getService().addcomment(HttpUtils.getJson(data))) {
            @Override
            public void onSuccess(String s) {
                ToolsUtils.toast(view.getContext(),"评价成功");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
