/*
 * Shows an order's title, price and the user's wallet balance, lets the user pick one of three
 * payment methods, and pays the order named by the "id" intent extra. The type field records the
 * picked method. The pay button reads it and then does one of three things: it opens a password
 * popup for wallet payment (pay3, then brief); it requests Alipay order info and runs the SDK on a
 * worker thread, whose result comes back through mHandler; or it requests WeChat parameters and
 * hands them to the WeChat app. A ten-minute countdown closes the page when it runs out, and any
 * WeChatPayBean posted on EventBus also closes it. The EventBus registration in initAllMembersView
 * is paired with the unregister in onDestroy.
 */
package com.telrenix.rxw.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.telrenix.rxw.R;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.PayBean;
import com.telrenix.rxw.beans.UserBean;
import com.telrenix.rxw.beans.WeChatPayBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.PayPresenter;
import com.telrenix.rxw.utils.AuthResult;
import com.telrenix.rxw.utils.PayResult;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.TimeUtil;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;
import com.telrenix.rxw.widget.dialog.PasswordPop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/*支付订单*/
public class PayActivity extends ToolBarActivity<PayPresenter> implements EntityView<PayBean> {


    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.iv_wallet)
    ImageView ivWallet;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    /**
     * Read only when the pay button is tapped, and it starts as the wallet value, so paying
     * without touching any row goes through the password popup.
     */
    public int type = 1;//1 余额   2 支付宝  3微信
    /**
     * Order id from the intent extra, 0 if the extra is missing, and sent as order_id by the
     * wallet, Alipay and WeChat requests alike.
     */
    public int id;
    /**
     * Kept in a field so onDestroy can cancel it; without that, onFinish could still call finish
     * on a page that is already gone.
     */
    public MyCount countDown;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pay;
    }

    @Override
    protected String provideTitle() {
        return "支付订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Subscribes this instance to the WeChatPayBean event handled by onGetBoolean; onDestroy
        // unregisters it, so the page only listens while it is alive.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        id = getIntent().getIntExtra("id", 0);
        String price = getIntent().getStringExtra("price");
        String title = getIntent().getStringExtra("title");
        TextUtil.setText(tvTitle, title);
        // The label keeps this "￥"-prefixed text, and brief later forwards exactly this text to
        // the success page.
        TextUtil.setText(tvPrice, "￥" + price);
        // The page stays open for 600000 ms (10 minutes) and the label updates every 1000 ms (once
        // a second); onFinish then closes it, and onDestroy cancels it.
        countDown = new MyCount(600000L, 1000L);
        countDown.start();
        // The balance is shown only when a cached user exists; otherwise the label is left
        // unchanged.
        if (UserUtil.getUser() != null) {
            TextUtil.setText(tvYue, "余额：" + UserUtil.getUser().wallet);
        }

    }


    @Override
    public void model(PayBean model) {

    }

    //内部类
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The view binding sets tvTime to null when it is cleared, so a tick arriving after
            // that is skipped instead of touching a released view.
            if (tvTime != null) {
                tvTime.setText(TimeUtil.timeFormat(millisUntilFinished));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further onTick or onFinish call from reaching this destroyed page.
        countDown.cancel();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for every posted WeChatPayBean and closes the page; the bean's
     * contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(WeChatPayBean bean) {
        finishActivity();
    }

    @OnClick({R.id.ll_wallet, R.id.ll_alipay, R.id.ll_weixin, R.id.tv_pay})
    public void onViewClicked(View view) {
        // Each payment row sets type and swaps all three icons so that exactly one shows the
        // selected image.
        switch (view.getId()) {
            case R.id.ll_wallet:
                type = 1;
                ivWallet.setImageResource(R.mipmap.sexxuanzhong);
                ivAlipay.setImageResource(R.mipmap.sexweixuan);
                ivWeixin.setImageResource(R.mipmap.sexweixuan);
                break;
            case R.id.ll_alipay:
                type = 2;
                ivWallet.setImageResource(R.mipmap.sexweixuan);
                ivAlipay.setImageResource(R.mipmap.sexxuanzhong);
                ivWeixin.setImageResource(R.mipmap.sexweixuan);
                break;
            case R.id.ll_weixin:
                type = 3;
                ivWallet.setImageResource(R.mipmap.sexweixuan);
                ivAlipay.setImageResource(R.mipmap.sexweixuan);
                ivWeixin.setImageResource(R.mipmap.sexxuanzhong);
                break;
            // The pay button dispatches on type; a type value other than 1, 2 or 3 does nothing.
            case R.id.tv_pay:
                if (type == 1) {
                    XPopup.Builder builder = new XPopup.Builder(getContext());
                    // The popup offers two paths: changing the pay password opens
                    // ChangeOneActivity with type 0, and confirming sends the entered code through
                    // pay3.
                    BasePopupView dialog = new PasswordPop(getContext(), new PasswordPop.OnConfirmListener() {
                        @Override
                        public void onClickChange() {
                            startActivity(new Intent(getContext(), ChangeOneActivity.class)
                                    .putExtra("type", 0)
                                    .putExtra("title", "修改支付密码")
                            );
                        }

                        @Override
                        public void onClickfirm(String code) {
                            pay3(code);
                        }
                    });
                    builder.asCustom(dialog);
                    dialog.show();
                } else if (type == 2) {
                    Alipay();
                } else if (type == 3) {
                    WeChatPay();
                }
                break;
        }
    }

    /**
     * Wallet payment posts the order id and the pay code; on success it calls brief so the cached
     * balance is refreshed before the success page opens. Only onSuccess does anything here, and
     * completeDialog is left empty.
     */
    public void pay3(String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", id);
        map.put("pay_code", code);
        new SubscriberRes<String>(Net.getService().pay3(HttpUtils.getJson(map))) {
            @Override
            public void onSuccess(String data) {
                brief();
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Fetches the user's summary by uid and stores it with UserUtil.putUser so later reads see the
     * new balance, then closes this page and opens PaySuccessActivity with the price label text,
     * for example "￥28.00".
     */
    public void brief() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        new SubscriberRes<UserBean>(Net.getService().brief(HttpUtils.getJson(map))) {
            @Override
            public void onSuccess(UserBean data) {
                UserUtil.putUser(data);
                finishActivity();
                startActivity(new Intent(getContext(), PaySuccessActivity.class)
                        .putExtra("price", tvPrice.getText().toString())
                );
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Asks the server for WeChat pay parameters for this order, copies them field by field into a
     * PayReq and sends it to the WeChat app; if sendReq returns false, a toast is shown. Nothing
     * here closes the page, which is left to the WeChatPayBean event.
     */
    public void WeChatPay() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUid());
        map.put("order_id", id);
        new SubscriberRes<WeChatPayBean>(Net.getService().WeChatPay(HttpUtils.getJson(map))) {
            @Override
            public void onSuccess(WeChatPayBean data) {
                // registerApp uses the appid from the server response, so no app id is fixed in
                // this class.
                com.tencent.mm.opensdk.openapi.IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
                api.registerApp(data.appid);
                com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
                request.appId = data.appid;
                request.partnerId = data.partnerid;
                request.prepayId = data.prepayid;
                request.packageValue = data.packages;
                request.nonceStr = data.noncestr;
                request.timeStamp = data.timestamp;
                request.sign = data.paySign;
                if (!api.sendReq(request)) toast("未安装微信，无法支付");
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Requests an order-info string from the server and passes it unchanged to the Alipay SDK.
     * payV2 returns only after the payment flow ends, so it runs on a new thread, and its result
     * map goes back as a SDK_PAY_FLAG message to mHandler.
     */
    public void Alipay() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        map.put("order_id", id);
        new SubscriberRes<String>(Net.getService().Alipay(HttpUtils.getJson(map))) {
            @Override
            public void onSuccess(String data) {
                Log.e("TAG", data);
                final String orderInfo = data;
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(PayActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        // Posting to mHandler moves the handling of the result back to the main
                        // thread, where toasts and views may be used.
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * The what codes tell handleMessage how to read msg.obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On this Alipay path the result only produces a toast; it neither calls
                        // brief nor closes the page.
                        Toast.makeText(PayActivity.this, "购买成功！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PayActivity.this, "支付失败！", Toast.LENGTH_SHORT).show();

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
                        Toast.makeText(PayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 授权失败
                        Toast.makeText(PayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
