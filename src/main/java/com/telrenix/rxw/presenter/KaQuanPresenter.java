/*
 * Loads and deletes the user's KaQuanBean entries. getList posts only uid to getlist, ignores its
 * arguments, and gives the returned list to view.addNews. getdel posts uid and id, and on success
 * reloads the list by calling getList.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.beans.KaQuanBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class KaQuanPresenter extends ListPresenter<ArrayView<KaQuanBean>>{

    @Override
    public void getList(int page, int type) {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());

        new SubscriberRes<ArrayList<KaQuanBean>>(Net.getService().getlist(HttpUtils.getJson(hashMap))){
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<KaQuanBean> data) {
                // The response has no paging data, so 1 is passed as the second addNews value.
                view.addNews(data, 1);
            }
        };
    }

    public void getdel(int id){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        hashMap.put("id", id);

        new SubscriberRes<String>(Net.getService().getdel(HttpUtils.getJson(hashMap))) {
            @Override
            public void onSuccess(String data) {
                // The 1 and 20 are not sent, since getList ignores its arguments.
                getList(1, 20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
