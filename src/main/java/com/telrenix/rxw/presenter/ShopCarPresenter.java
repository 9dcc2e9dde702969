/*
 * Shows the user's shopping cart and removes items from it. getList sends only the uid and passes
 * the returned GuiGeBean list to the view. delshopcar sends uid and the entry id, and on success
 * calls getList so the view gets the updated cart.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.beans.GuiGeBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopCarPresenter extends ListPresenter<ArrayView<GuiGeBean>> {

    @Override
    public void getList(int page, int pageSize) {
        // page and pageSize are not sent, so each call requests the same cart.
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        new SubscriberRes<ArrayList<GuiGeBean>>(Net.getService().mycar(HttpUtils.getJson(hashMap))) {
            @Override
            public void onSuccess(ArrayList<GuiGeBean> guiGeBeans) {
                view.addNews(guiGeBeans,1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void delshopcar(int id) {
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        hashMap.put("id",id);
        new SubscriberRes<String>(Net.getService().delshopcar(HttpUtils.getJson(hashMap))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String s) {
                // The 1 and 20 do not affect the request, because getList ignores its arguments.
                getList(1,20);
            }
        };
    }

}
