/*
 * Runs the phone binding steps for a uid passed in by the caller rather than read from UserUtil.
 * codeuser asks the server to send a code to a number and then calls view.verification, and check
 * submits a code and calls view.success. tel binds the number; on success it stores the returned
 * uid and user, closes the activities ActivityUtil tracks and opens MainActivity. No step shows a
 * loading UI, and failures reach only the empty hooks.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.activity.MainActivity;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.beans.UserBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.ActivityUtil;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.StateView;

import java.util.HashMap;

public class BindTelPresenter extends BasePresenter<StateView> {

    public void check(int uid, String code) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", uid);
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

    public void codeuser(int uid, String tel) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", uid);
        param.put("tel", tel);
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

    public void tel(int uid, String tel) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", uid);
        param.put("tel", tel);
        new SubscriberRes<UserBean>(Net.getService().tel(HttpUtils.getJson(param))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(UserBean bean) {
                // The stored uid is replaced with the one in the response, so later
                // UserUtil.getUid calls use the server's id.
                UserUtil.putUid(bean.uid);
                UserUtil.putUser(bean);
                // The tracked activities are closed before MainActivity starts, so the binding
                // screens are not left behind it.
                ActivityUtil.finishActivitys();
                view.startActivity(MainActivity.class);
            }
        };
    }
}
