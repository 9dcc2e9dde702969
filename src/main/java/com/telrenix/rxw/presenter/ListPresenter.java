package com.telrenix.rxw.presenter;

import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.view.ArrayView;

/**
 * Base for list screens. Some subclasses send pageSize as pagesize, others ignore both
 * arguments.
 */
public abstract class ListPresenter<V extends ArrayView> extends BasePresenter<V>{

    public abstract void getList(int page, int pageSize);
}
