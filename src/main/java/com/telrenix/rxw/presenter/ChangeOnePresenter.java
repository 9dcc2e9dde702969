/*
 * Verifies the current user by phone. codeuser requests a code for the number stored in UserUtil
 * and calls view.verification, and check sends the entered code and calls view.success. Both take
 * the uid from the saved user, not from arguments.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.StateView;

import java.util.HashMap;

public class ChangeOnePresenter extends BasePresenter<StateView> {

    /**
     * Sends to the same check endpoint that BindTelPresenter uses, but with the saved uid.
     */
    public void check(String code) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserUtil.getUid());
        param.put("code", code);
        new SubscriberRes<String>(Net.getService().check(HttpUtils.getJson(param))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(String bean) {
                view.success();
            }
        };
    }

    /**
     * Uses the saved phone number, so no number is typed in this step.
     */
    public void codeuser() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserUtil.getUid());
        param.put("tel", UserUtil.getTel());
        new SubscriberRes<String>(Net.getService().codeuser(HttpUtils.getJson(param))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(String bean) {
                view.verification();
            }
        };
    }
}
