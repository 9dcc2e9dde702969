/*
 * Binds an account by posting openid, the two wx names and the payment password to the bindwx
 * endpoint. On success bindwx calls brief. brief fetches the user record for the current uid,
 * saves it with UserUtil.putUser and finishes the activity, so the screen closes only after the
 * saved copy is updated.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.beans.UserBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.StateView;

import java.util.HashMap;

public class BindAlipayPresenter extends BasePresenter<StateView> {

    public void bindwx(String openid, String wx_real_name, String wx_nick, String pay_pwd) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserUtil.getUid());
        param.put("openid", openid);
        param.put("wx_real_name", wx_real_name);
        param.put("wx_nick", wx_nick);
        param.put("pay_pwd", pay_pwd);
        new SubscriberRes<String>(Net.getService().bindwx(HttpUtils.getJson(param))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(String bean) {
                // Chained here so the user record is fetched again only once the bind has been
                // accepted.
                brief();
            }
        };
    }

    public void brief() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserUtil.getUid());
        new SubscriberRes<UserBean>(Net.getService().brief(HttpUtils.getJson(param))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(UserBean bean) {
                // Saved before finishActivity so that the next reader of UserUtil sees the
                // refreshed record.
                UserUtil.putUser(bean);
                view.finishActivity();
            }
        };
    }
}
