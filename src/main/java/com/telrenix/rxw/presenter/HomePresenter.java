/*
 * Fetches the hot houses for the user's city and hands the list to the view. hothouses reads the
 * city from ACache and falls back to a fixed city name when the cached value is empty. It then
 * shows a small loading dialog and posts uid and city, and the result goes to view.model.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.beans.HomeBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.ACache;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class HomePresenter extends BasePresenter<EntityView<ArrayList<HomeBean>>>{

    public void hothouses(){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        // The cache is opened from view.getContext(), so the view must be attached. The fallback
        // applies whenever StringUtil.isEmpty judges the cached city empty.
        hashMap.put("city", StringUtil.isEmpty(ACache.get(view.getContext()).getAsString("city"))?"临沂市":ACache.get(view.getContext()).getAsString("city"));
        view.smallDialogLoading();
        new SubscriberRes<ArrayList<HomeBean>>(Net.getService().hothouses(HttpUtils.getJson(hashMap))) {
            @Override
            public void onSuccess(ArrayList<HomeBean> data) {
                view.model(data);
            }

            @Override
            public void completeDialog() {
                // Unlike GoodsDegitalPresenter, onSuccess does not dismiss the dialog; only this
                // hook does.
                view.dismissSmallDialogLoading();
            }
        };
    }
}
