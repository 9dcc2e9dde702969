/*
 * List presenter whose getList does nothing, so this presenter loads no wallet entries.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.beans.WalletBean;
import com.telrenix.rxw.view.ArrayView;

public class WalletPresenter extends ListPresenter<ArrayView<WalletBean>> {
    @Override
    public void getList(int i, int limit) {
    }
}
