package com.telrenix.rxw.adapter;

import android.view.View;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.AddressBean;

public class AddressAdapter extends a_2<AddressBean, b_2> {

    public AddressAdapter() {
        super(R.layout.ui_item_my_address);
    }

    @Override
    protected void convert(b_2 helper, AddressBean item) {

        helper.a(R.id.tv_name,item.name);
        helper.a(R.id.tv_tel,item.phone);
        // Location and address are joined with no separator.
        helper.a(R.id.tv_address,item.location+item.address);
        int type = item.type;
        // The more view is shown only when type is 1; any other value hides it.
        helper.a(R.id.tv_more).setVisibility(type==1?View.VISIBLE:View.GONE);
    }
}
