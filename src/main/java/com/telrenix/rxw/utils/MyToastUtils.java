/*
 * Shows a short, centered toast whose look comes from the ui_view_toast layout, built from
 * BaseApp's context so callers need no Activity.
 */
package com.telrenix.rxw.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.BaseApp;

/**
 * @describe 自定义 Toast
 */

public class MyToastUtils {

    public static Toast mToast = null;

    public static Toast mToasts = null;
    public static ImageView img;

    public static ImageView imgs;

    /**
     * 统一的toast
     */
    @SuppressLint("ShowToast")
    public static void show(String message) {

        // Returns without a toast when StringUtil.isEmpty reports the message empty.
        if (StringUtil.isEmpty(message)) return;

        if (message.length() < 10) {
            LayoutInflater inflater = (LayoutInflater) BaseApp.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view_toast = inflater.inflate(R.layout.ui_view_toast, null);
            // makeText builds the toast and fixes its short duration; setView then replaces the
            // default view, so the text shown is the one set on the layout's TextView.
            mToasts = Toast.makeText(BaseApp.getContext(), message, Toast.LENGTH_SHORT);
            TextView tv = view_toast.findViewById(R.id.toast);
            tv.setText(message);
            mToasts.setView(view_toast);
            mToasts.setGravity(Gravity.CENTER, 0, 0);
        } else {
            LayoutInflater inflater = (LayoutInflater) BaseApp.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view_toast = inflater.inflate(R.layout.ui_view_toast,null);
            mToasts = Toast.makeText(BaseApp.getContext(), message, Toast.LENGTH_SHORT);
            TextView tv = view_toast.findViewById(R.id.toast);
            tv.setText(message);
            mToasts.setView(view_toast);
            mToasts.setGravity(Gravity.CENTER, 0, 0);
        }


        // Each call builds a new Toast and overwrites mToasts without cancelling the earlier one,
        // so rapid calls queue up. The ShowToast suppression covers makeText, whose show comes
        // only here.
        mToasts.show();
    }

}
