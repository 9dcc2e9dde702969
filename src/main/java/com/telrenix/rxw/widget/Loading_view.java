/*
 * Shows the ui_view_loading layout as a dialog in the theme the caller passes, and a tap outside
 * the dialog does not close it.
 */
package com.telrenix.rxw.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.telrenix.rxw.R;

/**
 * 请求时显示的小加载框
 */
public class Loading_view extends Dialog {

    public Loading_view(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_view_loading);
        setCanceledOnTouchOutside(false);
    }
}
