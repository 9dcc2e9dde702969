/*
 * Lists HouseBean items, but getList is empty, so no request is sent.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.beans.HouseBean;
import com.telrenix.rxw.view.ArrayView;

public class HousePresenter extends ListPresenter<ArrayView<HouseBean>>{

    @Override
    public void getList(int page, int type) {
    }
}
