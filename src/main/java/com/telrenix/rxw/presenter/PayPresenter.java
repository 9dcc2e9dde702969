/*
 * Declares a memberless presenter bound to an EntityView of PayBean.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.beans.PayBean;
import com.telrenix.rxw.view.EntityView;

public class PayPresenter extends BasePresenter<EntityView<PayBean>> {
}
