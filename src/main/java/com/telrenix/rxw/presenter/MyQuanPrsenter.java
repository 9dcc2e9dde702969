/*
 * Lists MyQuanBean items, but getList is empty, so no request is sent.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.beans.MyQuanBean;
import com.telrenix.rxw.view.ArrayView;

public class MyQuanPrsenter extends ListPresenter<ArrayView<MyQuanBean>> {
    @Override
    public void getList(int page, int type) {
    }
}
