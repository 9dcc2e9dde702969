/*
 * Lets the user pay for one goods order, or a list of order ids, by wallet, Alipay or WeChat,
 * under a 30-minute countdown that finishes the activity when it runs out. initAllMembersView
 * reads order_id, orderids and money from the intent, fills the price labels and starts the timer.
 * onViewClicked records the chosen method in type and, on the pay button, dispatches to that
 * method. Wallet payment asks for a password through PasswordPop and then calls pay3 or
 * goodscarpay; on success, brief replaces the cached user and opens PaySuccessActivity. Alipay
 * runs PayTask on a worker thread and posts the result to mHandler for a toast. WeChat hands a
 * PayReq to the WeChat SDK, and a WeChatPayBean event makes onGetBoolean call finishActivity.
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
import com.telrenix.rxw.presenter.PayProducePresenter;
import com.telrenix.rxw.utils.AuthResult;
import com.telrenix.rxw.utils.PayResult;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.TimeUtil;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;
import com.telrenix.rxw.widget.dialog.PasswordPop;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class PayProduceActivity extends ToolBarActivity<PayProducePresenter> implements EntityView<PayBean>{
    /**
     * Message.what codes that tell mHandler whether msg.obj holds an auth result map or a payment
     * result map.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_prices)
    TextView tvPrices;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.iv_wallet)
    ImageView ivWallet;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Defaults to 0 when the intent lacks the extra. A value of 0 together with a non-null
     * orderids selects the batch endpoints for wallet and WeChat payment.
     */
    public int order_id;
    /**
     * Selected payment method: 1 is wallet (the default, matching the initial 钱包支付 label), 2 is
     * Alipay and 3 is WeChat.
     */
    public int type = 1;
    public String money;
    /**
     * List of order ids read from the intent. It is null when the extra is missing, which keeps
     * the single-order endpoints in use.
     */
    public ArrayList<Integer>orderids;
    public MyCount count;
    /**
     * Countdown that writes the remaining time into tvTime on each tick and finishes the activity
     * when it reaches zero.
     */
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
            // Skips the update when tvTime is null, for example after the bindings are cleared.
            if(tvTime!=null)
                tvTime.setText(TimeUtil.timeFormat(millisUntilFinished));
        }
    }
    @Override
    protected String provideTitle() {
        return "订单支付";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pay_produce;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // This registration is what lets onGetBoolean receive events. onDestroy unregisters.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        order_id = getIntent().getIntExtra("order_id", 0);
        orderids = (ArrayList<Integer>) getIntent().getSerializableExtra("orderids");
        money = getIntent().getStringExtra("money");
        TextUtil.setText(tvMoney,money);
        // The same money string is shown raw in tvMoney, with a ￥ prefix here, and inside the
        // order-amount note. For example, "12.50" becomes ￥12.50.
        TextUtil.setText(tvPrice,"￥"+money);
        TextUtil.setText(tvPrices,"(订单金额￥"+money+")");
        TextUtil.setText(tvType,"钱包支付");
        // The balance is shown only when a cached user exists. Otherwise tvYue keeps its layout
        // text.
        if(UserUtil.getUser()!=null){
            TextUtil.setText(tvYue,"余额："+UserUtil.getUser().wallet);
        }
        // 30 minutes: 30*60*1000 = 1,800,000 ms, ticking every 1,000 ms. onDestroy cancels it.
        count=new MyCount(30*60*1000,1000);
        count.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            String str = "";
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        str="购买成功！";
                    } else {
                        str="支付失败！";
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
                        str="授权成功\n" + String.format("authCode:%s", authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        str="授权失败" + String.format("authCode:%s", authResult.getAuthCode());
                    }

                    break;
                }
                // Any other what code returns before the toast, so nothing is shown.
                default:
                    return;
            }

            // Both payment outcomes end in a toast only. This branch does not call brief and does
            // not open another screen.
            Toast.makeText(PayProduceActivity.this,str,Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Asks the server for an Alipay order string for order_id. It then runs the Alipay SDK on a
     * new thread, because payV2 blocks until the payment flow ends, and sends the result map to
     * mHandler as SDK_PAY_FLAG.
     */
    public void Alipay() {
        Map<String,Object> maps=new HashMap<>();
        maps.put("uid", UserUtil.getUid());
        maps.put("order_id",order_id);
        new SubscriberRes<String>(Net.getService().Alipay(HttpUtils.getJson(maps))) {
            @Override
            public void onSuccess(final String result) {
                Log.e("TAG",result);
                // The server response is passed unchanged to payV2 as the order info.
                final  String orderInfo = result;   // 订单信息

                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(PayProduceActivity.this);
                        // true asks the SDK to show its loading indicator. The call returns only
                        // when the user completes or leaves the payment.
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        // The result is posted as a message instead of being toasted here, because
                        // this code runs off the main thread.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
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
     * Fetches prepay parameters for order_id and copies them field by field into a PayReq for the
     * WeChat SDK. Completion is not handled here; onGetBoolean reacts when a WeChatPayBean event
     * is posted.
     */
    public void WeChatPay() {
        Map<String,Object> maps=new HashMap<>();
        maps.put("uid", UserUtil.getUid());
        maps.put("order_id",order_id);
        new SubscriberRes<WeChatPayBean>(Net.getService().goodsWeChatPay(HttpUtils.getJson(maps))) {
            @Override
            public void onSuccess(final WeChatPayBean result) {
                IWXAPI api= WXAPIFactory.createWXAPI(getContext(),null);
                // The app id comes from the server response, so registration happens for each
                // payment before sendReq.
                api.registerApp(result.appid);
                com.tencent.mm.opensdk.modelpay.PayReq request= new com.tencent.mm.opensdk.modelpay.PayReq();
                request.appId=result.appid;
                request.partnerId=result.partnerid;
                request.prepayId=result.prepayid;
                request.packageValue=result.packages;
                request.nonceStr=result.noncestr;
                request.timeStamp=result.timestamp;
                request.sign=result.paySign;
                // A false return from sendReq is reported as WeChat not being installed.
                if (!api.sendReq(request)) toast("未安装微信，无法支付");

            }


            @Override
            public void completeDialog() {

            }
        };

    }

    /**
     * Works like WeChatPay, but sends the whole orderids list under orders_id to the batch
     * endpoint.
     */
    public void WeChatPayMore() {
        Map<String,Object> maps=new HashMap<>();
        maps.put("uid", UserUtil.getUid());
        maps.put("orders_id",orderids);
        new SubscriberRes<WeChatPayBean>(Net.getService().goodsWeChatPayMore(HttpUtils.getJson(maps))) {
            @Override
            public void onSuccess(final WeChatPayBean result) {
                IWXAPI api= WXAPIFactory.createWXAPI(getContext(),null);
                api.registerApp(result.appid);
                com.tencent.mm.opensdk.modelpay.PayReq request= new com.tencent.mm.opensdk.modelpay.PayReq();
                request.appId=result.appid;
                request.partnerId=result.partnerid;
                request.prepayId=result.prepayid;
                request.packageValue=result.packages;
                request.nonceStr=result.noncestr;
                request.timeStamp=result.timestamp;
                request.sign=result.paySign;
                if (!api.sendReq(request)) toast("未安装微信，无法支付");

            }


            @Override
            public void completeDialog() {

            }
        };

    }
    /**
     * Wallet payment of a single order, with the password from PasswordPop sent as pay_code. The
     * result string is not read, and success goes straight to brief.
     */
    public void pay3(String code) {
        Map<String,Object> maps=new HashMap<>();
        maps.put("uid", UserUtil.getUid());
        maps.put("order_id",order_id);
        maps.put("pay_code",code);
        new SubscriberRes<String>(Net.getService().goodspay3(HttpUtils.getJson(maps))) {
            @Override
            public void onSuccess(final String result) {
                brief();

            }


            @Override
            public void completeDialog() {

            }
        };

    }
    /**
     * Wallet payment for the orderids list, sent as orders_id. Otherwise it matches pay3.
     */
    public void goodscarpay(String code) {
        Map<String,Object> maps=new HashMap<>();
        maps.put("uid", UserUtil.getUid());
        maps.put("orders_id",orderids);
        maps.put("pay_code",code);
        new SubscriberRes<String>(Net.getService().goodscarpay(HttpUtils.getJson(maps))) {
            @Override
            public void onSuccess(final String result) {
                brief();

            }


            @Override
            public void completeDialog() {

            }
        };

    }
    /**
     * Runs after a wallet payment succeeds. It replaces the cached user with the server's copy,
     * then calls finishActivity and opens PaySuccessActivity.
     */
    public void brief() {
        Map<String,Object> maps=new HashMap<>();
        maps.put("uid", UserUtil.getUid());
        new SubscriberRes<UserBean>(Net.getService().brief(HttpUtils.getJson(maps))) {
            @Override
            public void onSuccess(final UserBean result) {
                UserUtil.putUser(result);
                finishActivity();
                // Passes tvPrice's text rather than money. For example, money "12.50" is sent as
                // ￥12.50.
                startActivity(new Intent(getContext(),PaySuccessActivity.class).putExtra("price",tvPrice.getText().toString()));
            }


            @Override
            public void completeDialog() {

            }
        };

    }
    @Override
    public PayProducePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void model(PayBean info) {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and prevents the onFinish call after the screen is gone.
        count.cancel();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread for any posted WeChatPayBean. The bean's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(WeChatPayBean bean) { // 参数和方法名随便定义，没有具体要求
        finishActivity();

    }
    /**
     * One handler serves the three method rows and the pay button. Selecting a row updates type,
     * moves the selected icon to that row and relabels tvType.
     */
    @OnClick({R.id.ll_wallet, R.id.ll_alipay, R.id.ll_weixin, R.id.ll_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wallet:
                type=1;
                ivWallet.setImageResource(R.mipmap.sexxuanzhong);
                ivAlipay.setImageResource(R.mipmap.sexweixuan);
                ivWeixin.setImageResource(R.mipmap.sexweixuan);
                TextUtil.setText(tvType,"钱包支付");
                break;
            case R.id.ll_alipay:
                type=2;
                ivWallet.setImageResource(R.mipmap.sexweixuan);
                ivAlipay.setImageResource(R.mipmap.sexxuanzhong);
                ivWeixin.setImageResource(R.mipmap.sexweixuan);
                TextUtil.setText(tvType,"支付宝支付");
                break;
            case R.id.ll_weixin:
                type=3;
                ivWallet.setImageResource(R.mipmap.sexweixuan);
                ivAlipay.setImageResource(R.mipmap.sexweixuan);
                ivWeixin.setImageResource(R.mipmap.sexxuanzhong);
                TextUtil.setText(tvType,"微信支付");
                break;
            case R.id.ll_pay:
                if(type==1){
                    // The builder only attaches the popup before show is called.
                    XPopup.Builder builder=new XPopup.Builder(getContext());
                    PasswordPop pop=new PasswordPop(getContext(), new PasswordPop.OnConfirmListener() {
                        @Override
                        public void onClickfirm(String code) {
                            // A list with order_id 0 means a batch. For example, order_id 0 with
                            // orderids [5, 7] goes to goodscarpay. order_id 12 goes to pay3 even
                            // when a list exists, and order_id 0 with no list also goes to pay3.
                            if(order_id==0&&orderids!=null){
                                goodscarpay(code);
                            }else {
                                pay3(code);
                            }
                        }

                        @Override
                        public void onClickChange() {
                            // Opens the password-change screen with type 0 and the title 修改支付密码.
                            startActivity(new Intent(getContext(),ChangeOneActivity.class).putExtra("type",0).putExtra("title","修改支付密码"));
                        }
                    });
                    builder.asCustom(pop);
                    pop.show();
                }else  if(type==2){
                    Alipay();
                }else  if(type==3){
                    // Uses the same batch rule as wallet payment: order_id 0 with a non-null list
                    // calls WeChatPayMore.
                    if(order_id==0&&orderids!=null){
                        WeChatPayMore();
                    }else {
                        WeChatPay();
                    }

                }

                break;
        }
    }
}
