/*
 * Declares the operations a screen offers to calling code: short messages, dialogs, activity
 * navigation, soft-keyboard control, a small loading indicator and access to its Android Context;
 * every method is abstract, so behaviour comes only from the implementing class.
 */
package com.telrenix.rxw.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * View基类
 */

public interface BaseView {

	void toast(String message);
	void snb(String message);
	/**
	 * Overload adding an action label and the listener for it.
	 */
	void snb(String message, String action, View.OnClickListener listener);
	void showDialog();
	void showDialog(String title, int contentViewId);
	void showDialog(String title, String positiveString, String negativeString);
	void showDialog(String title, int contentViewId, String positiveString, String negativeString);
	void showDialog(String title, View view, String positiveString, String negativeString);
	/**
	 * Counterpart to the showDialog overloads.
	 */
	void dismissDialog();
	void startActivity(Class topActivity);
	void startActivityForResult(Class topActivity,int requestCode);
	void startActivity(Class topActivity, Bundle bundle);
	void startActivityForResult(Class topActivity,Bundle bundle,int requestCode);

	void showSoftInput(View view);
	void hideSoftMethod(View view);

	void startActivity(Intent intent);
	void finishActivity();
	void smallDialogLoading();
	/**
	 * Counterpart to smallDialogLoading.
	 */
	void dismissSmallDialogLoading();
	Context getContext();

}
