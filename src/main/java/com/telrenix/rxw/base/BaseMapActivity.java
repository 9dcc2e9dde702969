/*
 * Base activity for screens that host a map. Subclasses supply the layout and a presenter, and
 * onCreate wires them up in a fixed order: set the layout, bind views, style the status bar,
 * create and attach the presenter, find the snackbar container and map, create the map, and only
 * then call initAllMembersView, so subclass setup can already use presenter, mMapView and aMap.
 * Each later lifecycle step is forwarded to the TextureMapView. The BaseView methods give
 * presenters one way to show snackbars, toasts, a loading dialog, material dialogs and the soft
 * keyboard and to start activities, all using this activity as the Context.
 */
package com.telrenix.rxw.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.google.android.material.snackbar.Snackbar;
import com.telrenix.rxw.R;
import com.telrenix.rxw.utils.ActivityUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.widget.Loading_view;
import com.gyf.immersionbar.ImmersionBar;
import com.rey.material.app.Dialog;

public abstract class BaseMapActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Latest loading dialog; each smallDialogLoading call replaces it, so
     * dismissSmallDialogLoading closes only the most recent one.
     */
    private Loading_view loading;

    /**
     * Stays null when createPresenter returns null; otherwise attached to this activity in
     * onCreate.
     */
    public P presenter;//基类presenter
    /**
     * Shared by every showDialog overload; each call drops the reference to the previous dialog,
     * so dismissDialog and showNumber act only on the newest one.
     */
    private Dialog dialog;
    /**
     * Found by R.id.map in onCreate, so every subclass layout must contain that id; the lifecycle
     * overrides below use it without a null check.
     */
    public TextureMapView mMapView = null;
    /**
     * Taken from mMapView after mMapView.onCreate; the null check keeps a map that is already set.
     */
    public AMap aMap;
    /**
     * Container found by R.id.snack_layout, the same id the snb methods anchor their snackbars to.
     */
    public View rootView;

    protected abstract int provideContentViewId();//得到当前界面的布局文件id(由子类实现)

    protected abstract String provideTitle();//返回title

    protected abstract String provideButton();//返回button

    /**
     * Called last in onCreate, after the presenter, mMapView and aMap are ready.
     */
    protected abstract void initAllMembersView();

    /**
     * May return null, in which case no view is attached.
     */
    public abstract P createPresenter();//实例化presenter


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered with BaseApp before super.onCreate; onDestroy hands it back through
        // BaseApp.finishActivity.
        BaseApp.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        // Must run before ButterKnife.bind and the findViewById calls, which look up views in this
        // layout.
        setContentView(provideContentViewId());


        ButterKnife.bind(this);
        // Transparent status bar with dark icons; when the keyboard opens the window is panned
        // instead of resized.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();
        // Attached before initAllMembersView so subclass setup can already call into the
        // presenter.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        rootView = findViewById(R.id.snack_layout);
        mMapView = findViewById(R.id.map);
        // The map view must receive onCreate with the saved state before getMap is used; onResume,
        // onPause, onSaveInstanceState and onDestroy are forwarded to it in the same way below.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // Also tracked by ActivityUtil, separately from the BaseApp registration above.
        ActivityUtil.addActivity(this);
        initAllMembersView();

    }


    @Override
    public void snb(String content) {
        // Looks up R.id.snack_layout on each call, so it works only while that view is in the
        // current layout.
        Snackbar.make(findViewById(R.id.snack_layout), content, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void snb(String content, String action, View.OnClickListener onClickListener) {
        // Same short snackbar as above, with one action button that runs the given listener.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.snack_layout), content, Snackbar.LENGTH_SHORT);
        snackbar.setAction(action, onClickListener);
        snackbar.show();

    }

    @Override
    public void smallDialogLoading() {
        // Styled with R.style.CustomDialog and shown at once.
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
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map after the activity's own teardown.
        mMapView.onDestroy();
        BaseApp.getInstance().finishActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map store its own state in the same bundle that onCreate later passes back to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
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

    @Override
    public void showDialog() {
        // Plain dialog with no title or buttons that the user cannot cancel, so only dismissDialog
        // closes it.
        dialog = new Dialog(getContext());
        dialog.backgroundColor(Color.parseColor("#fffaee"));
        dialog.cancelable(false);
        dialog.show();
    }

    @Override
    public void showDialog(String title, String positiveText, String negativeText) {
        // Title plus positive and negative action labels; unlike showDialog() and
        // showDialog(title, layoutId) it is not made non-cancelable.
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
        // Same as the three-string overload, with a ready-made view as the content.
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
        // Same as the three-string overload, with the content inflated from a layout resource id.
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
        // Title and layout content with no action buttons and not cancelable, so the caller must
        // close it with dismissDialog.
        dialog = new Dialog(getContext());
        dialog.title(title);
        dialog.backgroundColor(Color.parseColor("#fffaee"));
        dialog.titleColor(Color.parseColor("#877652"));
        dialog.contentView(layoutId);
        dialog.cancelable(false);
        dialog.show();
    }

    /**
     * Expects dialog to come from a showDialog overload whose content holds R.id.tv_index; while
     * the dialog is hidden nothing changes. The number becomes text by concatenation, so 7 is
     * shown as "7".
     */
    public void showNumber(int number) {
        if (dialog.isShowing()) {
            TextUtil.setText(dialog.findViewById(R.id.tv_index), "" + number);
        }
    }

    @Override
    public void startActivity(Class cls) {
        // Starts cls with an Intent built on this activity as the Context.
        startActivity(new Intent(getContext(), cls));
    }

    @Override
    public void startActivityForResult(Class cls, int requestCode) {
        startActivityForResult(new Intent(getContext(), cls), requestCode);

    }

    @Override
    public void startActivity(Class cls, Bundle data) {
        // The bundle is nested under the extra key "data", so the target reads it with
        // getIntent().getBundleExtra("data"), not from its top-level extras.
        startActivity(new Intent(getContext(), cls).putExtra("data", data));
    }

    @Override
    public void startActivityForResult(Class cls, Bundle data, int requestCode) {
        // Same "data" nesting as startActivity(cls, data); the result returns to onActivityResult
        // with requestCode.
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
        // Uses the given view's window token, so that view must be attached to a window.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
    }

    /**
     * 触摸事件处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        //触摸屏幕隐藏键盘
        if (getCurrentFocus() != null) {
            // Activity.onTouchEvent sees only touches that no view consumed; while any view has
            // focus such a touch closes the keyboard and returns whether it was hidden, skipping
            // the default handling.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        }

        // With no focused view the touch falls through to the default handling.
        return super.onTouchEvent(motionEvent);
    }



    @Override
    public Context getContext() {
        // The activity itself is the Context for dialogs, intents and system services in this
        // class.
        return this;
    }
}
