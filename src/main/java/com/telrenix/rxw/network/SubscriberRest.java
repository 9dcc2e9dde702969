/*
 * Sends a Retrofit call for an ApkBean as soon as a subclass is constructed, and routes the result
 * to two abstract hooks. A response that has a body and a code equal to Const.OK goes to
 * onSuccess. Every other response, and every transport failure, goes to completeDialog; a failure
 * also logs and shows a toast.
 */
package com.telrenix.rxw.network;

import android.util.Log;

import com.telrenix.rxw.base.BaseApp;
import com.telrenix.rxw.beans.ApkBean;
import com.telrenix.rxw.utils.ToolsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class SubscriberRest {

    public SubscriberRest(Call<ApkBean> call) {
        call.enqueue(new Callback<ApkBean>() {
            @Override
            public void onResponse(Call<ApkBean> call, Response<ApkBean> response) {
                // A non-2xx answer has no body, so it ends in completeDialog too.
                if (response.body() != null) {
                    // A body is present but the code differs from Const.OK, so the caller still
                    // gets completeDialog and never onSuccess.
                    if (response.code() != Const.OK) {
                        completeDialog();
                    } else {
                        onSuccess(response.body());
                    }
                } else {
                    completeDialog();
                }
            }

            @Override
            public void onFailure(Call<ApkBean> call, Throwable t) {
                // String.valueOf turns a null message into the text "null", so logging cannot
                // throw here.
                Log.e("TAG", String.valueOf(t.getMessage()));
                completeDialog();
                // The toast comes after completeDialog, so any dialog is already closed when the
                // message appears.
                ToolsUtils.toast(BaseApp.getContext(), "服务器繁忙，请查看网络连接，稍后再试");
            }
        });
    }

    public abstract void onSuccess(ApkBean bean);

    public abstract void completeDialog();


}
