/*
 * Feeds strings to an XUI flow-layout tag view: each tag inflates ui_item_lab, its tv_tag TextView
 * serves as the holder, and convert writes the string into it unchanged.
 */
package com.telrenix.rxw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telrenix.rxw.R;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

public class LabAdapter extends BaseTagAdapter<String, TextView> {
    public LabAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_item_lab;
    }

    @Override
    protected TextView newViewHolder(View view) {
        return view.findViewById(R.id.tv_tag);
    }

    @Override
    protected void convert(TextView holder, String item, int position) {
        holder.setText(item);
    }
}
