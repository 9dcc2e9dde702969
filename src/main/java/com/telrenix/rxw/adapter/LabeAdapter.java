/*
 * Same tag binding as LabAdapter but inflating ui_item_labe: tv_tag in each inflated view is the
 * holder, and convert sets the tag string as its text, ignoring position.
 */
package com.telrenix.rxw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telrenix.rxw.R;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

public class LabeAdapter extends BaseTagAdapter<String, TextView> {
    public LabeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_item_labe;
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
