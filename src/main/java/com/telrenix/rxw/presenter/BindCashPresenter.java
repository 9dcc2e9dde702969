/*
 * An empty presenter that extends BasePresenter without a view type.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;

public class BindCashPresenter extends BasePresenter {

}
