/*
 * Lists QuYuBean items by their title field and shows the iv_select icon only on rows whose
 * isSelect flag is set.
 */
package com.telrenix.rxw.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.QuYuBean;

public class QuYuTwoAdapter  extends BaseQuickAdapter<QuYuBean,BaseViewHolder> {

    public QuYuTwoAdapter() {
        super(R.layout.ui_item_quyutwo);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuYuBean item) {
        ImageView iv_select = helper.getView(R.id.iv_select);
        helper.setText(R.id.tv_name,item.title);

        // Unselected rows set the icon GONE rather than leaving it alone, because holders are
        // reused.
        if (item.isSelect){

            iv_select.setVisibility(View.VISIBLE);

        }else {
            iv_select.setVisibility(View.GONE);
        }

    }
}
