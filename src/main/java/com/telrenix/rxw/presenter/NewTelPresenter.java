/*
 * Changes the user's phone number in two steps. codeuser requests a verification code for the new
 * number, and change submits that number with the code. codeuser first checks the input: it shows
 * a toast for an empty or badly formed number, and sends the request only when TextUtil.isMobile
 * accepts the number. On success the view's verification callback runs. change sends uid, newtel
 * and code, and calls view.success when the server accepts them.
 */
package com.telrenix.rxw.presenter;

import android.content.Context;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.StateView;

import java.util.HashMap;

public class NewTelPresenter extends BasePresenter<StateView>{

    public void change (String newTel, String code){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserUtil.getUid());
        hashMap.put("newtel", newTel);
        hashMap.put("code", code);

        new SubscriberRes<String>(Net.getService().change(HttpUtils.getJson(hashMap))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(String data) {
                view.success();
            }
        };
    }

    public void codeuser(String tel) {
        Context context;
        String message;
        if (StringUtil.isEmpty(tel)){
            context = view.getContext();
            message = "手机号不能为空！";
        } else {
            if (TextUtil.isMobile(tel)){
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("uid", UserUtil.getUid());
                hashMap.put("tel", tel);

                new SubscriberRes<String>(Net.getService().codeuser(HttpUtils.getJson(hashMap))) {
                    @Override
                    public void completeDialog() {
                    }

                    @Override
                    public void onSuccess(String data) {
                        view.verification();
                    }
                };
                // Returning here skips the shared toast below, which is reached only on the two
                // failure branches.
                return;
            }
            context = view.getContext();
            message = "手机号格式无效！";
        }
        // One toast call serves both the empty case and the invalid-format case, after each branch
        // has set context and message.
        ToolsUtils.toast(context, message);
    }
}
