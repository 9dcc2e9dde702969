/*
 * Lists the current user's bank entries and changes one of them through setBank. Each successful
 * change triggers a fresh getList, so the view always ends up showing the server's current list.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.beans.BankBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class BankPresenter extends ListPresenter<ArrayView<BankBean>> {

    @Override
    public void getList(int page, int status) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserUtil.getUid());
        new SubscriberRes<ArrayList<BankBean>>(Net.getService().getBank(HttpUtils.getJson(param))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(ArrayList<BankBean> bean) {
                // The full list arrives in one response and is passed with a fixed 1 as the second
                // argument.
                view.addNews(bean, 1);
            }
        };
    }

    /**
     * id picks the entry, and hand_type is forwarded unchanged to setBank; no progress UI is
     * shown.
     */
    public void setBank(int id, int hand_type) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserUtil.getUid());
        param.put("id", id);
        param.put("hand_type", hand_type);
        new SubscriberRes<String>(Net.getService().setBank(HttpUtils.getJson(param))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(String bean) {
                // Reloads the list after the change; the 1 and 20 have no effect because getList
                // ignores its arguments.
                getList(1, 20);
            }
        };
    }
}
