/*
 * Extends the raw BasePresenter with no view type and adds no members.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;

public class LandlordSelfPresenter extends BasePresenter{
}
