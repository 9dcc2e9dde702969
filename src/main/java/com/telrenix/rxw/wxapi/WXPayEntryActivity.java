/*
 * Receives the WeChat SDK's callback intents and hands each one to IWXAPI.handleIntent. In onResp,
 * a payment result shows a toast, posts an empty WeChatPayBean on EventBus and closes the
 * activity.
 */
package com.telrenix.rxw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telrenix.rxw.beans.WeChatPayBean;
import com.telrenix.rxw.utils.ToolsUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果页：微信把支付结果交回这里，提示用户后发出 WeChatPayBean，
 * 等待结果的支付/充值页面收到后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        //不是微信发来的结果，直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current for the reused activity before the new intent goes to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses show a toast and post the event; any response, payment or not,
        // ends the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToolsUtils.toast(this, "支付成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToolsUtils.toast(this, "支付已取消");
            } else {
                ToolsUtils.toast(this, "支付失败");
            }
            // The event is posted for success, cancel and failure alike and carries no result, so
            // receivers learn only that the flow ended.
            EventBus.getDefault().post(new WeChatPayBean());
        }
        finish();
    }
}
