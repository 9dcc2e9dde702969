/*
 * Declares a memberless presenter bound to a StateView.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.view.StateView;

public class RechargePresenter extends BasePresenter<StateView>{
}
