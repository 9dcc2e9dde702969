/*
 * Handles two login paths and the profile fetch that completes one of them. login checks the code
 * locally, sends uid and code, and hands the returned user to the view. weixinLogin sends the
 * third-party profile, stores the returned uid and then calls brief. brief reads that stored uid,
 * saves the full user, finishes activities through ActivityUtil and opens MainActivity, so it
 * depends on UserUtil already holding a uid.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.activity.MainActivity;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.beans.UserBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.ActivityUtil;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;

import java.util.HashMap;

public class PhoneLoginPresenter extends BasePresenter<EntityView<UserBean>> {


    /**
     * When StringUtil.isEmpty accepts the code, a toast is shown and no request is made. uid is
     * sent as passed in, not read from UserUtil.
     */
    public void login(int uid,String code){
        if (StringUtil.isEmpty(code)){
            ToolsUtils.toast(view.getContext(),"请输入验证码！");
            return;
        }
        HashMap<String,Object> map = new HashMap<>();
        map.put("uid",uid);
        map.put("code",code);
        new SubscriberRes<UserBean>(Net.getService().login(HttpUtils.getJson(map))){
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(UserBean userBean) {
                view.model(userBean);
            }
        };
    }

    public void weixinLogin(String openid,String nick,String avatar,String sex){
        HashMap<String,Object> map = new HashMap<>();
        map.put("nick",nick);
        map.put("avatar",avatar);
        // A sex that StringUtil.isEmpty accepts, or exactly "0", is sent as 女 (female); any other
        // value, such as "1", is sent as 男 (male).
        if (StringUtil.isEmpty(sex)||sex.equals("0"))
            map.put("sex","女");
        else map.put("sex","男");
        map.put("openid",openid);
        new SubscriberRes<UserBean>(Net.getService().weixinLogin(HttpUtils.getJson(map))){
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(UserBean userBean) {
                // The uid has to be stored first, because brief builds its request from
                // UserUtil.getUid.
                UserUtil.putUid(userBean.uid);
                brief();
            }
        };
    }
    public void brief(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("uid",UserUtil.getUid());
        new SubscriberRes<UserBean>(Net.getService().brief(HttpUtils.getJson(map))){
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(UserBean userBean) {
                // The user is saved before the activity switch, so it is stored by the time
                // MainActivity opens.
                UserUtil.putUser(userBean);
                ActivityUtil.finishActivitys();
                view.startActivity(MainActivity.class);
            }
        };
    }
}
