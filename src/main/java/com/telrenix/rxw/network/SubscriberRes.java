/*
 * Base class for handling ApiService calls: constructing a subclass enqueues the Call at once, and
 * the callback unwraps BaseEntityRes. A code of 0 stores recordCount and passes data to onSuccess.
 * Any other code, a null body or a network failure calls completeDialog and shows a toast; codes 2
 * and 4 also clear stored user data or open the phone-binding screen.
 */
package com.telrenix.rxw.network;

import android.content.Intent;
import android.util.Log;

import com.telrenix.rxw.activity.BindTelActivity;
import com.telrenix.rxw.activity.LoginActivity;
import com.telrenix.rxw.base.BaseApp;
import com.telrenix.rxw.beans.UserBean;
import com.telrenix.rxw.utils.ActivityUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订阅基类
 */
public abstract class SubscriberRes<T> {
    /**
     * Overwritten before onSuccess runs, so onSuccess can read the total that came with this
     * reply.
     */
    protected int recordCount = 0;

    private void init(Call<BaseEntityRes<T>> call) {
        call.enqueue(new Callback<BaseEntityRes<T>>() {
            @Override
            public void onResponse(Call<BaseEntityRes<T>> call, Response<BaseEntityRes<T>> response) {
                if (response.body() != null) {
                    // Zero is the only success code. completeDialog runs before the toast, so the
                    // subclass can close its loading state.
                    if(response.body().code!=0){
                        completeDialog();
                        if (response.body().msg!=null){
                            Log.e("TAG",response.body().msg);
                            ToolsUtils.toast(BaseApp.getContext(),response.body().msg);
                        }
                        // Removes the stored user info, landlord flag, mid and uid, then finishes
                        // the open activities.
                        if(response.body().code==2){  //非法请求
                            UserUtil.removeUserInfo();
                            UserUtil.removeLandlord();
                            UserUtil.removeMid();
                            UserUtil.removeUid();
                            ToolsUtils.toast(BaseApp.getContext(), "非法请求");
                            ActivityUtil.finishActivitys();
                        }else if(response.body().code==3){  //非法用户

                        }else if(response.body().code==4){  //微信登录没有绑定手机
                            // The cast holds only when T is UserBean. The binding screen is
                            // launched from the static LoginActivity.myActivity, with uid passed
                            // as the "id" extra.
                            UserBean userBean=(UserBean) response.body().data;
                            LoginActivity.myActivity.startActivity(new Intent(BaseApp.getContext(), BindTelActivity.class).putExtra("id",userBean.uid));
                        }
                        return;
                    }
                    recordCount = response.body().recordCount;
                    onSuccess(response.body().data);
                }else {  //非2xx响应没有body
                    completeDialog();
                    ToolsUtils.toast(BaseApp.getContext(),"服务器繁忙，请查看网络连接，稍后再试");
                }
            }

            @Override
            public void onFailure(Call<BaseEntityRes<T>> call, Throwable t) {
                Log.e("TAG",String.valueOf(t.getMessage()));
                completeDialog();
                ToolsUtils.toast(BaseApp.getContext(),"服务器繁忙，请查看网络连接，稍后再试");
            }
        });
    }

    /**
     * Creating the object is what starts the request. Because a Call runs only once, each instance
     * needs a fresh Call.
     */
    public SubscriberRes(Call<BaseEntityRes<T>> call) {
        this.init(call);
    }

    public abstract void onSuccess(T t);

    public abstract void completeDialog();

}
