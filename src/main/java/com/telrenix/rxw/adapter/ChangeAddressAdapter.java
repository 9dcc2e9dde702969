package com.telrenix.rxw.adapter;

import android.widget.ImageView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.AddressBean;

public class ChangeAddressAdapter extends a_2<AddressBean, b_2> {

    public ChangeAddressAdapter() {
        super(R.layout.ui_item_change_address);
    }

    @Override
    protected void convert(b_2 helper, AddressBean item) {

        ImageView selet = helper.a(R.id.iv_select);
        boolean isSelect = item.isSelect;
        // The icon is set on both branches so an earlier item's selection never shows.
        if (isSelect) {
            selet.setImageResource(R.mipmap.shopxuanzhong);
        }else{
            selet.setImageResource(R.mipmap.huisexuanzhong);
        }

        // name must be non-empty; its first character fills tv_first.
        helper.a(R.id.tv_first,item.name.substring(0,1));
        helper.a(R.id.tv_name,item.name);
        helper.a(R.id.tv_tel,item.phone);
        // Location and address are joined with no separator.
        helper.a(R.id.tv_address,item.location+item.address);
    }
}
