/*
 * Gives fragments a shared base that inflates the layout from provideContentViewId and binds
 * ButterKnife views. It then creates the presenter, attaches this fragment to it, and calls
 * initAllMembersView. The BaseView methods act through the host activity: dialogs, a loading
 * dialog, snackbars on the activity's snack_layout view, toasts, activity starts and soft-keyboard
 * control. The dialog and loading fields hold only the most recently created instance, and the
 * dismiss methods and showNumber act on that one.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.telrenix.rxw.R;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.widget.Loading_view;
import com.rey.material.app.Dialog;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    public P presenter;
    public View rootView;
    private Dialog dialog;
    private Loading_view loading;

    protected abstract int provideContentViewId();

    protected abstract void initAllMembersView(View view);

    protected abstract String provideTitle();
    public abstract  P createPresenter();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(provideContentViewId(),container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached before initAllMembersView runs, so subclass setup can already
        // use it. A null presenter is allowed and skipped.
        presenter=createPresenter();
        if(presenter!=null){
            presenter.attachView(this);
        }
        // The host activity must contain a view with id snack_layout, otherwise findViewById
        // leaves rootView null.
        rootView=getActivity().findViewById(R.id.snack_layout);
        initAllMembersView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * All context use in this class goes through here and so gets the host activity.
     * Fragment.getActivity returns null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showDialog(String message, String positiveText, String negativeText) {
        // Every showDialog variant builds a new Dialog and overwrites the field, so dismissDialog
        // and showNumber reach only the latest one.
        dialog=new Dialog(getContext());
        dialog.title(message);
        dialog.positiveAction(positiveText);
        dialog.negativeAction(negativeText);
        dialog.backgroundColor(Color.parseColor("#fffaee"));
        dialog.titleColor(Color.parseColor("#877652"));
        dialog.show();
    }

    @Override
    public void showDialog(String message, int layoutId, String positiveText, String negativeText) {
        dialog=new Dialog(getContext());
        dialog.title(message);
        dialog.positiveAction(positiveText);
        dialog.negativeAction(negativeText);
        dialog.backgroundColor(Color.parseColor("#fffaee"));
        dialog.titleColor(Color.parseColor("#877652"));
        dialog.contentView(layoutId);
        dialog.show();
    }

    @Override
    public void showDialog(String message, View view, String positiveText, String negativeText) {
        dialog=new Dialog(getContext());
        dialog.title(message);
        dialog.positiveAction(positiveText);
        dialog.negativeAction(negativeText);
        dialog.backgroundColor(Color.parseColor("#fffaee"));
        dialog.titleColor(Color.parseColor("#877652"));
        dialog.contentView(view);
        dialog.show();
    }

    @Override
    public void showDialog(String message, int layoutId) {
        // This dialog has no buttons and is not cancelable, so it stays up until dismissDialog is
        // called.
        dialog=new Dialog(getContext());
        dialog.title(message);
        dialog.backgroundColor(Color.parseColor("#fffaee"));
        dialog.titleColor(Color.parseColor("#877652"));
        dialog.contentView(layoutId);
        dialog.cancelable(false);
        dialog.show();
    }
    public void showNumber(String index){
        // Must follow a showDialog call whose content layout contains the tv_index TextView,
        // because dialog is null until the first showDialog.
        if(dialog.isShowing()){
            ((TextView)dialog.findViewById(R.id.tv_index)).setText(StringUtil.toString(index,""));
        }
    }

    @Override
    public void dismissDialog() {
        // Like showNumber, this needs a prior showDialog call, since dialog starts null.
        dialog.dismiss();
    }

    @Override
    public void smallDialogLoading() {
        // A new loading view is made on every call, and only the latest is kept for dismissal.
        loading=new Loading_view(getContext(),R.style.CustomDialog);//创建实例对象，并且引用style
        loading.show();
    }

    @Override
    public void dismissSmallDialogLoading() {
        // The null check lets this run before any loading view has been shown.
        if(loading!=null) {
            loading.dismiss();
        }
    }

    @Override
    public void snb(String message) {
        // Looks up the anchor view on every call rather than reading rootView.
        Snackbar.make(getActivity().findViewById(R.id.snack_layout),message,Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void snb(String message, String actionName, View.OnClickListener listener) {
        Snackbar snackbar=Snackbar.make(getActivity().findViewById(R.id.snack_layout),message,Snackbar.LENGTH_SHORT);
        snackbar.setAction(actionName,listener);
        snackbar.show();
    }

    @Override
    public void startActivity(Class clz) {
        startActivity(new Intent(getContext(),clz));
    }

    @Override
    public void toast(String message) {
        ToolsUtils.toast(getActivity(),message);
    }

    @Override
    public void startActivity(Class clz, Bundle bundle) {
        // The bundle travels as the extra named data, which the started activity reads with
        // getBundleExtra. The for-result variant below uses the same key.
        startActivity(new Intent(getContext(),clz).putExtra("data",bundle));
    }

    @Override
    public void startActivityForResult(Class clz, int requestCode) {
        // Uses Fragment.startActivityForResult, so the result is delivered to this fragment's
        // onActivityResult.
        startActivityForResult(new Intent(getContext(),clz),requestCode);
    }

    @Override
    public void startActivityForResult(Class clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getContext(),clz);
        intent.putExtra("data",bundle);
        startActivityForResult(intent,requestCode);
    }

    @Override
    public void hideSoftMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of a view in the current window. HIDE_NOT_ALWAYS does not
        // hide a keyboard that was opened with SHOW_FORCED, as showSoftInput below does.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is explicitly hidden.
        imm.showSoftInput(view,InputMethodManager.SHOW_FORCED);
    }
}
