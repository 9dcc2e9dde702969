/*
 * Sends a new payment password for the current uid to the paycode endpoint and calls view.success
 * when it is accepted; a failure reaches only the empty completeDialog.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.StateView;

import java.util.HashMap;

public class ChangeTwoPresenter extends BasePresenter<StateView> {

    /**
     * The password is sent as given, so any format or confirmation check must happen before this
     * call.
     */
    public void paycode(String paypwd) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserUtil.getUid());
        param.put("paypwd", paypwd);
        new SubscriberRes<String>(Net.getService().paycode(HttpUtils.getJson(param))) {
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
