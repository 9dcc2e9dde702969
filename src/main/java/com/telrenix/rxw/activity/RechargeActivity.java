/*
 * Lets the user choose a recharge amount from a two-column grid, choose WeChat or Alipay, accept
 * the recharge agreement and then start payment. Three fields carry the choices between taps: type
 * picks the channel, money the amount and isSelect the agreement. The recharge tap checks isSelect
 * and then calls Alipay() or WeChatPay(). Alipay() runs the blocking SDK call on a worker thread
 * and posts its result map to mHandler, which shows a toast on the main thread. WeChatPay() asks
 * the server for payment parameters and hands them to the WeChat SDK. The activity registers on
 * the default EventBus when its views are set up and unregisters in onDestroy. While registered,
 * any WeChatPayBean event closes the screen.
 */
package com.telrenix.rxw.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.RechargeAdapter;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.RechargeBean;
import com.telrenix.rxw.beans.WeChatPayBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.RechargePresenter;
import com.telrenix.rxw.utils.AuthResult;
import com.telrenix.rxw.utils.PayResult;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends ToolBarActivity<RechargePresenter> {

    /**
     * Payment channel: 1 is WeChat and 2 is Alipay. It starts at 1, so a recharge with no channel
     * tap goes through WeChatPay().
     */
    public int type = 1;
    /**
     * Starts at 100 to match the first grid item, which initAllMembersView marks as selected. Only
     * taps on grid positions 0 to 2 change it.
     */
    public double money = 100;
    /**
     * State of the agreement checkbox. It starts false, so the recharge button is refused until
     * iv_select has been tapped an odd number of times.
     */
    public boolean isSelect;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_select)
    ImageView ivSelect;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recharge;
    }

    @Override
    protected String provideTitle() {
        return "充值";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    /**
     * Values for Message.what that tell handleMessage how to parse msg.obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map that PayTask.payV2 returns in Alipay(). Because
                    // Message.obj is an Object, the cast is unchecked.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(RechargeActivity.this, "购买成功！", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any status other than "9000" gets this same failure toast, and the
                        // status value itself is not shown.
                        Toast.makeText(RechargeActivity.this, "支付失败！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Success needs two values, while the toast in either branch shows the auth code
                // from AuthResult.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(RechargeActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(RechargeActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it is run on a new thread. Its result is
     * passed back to the main thread through mHandler as an SDK_PAY_FLAG message.
     */
    public void Alipay() {

        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);

                // The order is given as one literal string of key=value pairs joined by '&'. The
                // second argument, true, asks the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2("alipay_root_cert_sn=687b59193f3f462dd5336e5abf83c5d8_02941eef3187dddf3d3b83462e1dfcf6&" +
                        "app_cert_sn" +
                        "=YOUR_APP_CERT_SN&" +
                        "app_id=YOUR_APP_ID&" +
                        "biz_content" +
                        "=%7B%22subject%22%3A%22%E5%85%85%E5%80%BC%22%2C%22out_trade_no%22%3A%2216266875375405526441d9d7c8bb7%22%2C%22total_amount%22%3A%220.12%22%2C%22product_code%22%3A%22%22%2C%22passback_params%22%3A%2216266875375405526441d9d7c8bb7%22%7D&" +
                        "charset" +
                        "=utf-8&" +
                        "format=JSON&" +
                        "method" +
                        "=alipay.trade.app.pay&" +
                        "notify_url=http%3A%2F%2Fpay.example%2Ftest&" +
                        "sign=YOUR_SIGN&" +
                        "sign_type" +
                        "=RSA2&" +
                        "timestamp" +
                        "=2021-07-19+17%3A38%3A57&" +
                        "version" +
                        "=1.0", true);

                // The result map cannot be turned into a toast on this worker thread, so it
                // travels to mHandler in the Message.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Sends uid, money and type to the recharge endpoint as JSON. type is the literal 1, which
     * always equals the type field here, because only type == 1 leads to this method. For example,
     * after tapping the 200 item the body holds money 200.0 and type 1.
     */
    public void WeChatPay() {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", UserUtil.getUid());
        param.put("money", money);
        param.put("type", 1);
        new SubscriberRes<WeChatPayBean>(Net.getService()
                .recharge(HttpUtils.getJson(param))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(WeChatPayBean weChatPayBean) {
                // The API object is created with a null app id, and the app id from the server is
                // registered on the next line before the request is sent.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(RechargeActivity.this.getContext(), null);
                wxapi.registerApp(weChatPayBean.appid);
                PayReq payReq = new PayReq();
                payReq.appId = weChatPayBean.appid;
                payReq.partnerId = weChatPayBean.partnerid;
                payReq.prepayId = weChatPayBean.prepayid;
                // The server fields packages and paySign map to the SDK's packageValue and sign.
                // The other fields are copied by matching names.
                payReq.packageValue = weChatPayBean.packages;
                payReq.nonceStr = weChatPayBean.noncestr;
                payReq.timeStamp = weChatPayBean.timestamp;
                payReq.sign = weChatPayBean.paySign;
                // sendReq returns false when the request could not be handed to WeChat, and this
                // case is reported to the user as WeChat not being installed.
                if (!wxapi.sendReq(payReq)) toast("未安装微信，无法支付");
            }
        };
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Registration happens here, and the matching unregister happens in onDestroy.
        // onGetBoolean only receives events between these two calls.
        EventBus.getDefault().register(this);

        // Two columns, so the four options appear as a 2×2 grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recycleView.setLayoutManager(layoutManager);
        rechargeAdapter = new RechargeAdapter();
        recycleView.setAdapter(rechargeAdapter);
        ArrayList<RechargeBean> rechargeBeans = new ArrayList<>();
        // Builds the options 100, 200, 500 and a custom entry at index 3. Only index 0 starts
        // selected, which matches money = 100. The custom entry's money of 0 never reaches the
        // money field, because the click handler treats position 3 on its own.
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                RechargeBean rechargeBean = new RechargeBean();
                rechargeBean.isSelect = true;
                rechargeBean.price = "充100元";
                rechargeBean.money = 100;
                rechargeBeans.add(rechargeBean);
            } else if (i == 1) {
                RechargeBean rechargeBean = new RechargeBean();
                rechargeBean.isSelect = false;
                rechargeBean.price = "充200元";
                rechargeBean.money = 200;
                rechargeBeans.add(rechargeBean);
            } else if (i == 2) {
                RechargeBean rechargeBean = new RechargeBean();
                rechargeBean.isSelect = false;
                rechargeBean.price = "充500元";
                rechargeBean.money = 500;
                rechargeBeans.add(rechargeBean);
            } else if (i == 3) {
                RechargeBean rechargeBean = new RechargeBean();
                rechargeBean.isSelect = false;
                rechargeBean.price = "自定义金额";
                rechargeBean.money = 0;
                rechargeBeans.add(rechargeBean);
            }
        }
        rechargeAdapter.addData(rechargeBeans);
        rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 3 opens CostomRechargeActivity and leaves money and the selection flags
                // unchanged.
                if (position == 3) {
                    startActivity(CostomRechargeActivity.class);
                } else {
                    // Copies the amount, clears every isSelect and then sets only the tapped item,
                    // so exactly one item stays highlighted. For example, tapping position 2 sets
                    // money to 500 and selects only that item.
                    money = rechargeAdapter.getData().get(position).money;
                    for (int i = 0; i < rechargeAdapter.getData().size(); i++) {
                        rechargeAdapter.getData().get(i).isSelect = false;
                    }
                    rechargeAdapter.getData().get(position).isSelect = true;
                    rechargeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * One handler serves all five bound views and switches on the view id.
     */
    @OnClick({R.id.iv_alipay, R.id.iv_weixin, R.id.iv_select, R.id.tv_recharge,R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_alipay:
                // The two icons are swapped so that only the chosen channel shows the selected
                // image.
                type = 2;
                ivAlipay.setImageResource(R.mipmap.sexxuanzhong);
                ivWeixin.setImageResource(R.mipmap.sexweixuan);
                break;
            case R.id.iv_weixin:
                type = 1;
                ivAlipay.setImageResource(R.mipmap.sexweixuan);
                ivWeixin.setImageResource(R.mipmap.sexxuanzhong);
                break;
            case R.id.iv_select:
                // Toggles the agreement flag and the checkbox image to match it.
                isSelect = !isSelect;
                if (isSelect) {
                    ivSelect.setImageResource(R.mipmap.send_xuanzhong);
                } else {
                    ivSelect.setImageResource(R.mipmap.send_weixyuanzhong);
                }
                break;
            case R.id.tv_xieyi:
                // Opens the agreement page with title and type extras. The type extra 3 is what
                // WebUrlActivity receives.
                startActivity(new Intent(getContext(),WebUrlActivity.class).putExtra("title","充值协议").putExtra("type",3));
                break;
            case R.id.tv_recharge:
                // Without the agreement ticked, the tap only shows a toast and no payment starts.
                if (!isSelect) {
                    ToolsUtils.toast(getContext(), "充值需同意充值协议");
                    return;
                }
                // type holds only 1 or 2 through this handler, so one of the two payment paths
                // always runs.
                if (type == 2) {
                    Alipay();
                } else if (type == 1) {
                    WeChatPay();
                }
                break;
        }
    }

    /**
     * Created in initAllMembersView. The click listener reads its data list as the source of
     * amounts and selection flags.
     */
    RechargeAdapter rechargeAdapter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initAllMembersView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any WeChatPayBean posted on the default bus while registered closes the screen, and delivery
     * happens on the main thread. The event's contents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(WeChatPayBean b) {
        finishActivity();
    }
}
