package com.telrenix.rxw.adapter;

import android.view.View;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.MessageBean;
import com.telrenix.rxw.utils.DateUtil;

public class MessageAdapter extends a_2<MessageBean, b_2> {

    public MessageAdapter() {
        super(R.layout.ui_item_meaage);
    }

    @Override
    protected void convert(b_2 helper, MessageBean item) {
        helper.a(R.id.tv_title, item.title);
        helper.a(R.id.tv_content, item.content);
        helper.a(R.id.tv_time, DateUtil.utcToLocal(item.create_at));
        int is_read = item.is_read;
        // The unread dot shows only when is_read is exactly 0. Any other value hides it.
        helper.a(R.id.view_dian).setVisibility(is_read == 0 ? View.VISIBLE : View.GONE);
    }
}
