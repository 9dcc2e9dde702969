/*
 * Supplies plain string tags to a flow layout. Each tag is inflated from adapter_item_tag, the
 * TextView tv_tag acts as its holder, and convert puts the tag text on it.
 */
package com.telrenix.rxw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telrenix.rxw.R;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

public class FlowTagAdapter extends BaseTagAdapter<String, TextView> {


    public FlowTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(TextView viewHolder, String tag, int position) {
        viewHolder.setText(tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_item_tag;
    }

    @Override
    protected TextView newViewHolder(View view) {
        return view.findViewById(R.id.tv_tag);
    }
}
