/*
 * Shows one message passed in the intent extra "messageBean" and marks it as read. When the extra
 * is present, the title, content and converted local time go into the three bound text views. An
 * empty MessageBean is then posted on the default EventBus, and readMessage sends uid and info_id
 * to the server. Without the extra, the screen keeps its layout text and nothing is posted or
 * sent.
 */
package com.telrenix.rxw.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.BasePresenter;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.MessageBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.DateUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageInfoActivity extends ToolBarActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "消息详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_message_info;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        MessageBean messageBean = (MessageBean) getIntent().getSerializableExtra("messageBean");
        if(messageBean!=null){
            TextUtil.setText(tvTitle,messageBean.title);
            TextUtil.setText(tvContent,messageBean.content);
            TextUtil.setText(tv_time,DateUtil.utcToLocal(messageBean.create_at));
            // The posted bean is newly built, with no fields copied from messageBean.
            EventBus.getDefault().post(new MessageBean());
            readMessage(messageBean.id);
        }
    }
    public void readMessage(int info_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", UserUtil.getUid());
        params.put("info_id", info_id);
        // Both callbacks are empty, so the server's reply does not change this screen.
        new SubscriberRes<String>(Net.getService().readMessage(HttpUtils.getJson(params))) {
            @Override
            public void completeDialog() {


            }

            @Override
            public void onSuccess(String data) {
            }
        };
    }
}
