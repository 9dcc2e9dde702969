/*
 * Sends a withdrawal request with the user id, type, amount and payment password. The screen
 * closes once the server reports success.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.StateView;

import java.util.HashMap;
import java.util.Map;

public class WithdrawalPresenter extends BasePresenter<StateView> {

    public void back2wx(int type, double money, String pass, int card_id) {

        Map map = new HashMap();
        map.put("uid", UserUtil.getUid());
        map.put("type", type);
        map.put("fee", money);
        map.put("pay_pwd", pass);
        // card_id is sent only for type 3. For example, back2wx(1, 50.0, pass, 7) sends no
        // card_id, while back2wx(3, 50.0, pass, 7) sends card_id 7.
        if (type == 3)
            map.put("card_id", card_id);
        new SubscriberRes<String>(Net.getService().back2wx(HttpUtils.getJson(map))) {

            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String s) {
                view.finishActivity();
            }
        };
    }
}
