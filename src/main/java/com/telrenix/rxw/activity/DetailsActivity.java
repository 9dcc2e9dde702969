/*
 * Shows one listing identified by the house_id extra. initAllMembersView starts five independent
 * requests: basic info through the presenter (delivered to model(), the EntityView callback), plus
 * images, reviews, similar listings, and rules and fees, which are made directly here. The screen
 * therefore fills in whatever order the responses arrive. House type, advantage tags and facility
 * groups are resolved by matching ids from the response against lists cached in ACache under keys
 * such as leixing, youshi and jichu. detailsBean and configBean stay null until their responses
 * land, so the map, collect, share and booking actions check them first; collect and booking also
 * require a non-zero uid.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.LabAdapter;
import com.telrenix.rxw.adapter.LabeAdapter;
import com.telrenix.rxw.adapter.SheShiAdapter2;
import com.telrenix.rxw.adapter.SimilarAdapter;
import com.telrenix.rxw.base.BaseActivity;
import com.telrenix.rxw.beans.ArrayBean;
import com.telrenix.rxw.beans.CollectBean;
import com.telrenix.rxw.beans.CommontBean;
import com.telrenix.rxw.beans.ConfigBean;
import com.telrenix.rxw.beans.DetailsBean;
import com.telrenix.rxw.beans.HouseBean;
import com.telrenix.rxw.beans.PicBean;
import com.telrenix.rxw.beans.SheShiBean;
import com.telrenix.rxw.beans.TypeBean;
import com.telrenix.rxw.beans.YouShiBean;
import com.telrenix.rxw.network.Const;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.DetailsPresenter;
import com.telrenix.rxw.utils.ACache;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;
import com.telrenix.rxw.widget.dialog.KeFuPop;
import com.lxj.xpopup.XPopup;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;
import com.xuexiang.xui.widget.progress.ratingbar.RotationRatingBar;

import org.greenrobot.eventbus.EventBus;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 房源详情：基本信息、图片、评价、相似房源、注意事项和费用；收藏、分享、地图、联系、预订
 * 需要 house_id
 */
public class DetailsActivity extends BaseActivity<DetailsPresenter> implements EntityView<DetailsBean> {

    SimpleImageBanner sibSimpleUsage;
    ImageView ivHead;
    TextView tvName;
    ImageView ivGongxiang;
    FlowTagLayout flowlayoutDisplay;
    TextView tvHouseType;
    TextView tvPingfang;
    TextView tvChuang;
    TextView tvFangke;
    TextView tvDescribe;
    ImageView ivMap;
    ImageView ivCall;
    TextView tvPrice;
    TextView tvYajin;
    Toolbar viewToolbar;
    RotationRatingBar rrbCustom;
    FlowTagLayout flowlayoutDisplayLab;
    RecyclerView recycleView;
    RecyclerView recycleViewJichu;
    LinearLayout llJichu;
    RecyclerView recycleViewQianqi;
    LinearLayout llDianqi;
    RecyclerView recycleViewWeiyu;
    LinearLayout llWeiyu;
    RecyclerView recycleViewQita;
    LinearLayout llOther;
    TextView tvJieshao;
    TextView tv_address;
    LinearLayout ll_comment;
    ImageView ivComHead;
    TextView tvComName;
    TextView tvComTime;
    TextView tvComContent;
    TextView tv_zongfen;
    TextView tvAllNum;
    LinearLayout llAllComment;
    TextView tv_com_fen;
    CollapsingToolbarLayout viewColl;
    TextView tvZhutui;
    TextView tvYaprice;
    ImageView ivCollect;
    TextView tvQingjie;
    TextView tvQuxiao;
    TextView tv_buy;

    /**
     * Defaults to 0 when the extra is missing, and is sent unchanged in every request.
     */
    public int house_id;
    /**
     * Null until model() runs. Its is_collect is kept in step by setCollect so that the next
     * toggle flips the right way.
     */
    public DetailsBean detailsBean;
    /**
     * Filled by reg() and required, together with detailsBean, for booking.
     */
    public ConfigBean configBean;
    public SimilarAdapter similarAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_details;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public DetailsPresenter createPresenter() {
        return new DetailsPresenter();
    }

