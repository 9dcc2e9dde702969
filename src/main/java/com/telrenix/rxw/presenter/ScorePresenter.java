/*
 * Declares a list presenter for ScoreBean items whose getList override has an empty body.
 */
package com.telrenix.rxw.presenter;

import com.telrenix.rxw.beans.ScoreBean;
import com.telrenix.rxw.view.ArrayView;

public class ScorePresenter extends ListPresenter<ArrayView<ScoreBean>> {
    @Override
    public void getList(int page, int pageSize) {
    }
}
