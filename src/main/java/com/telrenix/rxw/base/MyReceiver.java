/*
 * Broadcast receiver for push SDK intents, telling them apart by comparing the action string.
 * Registration and custom messages are only logged. A received notification posts a MessageBean on
 * the default EventBus and logs its title, alert and extra fields, and an opened notification has
 * its extra field parsed as JSON. Any other action is logged as unhandled.
 */
package com.telrenix.rxw.base;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.telrenix.rxw.beans.MessageBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {


    private static final String TAG = "MyReceiver";

    public String str = "你失散多年的阿明";
    public static boolean isOne = false;

    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The NotificationManager is fetched on the first broadcast and kept in the field.
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }


        Bundle bundle = intent.getExtras();

        // equals is called on the constant, so a null action falls through to the unhandled
        // branch.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {//用户注册SDK的intent
            Log.e("TAG", "JPush用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {//接收到推送下来的自定义消息
            Log.e("TAG", "接受到推送下来的自定义消息");
            String title = bundle.getString("cn.jpush.android.TITLE");
            String task = bundle.getString("cn.jpush.android.EXTRA");
            // String.valueOf logs a missing extra as "null".
            Log.e("TAG", String.valueOf(task));


        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {//接收到推送下来的通知

            Log.e("TAG", "接受到推送下来的通知");

            // Subscribers are told before the notification's fields are read; the event is
            // constructed with no arguments.
            EventBus.getDefault().post(new MessageBean());
            receivingNotification(context, bundle);


        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {//用户点击打开了通知

            Log.e("TAG", "用户点击打开了通知");

            openNotification(context, bundle);

        } else {
            Log.e("TAG", "Unhandled intent - " + intent.getAction());
        }
    }

    @TargetApi(21)
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Log.e("TAG", " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Log.e("TAG", "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.e("TAG", "extras : " + extras);
    }


    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");


        try {
            // A missing or malformed extra makes the constructor throw; the catch logs it so the
            // broadcast does not crash.
            JSONObject extrasJson = new JSONObject(extras);
            // optString gives an empty string when the key is absent instead of throwing.
            String myValue = extrasJson.optString("myKey");
        } catch (Exception e) {
            Log.e("TAG", "Unexpected: extras is not a valid json", e);
        }

    }

}
