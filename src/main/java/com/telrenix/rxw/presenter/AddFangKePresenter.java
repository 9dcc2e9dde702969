/*
 * Posts a person's name, card_type, tenant_card and tel, together with the current uid, to the
 * addFangKe endpoint. It calls view.success when the server accepts the record; a failure leaves
 * the view untouched.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.StateView;

import java.util.HashMap;

public class AddFangKePresenter extends BasePresenter<StateView> {

    public void addFangKe(String name, String cardType, String tenantCard, String tel) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserUtil.getUid());
        param.put("name", name);
        param.put("card_type", cardType);
        param.put("tenant_card", tenantCard);
        param.put("tel", tel);
        new SubscriberRes<String>(Net.getService().addFangKe(HttpUtils.getJson(param))) {
            // Nothing to undo here, since no loading UI was shown before the call.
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
