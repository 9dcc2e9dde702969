/*
 * Declares an empty presenter extending the raw BasePresenter type.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;

public class SelfPresenter extends BasePresenter {
}
