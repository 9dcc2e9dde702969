/*
 * Application class with process-wide static accessors. onCreate stores the instance, which
 * doubles as the global Context, and builds the AppModel. It also keeps the list of activities
 * that BaseActivity adds on create and removes on destroy. The statics are null until onCreate has
 * run.
 */
package com.telrenix.rxw.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.telrenix.rxw.beans.AppModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存全局Context、用户模型和已打开的Activity
 */
public class BaseApp extends Application {
    private static BaseApp instance;
    private static AppModel model;
    /**
     * Filled by BaseActivity.onCreate and emptied entry by entry through finishActivity.
     */
    private List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        model = AppModel.init(this);
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static AppModel getModel() {
        return model;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    //移除并关闭该Activity
    public void finishActivity(Activity activity) {
        // finish() is called only when the activity was in the list and is not already finishing.
        // An unknown or duplicate activity is ignored.
        if (activities.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
