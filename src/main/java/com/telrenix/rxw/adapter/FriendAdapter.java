package com.telrenix.rxw.adapter;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.FriendBean;

/**
 * Row adapter for FriendBean items using the ui_item_firend layout.
 */
public class FriendAdapter extends a_2<FriendBean, b_2> {

    public FriendAdapter() {
        super(R.layout.ui_item_firend);
    }

    @Override
    protected void convert(b_2 helper, FriendBean item) {

    }
}
