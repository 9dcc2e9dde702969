/*
 * Shows one order: initAllMembersView reads the order id from the launching intent and asks the
 * presenter to load it, and the result arrives in model(). model() fills the text views and picks
 * the visible action buttons from the order's stat code. onViewClicked handles the six clickable
 * views: cancel, pay, delete, a rating-then-text comment flow, close, and a navigation chooser
 * that passes the order's coordinates to an external map app. The click handlers read
 * orderDetailsBean, which only model() sets, and a successful comment reloads the order through
 * the same presenter call. An unpaid order runs a MyCount timer that updates the countdown text
 * every second and closes the screen when it reaches zero.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.OrderDetailsBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.OrderDetailsPresenter;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.TimeUtil;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;
import com.telrenix.rxw.widget.dialog.CommentPop;
import com.telrenix.rxw.widget.dialog.DaoHangPop;
import com.telrenix.rxw.widget.dialog.PingFenPop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class OrderDetailsActivity extends ToolBarActivity<OrderDetailsPresenter> implements EntityView<OrderDetailsBean> {

    @Override
    public OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_order_details;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Order id from the launching intent, reused by the reload, cancel, delete, comment and pay
     * paths.
     */
    public int id;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // getIntExtra falls back to 0 when the caller passed no "id" extra, and the order is then
        // requested for id 0.
        id = getIntent().getIntExtra("id", 0);
        // The result is delivered to model(), which is where orderDetailsBean is first set.
        presenter.orderDetails(id);
    }

    /**
     * Last order passed to model(); null until the first response. The click handlers read stat,
     * house_id, total_price, title and the location fields from it.
     */
    public OrderDetailsBean orderDetailsBean;
    // The running countdown of an unpaid order, cancelled on a reload and in onDestroy.
    CountDownTimer myCount;

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick from writing into views and onFinish from calling finish()
        // after the activity is gone.
        super.onDestroy();
        if (myCount != null)
            myCount.cancel();
    }

    /**
     * Fills the screen from one order response. It runs for the first load and again after a
     * successful comment, so each case sets all five buttons' visibility rather than only the ones
     * it shows, leaving no button from the earlier state visible.
     */
    @Override
    public void model(OrderDetailsBean data) {
        orderDetailsBean = data;
        TextUtil.getImagePath(getContext(), data.img, iv_bg, 2);
        // Joins the check-in and check-out dates, the output of getTian for those two dates, and
        // the rental type, separated by a dash and middle dots.
        TextUtil.setText(tvTime, TextUtil.getDate12(data.into_at) + "-" + TextUtil.getDate12(data.out_at) + "·" + TextUtil.getTian(data.into_at, data.out_at) + "·" + data.rental_type);
        TextUtil.setText(tvArea, data.province + "," + data.city + "," + data.district + "," + data.near_area);
        TextUtil.setText(tvAllPrice, "总价￥" + data.total_price);
        TextUtil.setText(tvYajin, "押金￥" + data.deposit_price);
        TextUtil.setText(tvCard, "*" + data.name + " " + data.card_type + " " + data.tenant_card);
        TextUtil.setText(tvName, "房源名称：" + data.title);
        TextUtil.setText(tvDanhao, "订单号：" + data.order_no);
        TextUtil.setText(tvYudingren, "预订人：手机用户" + data.tel);
        // The cancellation rule uses the raw into_at value, not the formatted date shown in
        // tvTime.
        TextUtil.setText(tvGuize, data.into_at + "中午12:00之前可以取消订单，超过12:00以后订单将无法取消");
        // A reload replaces the countdown of the earlier response.
        if (myCount != null)
            myCount.cancel();
        //        0 创建订单（待支付）      1 支付成功（已订单确认）   2 到店入住   4 订单完成  5 开始退款 6 取消执行退款  3  开始评价    7:订单已失效
        switch (data.stat) {
            // Only this case makes tvAddress visible and starts a timer; the block after the
            // switch hides tvAddress again for every other state.
            case 0:
                tvCancel.setVisibility(View.VISIBLE);
                tvJindu.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                tvPay.setVisibility(View.VISIBLE);
                tvDelect.setVisibility(View.GONE);
                TextUtil.setText(tvType, "待支付");
                ivType.setImageResource(R.mipmap.dingdandaizhifu);
                tvAddress.setVisibility(View.VISIBLE);
                // rest_time is in seconds. Multiplying by 1000L does the math in long
                // milliseconds, so 900 becomes 900000 ms, ticking once per second. The timer of
                // an earlier model() call was cancelled above.
                myCount = new MyCount(data.rest_time * 1000L, 1000).start();

                break;
            // Only cancel is offered here, and onViewClicked sends a cancel from this state to
            // CancelActivity instead of cancelling directly.
            case 1:
                tvCancel.setVisibility(View.VISIBLE);
                tvJindu.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvDelect.setVisibility(View.GONE);
                TextUtil.setText(tvType, "待使用");
                ivType.setImageResource(R.mipmap.yuyueyiqueding);
                break;
            case 2:
                tvCancel.setVisibility(View.GONE);
                tvJindu.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvDelect.setVisibility(View.GONE);
                TextUtil.setText(tvType, "使用中");
                ivType.setImageResource(R.mipmap.yuyueyiqueding);
                break;
            // The only state in which the comment button appears; delete is also offered.
            case 3:
                tvCancel.setVisibility(View.GONE);
                tvJindu.setVisibility(View.GONE);
                tvComment.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.GONE);
                tvDelect.setVisibility(View.VISIBLE);
                TextUtil.setText(tvType, "待评价");
                ivType.setImageResource(R.mipmap.yuyueyiqueding);
                break;
            case 4:
                tvCancel.setVisibility(View.GONE);
                tvJindu.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvDelect.setVisibility(View.VISIBLE);
                TextUtil.setText(tvType, "已完成");
                ivType.setImageResource(R.mipmap.yuyueyiqueding);
                break;
            // States 2 and 5 offer no buttons at all; states 4, 6 and 7 differ only in label and
            // icon, and each offers delete.
            case 5:
                tvCancel.setVisibility(View.GONE);
                tvJindu.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvDelect.setVisibility(View.GONE);
                TextUtil.setText(tvType, "待退款");
                ivType.setImageResource(R.mipmap.dingdandaizhifu);
                break;
            case 6:
                tvCancel.setVisibility(View.GONE);
                tvJindu.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvDelect.setVisibility(View.VISIBLE);
                TextUtil.setText(tvType, "已取消");
                ivType.setImageResource(R.mipmap.yuyueyiqueding);
                break;
            case 7:
                tvCancel.setVisibility(View.GONE);
                tvJindu.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvDelect.setVisibility(View.VISIBLE);
                TextUtil.setText(tvType, "已失效");
                ivType.setImageResource(R.mipmap.dingdandaizhifu);
                break;
            // An unknown stat returns before the block below, so buttons and labels keep whatever
            // the layout or an earlier response set, and tvDaojishi is not filled with the
            // address.
            default:
                return;
        }
        // Unpaid orders show the countdown in tvDaojishi; all others show the address there
        if (data.stat != 0) {
            tvAddress.setVisibility(View.GONE);
            TextUtil.setText(tvDaojishi, data.address);
        }
    }

    /**
     * Sends a review as JSON built from the map, with the current user's uid added. On success it
     * calls presenter.orderDetails(id) again, so model() redraws the screen with the server's new
     * state.
     */
    public void commentOrder(int order_id, int house_id, float safe, float clean, float recom, float total, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        map.put("order_id", order_id);
        map.put("house_id", house_id);
        map.put("safe", safe);
        map.put("clean", clean);
        map.put("recom", recom);
        map.put("total", total);
        map.put("content", content);
        new SubscriberRes<String>(Net.getService()
                .commentOrder(HttpUtils.getJson(map))) {
            @Override
            public void onSuccess(String t) {
                presenter.orderDetails(id);
            }

            // Overriding with an empty body replaces the base class's completion handling for this
            // request; delOrder does the same.
            @Override
            public void completeDialog() {

            }
        };
    }


    /**
     * 删除订单
     *
     * @param order_id
     */
    public void delOrder(int order_id) {
        // Same request pattern as commentOrder, with only uid and order_id. On success the screen
        // closes through finishActivity rather than reloading.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        map.put("order_id", order_id);
        new SubscriberRes<String>(Net.getService()
                .delOrder(HttpUtils.getJson(map))) {
            @Override
            public void onSuccess(String t) {
                finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        };
    }


    /**
     * Countdown for unpaid orders, created only in model() case 0. As an inner class it reaches
     * tvDaojishi and finish() of the enclosing activity, which is why onDestroy must cancel it.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // At zero the activity closes with the platform's finish(), not the finishActivity
            // call used elsewhere in this class.
            OrderDetailsActivity.this.finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // unbind() sets tvDaojishi to null, so this check keeps a late tick from writing to a
            // cleared field.
            if (tvDaojishi != null)
                tvDaojishi.setText("剩余时间：" + TimeUtil.timeFormat(millisUntilFinished) + "后失效");
        }
    }

    /**
     * These fields are filled by OrderDetailsActivity_ViewBinding, which throws on a missing view
     * and sets every one of them back to null in unbind().
     */
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_daojishi)
    TextView tvDaojishi;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_yajin)
    TextView tvYajin;
    @BindView(R.id.tv_renshu)
    TextView tvRenshu;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_danhao)
    TextView tvDanhao;
    @BindView(R.id.tv_yudingren)
    TextView tvYudingren;
    @BindView(R.id.tv_guize)
    TextView tvGuize;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_delect)
    TextView tvDelect;
    @BindView(R.id.tv_jindu)
    TextView tvJindu;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * A single handler for all six clickable views, reached through the debouncing listeners that
     * the binding class attaches.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_delect, R.id.tv_comment, R.id.tv_pay, R.id.ll_daohang, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // An unpaid order is cancelled directly by the presenter. In any other state with
                // a visible cancel button, which model() allows only for state 1, the tap opens
                // CancelActivity with the order id.
                if (orderDetailsBean.stat == 0) {
                    presenter.cancelOrder(id);
                } else
                    startActivity(new Intent(getContext(), CancelActivity.class).putExtra("id", id));
                break;
            case R.id.tv_delect:
                delOrder(id);
                break;
            case R.id.tv_comment:
                // Two popups in sequence: PingFenPop collects four ratings, and its confirm
                // callback opens CommentPop for the text. The review is sent only from
                // CommentPop's confirm callback.
                XPopup.Builder ratingBuilder = new XPopup.Builder(getContext());
                BasePopupView ratingPop = new PingFenPop(getContext(), new PingFenPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(float ganjing, float tuijian, float anquan, float zongti) {
                        XPopup.Builder builder = new XPopup.Builder(getContext());
                        BasePopupView popupView = new CommentPop(getContext(), new CommentPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm(String content) {
                                // The ratings are reordered to match commentOrder's parameters:
                                // anquan goes to safe, ganjing to clean, tuijian to recom and
                                // zongti to total.
                                commentOrder(id, orderDetailsBean.house_id, anquan, ganjing, tuijian, zongti, content);
                            }
                        });
                        builder.asCustom(popupView);
                        popupView.show();
                    }
                });
                ratingBuilder.asCustom(ratingPop);
                ratingPop.show();

                break;
            case R.id.tv_pay:
                // The price is passed as a String by concatenating it with an empty string,
                // alongside the order id and title.
                startActivity(new Intent(getContext(), PayActivity.class).putExtra("id", id).putExtra("price", "" + orderDetailsBean.total_price).putExtra("title", orderDetailsBean.title));
                break;
            case R.id.ll_daohang:
                // Before model() has run, a tap here does nothing.
                if (orderDetailsBean != null) {
                    // Joined without separators, unlike the comma-joined text in tvArea; the popup
                    // callbacks capture it as the destination name.
                    String address = orderDetailsBean.province + orderDetailsBean.city + orderDetailsBean.district + orderDetailsBean.near_area;
                    XPopup.Builder builder = new XPopup.Builder(getContext());
                    BasePopupView popupView = new DaoHangPop(getContext(), new DaoHangPop.OnConfirmListener() {
                        @Override
                        public void onClickBaidu() {
                            // Each map option builds a URI in one app's scheme from the order's
                            // lat and lng; a URISyntaxException is caught and logged rather than
                            // rethrown.
                            try {
                                String uri = "intent://map/direction?destination=latlng:" + orderDetailsBean.lat + "," + orderDetailsBean.lng + "|name:我的目的地&destination=" + address + "&mode=driving&&src=蕊小婉#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
                                Intent intent = Intent.getIntent(uri);
                                startActivity(intent);
                            } catch (URISyntaxException e) {
                                Log.e("intent", e.getMessage());
                            }
                        }

                        @Override
                        public void onClickGaoDe() {

                            try {
                                Intent intent = Intent.getIntent("androidamap://route?sourceApplication=蕊小婉&sname=我的位置&dlat=" + orderDetailsBean.lat + "&dlon=" + orderDetailsBean.lng + "&dname=" + address + "&dev=0&m=0&t=0");
                                getContext().startActivity(intent);
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onClickGuGe() {
                            // This option passes only the coordinates, with no address name, and
                            // setPackage limits the view intent to one package.
                            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + orderDetailsBean.lat + "," + orderDetailsBean.lng);
                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                            mapIntent.setPackage("com.google.android.apps.maps");
                            getContext().startActivity(mapIntent);
                        }

                        @Override
                        public void onClickTengXun() {
                            try {
                                Intent intent = Intent.getIntent("qqmap://map/routeplan?type=drive&to=" + address + "&tocoord=" + orderDetailsBean.lat + "," + orderDetailsBean.lng);
                                getContext().startActivity(intent);
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    builder.asCustom(popupView);
                    popupView.show();
                }
                break;
            case R.id.iv_close:
                // Closes through finishActivity, the same call delOrder makes on success.
                finishActivity();
                break;
        }
    }
}
