/*
 * Binds a guest row with the name, and the card type and number separated by a space. It also
 * shows a default-marker icon whose taps are reported as child clicks.
 */
package com.telrenix.rxw.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.FangKeBean;

public class FangKeAdapter extends BaseQuickAdapter<FangKeBean, BaseViewHolder> {


    public FangKeAdapter() {
        super(R.layout.ui_item_fangke);
    }

    @Override
    protected void convert(BaseViewHolder helper, FangKeBean item) {

        ImageView iv_moren = helper.getView(R.id.iv_moren);
        helper.setText(R.id.tv_name,item.name);
        helper.addOnClickListener(R.id.iv_moren);
        helper.setText(R.id.tv_card,item.card_type+" "+item.tenant_card);
        // An is_default of 1 shows the selected icon, and any other value shows the unselected
        // one.
        iv_moren.setImageResource(item.is_default==1?R.mipmap.send_xuanzhong:R.mipmap.send_weixyuanzhong);

    }
}
