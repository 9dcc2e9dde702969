/*
 * Product page for the goods id passed in the id extra. Two requests start together: the detail
 * through the presenter, which fills the page in model(), and the size list, which is stored in
 * list. The spec, buy and add-to-cart taps open a BuyPop over that list, and its confirm callback
 * adds the chosen size to the cart. Sharing builds a link from Const.SHANGPIN and the id. Until
 * the size list arrives, those taps only show a toast; until the detail arrives, sharing does
 * nothing.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.ImageAdapter;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.GoodsDegitalBean;
import com.telrenix.rxw.beans.GuiGeBean;
import com.telrenix.rxw.network.Const;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.GoodsDegitalPresenter;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;
import com.telrenix.rxw.widget.dialog.BuyPop;
import com.xuexiang.xui.widget.progress.ratingbar.RotationRatingBar;

import java.util.ArrayList;
import java.util.HashMap;


/**
 * 商品详情：图片、价格、销量、评分和一条评价预览；规格在BuyPop里选，加入购物车或立即购买
 */
public class GoodsDegitalActivity extends ToolBarActivity<GoodsDegitalPresenter> implements EntityView<GoodsDegitalBean>, View.OnClickListener {

    TextView tvPrice;
    TextView tvName;
    TextView tvSales;
    TextView tvGuige;
    TextView tvComment;
    View llPingjia;
    RecyclerView recycleView;
    public ImageAdapter imageAdapter;
    public int goods_id;
    public GoodsDegitalBean goodsDegitalBean;
    //规格列表（shop/commodity/size）
    public ArrayList<GuiGeBean> list;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_goods_degital;
    }

    @Override
    protected String provideTitle() {
        return "商品详情";
    }

    @Override
    protected String provideButton() {
        return "分享";
    }

    @Override
    public GoodsDegitalPresenter createPresenter() {
        return new GoodsDegitalPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The extra key is id here, unlike house_id on the listing screen.
        goods_id = getIntent().getIntExtra("id", 0);
        tvPrice = findViewById(R.id.tv_price);
        tvName = findViewById(R.id.tv_name);
        tvSales = findViewById(R.id.tv_sales);
        tvGuige = findViewById(R.id.tv_guige);
        tvComment = findViewById(R.id.tv_comment);
        llPingjia = findViewById(R.id.ll_pingjia);
        recycleView = findViewById(R.id.recycle_view);
        imageAdapter = new ImageAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(imageAdapter);
        // The inherited tv_edit is registered here and handled as share in onClick.
        tv_edit.setOnClickListener(this);
        // One listener serves all five controls and tells them apart by id.
        for (int id : new int[]{R.id.tv_guige, R.id.ll_comment, R.id.tv_car, R.id.tv_add_car, R.id.tv_buy}) {
            findViewById(id).setOnClickListener(this);
        }
        presenter.detail(goods_id);
        getGuiGe();
    }

    @Override
    public void model(GoodsDegitalBean data) {
        goodsDegitalBean = data;
        TextUtil.setText(tvPrice, "￥" + data.price);
        TextUtil.setText(tvName, data.name);
        // For example, sales 120 with is_post 1 gives 已售 120    包邮, while is_post 0 and post_fee 8
        // gives 已售 120    运费 ￥8. Any is_post value other than 1 shows the fee.
        TextUtil.setText(tvSales, "已售 " + data.sales + (data.is_post == 1 ? "    包邮" : "    运费 ￥" + data.post_fee));
        TextUtil.setText(tvComment, "商品评价(" + data.total_evaluate + ")    " + data.avg_stars + "分");
        // A null image list leaves the adapter's current images in place.
        if (data.imgs != null) {
            imageAdapter.replaceData(data.imgs);
        }
        //评价预览：只显示第一条
        llPingjia.setVisibility(data.pingjia == null ? View.GONE : View.VISIBLE);
        if (data.pingjia != null) {
            TextUtil.setText(llPingjia.findViewById(R.id.tv_user_name), data.pingjia.nick);
            TextUtil.setText(llPingjia.findViewById(R.id.tv_time), data.pingjia.create_at);
            TextUtil.setText(llPingjia.findViewById(R.id.tv_content), data.pingjia.content);
            ((RotationRatingBar) llPingjia.findViewById(R.id.scale_rating_ganjing)).setRating(data.pingjia.stars);
            TextUtil.getImagePath(getContext(), data.pingjia.avatar, llPingjia.findViewById(R.id.iv_head), 1);
        }
    }

    //商品规格
    public void getGuiGe() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        map.put("goods_id", goods_id);
        new SubscriberRes<ArrayList<GuiGeBean>>(Net.getService().getGuiGe(HttpUtils.getJson(map))) {
            @Override
            public void onSuccess(ArrayList<GuiGeBean> data) {
                // Replaced on each success; it stays null if the request never succeeds.
                list = data;
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    //加入购物车
    public void addCar(GuiGeBean guiGeBean, int nums) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        // The ids come from the chosen size bean, not from this page's goods_id.
        map.put("goods_id", guiGeBean.goods_id);
        map.put("goods_size_id", guiGeBean.goods_size_id);
        map.put("num", nums);
        new SubscriberRes<String>(Net.getService().addCar(HttpUtils.getJson(map))) {
            @Override
            public void onSuccess(String data) {
                // Shows only a toast; nothing on this page is refreshed.
                ToolsUtils.toast(getContext(), "已加入购物车");
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    //type 1 加入购物车，其它 立即购买（BuyPop自己打开提交订单页）
    public void showBuy(int type) {
        // Guards against taps before the size list has loaded, or when it came back empty.
        if (list == null || list.size() == 0) {
            ToolsUtils.toast(getContext(), "暂无可选规格");
            return;
        }
        new XPopup.Builder(getContext()).asCustom(new BuyPop(getContext(), list, type, new BuyPop.OnConfirmListener() {
            @Override
            public void onClickfirm(GuiGeBean guiGeBean, int nums) {
                // Whatever type the popup was opened with, this callback only adds to the cart.
                addCar(guiGeBean, nums);
            }
        })).show();
    }

    //分享商品到所选平台（ShareSDK）
    public void share(String name, String url) {
        if (goodsDegitalBean == null) return;
        // Uses the first image as the share picture. Only the bean itself is checked for null, not
        // imgs.
        ToolsUtils.share(this, name, goodsDegitalBean.name, "￥" + goodsDegitalBean.price,
                TextUtil.getImagePaths(goodsDegitalBean.imgs.get(0).img), url);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Falls through, so the spec and buy taps both open the popup with type 2, and only
            // the add-to-cart tap uses type 1.
            case R.id.tv_guige:
            case R.id.tv_buy:
                showBuy(2);
                break;
            case R.id.tv_add_car:
                showBuy(1);
                break;
            case R.id.tv_car:
                startActivity(ShopCarActivity.class);
                break;
            case R.id.ll_comment:
                startActivity(new Intent(getContext(), AllCommentActivity.class).putExtra("goods_id", goods_id));
                break;
            case R.id.tv_edit:
                // The share link is Const.SHANGPIN followed by goods_id, and this::share handles
                // the platform the user picks.
                ToolsUtils.showShare(this, 2, Const.SHANGPIN + goods_id, this::share);
                break;
        }
    }
}
