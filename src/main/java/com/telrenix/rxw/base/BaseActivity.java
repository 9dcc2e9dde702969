/*
 * Base class for the app's activities. onCreate registers the activity, inflates the layout from
 * provideContentViewId, binds views, and creates and attaches the presenter before calling the
 * subclass hook initAllMembersView. It implements BaseView, so presenters can show snackbars,
 * toasts, loading spinners, dialogs and the keyboard, and can start activities. Dialog methods
 * share one dialog field: each showDialog call replaces it, and dismissDialog and showNumber act
 * on the most recent one. Touching outside a focused input hides the keyboard.
 */
package com.telrenix.rxw.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.telrenix.rxw.R;
import com.telrenix.rxw.utils.ActivityUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.widget.Loading_view;
import com.rey.material.app.Dialog;

/**
 * Activity的基类：布局、ButterKnife绑定、presenter，并实现BaseView
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Holds only the most recent spinner; each smallDialogLoading call replaces it.
     */
    private Loading_view loading;

    public P presenter;//基类presenter
    private Dialog dialog;

    protected abstract int provideContentViewId();//得到当前界面的布局文件id(由子类实现)

    protected abstract String provideTitle();//返回title

    //返回button，没有按钮的界面返回null
    protected String provideButton() {
        return null;
    }

    protected abstract void initAllMembersView();

    public abstract P createPresenter();//实例化presenter


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The activity is registered with BaseApp before super.onCreate; the matching removal
        // happens in onDestroy.
        BaseApp.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in it.
        setContentView(provideContentViewId());
        ButterKnife.bind(this);
        // The presenter is created and attached before initAllMembersView, so subclasses may use
        // it there. A subclass returning null must not touch presenter.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // The activity is registered a second time, with ActivityUtil, separately from the BaseApp
        // list.
        ActivityUtil.addActivity(this);
        initAllMembersView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.getInstance().finishActivity(this);
    }

    @Override
    public void snb(String content) {
        // Needs a view with id snack_layout in the current layout to anchor the snackbar.
        Snackbar.make(findViewById(R.id.snack_layout), content, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void snb(String content, String action, View.OnClickListener onClickListener) {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.snack_layout), content, Snackbar.LENGTH_SHORT);
        snackbar.setAction(action, onClickListener);
        snackbar.show();
    }

    @Override
    public void smallDialogLoading() {
        // A new spinner is created on each call. If two are started, dismissSmallDialogLoading
        // closes only the second.
        loading = new Loading_view(getContext(), R.style.CustomDialog);
        loading.show();
    }

    @Override
    public void dismissSmallDialogLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void toast(String content) {
        ToolsUtils.toast(this, content);
    }

    @Override
    public void dismissDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    //上传进度框：不可取消，showNumber写入正在上传的序号
    @Override
    public void showDialog() {
        // With a null title and cancelable(false) set by the two-argument overload, the user
        // cannot dismiss this progress dialog; code must call dismissDialog.
        showDialog(null, R.layout.ui_dialog_upload);
    }

    @Override
    public void showDialog(String title, String positiveText, String negativeText) {
        // The three- and four-argument overloads build the same styled dialog and differ only in
        // their content: none, a View, or a layout id.
        dialog = new Dialog(getContext());
        dialog.title(title);
        dialog.positiveAction(positiveText);
        dialog.negativeAction(negativeText);
        dialog.backgroundColor(Color.parseColor("#fffaee"));
        dialog.titleColor(Color.parseColor("#877652"));
        dialog.show();
    }

    @Override
    public void showDialog(String title, View view, String positiveText, String negativeText) {
        dialog = new Dialog(getContext());
        dialog.title(title);
        dialog.positiveAction(positiveText);
        dialog.negativeAction(negativeText);
        dialog.backgroundColor(Color.parseColor("#fffaee"));
        dialog.titleColor(Color.parseColor("#877652"));
        dialog.contentView(view);
        dialog.show();
    }

    @Override
    public void showDialog(String title, int layoutId, String positiveText, String negativeText) {
        dialog = new Dialog(getContext());
        dialog.title(title);
        dialog.positiveAction(positiveText);
        dialog.negativeAction(negativeText);
        dialog.backgroundColor(Color.parseColor("#fffaee"));
        dialog.titleColor(Color.parseColor("#877652"));
        dialog.contentView(layoutId);
        dialog.show();
    }

    @Override
    public void showDialog(String title, int layoutId) {
        dialog = new Dialog(getContext());
        dialog.title(title);
        dialog.backgroundColor(Color.parseColor("#fffaee"));
        dialog.titleColor(Color.parseColor("#877652"));
        dialog.contentView(layoutId);
        dialog.cancelable(false);
        dialog.show();
    }

    /**
     * 把序号写进当前对话框的tv_index
     */
    public void showNumber(int number) {
        // Does nothing unless the latest dialog is showing and its layout has a tv_index view. For
        // example, 3 is written as "3".
        if (dialog != null && dialog.isShowing()) {
            TextView tv_index = dialog.findViewById(R.id.tv_index);
            if (tv_index != null) {
                TextUtil.setText(tv_index, "" + number);
            }
        }
    }

    @Override
    public void startActivity(Class cls) {
        startActivity(new Intent(getContext(), cls));
    }

    @Override
    public void startActivityForResult(Class cls, int requestCode) {
        startActivityForResult(new Intent(getContext(), cls), requestCode);
    }

    @Override
    public void startActivity(Class cls, Bundle data) {
        // The whole Bundle is stored under the single extra "data"; the receiving activity must
        // read that key.
        startActivity(new Intent(getContext(), cls).putExtra("data", data));
    }

    @Override
    public void startActivityForResult(Class cls, Bundle data, int requestCode) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtra("data", data);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showSoftInput(View editText) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);//强制显示键盘
    }

    @Override
    public void hideSoftMethod(View editText) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
    }

    /**
     * 触摸屏幕隐藏键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // With a focused view, the result of hiding the keyboard is returned and
            // super.onTouchEvent is skipped.
            return imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so getContext() calls here and in presenters get an
        // Activity context that can show dialogs.
        return this;
    }
}
