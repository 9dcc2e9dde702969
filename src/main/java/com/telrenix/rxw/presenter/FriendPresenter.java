/*
 * Lists FriendBean items, but getList is empty, so no request is sent.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.beans.FriendBean;
import com.telrenix.rxw.view.ArrayView;

public class FriendPresenter extends ListPresenter<ArrayView<FriendBean>> {
    @Override
    public void getList(int page, int type) {
    }
}
