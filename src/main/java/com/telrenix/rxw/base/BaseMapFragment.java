/*
 * Fragment counterpart of the map base activity: it inflates the subclass layout, binds views,
 * creates and attaches the presenter, then sets up a map before handing the view to
 * initAllMembersView. The TextureMapView and the snackbar anchor are looked up in the host
 * activity's view tree, not in the fragment's own layout, so the host activity must contain
 * R.id.map and R.id.snack_layout. Lifecycle calls are forwarded to the map view, with its destroy
 * tied to onDestroyView. The BaseView methods show snackbars, toasts, dialogs and the keyboard and
 * start activities, all using the host activity as the Context.
 */
package com.telrenix.rxw.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.google.android.material.snackbar.Snackbar;
import com.telrenix.rxw.R;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.widget.Loading_view;
import com.rey.material.app.Dialog;

public abstract class BaseMapFragment<P extends BasePresenter> extends Fragment implements BaseView {
    /**
     * Latest loading dialog; each smallDialogLoading call replaces it, so
     * dismissSmallDialogLoading closes only the most recent one.
     */
    private Loading_view loading;
    public P presenter;
    /**
     * Set only by the showDialog overloads that take arguments; each call replaces the previous
     * reference.
     */
    private Dialog dialog;
    /**
     * Looked up in the host activity in onViewCreated, not in this fragment's view.
     */
    public TextureMapView mMapView = null;
    public AMap aMap;
    protected abstract int provideContentViewId();//得到当前界面的布局文件id(由子类实现)

    protected abstract String provideTitle();//返回title

    /**
     * Receives the inflated root view; called after presenter and map setup.
     */
    protected abstract void initAllMembersView(View view);

    public abstract P createPresenter();//实例化presenter


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(provideContentViewId(), container, false);
        // Binds annotated fields against the inflated view rather than against an activity.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created once the view exists, and again each time the view is recreated.
        presenter = createPresenter();
        if (presenter != null)
            presenter.attachView(this);
        // Requires the fragment to be attached and the activity layout to hold R.id.map.
        mMapView = getActivity().findViewById(R.id.map);
        // The map view gets the fragment's saved state, which onSaveInstanceState filled.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        initAllMembersView(view);

    }

    @Override
    public void snb(String content) {
        // The snackbar anchor comes from the host activity, not from the fragment view.
        Snackbar.make(getActivity().findViewById(R.id.snack_layout), content, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void snb(String content, String action, View.OnClickListener onClickListener) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.snack_layout), content, Snackbar.LENGTH_SHORT);
        snackbar.setAction(action, onClickListener);
        snackbar.show();

    }

    @Override
    public void smallDialogLoading() {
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
    public void onDestroyView() {
        super.onDestroyView();
        // Map teardown follows the fragment's view, so when the view is recreated onViewCreated
        // runs again and calls mMapView.onCreate anew.
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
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
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void finishActivity() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void toast(String content) {
        // Uses the host activity as the Context.
        ToolsUtils.toast(getActivity(), content);
    }


    @Override
    public void showDialog() {

    }

    /**
     * Takes a String, passed through StringUtil.toString with an empty-string second argument
     * before being set on R.id.tv_index; requires a dialog created by a showDialog overload that
     * takes arguments.
     */
    public void showNumber(String number) {
        if (dialog.isShowing()) {
            TextView textView = dialog.findViewById(R.id.tv_index);
            textView.setText(StringUtil.toString(number, ""));
        }
    }

    @Override
    public void showDialog(String title, String positiveText, String negativeText) {
        // Title plus two action labels; not made non-cancelable, unlike showDialog(title,
        // layoutId).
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
        // No buttons and not cancelable, so it stays until dismissDialog runs.
        dialog = new Dialog(getContext());
        dialog.title(title);
        dialog.backgroundColor(Color.parseColor("#fffaee"));
        dialog.titleColor(Color.parseColor("#877652"));
        dialog.contentView(layoutId);
        dialog.cancelable(false);
        dialog.show();
    }

    @Override
    public void dismissDialog() {
        // There is no null check here, so a showDialog overload with arguments must have run
        // first.
        dialog.dismiss();
    }

    @Override
    public Context getContext() {
        // Overrides Fragment.getContext to return the host activity; getActivity is null while the
        // fragment is detached, so these helpers are for use while attached.
        return getActivity();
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
        // The bundle is nested under the extra key "data", so the target reads it with
        // getIntent().getBundleExtra("data").
        startActivity(new Intent(getContext(), cls).putExtra("data", data));
    }

    @Override
    public void startActivityForResult(Class cls, Bundle data, int requestCode) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtra("data", data);
        // Uses Fragment.startActivityForResult, so the result is delivered to this fragment's
        // onActivityResult.
        startActivityForResult(intent, requestCode);

    }

    @Override
    public void showSoftInput(View editText) {
        // The Context comes from getContext, so the fragment must be attached.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);//强制显示键盘

    }

    @Override
    public void hideSoftMethod(View editText) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
    }

}
