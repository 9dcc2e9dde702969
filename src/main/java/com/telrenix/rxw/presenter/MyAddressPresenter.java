/*
 * Loads the user's AddressBean list and deletes or changes one address. getList posts uid to
 * MyAddress and ignores its arguments. delAddress posts uid, id and hand_type, and on success
 * refreshes by calling getList, which passes the new list to addNews.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.beans.AddressBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class MyAddressPresenter extends ListPresenter<ArrayView<AddressBean>>{

    @Override
    public void getList(int page, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        new SubscriberRes<ArrayList<AddressBean>>(Net.getService().MyAddress(HttpUtils.getJson(map))){
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<AddressBean> data) {
                // The response carries no page size, so 1 is passed.
                view.addNews(data, 1);
            }
        };
    }

    public void delAddress(int id, int handType){
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        map.put("id", id);
        // hand_type is forwarded exactly as given; this class attaches no meaning to its values.
        map.put("hand_type", handType);

        new SubscriberRes<String>(Net.getService().delAddress(HttpUtils.getJson(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String data) {
                getList(1, 20);
            }
        };
    }
}
