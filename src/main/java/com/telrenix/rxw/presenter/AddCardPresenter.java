/*
 * Sends the card form, tagged with the current uid, to the addCard endpoint as JSON and calls
 * view.success when the request succeeds. No loading dialog is opened, so a failure produces no
 * view callback at all.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.StateView;

import java.util.HashMap;

public class AddCardPresenter extends BasePresenter<StateView> {

    public void addCard(String name, String cardType, String num, String cardName, String password) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserUtil.getUid());
        param.put("name", name);
        param.put("card_type", cardType);
        param.put("card_name", cardName);
        param.put("num", num);
        param.put("password", password);
        new SubscriberRes<String>(Net.getService().addCard(HttpUtils.getJson(param))) {
            // Empty because no dialog or progress was started for this request.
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
