/*
 * Searches houses for the cached location and stay dates. getList builds the request from the uid,
 * cached city, longitude and latitude, and check-in and check-out dates formatted from two
 * Calendar fields. Any filters given through setHashMap are merged in last before sending.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BaseApp;
import com.telrenix.rxw.beans.HouseBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.ACache;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.ArrayView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class SearchPresenter extends ListPresenter<ArrayView<HouseBean>> {

    /**
     * Both dates are read from ACache once, when the presenter is constructed, so dates cached
     * later are not seen by this instance. The casts assume Calendar objects are stored under
     * these keys.
     */
    Calendar start = (Calendar) ACache.get(BaseApp.getContext()).getAsObject("start");
    Calendar end = (Calendar) ACache.get(BaseApp.getContext()).getAsObject("end");
    private HashMap<String, Object> hashMap;

    public void setHashMap(HashMap<String, Object> hashMap) {
        this.hashMap = hashMap;
    }

    @Override
    public void getList(int page, int pageSize) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid",UserUtil.getUid());
        data.put("city",ACache.get(view.getContext()).getAsString("city"));
        data.put("lng",ACache.get(view.getContext()).getAsObject("lng"));
        data.put("lat",ACache.get(view.getContext()).getAsObject("lat"));
        data.put("into", TextUtil.getDate4(start.getTime()));
        data.put("out",TextUtil.getDate4(end.getTime()));
        // putAll runs last, so a filter key such as "city" or "into" replaces the value built
        // above.
        if(hashMap!=null){
            data.putAll(hashMap);
        }
        new SubscriberRes<ArrayList<HouseBean>>(Net.getService().getSearch(HttpUtils.getJson(data))) {
            @Override
            public void onSuccess(ArrayList<HouseBean> s) {
                view.addNews(s,1);
            }

            @Override
            public void completeDialog() {

            }
        };

    }
}