    @Override
    protected void initAllMembersView() {
        house_id = getIntent().getIntExtra("house_id", 0);
        similarAdapter = new SimilarAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(similarAdapter);
        similarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens another DetailsActivity on top for the tapped similar listing, so detail
                // screens can stack.
                startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("house_id", similarAdapter.getData().get(position).house_id));
            }
        });
        // None of these five requests depends on another, so their call order does not matter.
        presenter.tabasic(house_id);
        img();
        evaluate();
        same();
        reg();
    }

    /**
     * 房源基本信息
     */
    @Override
    public void model(DetailsBean bean) {
        detailsBean = bean;
        TextUtil.setText(tvName, bean.title);
        TextUtil.setText(tvHouseType, getType(bean.house_type));
        TextUtil.setText(tvPingfang, bean.rental_area + "㎡");
        TextUtil.setText(tvChuang, bean.bed_num + "张床");
        TextUtil.setText(tvFangke, "宜住" + bean.man_num + "人");
        // The room counts are appended after the rental-type prefix; for example room 2, office 1,
        // wei 1, kitchen 1 reads 2室1厅1卫1厨.
        TextUtil.setText(tvDescribe, StringUtil.toString(bean.rental_type, "") + bean.room + "室" + bean.office + "厅" + bean.wei + "卫" + bean.kitchen + "厨");
        TextUtil.setText(tvPrice, "￥" + bean.price + "/晚");
        TextUtil.setText(tv_address, StringUtil.toString(bean.district, "") + StringUtil.toString(bean.near_area, ""));
        // 内部、交通、周边三段介绍，空的不显示
        StringBuilder sb = new StringBuilder();
        if (!StringUtil.isEmpty(bean.internal)) {
            sb.append("【内部情况】" + bean.internal + "\n");
        }
        if (!StringUtil.isEmpty(bean.traffic)) {
            sb.append("【交通情况】" + bean.traffic + "\n");
        }
        if (!StringUtil.isEmpty(bean.surround)) {
            sb.append("【周边情况】" + bean.surround);
        }
        TextUtil.setText(tvJieshao, sb.toString().trim());
        setCollect(bean.is_collect);

        // 房源优势标签（缓存 youshi）
        LabeAdapter labeAdapter = new LabeAdapter(getContext());
        flowlayoutDisplay.setAdapter(labeAdapter);
        // bean.tags is a comma-separated id string: 1,3,7 becomes [1, 3, 7]. Ids are compared as
        // id + "", so 1, 3 with a space gives " 3", which does not match 3.
        List<String> ids = ids(bean.tags);
        ArrayList<String> tags = new ArrayList<>();
        // With nothing cached under youshi, no tags are shown. Label order follows the cached
        // list, not the order in bean.tags.
        ArrayList<YouShiBean> youShiBeans = (ArrayList<YouShiBean>) ACache.get(getContext()).getAsObject("youshi");
        if (youShiBeans != null) {
            for (YouShiBean youShiBean : youShiBeans) {
                if (ids.contains(youShiBean.id + "")) {
                    tags.add(youShiBean.tag);
                }
            }
        }
        labeAdapter.addTags(tags);

        // 配套设施，按缓存的四类分开显示，没有的一类隐藏
        List<String> facilities = ids(bean.facilities);
        setSheShi("jichu", facilities, recycleViewJichu, llJichu);
        setSheShi("dianqi", facilities, recycleViewQianqi, llDianqi);
        setSheShi("weiyu", facilities, recycleViewWeiyu, llWeiyu);
        setSheShi("qita", facilities, recycleViewQita, llOther);
    }

    /**
     * An empty string gives a fresh empty list. Otherwise the list comes from Arrays.asList, which
     * is fixed-size; the callers here only call contains on it.
     */
    public List<String> ids(String str) {
        return StringUtil.isEmpty(str) ? new ArrayList<String>() : Arrays.asList(str.split(","));
    }

    /**
     * Maps a house-type id to its name through the cached leixing list. An unknown id or a missing
     * cache returns an empty string.
     */
    public String getType(int id) {
        ArrayList<TypeBean> typeBeans = (ArrayList<TypeBean>) ACache.get(getContext()).getAsObject("leixing");
        if (typeBeans != null) {
            for (TypeBean typeBean : typeBeans) {
                if (typeBean.id == id) {
                    return typeBean.name;
                }
            }
        }
        return "";
    }

    /**
     * Shared by all four facility categories. It keeps the cached facilities whose id appears in
     * the listing, hides the whole group when none match, and shows matches in a four-column grid
     * with a new adapter on each call.
     */
    public void setSheShi(String key, List<String> facilities, RecyclerView recyclerView, LinearLayout layout) {
        ArrayList<SheShiBean> list = new ArrayList<>();
        ArrayList<SheShiBean> all = (ArrayList<SheShiBean>) ACache.get(getContext()).getAsObject(key);
        if (all != null) {
            for (SheShiBean sheShiBean : all) {
                if (facilities.contains(sheShiBean.id + "")) {
                    list.add(sheShiBean);
                }
            }
        }
        layout.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        SheShiAdapter2 adapter = new SheShiAdapter2(0);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        adapter.addData(list);
    }

    /**
     * Updates both the bean and the heart icon, where 0 means not collected. model() passes the
     * server's value, and a successful toggle passes the requested value.
     */
    public void setCollect(int is_collect) {
        if (detailsBean != null) {
            detailsBean.is_collect = is_collect;
        }
        ivCollect.setImageResource(is_collect == 0 ? R.mipmap.shoucangxin0 : R.mipmap.shoucangxin1);
    }

    /**
     * 房源图片轮播
     */
    public void img() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("house_id", house_id);
        // Each request builds its own parameter map, which HttpUtils.getJson turns into the
        // request body.
        new SubscriberRes<ArrayList<PicBean>>(Net.getService().img(HttpUtils.getJson(params))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<PicBean> picBeans) {
                List<BannerItem> list = new ArrayList<>();
                for (PicBean picBean : picBeans) {
                    // Each picture path goes through TextUtil.getImagePaths before it becomes a
                    // banner item.
                    list.add(new BannerItem().setImgUrl(TextUtil.getImagePaths(picBean.img)));
                }
                sibSimpleUsage.setSource(list).startScroll();
            }
        };
    }

    /**
     * 房源评价：总分、分项和最新一条
     */
    public void evaluate() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("house_id", house_id);
        new SubscriberRes<ArrayBean<CommontBean>>(Net.getService().evaluate(HttpUtils.getJson(params))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayBean<CommontBean> bean) {
                // The overall score drives both the rating bar and the number text.
                rrbCustom.setRating(bean.totals);
                TextUtil.setText(tv_zongfen, "" + bean.totals);
                TextUtil.setText(tvAllNum, "全部" + bean.count + "条评价");
                LabAdapter labAdapter = new LabAdapter(getContext());
                flowlayoutDisplayLab.setAdapter(labAdapter);
                // The three sub-scores become labels; for example, cleans 4.8 shows as 干净卫生 4.8.
                labAdapter.addTags(Arrays.asList("干净卫生 " + bean.cleans, "安全放心 " + bean.safes, "推荐指数 " + bean.recoms));
                // With no reviews the preview block is hidden. Otherwise only the first review is
                // shown.
                if (bean.evals == null || bean.evals.size() == 0) {
                    ll_comment.setVisibility(View.GONE);
                    return;
                }
                ll_comment.setVisibility(View.VISIBLE);
                CommontBean commontBean = bean.evals.get(0);
                TextUtil.getImagePath(getContext(), commontBean.avatar, ivComHead, 50);
                TextUtil.setText(tvComName, commontBean.nick);
                TextUtil.setText(tvComTime, commontBean.time);
                TextUtil.setText(tvComContent, commontBean.content);
                TextUtil.setText(tv_com_fen, commontBean.star + "分");
            }
        };
    }

    /**
     * 相似房源
     */
    public void same() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserUtil.getUid());
        params.put("house_id", house_id);
        // Coordinates come from the cache rather than from this listing. If nothing is cached, the
        // map holds null for them.
        params.put("lng", ACache.get(getContext()).getAsObject("lng"));
        params.put("lat", ACache.get(getContext()).getAsObject("lat"));
        new SubscriberRes<ArrayList<HouseBean>>(Net.getService().same(HttpUtils.getJson(params))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<HouseBean> houseBeans) {
                similarAdapter.replaceData(houseBeans);
            }
        };
    }

    /**
     * 注意事项和费用（按缓存的入住离店日期），预订时交给 YuDingActivity
     */
    public void reg() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserUtil.getUid());
        params.put("house_id", house_id);
        Calendar start = (Calendar) ACache.get(getContext()).getAsObject("start");
        Calendar end = (Calendar) ACache.get(getContext()).getAsObject("end");
        // The stay dates are sent only when both are cached; otherwise into_at and out_at are left
        // out.
        if (start != null && end != null) {
            params.put("into_at", TextUtil.getDate4(start.getTime()));
            params.put("out_at", TextUtil.getDate4(end.getTime()));
        }
        new SubscriberRes<ConfigBean>(Net.getService().reg(HttpUtils.getJson(params))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ConfigBean bean) {
                configBean = bean;
                // The deposit appears in two places: next to the price and in the fee section.
                TextUtil.setText(tvYajin, "押金￥" + bean.deposit);
                TextUtil.setText(tvYaprice, "￥" + bean.deposit);
                TextUtil.setText(tvQingjie, "￥" + bean.cleaning_fee);
                TextUtil.setText(tvZhutui, bean.in + "后入住，" + bean.out + "前退房");
                TextUtil.setText(tvQuxiao, bean.unsubscribe);
            }
        };
    }

    /**
     * 收藏/取消收藏，成功后通知收藏列表刷新
     */
    public void addordel() {
        // type is the target state: a current 0 sends 1 (collect), and any other current value
        // sends 0 (uncollect).
        final int type = detailsBean.is_collect == 0 ? 1 : 0;
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserUtil.getUid());
        params.put("house_id", house_id);
        params.put("type", type);
        new SubscriberRes<String>(Net.getService().addordel(HttpUtils.getJson(params))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String s) {
                // The icon changes only on success, so a failed request leaves the state as it
                // was. The CollectBean event lets subscribers refresh their collection lists.
                setCollect(type);
                toast(s);
                EventBus.getDefault().post(new CollectBean());
            }
        };
    }

    /**
     * 分享房源到所选平台（ShareSDK）
     */
    public void share(String name, String url) {
        if (detailsBean == null) return;
        // Receives the chosen platform name and the link from the share panel, and sends the
        // title, the nightly price, the cover image and the link.
        ToolsUtils.share(this, name, detailsBean.title, "￥" + detailsBean.price + "/晚",
                TextUtil.getImagePaths(detailsBean.img), url);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            // A tap on the head image does nothing.
            case R.id.iv_head:
                break;
            case R.id.ll_look_more:
                // 展开全部介绍
                tvJieshao.setMaxLines(Integer.MAX_VALUE);
                break;
            case R.id.iv_map:
                if (detailsBean != null) {
                    // Passes the listing's coordinates with zoom 17.
                    startActivity(new Intent(getContext(), HouseMapActivity.class)
                            .putExtra("lat", detailsBean.lat)
                            .putExtra("lng", detailsBean.lng)
                            .putExtra("zoom", 17));
                }
                break;
            case R.id.iv_collect:
                // A uid of 0 means the user is not logged in, so the login screen opens instead.
                if (UserUtil.getUid() == 0) {
                    startActivity(LoginActivity.class);
                } else if (detailsBean != null) {
                    addordel();
                }
                break;
            case R.id.iv_share:
                // The share link is Const.FANGYUAN followed by house_id, and this::share handles
                // the platform the user picks.
                ToolsUtils.showShare(this, 1, Const.FANGYUAN + house_id, this::share);
                break;
            case R.id.ll_call:
                new XPopup.Builder(getContext()).asCustom(new KeFuPop(getContext(), new KeFuPop.OnConfirmListener() {
                    @Override
                    public void onClickTel1(String tel) {
                        // ACTION_DIAL opens the dialer with the number filled in; it does not
                        // place the call.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                    }

                    @Override
                    public void onClickTel2(String tel) {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                    }
                })).show();
                break;
            case R.id.tv_buy:
                if (UserUtil.getUid() == 0) {
                    startActivity(LoginActivity.class);
                } else if (detailsBean != null && configBean != null) {
                    startActivity(new Intent(getContext(), YuDingActivity.class)
                            .putExtra("detail", detailsBean)
                            .putExtra("config", configBean)
                            .putExtra("img", detailsBean.img));
                }
                break;
        }
    }
}
