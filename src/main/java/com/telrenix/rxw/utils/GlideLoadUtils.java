/*
 * Loads images into ImageViews with Glide through one shared instance, picking options by an int
 * type. GLIDE_NORMAL applies empty options and GLIDE_CIRCLE crops to a circle; only the
 * String-path Context form also accepts 3, which applies a second empty options object. The
 * Activity and Fragment forms tie each request to that component and skip the load when it is
 * gone, while the Context forms only check for null. Any other type value loads nothing and logs
 * nothing.
 */
package com.telrenix.rxw.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 *  @describe Glide 工具类
 */

public class GlideLoadUtils {

    //默认没有圆角的设置。
    public static final int GLIDE_NORMAL = 1;
    //圆形的图片
    public static final int GLIDE_CIRCLE = 2;

    /**
     * The three option objects are static, so every call and every caller applies the same ones.
     */
    private static RequestOptions mOptions = new RequestOptions();
    /**
     * circleCropTransform crops the loaded image to a circle.
     */
    private static RequestOptions mRoundOptions = RequestOptions.circleCropTransform();
    private static RequestOptions mOptions1 = new RequestOptions();

    private String TAG = "ImageLoader";

    /**
     * Holder idiom: INSTANCE is created when GlideLoadUtilsHolder is first initialized, which
     * happens on the first getInstance call, and class initialization runs only once.
     */
    public static GlideLoadUtils getInstance() {
        return GlideLoadUtilsHolder.INSTANCE;
    }

    private static class GlideLoadUtilsHolder {
        private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();
    }

    /**
     * Activity 加载 绑定生命周期
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void glideLoad(Activity activity, String imgPath, ImageView imgView, int type) {
        // Glide rejects a load for a destroyed activity with an exception, so this check turns
        // that case into a log line; isDestroyed needs API 17, which the TargetApi annotation
        // marks.
        if (!activity.isDestroyed()) {
            switch (type) {
                case GLIDE_NORMAL:
                    Glide.with(activity).load(imgPath).apply(mOptions).into(imgView);
                    break;
                case GLIDE_CIRCLE:
                    Glide.with(activity).load(imgPath).apply(mRoundOptions).into(imgView);
                    break;
                default:
                    break;
            }
        } else {
            Log.i(TAG, "Picture loading failed,activity is Destroyed");
        }
    }

    /**
     * Fragment 加载 绑定生命周期
     */
    public void glideLoad(Fragment fragment, String imgPath, ImageView imgView, int type) {
        // A null fragment and one with no activity both end in the log line instead of a load.
        if (fragment != null && fragment.getActivity() != null) {
            switch (type) {
                case GLIDE_NORMAL:
                    Glide.with(fragment).load(imgPath).apply(mOptions).into(imgView);
                    break;
                case GLIDE_CIRCLE:
                    Glide.with(fragment).load(imgPath).apply(mRoundOptions).into(imgView);
                    break;
                default:
                    break;
            }
        } else {
            Log.i(TAG, "Picture loading failed,fragment is null");
        }
    }

    /**
     * 本地图片加载
     */
    public void glideLoad(Context context, int imgId, ImageView imgView, int type) {
        // The argument here is a drawable resource id, not a path.
        if (context != null) {
            switch (type) {
                case GLIDE_NORMAL:
                    Glide.with(context).load(imgId).apply(mOptions).into(imgView);
                    break;
                case GLIDE_CIRCLE:
                    Glide.with(context).load(imgId).apply(mRoundOptions).into(imgView);
                    break;
                default:
            }
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    /**
     * 通用加载 一般 Application Context
     */
    public void glideLoad(Context context, String imgPath, ImageView imgView, int type) {
        // Only this overload accepts type 3; passed to any other form, 3 falls to default and
        // nothing is loaded.
        if (context != null) {
            switch (type) {
                case GLIDE_NORMAL:
                    Glide.with(context).load(imgPath).apply(mOptions).into(imgView);
                    break;
                case GLIDE_CIRCLE:
                    Glide.with(context).load(imgPath).apply(mRoundOptions).into(imgView);
                    break;
                case 3:
                    Glide.with(context).load(imgPath).apply(mOptions1).into(imgView);
                    break;
                default:
            }
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }


}
