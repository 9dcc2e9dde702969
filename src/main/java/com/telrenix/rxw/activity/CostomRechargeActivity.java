/*
 * Lets the user enter an amount, choose WeChat Pay (type 1, the default) or Alipay (type 2), and
 * accept the recharge agreement before paying. Pressing recharge validates the input, parses the
 * amount into money, and asks the server for an order through Net.getService(). WeChat orders go
 * to the WeChat SDK as a PayReq. Alipay order strings run PayTask on a new thread, whose result
 * comes back to mHandler on the main thread. The activity is registered on the default EventBus in
 * initAllMembersView and unregistered in onDestroy, and any posted WeChatPayBean closes it.
 */
package com.telrenix.rxw.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.telrenix.rxw.R;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.MoneyBean;
import com.telrenix.rxw.beans.WeChatPayBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.CostomRechargePresenter;
import com.telrenix.rxw.utils.AuthResult;
import com.telrenix.rxw.utils.PayResult;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;
import com.telrenix.rxw.widget.dialog.MoneyEditText;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class CostomRechargeActivity extends ToolBarActivity<CostomRechargePresenter> implements EntityView<MoneyBean> {
    @BindView(R.id.et_price)
    MoneyEditText etPrice;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;


    /**
     * Agreement checkbox state toggled by iv_select; it starts false, so recharging is refused
     * until the user ticks it.
     */
    public boolean isSelect;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    /**
     * Amount parsed from etPrice.getMoneyText() when recharge is pressed, and sent as the "money"
     * parameter by both payment methods.
     */
    public double money;
    public int type = 1;//1微信2支付宝

    @Override
    public CostomRechargePresenter createPresenter() {
        return new CostomRechargePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_custom_recharge;
    }

    @Override
    protected String provideTitle() {
        return "自定义充值";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        //微信支付结果（WeChatPayBean）到达时关闭本页，onDestroy里注销
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }


    /**
     * EntityView callback; whatever the presenter delivers here is ignored.
     */
    @Override
    public void model(MoneyBean o) {

    }

    @OnClick({R.id.iv_alipay, R.id.iv_weixin, R.id.iv_select, R.id.tv_recharge, R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_alipay:
                type = 2;
                ivAlipay.setImageResource(R.mipmap.sexxuanzhong);
                ivWeixin.setImageResource(R.mipmap.sexweixuan);
                break;

            case R.id.iv_select:
                isSelect = !isSelect;
                if (isSelect) {
                    ivSelect.setImageResource(R.mipmap.send_xuanzhong);
                } else {
                    ivSelect.setImageResource(R.mipmap.send_weixyuanzhong);
                }
                break;
            case R.id.iv_weixin:
                type = 1;
                ivAlipay.setImageResource(R.mipmap.sexweixuan);
                ivWeixin.setImageResource(R.mipmap.sexxuanzhong);
                break;
            case R.id.tv_recharge:
                // Checks run in order: empty text, then the agreement, then a zero amount. Only a
                // non-zero amount reaches a payment call; for example, an entry that parses to 0.0
                // passes the empty check but shows the zero-amount toast. Double.parseDouble
                // throws NumberFormatException on text it cannot parse.
                String price = etPrice.getText().toString();
                if (StringUtil.isEmpty(price)) {
                    ToolsUtils.toast(getContext(), "请输入充值金额");
                } else if (!isSelect) {
                    ToolsUtils.toast(getContext(), "充值需同意充值协议");
                } else {
                    money=Double.parseDouble(etPrice.getMoneyText());
                    if (money!=0) {
                        if (type == 1) {
                            WeChatPay();
                        }else if (type == 2) {
                            Alipay();
                        }
                    } else {
                        ToolsUtils.toast(getContext(), "充值金额不能为0");
                    }
                }

                break;
            case R.id.tv_xieyi:
                // Opens the agreement page; WebUrlActivity receives "type" = 3 and the title as
                // extras.
                startActivity(new Intent(getContext(), WebUrlActivity.class).
                        putExtra("title", "充值协议").
                        putExtra("type", 3));
                break;
        }
    }

    /**
     * Posts uid, money and type 1 as JSON to the recharge endpoint. The SubscriberRes instance is
     * not kept, and onSuccess receives the server's WeChat order fields.
     */
    public void WeChatPay() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserUtil.getUid());
        params.put("money", money);
        params.put("type", 1);

        new SubscriberRes<WeChatPayBean>(Net.getService().recharge(HttpUtils.getJson(params))) {

            @Override
            public void onSuccess(WeChatPayBean data) {
                // The returned appid is registered with the SDK before the request is sent, and
                // each order field is copied into PayReq; packageValue comes from the bean's
                // packages field.
                com.tencent.mm.opensdk.openapi.IWXAPI api = WXAPIFactory.createWXAPI(CostomRechargeActivity.this.getContext(), null);
                api.registerApp(data.appid);
                com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
                req.appId = data.appid;
                //微信支付分配的商户号
                req.partnerId = data.partnerid;
                //微信返回的支付交易会话ID
                req.prepayId = data.prepayid;
                req.packageValue = data.packages;
                //随机字符串
                req.nonceStr = data.noncestr;
                //时间戳
                req.timeStamp = data.timestamp;
                //签名
                req.sign = data.paySign;
                // If sendReq returns false, only the toast is shown. Otherwise the payment outcome
                // arrives later, and this screen closes when a WeChatPayBean is posted on the
                // EventBus.
                if (!api.sendReq(req)) toast("未安装微信，无法支付");
            }

            @Override
            public void completeDialog() {

            }
        };

    }

    /**
     * Same request shape with type 2, sent to the Alipay endpoint. The server replies with an
     * order string that is passed unchanged to PayTask.payV2.
     */
    public void Alipay() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserUtil.getUid());
        params.put("money", money);
        params.put("type", 2);
        new SubscriberRes<String>(Net.getService().Alipay(HttpUtils.getJson(params))) {

            @Override
            public void onSuccess(String data) {
                final String orderInfo = data;
                Log.e("TAG", orderInfo);
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 is a blocking call, so it runs off the main thread. Its result map
                        // is wrapped in a Message tagged SDK_PAY_FLAG and handed to mHandler,
                        // because the toasts must be shown on the main thread.
                        PayTask alipay = new PayTask(CostomRechargeActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 在子线程中发起支付
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void completeDialog() {

            }
        };

    }

    /**
     * Message.what codes that mHandler switches on; Alipay() sends SDK_PAY_FLAG with the raw payV2
     * result map as obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread, so handleMessage runs where Toast can be shown.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(CostomRechargeActivity.this, "购买成功！", Toast.LENGTH_SHORT).show();

                    } else {
                        // Every resultStatus other than "9000" lands here, so a payment the user
                        // abandons also shows the failure toast.
                        Toast.makeText(CostomRechargeActivity.this, "支付失败！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(CostomRechargeActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(CostomRechargeActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this call the default EventBus keeps a reference to the destroyed activity and
        // would still deliver WeChatPayBean events to it.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread for any posted WeChatPayBean, whatever its contents; the event
     * only closes the screen and does not read the bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(WeChatPayBean weChatPayBean) {
        finishActivity();
    }

}
