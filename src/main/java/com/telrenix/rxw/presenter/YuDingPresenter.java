/*
 * Presenter with no members of its own; all behaviour comes from BasePresenter.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;

public class YuDingPresenter extends BasePresenter {
}
