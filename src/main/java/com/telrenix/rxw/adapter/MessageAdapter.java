/*
 * Binds a MessageBean row: title, content, and create_at passed through DateUtil.utcToLocal into
 * tv_time.
 */
package com.telrenix.rxw.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.MessageBean;
import com.telrenix.rxw.utils.DateUtil;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.ui_item_meaage);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_content, item.content);
        helper.setText(R.id.tv_time, DateUtil.utcToLocal(item.create_at));
        int is_read = item.is_read;
        // Only is_read 0 shows the unread dot view_dian; any other value hides it. Setting it both
        // ways keeps recycled rows correct.
        helper.getView(R.id.view_dian).setVisibility(is_read == 0 ? View.VISIBLE : View.GONE);
    }
}
