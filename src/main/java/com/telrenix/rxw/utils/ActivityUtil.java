/*
 * Keeps a static list of registered activities so they can all be finished together. addActivity
 * ignores an activity already in the list, and finishActivitys closes each one that is not already
 * finishing, then empties the list.
 */
package com.telrenix.rxw.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe Activity 栈管理：退出登录或非法请求时关闭所有已打开的页面
 */

public class ActivityUtil {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    //关闭所有记录的 Activity 并清空
    public static void finishActivitys() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
