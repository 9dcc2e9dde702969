/*
 * Lists plain strings and marks the one equal to type in bold, with the iv_dui icon visible. type
 * is fixed at construction but is a public field.
 */
package com.telrenix.rxw.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;

public class SeaechPopAdapter  extends BaseQuickAdapter<String,BaseViewHolder> {
    public String type;

    public SeaechPopAdapter(String type) {
        super(R.layout.ui_item_pop_tuijian);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        helper.setText(R.id.tv_name,item);
        // equals is called on the item, so items must be non-null, and a null type marks no row.
        // Changing type affects only rows bound afterwards.
        if (item.equals(type)){
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            helper.getView(R.id.iv_dui).setVisibility(View.VISIBLE);

        }else {
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            helper.getView(R.id.iv_dui).setVisibility(View.GONE);
        }
    }
}
