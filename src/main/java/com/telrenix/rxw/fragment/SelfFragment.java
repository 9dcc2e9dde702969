/*
 * Shows the signed-in user's profile page and routes each tapped entry to another screen. On every
 * resume, onResume fills the name, join time and avatar from the cached user and picks the
 * logged-in or logged-out layout by uid. When a uid is set it also calls statnum, whose server
 * reply fills the five count badges. Taps all go through onViewClicked: some entries first require
 * login, some open a screen with extras, and the rest set one activity class that is launched
 * after the switch. master asks the server for a record, stores it through UserUtil and posts a
 * Boolean on the default EventBus.
 */
package com.telrenix.rxw.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.activity.AboutActivity;
import com.telrenix.rxw.activity.FangKeActivity;
import com.telrenix.rxw.activity.FriendActivity;
import com.telrenix.rxw.activity.FuWuActivity;
import com.telrenix.rxw.activity.GoodsOrderActivity;
import com.telrenix.rxw.activity.KaQuanActivity;
import com.telrenix.rxw.activity.LoginActivity;
import com.telrenix.rxw.activity.OrderActivity;
import com.telrenix.rxw.activity.QuanActivity;
import com.telrenix.rxw.activity.ScoreActivity;
import com.telrenix.rxw.activity.SelfInfoActivity;
import com.telrenix.rxw.activity.SettingActivity;
import com.telrenix.rxw.activity.WalletActivity;
import com.telrenix.rxw.activity.WebUrlActivity;
import com.telrenix.rxw.base.BaseFragment;
import com.telrenix.rxw.beans.StatusBean;
import com.telrenix.rxw.beans.UserBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.SelfPresenter;
import com.telrenix.rxw.utils.DateUtil;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SelfFragment extends BaseFragment<SelfPresenter> implements EntityView<UserBean> {
    @BindView(R.id.iv_self_bg)
    ImageView ivSelfBg;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * llLogin and llWeidenglu are never both visible; onResume shows the first when
     * UserUtil.getUid() is non-zero and the second when it is zero.
     */
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_weidenglu)
    LinearLayout llWeidenglu;
    /**
     * Hidden on every resume; a tap on it is routed to master() by onViewClicked.
     */
    @BindView(R.id.ll_change)
    LinearLayout ll_change;
    /**
     * tvCount1 to tvCount5 are badges filled only by statnum's reply, each hidden when its count
     * is zero.
     */
    @BindView(R.id.tv_count1)
    TextView tvCount1;
    @BindView(R.id.tv_count2)
    TextView tvCount2;
    @BindView(R.id.tv_count3)
    TextView tvCount3;
    @BindView(R.id.tv_count4)
    TextView tvCount4;
    @BindView(R.id.tv_count5)
    TextView tvCount5;

    /**
     * Supplies the presenter type the BaseFragment generic is bound to; a new instance is returned
     * on each call.
     */
    @Override
    public SelfPresenter createPresenter() {
        return new SelfPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_self;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {


    }

    @Override
    public void model(UserBean userBean) {

    }

    /**
     * Runs on each return to this page, so profile text, layout choice and badge counts are
     * rebuilt after leaving for login or any sub-screen.
     */
    @Override
    public void onResume() {
        super.onResume();


        // With no cached user object the name, time and avatar views keep whatever they showed
        // before; only the layout switch below still runs.
        if (UserUtil.getUser() != null) {
            TextUtil.setText(tvName, UserUtil.getUser().nick);
            // An empty create_at is skipped, so utcToLocal is never handed an empty value and
            // tvTime keeps its old text.
            if (!StringUtil.isEmpty(UserUtil.getUser().create_at)) {
                TextUtil.setText(tvTime, DateUtil.utcToLocal(UserUtil.getUser().create_at));
            }

            TextUtil.getImagePath(getContext(), UserUtil.getUser().avatar, ivHead, 1);

        }

        // Login state is judged by uid alone, with 0 meaning logged out; the badge request is sent
        // only in the logged-in branch, once per resume.
        if (UserUtil.getUid() != 0) {
            statnum();
            llLogin.setVisibility(View.VISIBLE);
            llWeidenglu.setVisibility(View.GONE);
        } else {
            llLogin.setVisibility(View.GONE);
            llWeidenglu.setVisibility(View.VISIBLE);
        }

        ll_change.setVisibility(View.GONE);
    }


    @OnClick({R.id.iv_head, R.id.tv_my_quan, R.id.ll_all, R.id.tv_more, R.id.tv_all_order
            , R.id.tv_my_daifukuan, R.id.tv_my_daifahuo, R.id.tv_my_daishouhuo, R.id.tv_my_daipingjia, R.id.tv_my_tuihuo
            , R.id.tv_my_wallet, R.id.tv_my_score, R.id.tv_my_friend
            , R.id.iv_setting, R.id.tv_youxiao, R.id.tv_wait_pay, R.id.tv_kaquan, R.id.tv_choujiang, R.id.tv_kefu
            , R.id.tv_fangke, R.id.tv_yaoqing, R.id.tv_weidelu_setting, R.id.tv_login
            , R.id.ll_change})
    public void onViewClicked(View view) {
        // Entries that need no extras only set this class; it is launched once after the switch,
        // while entries with extras start their own Intent and leave it null.
        Class actClass = null;
        switch (view.getId()) {
            case R.id.tv_login:
                actClass = LoginActivity.class;
                break;
            case R.id.tv_weidelu_setting:
                actClass = AboutActivity.class;
                break;
            case R.id.iv_head:
                actClass = SelfInfoActivity.class;
                break;
            case R.id.tv_my_quan:
                actClass = QuanActivity.class;
                break;
            case R.id.ll_all:
                // GoodsOrderActivity receives an "index" extra from 0 to 4: ll_all sends 0, and
                // the four tv_my_dai* entries below send 1, 2, 3 and 4 in turn.
                startActivity(new Intent(getContext(), GoodsOrderActivity.class).putExtra("index", 0));
                break;
            case R.id.tv_fangke:
                // Same gate as the other guarded entries: with uid 0 a toast is shown and the
                // method returns early, so neither this case nor the launch after the switch runs.
                if (UserUtil.getUid() == 0) {
                    ToolsUtils.toast(getContext(), "登陆后可看");
                    return;
                }
                startActivity(new Intent(getContext(), FangKeActivity.class).putExtra("title", "房客管理").putExtra("type", 0));
                break;
            case R.id.tv_kaquan:
                if (UserUtil.getUid() == 0) {
                    ToolsUtils.toast(getContext(), "登陆后可看");
                    return;
                }
                actClass = KaQuanActivity.class;
                break;
            case R.id.tv_yaoqing:
                if (UserUtil.getUid() == 0) {
                    ToolsUtils.toast(getContext(), "登陆后可看");
                    return;
                }
                break;
            case R.id.tv_choujiang:
                if (UserUtil.getUid() == 0) {
                    ToolsUtils.toast(getContext(), "登陆后可看");
                    return;
                }
                startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("title", "幸运抽奖")
                        .putExtra("type", 0));
                break;
            case R.id.tv_kefu:
                if (UserUtil.getUid() == 0) {
                    ToolsUtils.toast(getContext(), "登陆后可看");
                    return;
                }
                // Builds the chat SDK's Information from the cached user, so this branch relies on
                // UserUtil.getUser() being non-null whenever uid is non-zero.
                Information information = new Information();
                information.setApp_key("YOUR_SOBOT_APP_KEY");
                // The uid is turned into a decimal string, e.g. uid 42 becomes "42".
                information.setPartnerid(UserUtil.getUid() + "");//用户唯一id （应用下用户id唯一）
                //用户姓名
                information.setUser_name(UserUtil.getUser().nick);
                //用户电话
                information.setUser_tels(UserUtil.getUser().phone);
                //用户头像地址
                information.setFace(TextUtil.getImagePaths(UserUtil.getUser().avatar));
                // The chat screen is opened by the SDK rather than through actClass, so nothing
                // else launches for this tap.
                ZCSobotApi.openZCChat(getContext(), information);
                break;
            case R.id.tv_all_order:
                // OrderActivity gets "index" 0 here, 1 from tv_youxiao and 2 from tv_wait_pay.
                startActivity(new Intent(getContext(), OrderActivity.class).putExtra("index", 0));
                break;
            case R.id.tv_my_wallet:
                if (UserUtil.getUid() == 0) {
                    ToolsUtils.toast(getContext(), "登陆后可看");
                    return;
                }
                actClass = WalletActivity.class;
                break;
            case R.id.tv_my_score:
                if (UserUtil.getUid() == 0) {
                    ToolsUtils.toast(getContext(), "登陆后可看");
                    return;
                }
                actClass = ScoreActivity.class;
                break;
            case R.id.tv_my_friend:
                if (UserUtil.getUid() == 0) {
                    ToolsUtils.toast(getContext(), "登陆后可看");
                    return;
                }
                actClass = FriendActivity.class;
                break;
            case R.id.iv_setting:
                actClass = SettingActivity.class;
                break;
            case R.id.tv_wait_pay:
                startActivity(new Intent(getContext(), OrderActivity.class).putExtra("index", 2));
                break;
            case R.id.tv_youxiao:
                startActivity(new Intent(getContext(), OrderActivity.class).putExtra("index", 1));
                break;
            case R.id.tv_my_daifukuan:
                startActivity(new Intent(getContext(), GoodsOrderActivity.class).putExtra("index", 1));
                break;
            case R.id.tv_my_daifahuo:
                startActivity(new Intent(getContext(), GoodsOrderActivity.class).putExtra("index", 2));
                break;
            case R.id.tv_my_daishouhuo:
                startActivity(new Intent(getContext(), GoodsOrderActivity.class).putExtra("index", 3));
                break;
            case R.id.tv_my_daipingjia:
                startActivity(new Intent(getContext(), GoodsOrderActivity.class).putExtra("index", 4));
                break;
            case R.id.tv_my_tuihuo:
                actClass = FuWuActivity.class;
                break;
            // Does not navigate; only starts the master() request.
            case R.id.ll_change:
                master();
                break;
        }

        // Uses the BaseFragment startActivity(Class) overload, reached only by the cases that set
        // actClass and did not return early.
        if (actClass != null) {
            startActivity(actClass);
        }
    }

    /**
     * Sends the current uid as a JSON body to the service's master call. On success it saves
     * bean.mid and the whole bean through UserUtil before posting true on the default EventBus, so
     * a subscriber receiving that Boolean can read the new values.
     */
    public void master() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        // The subscriber object is not kept; its only link back to this fragment is the onSuccess
        // callback below.
        new SubscriberRes<UserBean>(Net.getService().master(HttpUtils.getJson(map))) {

            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(UserBean bean) {

                UserUtil.putMid(bean.mid);
                UserUtil.putLandlord(bean);
                // notify subscribers over the event bus
                EventBus.getDefault().post(true);

            }

        };
    }


    /**
     * Sends the current uid and, on success, shows each non-zero count from StatusBean on its
     * badge and hides badges whose count is zero.
     */
    public void statnum() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        new SubscriberRes<StatusBean>(Net.getService().statnum(HttpUtils.getJson(map))) {

            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(StatusBean bean) {


                // Mapping of reply fields to badges is status0→tvCount1, status1→tvCount2,
                // status5→tvCount3, status6→tvCount4, status1213→tvCount5; e.g. status5 = 3 makes
                // tvCount3 visible with text "3".
                if (bean.status0 == 0) {
                    tvCount1.setVisibility(View.GONE);
                } else {
                    tvCount1.setVisibility(View.VISIBLE);
                    // The int is appended to "" to pass a String, since setText with an int
                    // argument treats it as a resource id.
                    tvCount1.setText(bean.status0 + "");
                }

                if (bean.status1 == 0) {
                    tvCount2.setVisibility(View.GONE);
                } else {
                    tvCount2.setVisibility(View.VISIBLE);
                    tvCount2.setText(bean.status1 + "");
                }

                if (bean.status5 == 0) {
                    tvCount3.setVisibility(View.GONE);
                } else {
                    tvCount3.setVisibility(View.VISIBLE);
                    tvCount3.setText(bean.status5 + "");
                }

                if (bean.status6 == 0) {
                    tvCount4.setVisibility(View.GONE);
                } else {
                    tvCount4.setVisibility(View.VISIBLE);
                    tvCount4.setText(bean.status6 + "");
                }

                // The last badge reads status1213, the one field here not named by a single
                // number.
                if (bean.status1213 == 0) {
                    tvCount5.setVisibility(View.GONE);
                } else {
                    tvCount5.setVisibility(View.VISIBLE);
                    tvCount5.setText(bean.status1213 + "");
                }

            }

        };
    }

}
