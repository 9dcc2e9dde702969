/*
 * Fills an address row with the name, the phone, and the location joined to the street address.
 * The more label is shown only for entries whose type is 1.
 */
package com.telrenix.rxw.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.AddressBean;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.ui_item_my_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {

        helper.setText(R.id.tv_name,item.name);
        helper.setText(R.id.tv_tel,item.phone);
        // No separator is inserted, so the location and the address run together.
        helper.setText(R.id.tv_address,item.location+item.address);
        int type = item.type;
        helper.getView(R.id.tv_more).setVisibility(type==1?View.VISIBLE:View.GONE);
    }
}
