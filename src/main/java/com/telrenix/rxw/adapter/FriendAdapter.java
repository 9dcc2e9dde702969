/*
 * Binds FriendBean items into ui_item_firend cells but sets nothing, so each row shows only what
 * the layout itself contains.
 */
package com.telrenix.rxw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.FriendBean;

public class FriendAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {

    public FriendAdapter() {
        super(R.layout.ui_item_firend);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {

    }
}
