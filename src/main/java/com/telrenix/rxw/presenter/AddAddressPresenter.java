/*
 * Builds address payloads from form fields and posts them through Net's service: addAddress
 * creates an address and edtAddress changes an existing one chosen by id. Both add the current uid
 * from UserUtil and serialize the map with HttpUtils.getJson. Both show the small loading dialog
 * before sending and hide it in either SubscriberRes hook. Only the success hook also finishes the
 * activity through the view, so the form stays open after a failure.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.StateView;

import java.util.HashMap;

public class AddAddressPresenter extends BasePresenter<StateView> {

    public void addAddress(String name, String phone, String province, String city, String area, String location, String address, boolean type) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserUtil.getUid());
        param.put("name", name);
        param.put("phone", phone);
        param.put("province", province);
        param.put("city", city);
        param.put("area", area);
        param.put("location", location);
        param.put("address", address);
        // The boolean is sent as an integer flag: true becomes 1 and false becomes 0.
        param.put("type", type ? 1 : 0);
        // Opened before the request is created so that both hooks can dismiss it, whichever way
        // the call ends.
        view.smallDialogLoading();
        new SubscriberRes<String>(Net.getService().addAddress(HttpUtils.getJson(param))) {
            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }

            @Override
            public void onSuccess(String bean) {
                view.dismissSmallDialogLoading();
                view.finishActivity();
            }
        };
    }

    /**
     * Takes the same fields as addAddress plus the record id, which selects the address to update;
     * the payload goes to edtAddress instead of addAddress.
     */
    public void edtAddress(int id, String name, String phone, String province, String city, String area, String location, String address, boolean type) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserUtil.getUid());
        param.put("id", id);
        param.put("name", name);
        param.put("phone", phone);
        param.put("province", province);
        param.put("city", city);
        param.put("area", area);
        param.put("location", location);
        param.put("address", address);
        param.put("type", type ? 1 : 0);
        view.smallDialogLoading();
        new SubscriberRes<String>(Net.getService().edtAddress(HttpUtils.getJson(param))) {
            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }

            @Override
            public void onSuccess(String bean) {
                view.dismissSmallDialogLoading();
                view.finishActivity();
            }
        };
    }
}
