/*
 * Lists SheShiBean titles as plain text rows, with no icon, no selection styling and no click ids.
 */
package com.telrenix.rxw.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.SheShiBean;
import com.telrenix.rxw.utils.TextUtil;

public class SheShiAdapter2 extends BaseQuickAdapter<SheShiBean, BaseViewHolder> {

    public int type;

    public SheShiAdapter2(int type) {
        super(R.layout.ui_item_sheshi2);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, SheShiBean bean) {
        // Only the title is bound; isSelect and id are not read here, so changing selection needs
        // no restyling of these rows.
        TextView tv_name = holder.getView(R.id.tv_name);
        TextUtil.setText(tv_name, bean.title);
    }


}
