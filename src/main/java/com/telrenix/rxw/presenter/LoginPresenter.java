/*
 * Logs a user in through weixinLogin, then loads the user's profile and moves to the main screen.
 * weixinLogin sends nick, avatar, a sex label and openid, and stores the uid from the reply
 * through UserUtil. Only after that does it call brief, because brief reads the uid back from
 * UserUtil. brief stores the returned UserBean and opens MainActivity, either through the view or
 * from the application context.
 */
package com.telrenix.rxw.presenter;

import android.content.Intent;

import com.telrenix.rxw.activity.MainActivity;
import com.telrenix.rxw.base.BaseApp;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.beans.UserBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.ActivityUtil;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<EntityView<UserBean>>{

    public void weixinLogin(String openid, String nick, String avatar, String sex){
        Map<String, Object> map = new HashMap<>();
        map.put("nick", nick);
        map.put("avatar", avatar);
        // An empty sex, as StringUtil.isEmpty judges it, or "0" is sent as 女 (female). Every other
        // value, for example "1", is sent as 男 (male).
        if (StringUtil.isEmpty(sex) || sex.equals("0")){
            map.put("sex", "女");
        }else {
            map.put("sex", "男");
        }
        map.put("openid", openid);

        new SubscriberRes<UserBean>(Net.getService().weixinLogin(HttpUtils.getJson(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(UserBean data) {
                // Must run before brief(), which takes the uid from UserUtil rather than from this
                // response.
                UserUtil.putUid(data.uid);
                brief();
            }
        };
    }

    public void brief(){
        Map<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());

        new SubscriberRes<UserBean>(Net.getService().brief(HttpUtils.getJson(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(UserBean data) {
                UserUtil.putUser(data);
                // When no view or context is left, MainActivity is started from the application
                // context in a new task and all tracked activities are finished.
                if (view != null && view.getContext() != null){
                    view.startActivity(MainActivity.class);
                    view.finishActivity();
                }else {
                    BaseApp.getContext().startActivity(new Intent(BaseApp.getContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    ActivityUtil.finishActivitys();
                }
            }
        };
    }
}
