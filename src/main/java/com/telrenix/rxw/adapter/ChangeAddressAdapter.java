/*
 * Binds an address choice row. A selected or grey tick follows isSelect, the name's first
 * character acts as an avatar letter, and the name, phone, and location plus street address fill
 * the rest.
 */
package com.telrenix.rxw.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.AddressBean;

public class ChangeAddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public ChangeAddressAdapter() {
        super(R.layout.ui_item_change_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {

        ImageView select_icon = helper.getView(R.id.iv_select);
        boolean isSelect = item.isSelect;
        if (isSelect) {
            select_icon.setImageResource(R.mipmap.shopxuanzhong);
        }else{
            select_icon.setImageResource(R.mipmap.huisexuanzhong);
        }

        // substring(0,1) needs a non-empty name, because an empty name throws here.
        helper.setText(R.id.tv_first,item.name.substring(0,1));
        helper.setText(R.id.tv_name,item.name);
        helper.setText(R.id.tv_tel,item.phone);
        helper.setText(R.id.tv_address,item.location+item.address);
    }
}
