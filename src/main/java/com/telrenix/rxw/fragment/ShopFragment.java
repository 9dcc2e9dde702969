/*
 * Builds a shop home screen. The goods are shown in a two-column staggered grid driven by the base
 * swipe-refresh fragment and ShopPresenter. Above the grid sits a header view that holds a slide
 * banner, a horizontal strip of new goods and a row of shortcut buttons. initAllMembersView
 * inflates the header, wires every click listener, then fires three independent requests: slides,
 * the first grid page and new goods. Tapping goods in the grid, the strip or a banner slide opens
 * GoodsDegitalActivity with the goods_id under the "id" extra.
 */
package com.telrenix.rxw.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.activity.GoodsDegitalActivity;
import com.telrenix.rxw.activity.QuanActivity;
import com.telrenix.rxw.activity.SearchGoodsActivity;
import com.telrenix.rxw.activity.ShopCarActivity;
import com.telrenix.rxw.activity.XinPinActivity;
import com.telrenix.rxw.adapter.RecyclerViewBannerAdapter;
import com.telrenix.rxw.adapter.ShopAdapter;
import com.telrenix.rxw.adapter.XinAdapter;
import com.telrenix.rxw.base.SwipeRefreshFragment;
import com.telrenix.rxw.beans.ArrayBean;
import com.telrenix.rxw.beans.ShopBean;
import com.telrenix.rxw.beans.SlideBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.ShopPresenter;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.widget.DragFloatActionButton;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopFragment extends SwipeRefreshFragment<ShopPresenter, ShopAdapter, ShopBean> {
    @BindView(R.id.img_reqiqiu_join)
    DragFloatActionButton img_reqiqiu_join;
    /**
     * These views live in the header, which is inflated separately with no parent, so they are
     * looked up from it in initAllMembersView rather than bound by annotation.
     */
    LinearLayout ll_search,ll_pin,ll_you,ll_ding,ll_dui,ll_ling,ll_more;
    RecyclerView recycle_view_xin;
    View header;
    BannerLayout bl_horizontal;
    /**
     * 新品数据
     */
    private XinAdapter xinAdapter;
    /**
     * Created anew on each successful slide response and set on the banner, so a later response
     * replaces the slides instead of adding to them.
     */
    private RecyclerViewBannerAdapter mAdapterHorizontal;
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Two columns, scrolling vertically; the header added later scrolls together with the
        // goods.
        return new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_shop;
    }
    @Override
    public ShopPresenter createPresenter() {
        return new ShopPresenter();
    }
    @Override
    protected ShopAdapter provideAdapter() {
        return new ShopAdapter();
    }
    @Override
    protected void initAllMembersView(View view) {
        // adapter, presenter, page and count used below are inherited from the base class, not
        // declared here.
        super.initAllMembersView(view);
        //添加头部布局
        header=View.inflate(getContext(), R.layout.ui_fragment_shop_header,null);
        ll_search=header.findViewById(R.id.ll_search);
        ll_pin=header.findViewById(R.id.ll_pin);
        ll_you=header.findViewById(R.id.ll_you);
        ll_ding=header.findViewById(R.id.ll_ding);
        ll_dui=header.findViewById(R.id.ll_dui);
        ll_ling=header.findViewById(R.id.ll_ling);
        ll_more=header.findViewById(R.id.ll_more);
        bl_horizontal=header.findViewById(R.id.bl_horizontal);
        recycle_view_xin=header.findViewById(R.id.recycle_view_xin);
        // Horizontal and not reversed, so new goods run left to right inside the header.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false);
        xinAdapter = new XinAdapter();
        recycle_view_xin.setLayoutManager(layoutManager);
        recycle_view_xin.setAdapter(xinAdapter);
        // The header becomes part of the grid adapter, so banner, strip and shortcuts scroll away
        // with the goods list.
        adapter.addHeaderView(header);
        /**
         * 新品的列表子项
         */
        xinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getContext(),GoodsDegitalActivity.class).putExtra("id",xinAdapter.getData().get(position).goods_id));
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The qualified ShopFragment.this.adapter is needed because the listener parameter
                // named adapter shadows the inherited field.
                startActivity(new Intent(getContext(),GoodsDegitalActivity.class).putExtra("id",ShopFragment.this.adapter.getData().get(position).goods_id));
            }
        });
        //搜索按钮
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SearchGoodsActivity.class);
            }
        });
        ll_pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        ll_you.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        ll_ding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        ll_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        //领券中心按钮
        ll_ling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(QuanActivity.class);

            }
        });
        //查看全部新品
        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(XinPinActivity.class);

            }
        });
        // The three requests run independently and may finish in any order; each callback touches
        // only its own view, so no ordering between them is required.
        getSlide();
        presenter.getList(page,count);
        // The new-goods request reuses the grid's page and count values as its curpage and
        // pagesize.
        getXin();
        //点击购物车按钮
        img_reqiqiu_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ShopCarActivity.class);
            }
        });
    }

    //轮播图
    public void getSlide(){
        // The request body holds only the user id and is sent as JSON; the SubscriberRes object is
        // never stored, so it acts through its constructor and callbacks alone.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        new SubscriberRes<ArrayList<SlideBean>>(Net.getService().getSlide(HttpUtils.getJson(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(final ArrayList<SlideBean> topics) {
                //初始化数据
                mAdapterHorizontal = new RecyclerViewBannerAdapter(topics);
                bl_horizontal.setAdapter(mAdapterHorizontal);
                mAdapterHorizontal.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<SlideBean>() {

                    @Override
                    public void onItemClick(View itemView, SlideBean item, int position) {
                        //点击事件
                        if (item.goods_id!=0)//有商品id
                        {
                            startActivity(new Intent(getContext(),GoodsDegitalActivity.class).putExtra("id",item.goods_id));
                        }else {
                            ToolsUtils.toast(getContext(),"点击了轮播图");
                        }
                    }
                });

            }

        };
    }
    /**
     * 获取新品列表
     */
    public void getXin(){
        HashMap<String, Object> map = new HashMap<>();
        // The condition is a nested map. If page is 1 and count is 10, the body is uid, curpage 1,
        // pagesize 10 and condition {is_new: 1}, serialized together to JSON.
        HashMap<String, Object> mapTwo = new HashMap<>();
        mapTwo.put("is_new", 1);
        map.put("uid", UserUtil.getUid());
        map.put("curpage", page);
        map.put("pagesize", count);
        map.put("condition", mapTwo);
        new SubscriberRes<ArrayBean<ShopBean>>(Net.getService().searchShop(HttpUtils.getJson(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(final ArrayBean<ShopBean> topics) {
                //初始化数据
                xinAdapter.addData(topics.goods);
            }

        };
    }

}
