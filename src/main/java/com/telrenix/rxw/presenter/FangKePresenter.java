/*
 * Loads one user's list of FangKeBean entries and deletes or updates single entries. getList posts
 * only the stored uid and ignores both arguments, then hands the returned list to view.addNews.
 * moRenDel posts uid, id and hand_type, and on success calls getList again to refresh the screen.
 * Each request body is the HashMap turned into JSON by HttpUtils.getJson.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.beans.FangKeBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class FangKePresenter extends ListPresenter<ArrayView<FangKeBean>>{

    @Override
    public void getList(int page, int type) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());

        new SubscriberRes<ArrayList<FangKeBean>>(Net.getService().getFangKe(HttpUtils.getJson(hashMap))){
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<FangKeBean> data) {
                // The response carries no paging data, so 1 is passed as the second addNews value.
                view.addNews(data, 1);
            }
        };
    }

    public void moRenDel(int id, int handType){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        hashMap.put("id", id);
        hashMap.put("hand_type", handType);

        new SubscriberRes<String>(Net.getService().moRenDel(HttpUtils.getJson(hashMap))) {
            @Override
            public void onSuccess(String data) {
                getList(1, 20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
