/*
 * Edits a house listing and its photos, saving each field to the server as soon as a popup
 * confirms it, and finishing with a check that the required labels are filled before submitting.
 * Most edits go through presenter.basic with a map holding only the changed keys, while tags go
 * through presenter.tag and beds through presenter.bed. model() fills the screen from a loaded
 * DetailsBean and marks the selected entries in the cached facility and tag lists. Photos are kept
 * in four lists keyed by img_type, each ending in an add tile. Picked files upload one at a time
 * through verification(), uploadFile() and picture(), sharing the count, selectList and image_type
 * fields, and the banner is rebuilt afterwards.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.PicAdapter;
import com.telrenix.rxw.adapter.SheShiAdapter2;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.BedBean;
import com.telrenix.rxw.beans.ChuangBean;
import com.telrenix.rxw.beans.DetailsBean;
import com.telrenix.rxw.beans.FileBean;
import com.telrenix.rxw.beans.PicBean;
import com.telrenix.rxw.beans.SheShiBean;
import com.telrenix.rxw.beans.TypeBean;
import com.telrenix.rxw.beans.YouShiBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.SendPresenter;
import com.telrenix.rxw.utils.ACache;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.EntityView;
import com.telrenix.rxw.widget.dialog.BuJuPop;
import com.telrenix.rxw.widget.dialog.ChuangPop;
import com.telrenix.rxw.widget.dialog.JieShaoPop;
import com.telrenix.rxw.widget.dialog.SelectTypePop;
import com.telrenix.rxw.widget.dialog.SendNamePop;
import com.telrenix.rxw.widget.dialog.SheShiPop;
import com.telrenix.rxw.widget.dialog.TiJiaoPop;
import com.telrenix.rxw.widget.dialog.YouShiPop;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Receives the listing through EntityView<DetailsBean>.model(), and sends every change through the
 * SendPresenter created in createPresenter().
 */
public class SendActivity extends ToolBarActivity<SendPresenter> implements EntityView<DetailsBean> {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.sib_simple_usage)
    SimpleImageBanner sibSimpleUsage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_youshi)
    TextView tvYoushi;
    @BindView(R.id.tv_jichu)
    TextView tvJichu;
    @BindView(R.id.tv_more_jichu)
    TextView tvMoreJichu;
    @BindView(R.id.recycleView_jichu)
    RecyclerView recycleViewJichu;
    @BindView(R.id.tv_dianqi)
    TextView tvDianqi;
    @BindView(R.id.tv_more_dianqi)
    TextView tvMoreDianqi;
    @BindView(R.id.recycleView_qianqi)
    RecyclerView recycleViewQianqi;
    @BindView(R.id.tv_weiyu)
    TextView tvWeiyu;
    @BindView(R.id.tv_more_weiyu)
    TextView tvMoreWeiyu;
    @BindView(R.id.recycleView_weiyu)
    RecyclerView recycleViewWeiyu;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_more_qita)
    TextView tvMoreQita;
    @BindView(R.id.recycleView_qita)
    RecyclerView recycleViewQita;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_pingfang)
    TextView tvPingfang;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_xiangxi)
    EditText tvXiangxi;
    @BindView(R.id.tv_chuang)
    TextView tvChuang;
    @BindView(R.id.tv_fangke)
    TextView tvFangke;
    @BindView(R.id.tv_gaishu)
    TextView tvGaishu;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.recycleView_woshi)
    RecyclerView recycleViewWoshi;
    @BindView(R.id.recycleView_weishengjian)
    RecyclerView recycleViewWeishengjian;
    @BindView(R.id.recycleView_keting)
    RecyclerView recycleViewKeting;
    @BindView(R.id.recycleView_chufang)
    RecyclerView recycleViewChufang;
    @BindView(R.id.ll_add_pic)
    LinearLayout llAddPic;
    @BindView(R.id.view_bg)
    TextView view_bg;
    /**
     * Photo lists for img_type 1 to 4, filled by img() and picture(). Once img() has run, each
     * list ends with a PicBean whose img is "jia", which the grids show as the add tile and which
     * the banner skips.
     */
    private List<PicBean> woshiList = new ArrayList<>();
    private List<PicBean> weishengjiantList = new ArrayList<>();
    private List<PicBean> ketingtList = new ArrayList<>();
    private List<PicBean> chufangtList = new ArrayList<>();
    private List<PicBean> allList = new ArrayList<>();
    public PicAdapter woshiadapter;
    public PicAdapter weishengjianadapter;
    public PicAdapter ketingadapter;
    public PicAdapter chufangadapter;
    /**
     * Banner items built from the photo lists, excluding any "jia" tile. The list is created only
     * in img()'s success callback, and refresh() clears and refills that same list.
     */
    private List<BannerItem> mData;

    public ArrayList<YouShiBean> youShiBeans;
    public ArrayList<TypeBean> typeBeans;
    public ArrayList<ChuangBean> chuangBeans;
    public ArrayList<SheShiBean> jichulist;
    public ArrayList<SheShiBean> dianqilist;
    public ArrayList<SheShiBean> weiyulist;
    public ArrayList<SheShiBean> qitalist;
    /**
     * Room code of the photo batch in progress. The add-tile click sets it to 1 to 4 before
     * opening the picker, and picture() later reads it both to send img_type and to pick which
     * list gets the uploaded photo.
     */
    public int image_type;
    private TranslateAnimation translateAniShow;
    private TranslateAnimation translateAniHide;
    private AlphaAnimation alphaAniShow;
    private AlphaAnimation alphaAniHide;
    /**
     * Media returned by the picker. It is appended on each result, read by index through count
     * while the batch uploads, and cleared when verification() finishes the batch.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    public ArrayList<String> imglist = new ArrayList<>();
    public SheShiAdapter2 adapter1;
    public SheShiAdapter2 adapter2;
    public SheShiAdapter2 adapter3;
    public SheShiAdapter2 adapter4;
    /**
     * Selected facilities for jichulist, dianqilist, weiyulist and qitalist, in that order. They
     * are empty until setSheShi() runs, and every facility callback appends all four of them.
     */
    private ArrayList<SheShiBean> list1 = new ArrayList<>();
    private ArrayList<SheShiBean> list2 = new ArrayList<>();
    private ArrayList<SheShiBean> list3 = new ArrayList<>();
    private ArrayList<SheShiBean> list4 = new ArrayList<>();
    /**
     * Listing last passed to model(). It stays null until then, and the type selector only opens
     * once it is set.
     */
    public DetailsBean detailsBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_send;
    }


    @Override
    public SendPresenter createPresenter() {
        return new SendPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "发布房源";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Each cached object is cast straight to an ArrayList, and a missing key leaves the field
        // null. That is why the tag and type handlers in onViewClicked check for null before
        // opening their popups.
        typeBeans = (ArrayList<TypeBean>) ACache.get(getContext()).getAsObject("leixing");
        youShiBeans = (ArrayList<YouShiBean>) ACache.get(getContext()).getAsObject("youshi");
        jichulist = (ArrayList<SheShiBean>) ACache.get(getContext()).getAsObject("jichu");
        dianqilist = (ArrayList<SheShiBean>) ACache.get(getContext()).getAsObject("dianqi");
        weiyulist = (ArrayList<SheShiBean>) ACache.get(getContext()).getAsObject("weiyu");
        qitalist = (ArrayList<SheShiBean>) ACache.get(getContext()).getAsObject("qita");
        presenter.tabasic();
        translateAnimation();
        alphaAnimation();
        initSheShi();
        initPhoto();
        beds();
    }

    /**
     * Builds the four two-column photo grids. It fetches the stored photos only when a landlord is
     * present, and it wires the tile and delete clicks for each grid. The four listeners differ
     * only in their list, their adapter, the image_type they set and the request code they pass.
     */
    public void initPhoto() {
        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 2);
        GridLayoutManager manager2 = new GridLayoutManager(getContext(), 2);
        GridLayoutManager manager3 = new GridLayoutManager(getContext(), 2);
        GridLayoutManager manager4 = new GridLayoutManager(getContext(), 2);
        woshiadapter = new PicAdapter();
        weishengjianadapter = new PicAdapter();
        ketingadapter = new PicAdapter();
        chufangadapter = new PicAdapter();
        recycleViewWoshi.setLayoutManager(manager1);
        recycleViewWoshi.setAdapter(woshiadapter);
        recycleViewWeishengjian.setLayoutManager(manager2);
        recycleViewWeishengjian.setAdapter(weishengjianadapter);
        recycleViewKeting.setLayoutManager(manager3);
        recycleViewKeting.setAdapter(ketingadapter);
        recycleViewChufang.setLayoutManager(manager4);
        recycleViewChufang.setAdapter(chufangadapter);
        // img() reads UserUtil.getLandlord().house_id, so it is skipped when there is no landlord.
        // In that case the lists stay empty and have no add tile.
        if (UserUtil.getLandlord() != null) {
            img();
        }
        woshiadapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_image:
                        //加号
                        if (position >= woshiList.size() - 1) {
                            // Only the last position, where the add tile sits, opens the picker.
                            // For example, with 2 photos plus the tile, woshiList.size() is 3, so
                            // a click at position 2 qualifies and positions 0 and 1 are ignored.
                            // image_type is set first so the uploads that follow land in this
                            // list.
                            image_type = 1;
                            // The third argument is 5 minus the item count currently in the grid,
                            // tile included. With 2 photos and the tile there are 3 items, which
                            // gives 2.
                            presenter.config(SendActivity.this, 10001, 5 - woshiadapter.getData().size());
                        }
                        break;
                    case R.id.iv_del:
                        // Removes the photo from the backing list at the clicked position, then
                        // clears the adapter and refills it from that list. This keeps the grid
                        // and woshiList in the same order, so later positions still match.
                        woshiList.remove(position);
                        woshiadapter.getData().clear();
                        woshiadapter.addData(woshiList);
                        woshiadapter.notifyDataSetChanged();
                        // The deleted photo also has to leave the banner, and refresh() rebuilds
                        // the banner from all four lists.
                        refresh();
                        break;
                }
            }


        });
        weishengjianadapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_image:
                        //加号
                        if (position >= weishengjiantList.size() - 1) {
                            // Same flow as the first grid, with image_type 2 and request code
                            // 10002.
                            image_type = 2;
                            presenter.config(SendActivity.this, 10002, 5 - weishengjianadapter.getData().size());
                        }
                        break;
                    case R.id.iv_del:
                        weishengjiantList.remove(position);
                        weishengjianadapter.getData().clear();
                        weishengjianadapter.addData(weishengjiantList);
                        weishengjianadapter.notifyDataSetChanged();
                        refresh();
                        break;
                }
            }


        });
        ketingadapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_image:
                        //加号
                        if (position >= ketingtList.size() - 1) {
                            // Same flow as the first grid, with image_type 3 and request code
                            // 10003.
                            image_type = 3;
                            presenter.config(SendActivity.this, 10003, 5 - ketingadapter.getData().size());
                        }
                        break;
                    case R.id.iv_del:
                        ketingtList.remove(position);
                        ketingadapter.getData().clear();
                        ketingadapter.addData(ketingtList);
                        ketingadapter.notifyDataSetChanged();
                        refresh();
                        break;
                }
            }


        });
        chufangadapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_image:
                        //加号
                        if (position >= chufangtList.size() - 1) {
                            // Same flow as the first grid, with image_type 4 and request code
                            // 10004.
                            image_type = 4;
                            presenter.config(SendActivity.this, 10004, 5 - chufangadapter.getData().size());
                        }
                        break;
                    case R.id.iv_del:
                        chufangtList.remove(position);
                        chufangadapter.getData().clear();
                        chufangadapter.addData(chufangtList);
                        chufangadapter.notifyDataSetChanged();
                        refresh();
                        break;
                }
            }


        });
    }

    /**
     * Fetches the stored photos for the landlord's house_id. On success it fills the banner and
     * sorts each PicBean into its list by img_type, then appends an add tile to each list and
     * loads the grids.
     */
    public void img() {
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("house_id", UserUtil.getLandlord().house_id);
        new SubscriberRes<ArrayList<PicBean>>(Net.getService().img(HttpUtils.getJson(map1))) {

            @Override
            public void onSuccess(ArrayList<PicBean> list) {
                // The banner list is rebuilt from nothing on every response. Pictures whose
                // img_type is outside 1 to 4 still reach the banner but join none of the grids.
                mData = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Skips any entry already marked "jia", so a tile never becomes a banner
                    // image. Image paths go through TextUtil.getImagePaths before being set as the
                    // URL.
                    if (!"jia".equals(list.get(i).img)) {
                        BannerItem item = new BannerItem();
                        item.setImgUrl(TextUtil.getImagePaths(list.get(i).img));
                        mData.add(item);
                    }
                    // sort the pictures into their room by img_type
                    if (list.get(i).img_type == 1) {
                        woshiList.add(list.get(i));
                    } else if (list.get(i).img_type == 2) {
                        weishengjiantList.add(list.get(i));
                    } else if (list.get(i).img_type == 3) {
                        ketingtList.add(list.get(i));
                    } else if (list.get(i).img_type == 4) {
                        chufangtList.add(list.get(i));
                    }
                }
                // Each list gets its own tile object, appended after the stored photos. picture()
                // relies on the tile being last, because it removes the final element before
                // adding an upload.
                PicBean woshiTile = new PicBean();
                woshiTile.img = "jia";
                PicBean weishengjianTile = new PicBean();
                weishengjianTile.img = "jia";
                PicBean ketingTile = new PicBean();
                ketingTile.img = "jia";
                PicBean chufangTile = new PicBean();
                chufangTile.img = "jia";
                woshiList.add(woshiTile);
                weishengjiantList.add(weishengjianTile);
                ketingtList.add(ketingTile);
                chufangtList.add(chufangTile);
                // A grid is handed the whole list only while the list, tile included, has fewer
                // than 5 items. Otherwise it receives just the first 4. For example, 4 photos plus
                // the tile makes 5 items, so the grid shows the 4 photos and the tile is not among
                // the shown items.
                if (woshiList.size() < 5) {
                    woshiadapter.addData(woshiList);
                } else {
                    List<PicBean> lists1 = new ArrayList<>();
                    for (int i = 0; i < 4; i++) {
                        lists1.add(woshiList.get(i));
                    }
                    woshiadapter.addData(lists1);
                }
                if (weishengjiantList.size() < 5) {
                    weishengjianadapter.addData(weishengjiantList);
                } else {
                    List<PicBean> lists1 = new ArrayList<>();
                    for (int i = 0; i < 4; i++) {
                        lists1.add(weishengjiantList.get(i));
                    }
                    weishengjianadapter.addData(lists1);
                }
                if (ketingtList.size() < 5) {
                    ketingadapter.addData(ketingtList);
                } else {
                    List<PicBean> lists1 = new ArrayList<>();
                    for (int i = 0; i < 4; i++) {
                        lists1.add(ketingtList.get(i));
                    }
                    ketingadapter.addData(lists1);
                }
                if (chufangtList.size() < 5) {
                    chufangadapter.addData(chufangtList);
                } else {
                    List<PicBean> lists1 = new ArrayList<>();
                    for (int i = 0; i < 4; i++) {
                        lists1.add(chufangtList.get(i));
                    }
                    chufangadapter.addData(lists1);
                }
                weishengjianadapter.notifyDataSetChanged();
                chufangadapter.notifyDataSetChanged();
                ketingadapter.notifyDataSetChanged();
                woshiadapter.notifyDataSetChanged();
                // Sets the banner source once the grids are filled. The click listener only shows
                // a toast.
                sibSimpleUsage.setSource(mData);
                sibSimpleUsage.setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() {
                    @Override
                    public void onItemClick(View view, BannerItem item, int position) {
                        ToolsUtils.toast(getContext(), "别点了，没东西的0.0");
                    }

                });
                // One-page looping is turned off before the banner starts scrolling. refresh()
                // repeats these same three banner calls.
                sibSimpleUsage.setIsOnePageLoop(false);
                sibSimpleUsage.startScroll();
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Creates one SheShiAdapter2 per facility group, each on its own two-column grid. When a group
     * has no selection its grid is hidden and its placeholder label is shown. Clicking an item in
     * any grid reopens that group's SheShiPop.
     */
    public void initSheShi() {
        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 2);
        GridLayoutManager manager2 = new GridLayoutManager(getContext(), 2);
        GridLayoutManager manager3 = new GridLayoutManager(getContext(), 2);
        GridLayoutManager manager4 = new GridLayoutManager(getContext(), 2);
        adapter1 = new SheShiAdapter2(0);
        adapter2 = new SheShiAdapter2(0);
        adapter3 = new SheShiAdapter2(0);
        adapter4 = new SheShiAdapter2(0);
        recycleViewJichu.setLayoutManager(manager1);
        recycleViewJichu.setAdapter(adapter1);
        recycleViewQianqi.setLayoutManager(manager2);
        recycleViewQianqi.setAdapter(adapter2);
        recycleViewWeiyu.setLayoutManager(manager3);
        recycleViewWeiyu.setAdapter(adapter3);
        recycleViewQita.setLayoutManager(manager4);
        recycleViewQita.setAdapter(adapter4);
        // When the screen starts, list1 to list4 are still their empty initial lists, so every
        // group begins with the placeholder label shown and the grid hidden. setSheShi() changes
        // this later.
        if (list1 != null && list1.size() > 0) {
            recycleViewJichu.setVisibility(View.VISIBLE);
            tvJichu.setVisibility(View.GONE);
            adapter1.addData(list1);
        } else {
            recycleViewJichu.setVisibility(View.GONE);
            tvJichu.setVisibility(View.VISIBLE);
        }
        if (list2 != null && list2.size() > 0) {
            recycleViewQianqi.setVisibility(View.VISIBLE);
            tvDianqi.setVisibility(View.GONE);
            adapter2.addData(list2);
        } else {
            recycleViewQianqi.setVisibility(View.GONE);
            tvDianqi.setVisibility(View.VISIBLE);
        }
        if (list3 != null && list3.size() > 0) {
            recycleViewWeiyu.setVisibility(View.VISIBLE);
            tvWeiyu.setVisibility(View.GONE);
            adapter3.addData(list3);
        } else {
            recycleViewWeiyu.setVisibility(View.GONE);
            tvWeiyu.setVisibility(View.VISIBLE);
        }
        if (list4 != null && list4.size() > 0) {
            recycleViewQita.setVisibility(View.VISIBLE);
            tvOther.setVisibility(View.GONE);
            adapter4.addData(list4);
        } else {
            recycleViewQita.setVisibility(View.GONE);
            tvOther.setVisibility(View.VISIBLE);
        }
        // The popup receives the full group list with its isSelect flags and the group number 1.
        // On confirm it returns the new selection and the updated full list.
        adapter1.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                XPopup.Builder builder2 = new XPopup.Builder(getContext());
                BasePopupView popupView2 = new SheShiPop(getContext(), 1, jichulist, new SheShiPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm( ArrayList<SheShiBean> lists, ArrayList<SheShiBean> jichulist2) {
                        // The confirmed selection becomes list1 and the returned full list
                        // replaces jichulist. This keeps the flags the popup set for the next time
                        // it opens.
                        if (list1 == null) {
                            list1 = new ArrayList<>();
                        } else {
                            list1.clear();
                        }
                        list1 = lists;
                        jichulist = jichulist2;
                        if (lists.size() > 0) {
                            recycleViewJichu.setVisibility(View.VISIBLE);
                            tvJichu.setVisibility(View.GONE);
                        } else {
                            recycleViewJichu.setVisibility(View.GONE);
                            tvJichu.setVisibility(View.VISIBLE);
                        }
                        // Shows at most 4 selections. For example, 6 chosen items put only
                        // lists.get(0) to lists.get(3) in the grid, while list1 keeps all 6 for
                        // the request.
                        if (lists.size() < 5) {
                            adapter1.replaceData(lists);
                        } else {
                            ArrayList<SheShiBean> lists1 = new ArrayList<>();
                            for (int i = 0; i < 4; i++) {
                                lists1.add(lists.get(i));
                            }
                            adapter1.replaceData(lists1);
                        }
                        // Concatenates all four groups in a fixed order: list1, list2, list3 and
                        // then list4. The server receives the complete selection every time, not
                        // just this group.
                        ArrayList<SheShiBean> lists2 = new ArrayList<>();
                        lists2.addAll(list1);
                        lists2.addAll(list2);
                        lists2.addAll(list3);
                        lists2.addAll(list4);
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < lists2.size(); i++) {
                            builder.append("," + lists2.get(i).id);
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        // Each id is prefixed with a comma and the leading one is dropped. For
                        // example, ids 3 and 7 build ",3,7", which is sent as "3,7". With no
                        // selections the builder is empty and "" is sent.
                        map.put("facilities", StringUtil.isEmpty(builder.toString()) ? "" : builder.toString().substring(1));
                        presenter.basic(map);
                        adapter1.notifyDataSetChanged();

                    }


                });
                builder2.asCustom(popupView2);
                popupView2.show();
            }
        });
        // Same handling as the first group, but for group 2, using dianqilist, list2 and adapter2.
        adapter2.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

                XPopup.Builder builder2 = new XPopup.Builder(getContext());
                BasePopupView popupView2 = new SheShiPop(getContext(), 2, dianqilist, new SheShiPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm( ArrayList<SheShiBean> lists, ArrayList<SheShiBean> dianqilist2) {
                        if (list2 == null) {
                            list2 = new ArrayList<>();
                        } else {
                            list2.clear();
                        }
                        list2 = lists;
                        dianqilist = dianqilist2;
                        if (lists.size() > 0) {
                            recycleViewQianqi.setVisibility(View.VISIBLE);
                            tvDianqi.setVisibility(View.GONE);
                        } else {
                            recycleViewQianqi.setVisibility(View.GONE);
                            tvDianqi.setVisibility(View.VISIBLE);
                        }
                        if (lists.size() < 5) {
                            adapter2.replaceData(lists);
                        } else {
                            ArrayList<SheShiBean> lists1 = new ArrayList<>();
                            for (int i = 0; i < 4; i++) {
                                lists1.add(lists.get(i));
                            }
                            adapter2.replaceData(lists1);
                        }

                        ArrayList<SheShiBean> lists2 = new ArrayList<>();
                        lists2.addAll(list1);
                        lists2.addAll(list2);
                        lists2.addAll(list3);
                        lists2.addAll(list4);
                        StringBuilder builder = new StringBuilder();

                        for (int i = 0; i < lists2.size(); i++) {
                            builder.append("," + lists2.get(i).id);
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("facilities", StringUtil.isEmpty(builder.toString()) ? "" : builder.toString().substring(1));
                        presenter.basic(map);
                        adapter2.notifyDataSetChanged();
                    }


                });
                builder2.asCustom(popupView2);
                popupView2.show();
            }
        });
        // Same handling for group 3, using weiyulist, list3 and adapter3. It notifies the adapter
        // before building the request rather than after.
        adapter3.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

                XPopup.Builder builder2 = new XPopup.Builder(getContext());
                BasePopupView popupView2 = new SheShiPop(getContext(), 3, weiyulist, new SheShiPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm( ArrayList<SheShiBean> lists, ArrayList<SheShiBean> weiyulist2) {
                        if (list3 == null) {
                            list3 = new ArrayList<>();
                        } else {
                            list3.clear();
                        }
                        list3 = lists;
                        weiyulist = weiyulist2;
                        if (lists.size() > 0) {
                            recycleViewWeiyu.setVisibility(View.VISIBLE);
                            tvWeiyu.setVisibility(View.GONE);
                        } else {
                            recycleViewWeiyu.setVisibility(View.GONE);
                            tvWeiyu.setVisibility(View.VISIBLE);
                        }
                        if (lists.size() < 5) {
                            adapter3.replaceData(lists);
                        } else {
                            ArrayList<SheShiBean> lists1 = new ArrayList<>();
                            for (int i = 0; i < 4; i++) {
                                lists1.add(lists.get(i));
                            }
                            adapter3.replaceData(lists1);
                        }
                        adapter3.notifyDataSetChanged();
                        ArrayList<SheShiBean> lists2 = new ArrayList<>();
                        lists2.addAll(list1);
                        lists2.addAll(list2);
                        lists2.addAll(list3);
                        lists2.addAll(list4);
                        StringBuilder builder = new StringBuilder();

                        for (int i = 0; i < lists2.size(); i++) {
                            builder.append("," + lists2.get(i).id);
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("facilities", StringUtil.isEmpty(builder.toString()) ? "" : builder.toString().substring(1));
                        presenter.basic(map);

                    }


                });
                builder2.asCustom(popupView2);
                popupView2.show();
            }
        });
        // Same handling for group 4, using qitalist, list4 and adapter4.
        adapter4.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                XPopup.Builder builder2 = new XPopup.Builder(getContext());
                BasePopupView popupView2 = new SheShiPop(getContext(), 4, qitalist, new SheShiPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm( ArrayList<SheShiBean> lists, ArrayList<SheShiBean> qitalist2) {
                        if (list4 == null) {
                            list4 = new ArrayList<>();
                        } else {
                            list4.clear();
                        }
                        list4 = lists;
                        qitalist = qitalist2;
                        if (lists.size() > 0) {
                            recycleViewQita.setVisibility(View.VISIBLE);
                            tvOther.setVisibility(View.GONE);
                        } else {
                            recycleViewQita.setVisibility(View.GONE);
                            tvOther.setVisibility(View.VISIBLE);
                        }
                        if (lists.size() < 5) {
                            adapter4.replaceData(lists);
                        } else {
                            ArrayList<SheShiBean> lists1 = new ArrayList<>();
                            for (int i = 0; i < 4; i++) {
                                lists1.add(lists.get(i));
                            }
                            adapter4.replaceData(lists1);
                        }
                        adapter4.notifyDataSetChanged();
                        ArrayList<SheShiBean> lists2 = new ArrayList<>();
                        lists2.addAll(list1);
                        lists2.addAll(list2);
                        lists2.addAll(list3);
                        lists2.addAll(list4);
                        StringBuilder builder = new StringBuilder();

                        for (int i = 0; i < lists2.size(); i++) {
                            builder.append("," + lists2.get(i).id);
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("facilities", StringUtil.isEmpty(builder.toString()) ? "" : builder.toString().substring(1));
                        presenter.basic(map);

                    }


                });
                builder2.asCustom(popupView2);
                popupView2.show();
            }
        });
    }

    @Override
    public void model(DetailsBean bean) {
        // The listing is kept so the type popup can start from its house_type and rental_type.
        // Text fields are set only when their source is non-empty or non-zero, so the labels
        // otherwise keep what they already show.
        detailsBean=bean;
        if (!StringUtil.isEmpty(bean.title)) {
            TextUtil.setText(tvTitle, bean.title);
        }
        // Matches house_type against the cached type ids and shows the name. If no id matches,
        // tvType is left unchanged.
        for (int i = 0; i < typeBeans.size(); i++) {
            if (bean.house_type == typeBeans.get(i).id) {
                TextUtil.setText(tvType, typeBeans.get(i).name);
            }
        }
        if (!StringUtil.isEmpty(bean.tags)) {
            // setTags() also flags the matching youShiBeans entries as selected, so the tag popup
            // opens with them checked.
            TextUtil.setText(tvYoushi, setTags(bean.tags));
        }
        // Rebuilds list1 to list4 from the listing's facility id string before the address fields
        // are set.
        setSheShi(bean.facilities);
        if (!StringUtil.isEmpty(bean.province)) {
            // Province, city, district and near_area are joined with no separator, and only when
            // province is non-empty.
            TextUtil.setText(tvPosition, bean.province + bean.city + bean.district + bean.near_area);
        }
        TextUtil.setText(tvXiangxi, bean.address);
        StringBuilder builder = new StringBuilder();
        // Each count of zero is left out. For example, room 2, office 1, wei 1 and kitchen 0 build
        // "2室1厅1卫". If all four are zero, tvHouseType is not touched.
        if (bean.room != 0) {
            builder.append(bean.room + "室");
        }
        if (bean.office != 0) {
            builder.append(bean.office + "厅");
        }
        if (bean.wei != 0) {
            builder.append(bean.wei + "卫");
        }
        if (bean.kitchen != 0) {
            builder.append(bean.kitchen + "厨");
        }
        if (!StringUtil.isEmpty(builder.toString())) {
            TextUtil.setText(tvHouseType, builder.toString());
        }
        // Zero area and zero man_num leave their labels empty, which keeps the tv_send check for
        // those fields in force.
        if (bean.rental_area != 0) {
            TextUtil.setText(tvPingfang, bean.rental_area + "m²");
        }
        if (bean.man_num != 0) {
            TextUtil.setText(tvFangke, bean.man_num + "");
        }
        StringBuilder builder2 = new StringBuilder();
        // Concatenates the three description sections, each with its own bracketed prefix,
        // skipping any that are empty. If all are empty, tvGaishu is left as it was.
        if (!StringUtil.isEmpty(bean.internal)) {
            builder2.append("【内部情况】" + bean.internal);
        }
        if (!StringUtil.isEmpty(bean.traffic)) {
            builder2.append("【交通情况】" + bean.traffic);
        }
        if (!StringUtil.isEmpty(bean.surround)) {
            builder2.append("【周边情况】" + bean.surround);
        }
        if (!StringUtil.isEmpty(builder2.toString())) {
            TextUtil.setText(tvGaishu, builder2.toString());
        }
    }

    /**
     * Resets the four selection lists and, for each group, adds every master entry whose id
     * appears in the comma-separated string, setting isSelect on that entry. It then refreshes the
     * visibility and the grid of each group.
     */
    public void setSheShi(String facilities) {
        // New empty lists are assigned before the empty-string check. An empty string therefore
        // returns with all four selections empty but leaves the grids and labels as they were.
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        list4 = new ArrayList<>();
        if (StringUtil.isEmpty(facilities)) {
            return;
        }
        // A string without a comma is wrapped as a single-element array, so "5" and "5,9" are
        // matched the same way.
        if (facilities.contains(",")) {
            String[] arrays = facilities.split(",");
            for (int i = 0; i < jichulist.size(); i++) {
                // Ids are compared as strings, so id 5 matches "5". Flags already set to true are
                // never cleared here.
                if (Arrays.asList(arrays).contains(jichulist.get(i).id + "")) {
                    list1.add(jichulist.get(i));
                    jichulist.get(i).isSelect = true;
                }
            }
            for (int i = 0; i < dianqilist.size(); i++) {
                if (Arrays.asList(arrays).contains(dianqilist.get(i).id + "")) {
                    list2.add(dianqilist.get(i));
                    dianqilist.get(i).isSelect = true;
                }
            }
            for (int i = 0; i < weiyulist.size(); i++) {
                if (Arrays.asList(arrays).contains(weiyulist.get(i).id + "")) {
                    list3.add(weiyulist.get(i));
                    weiyulist.get(i).isSelect = true;
                }
            }
            for (int i = 0; i < qitalist.size(); i++) {
                if (Arrays.asList(arrays).contains(qitalist.get(i).id + "")) {
                    list4.add(qitalist.get(i));
                    qitalist.get(i).isSelect = true;
                }
            }

        } else {
            String[] arrays = {facilities};
            for (int i = 0; i < jichulist.size(); i++) {
                if (Arrays.asList(arrays).contains(jichulist.get(i).id + "")) {
                    list1.add(jichulist.get(i));
                    jichulist.get(i).isSelect = true;
                }
            }
            for (int i = 0; i < dianqilist.size(); i++) {
                if (Arrays.asList(arrays).contains(dianqilist.get(i).id + "")) {
                    list2.add(dianqilist.get(i));
                    dianqilist.get(i).isSelect = true;
                }
            }
            for (int i = 0; i < weiyulist.size(); i++) {
                if (Arrays.asList(arrays).contains(weiyulist.get(i).id + "")) {
                    list3.add(weiyulist.get(i));
                    weiyulist.get(i).isSelect = true;
                }
            }
            for (int i = 0; i < qitalist.size(); i++) {
                if (Arrays.asList(arrays).contains(qitalist.get(i).id + "")) {
                    list4.add(qitalist.get(i));
                    qitalist.get(i).isSelect = true;
                }
            }
        }
        // The same show-or-hide step and the same 4-item cap used by the facility callbacks are
        // applied to each group in turn.
        if (list1.size() > 0) {
            recycleViewJichu.setVisibility(View.VISIBLE);
            tvJichu.setVisibility(View.GONE);
        } else {
            recycleViewJichu.setVisibility(View.GONE);
            tvJichu.setVisibility(View.VISIBLE);
        }
        if (list1.size() < 5) {
            adapter1.replaceData(list1);
        } else {
            ArrayList<SheShiBean> lists1 = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                lists1.add(list1.get(i));
            }
            adapter1.replaceData(lists1);
        }
        adapter1.notifyDataSetChanged();
       
        if (list2.size() > 0) {
            recycleViewQianqi.setVisibility(View.VISIBLE);
            tvDianqi.setVisibility(View.GONE);
        } else {
            recycleViewQianqi.setVisibility(View.GONE);
            tvDianqi.setVisibility(View.VISIBLE);
        }
        if (list2.size() < 5) {
            adapter2.replaceData(list2);
        } else {
            ArrayList<SheShiBean> lists1 = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                lists1.add(list2.get(i));
            }
            adapter2.replaceData(lists1);
        }
        adapter2.notifyDataSetChanged();

        if (list3.size() > 0) {
            recycleViewWeiyu.setVisibility(View.VISIBLE);
            tvWeiyu.setVisibility(View.GONE);
        } else {
            recycleViewWeiyu.setVisibility(View.GONE);
            tvWeiyu.setVisibility(View.VISIBLE);
        }
        if (list3.size() < 5) {
            adapter3.replaceData(list3);
        } else {
            ArrayList<SheShiBean> lists1 = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                lists1.add(list3.get(i));
            }
            adapter3.replaceData(lists1);
        }
        adapter3.notifyDataSetChanged();

        if (list4.size() > 0) {
            recycleViewQita.setVisibility(View.VISIBLE);
            tvOther.setVisibility(View.GONE);
        } else {
            recycleViewQita.setVisibility(View.GONE);
            tvOther.setVisibility(View.VISIBLE);
        }
        if (list4.size() < 5) {
            adapter4.replaceData(list4);
        } else {
            ArrayList<SheShiBean> lists1 = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                lists1.add(list4.get(i));
            }
            adapter4.replaceData(lists1);
        }
        adapter4.notifyDataSetChanged();
    }


    /**
     * Turns a comma-separated tag id string into the matching tag names joined by commas, for
     * example "2,5" becomes "A,B" when ids 2 and 5 have tags A and B. Each matched youShiBeans
     * entry is flagged as selected. Names come out in youShiBeans order, not the order of the
     * input string.
     */
    public String setTags(String tagIds) {
        StringBuilder builder = new StringBuilder();
        if (!StringUtil.isEmpty(tagIds)) {
            // A single id with no comma is wrapped as a one-element array, as in setSheShi().
            if (tagIds.contains(",")) {
                String[] arrays = tagIds.split(",");
                for (int i = 0; i < youShiBeans.size(); i++) {
                    if (Arrays.asList(arrays).contains(youShiBeans.get(i).id + "")) {
                        builder.append("," + youShiBeans.get(i).tag);
                        youShiBeans.get(i).isSelect = true;
                    }
                }

            } else {
                String[] arrays = {tagIds};
                for (int i = 0; i < youShiBeans.size(); i++) {
                    if (Arrays.asList(arrays).contains(youShiBeans.get(i).id + "")) {
                        builder.append("," + youShiBeans.get(i).tag);
                        youShiBeans.get(i).isSelect = true;
                    }
                }
            }
            // Drops the leading comma. If the string was null or empty, or no id matched, the
            // method returns null, and model() passes that to TextUtil.setText.
            if (!StringUtil.isEmpty(builder.toString()) && builder.toString().length() > 1) {
                return builder.toString().substring(1);
            }
        }
        return null;
    }

    /**
     * The show animation slides the panel up from one own-height below its place to its normal
     * position over 500 ms. The hide animation slides it back down the same distance.
     */
    private void translateAnimation() {
        translateAniShow = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        translateAniShow.setRepeatMode(Animation.REVERSE);
        translateAniShow.setDuration(500);
        translateAniHide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        translateAniHide.setRepeatMode(Animation.REVERSE);
        translateAniHide.setDuration(500);
    }

    //透明度动画效果
    private void alphaAnimation() {
        // Fades view_bg in from 0 to 1 or out from 1 to 0, over the same 500 ms as the slide so
        // both finish together.
        alphaAniShow = new AlphaAnimation(0, 1);
        alphaAniShow.setDuration(500);
        alphaAniHide = new AlphaAnimation(1, 0);
        alphaAniHide.setDuration(500);
    }


    /**
     * One handler for every clickable row and button. Each popup case builds a new XPopup builder
     * and popup, and the confirm callbacks write to the server through the presenter and update
     * the matching label.
     */
    @OnClick({R.id.ll_add_pic, R.id.tv_sure, R.id.ll_add, R.id.iv_close, R.id.ll_select_type, R.id.ll_select_youshi, R.id.ll_jichu,
            R.id.ll_dianqi, R.id.ll_weiyu, R.id.ll_other, R.id.ll_fangjian, R.id.ll_gaishu, R.id.ll_edit_title, R.id.ll_chuangpu,
            R.id.ll_position, R.id.tv_send})
    public void onViewClicked(View view) {
        XPopup.Builder builder;
        BasePopupView popupView;
        switch (view.getId()) {
            // Makes the photo panel and its backdrop visible while their show animations run.
            case R.id.ll_add:
                view_bg.startAnimation(alphaAniShow);
                view_bg.setVisibility(View.VISIBLE);
                llAddPic.startAnimation(translateAniShow);
                llAddPic.setVisibility(View.VISIBLE);
                break;
            // Hiding sets GONE only when each animation ends, so the panel stays visible while it
            // slides away. The listener is attached after start but still receives the end event.
            case R.id.tv_sure:
                view_bg.startAnimation(alphaAniHide);
                alphaAniHide.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view_bg.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                llAddPic.startAnimation(translateAniHide);
                translateAniHide.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        llAddPic.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            // Same hide sequence as tv_sure. ll_add_pic and iv_close also close the panel this
            // way.
            case R.id.ll_add_pic:
                view_bg.startAnimation(alphaAniHide);
                alphaAniHide.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view_bg.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                llAddPic.startAnimation(translateAniHide);
                translateAniHide.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        llAddPic.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            case R.id.ll_select_type:
                // Does nothing until both the cached types and the listing are present.
                if (typeBeans != null && detailsBean != null) {
                    builder = new XPopup.Builder(getContext());
                    // Needs detailsBean from model(), so it opens once the listing has loaded. The
                    // current house_type and rental_type are passed in for the popup.
                    popupView = new SelectTypePop(getContext(), detailsBean.house_type, detailsBean.rental_type, new SelectTypePop.OnConfirmListener() {
                        @Override
                        public void onClickfirm(String type, int houseType,String rentalType) {
                            // Only house_type and rental_type are sent. The label is set to the
                            // type text the popup returned.
                            HashMap<String, Object> map1 = new HashMap<>();
                            map1.put("house_type", houseType);
                            map1.put("rental_type",rentalType);
                            presenter.basic(map1);
                            TextUtil.setText(tvType, type);
                        }
                    });
                    builder.asCustom(popupView);
                    popupView.show();
                }


                break;
            case R.id.ll_select_youshi:
                // The popup works on the shared youShiBeans list, whose isSelect flags setTags()
                // may already have set.
                if (youShiBeans != null) {
                    builder = new XPopup.Builder(getContext());
                    popupView = new YouShiPop(getContext(), youShiBeans, new YouShiPop.OnConfirmListener() {
                        @Override
                        public void onClickfirm(String tags, String tagIds) {
                            TextUtil.setText(tvYoushi, tags);
                            // Tags are saved through presenter.tag, not basic. The label gets
                            // tags and the request gets tagIds.
                            presenter.tag(tagIds);
                        }
                    });
                    builder.asCustom(popupView);
                    popupView.show();
                }


                break;
            // Same facility handling as adapter1's item click, but reached from the group's row.
            case R.id.ll_jichu:
                XPopup.Builder builder1 = new XPopup.Builder(getContext());
                BasePopupView popupView1 = new SheShiPop(getContext(), 1, jichulist, new SheShiPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(ArrayList<SheShiBean> lists, ArrayList<SheShiBean> jichulist2) {
                        if (list1 == null) {
                            list1 = new ArrayList<>();
                        } else {
                            list1.clear();
                        }
                        list1 = lists;
                        jichulist = jichulist2;
                        if (lists.size() > 0) {
                            recycleViewJichu.setVisibility(View.VISIBLE);
                            tvJichu.setVisibility(View.GONE);
                        } else {
                            recycleViewJichu.setVisibility(View.GONE);
                            tvJichu.setVisibility(View.VISIBLE);
                        }
                        if (lists.size() < 5) {
                            adapter1.replaceData(lists);
                        } else {
                            ArrayList<SheShiBean> lists1 = new ArrayList<>();
                            for (int i = 0; i < 4; i++) {
                                lists1.add(lists.get(i));
                            }
                            adapter1.replaceData(lists1);
                        }
                        adapter1.notifyDataSetChanged();
                        ArrayList<SheShiBean> lists2 = new ArrayList<>();
                        lists2.addAll(list1);
                        lists2.addAll(list2);
                        lists2.addAll(list3);
                        lists2.addAll(list4);
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < lists2.size(); i++) {
                            builder.append("," + lists2.get(i).id);
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("facilities", StringUtil.isEmpty(builder.toString()) ? "" : builder.toString().substring(1));
                        presenter.basic(map);
                    }
                });
                builder1.asCustom(popupView1);
                popupView1.show();
                break;
            // Group 2 row, handled the same way as the adapter2 item click.
            case R.id.ll_dianqi:
                builder = new XPopup.Builder(getContext());
                popupView = new SheShiPop(getContext(), 2, dianqilist, new SheShiPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(ArrayList<SheShiBean> lists, ArrayList<SheShiBean> dianqilist2) {
                        if (list2 == null) {
                            list2 = new ArrayList<>();
                        } else {
                            list2.clear();
                        }
                        list2 = lists;
                        dianqilist = dianqilist2;
                        if (lists.size() > 0) {
                            recycleViewQianqi.setVisibility(View.VISIBLE);
                            tvDianqi.setVisibility(View.GONE);
                        } else {
                            recycleViewQianqi.setVisibility(View.GONE);
                            tvDianqi.setVisibility(View.VISIBLE);
                        }
                        if (lists.size() < 5) {
                            adapter2.replaceData(lists);
                        } else {
                            ArrayList<SheShiBean> lists1 = new ArrayList<>();
                            for (int i = 0; i < 4; i++) {
                                lists1.add(lists.get(i));
                            }
                            adapter2.replaceData(lists1);
                        }
                        adapter2.notifyDataSetChanged();
                        ArrayList<SheShiBean> lists2 = new ArrayList<>();
                        lists2.addAll(list1);
                        lists2.addAll(list2);
                        lists2.addAll(list3);
                        lists2.addAll(list4);
                        StringBuilder builder = new StringBuilder();

                        for (int i = 0; i < lists2.size(); i++) {
                            builder.append("," + lists2.get(i).id);
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("facilities", StringUtil.isEmpty(builder.toString()) ? "" : builder.toString().substring(1));
                        presenter.basic(map);
                    }


                });
                builder.asCustom(popupView);
                popupView.show();
                break;
            // Group 3 row, handled the same way as the adapter3 item click.
            case R.id.ll_weiyu:
                builder = new XPopup.Builder(getContext());
                popupView = new SheShiPop(getContext(), 3, weiyulist, new SheShiPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(ArrayList<SheShiBean> lists, ArrayList<SheShiBean> weiyulist2) {
                        if (list3 == null) {
                            list3 = new ArrayList<>();
                        } else {
                            list3.clear();
                        }
                        list3 = lists;
                        weiyulist = weiyulist2;
                        if (lists.size() > 0) {
                            recycleViewWeiyu.setVisibility(View.VISIBLE);
                            tvWeiyu.setVisibility(View.GONE);
                        } else {
                            recycleViewWeiyu.setVisibility(View.GONE);
                            tvWeiyu.setVisibility(View.VISIBLE);
                        }
                        if (lists.size() < 5) {
                            adapter3.replaceData(lists);
                        } else {
                            ArrayList<SheShiBean> lists1 = new ArrayList<>();
                            for (int i = 0; i < 4; i++) {
                                lists1.add(lists.get(i));
                            }
                            adapter3.replaceData(lists1);
                        }
                        adapter3.notifyDataSetChanged();
                        ArrayList<SheShiBean> lists2 = new ArrayList<>();
                        lists2.addAll(list1);
                        lists2.addAll(list2);
                        lists2.addAll(list3);
                        lists2.addAll(list4);
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < lists2.size(); i++) {
                            builder.append("," + lists2.get(i).id);
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("facilities", StringUtil.isEmpty(builder.toString()) ? "" : builder.toString().substring(1));
                        presenter.basic(map);
                    }


                });
                builder.asCustom(popupView);
                popupView.show();
                break;
            // Group 4 row, handled the same way as the adapter4 item click.
            case R.id.ll_other:
                builder = new XPopup.Builder(getContext());
                popupView = new SheShiPop(getContext(), 4, qitalist, new SheShiPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(ArrayList<SheShiBean> lists, ArrayList<SheShiBean> qitalist2) {
                        if (list4 == null) {
                            list4 = new ArrayList<>();
                        } else {
                            list4.clear();
                        }
                        list4 = lists;
                        qitalist = qitalist2;
                        if (lists.size() > 0) {
                            recycleViewQita.setVisibility(View.VISIBLE);
                            tvOther.setVisibility(View.GONE);
                        } else {
                            recycleViewQita.setVisibility(View.GONE);
                            tvOther.setVisibility(View.VISIBLE);
                        }
                        if (lists.size() < 5) {
                            adapter4.replaceData(lists);
                        } else {
                            ArrayList<SheShiBean> lists1 = new ArrayList<>();
                            for (int i = 0; i < 4; i++) {
                                lists1.add(lists.get(i));
                            }
                            adapter4.replaceData(lists1);
                        }
                        adapter4.notifyDataSetChanged();
                        ArrayList<SheShiBean> lists2 = new ArrayList<>();
                        lists2.addAll(list1);
                        lists2.addAll(list2);
                        lists2.addAll(list3);
                        lists2.addAll(list4);
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < lists2.size(); i++) {
                            builder.append("," + lists2.get(i).id);
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("facilities", StringUtil.isEmpty(builder.toString()) ? "" : builder.toString().substring(1));
                        presenter.basic(map);
                    }


                });
                builder.asCustom(popupView);
                popupView.show();
                break;
            case R.id.ll_fangjian:
                builder = new XPopup.Builder(getContext());
                popupView = new BuJuPop(getContext(), new BuJuPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(int shi, int ting, int wei, int chu, String mianji, String layout) {
                        HashMap<String, Object> map = new HashMap<>();
                        // Counts of zero are left out of the request. For example, shi 2, ting 1,
                        // wei 0 and chu 0 send only room=2 and office=1, alongside rental_area.
                        if (shi != 0) {
                            map.put("room", shi);
                        }
                        if (ting != 0) {
                            map.put("office", ting);
                        }
                        if (wei != 0) {
                            map.put("wei", wei);
                        }
                        if (chu != 0) {
                            map.put("kitchen", chu);
                        }
                        // The area string must parse as a whole number. For example, "45" sends
                        // 45, while "45.5" or an empty string makes Integer.parseInt throw
                        // NumberFormatException before anything is sent.
                        map.put("rental_area", Integer.parseInt(mianji));
                        presenter.basic(map);
                        TextUtil.setText(tvHouseType, layout);
                        TextUtil.setText(tvPingfang, mianji + "m²");
                    }
                });
                builder.asCustom(popupView);
                popupView.show();
                break;
            case R.id.ll_gaishu:
                builder = new XPopup.Builder(getContext());
                popupView = new JieShaoPop(getContext(), new JieShaoPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(String neibu, String jiaotong, String zhoubian, String summary) {
                        HashMap<String, Object> map = new HashMap<>();
                        // Empty sections are left out, so if all three are empty an empty map is
                        // still sent to basic(). The label always shows the popup's summary.
                        if (!StringUtil.isEmpty(neibu)) {
                            map.put("internal", neibu);
                        }
                        if (!StringUtil.isEmpty(jiaotong)) {
                            map.put("traffic", jiaotong);
                        }
                        if (!StringUtil.isEmpty(zhoubian)) {
                            map.put("surround", zhoubian);
                        }
                        presenter.basic(map);
                        TextUtil.setText(tvGaishu, summary);
                    }
                });
                builder.asCustom(popupView);
                popupView.show();
                break;
            case R.id.ll_edit_title:
                builder = new XPopup.Builder(getContext());
                // Dragging is disabled and the soft keyboard opens automatically for the title
                // input.
                builder.enableDrag(false);
                builder.autoOpenSoftInput(Boolean.TRUE);
                popupView = new SendNamePop(getContext(), new SendNamePop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(String title) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("title", title);
                        presenter.basic(map);
                        TextUtil.setText(tvTitle, title);
                    }
                });
                builder.asCustom(popupView);
                popupView.show();
                break;
            case R.id.ll_chuangpu:
                builder = new XPopup.Builder(getContext());
                // chuangBeans is null until beds() has a response, and that value is passed to the
                // popup as is.
                popupView = new ChuangPop(getContext(), chuangBeans, new ChuangPop.OnConfirmListener() {

                    @Override
                    public void onClickfirm(ArrayList<BedBean> beds, String bedText, String manNum) {
                        TextUtil.setText(tvChuang, bedText);
                        TextUtil.setText(tvFangke, "可住" + manNum + "人");
                        // Beds are saved through presenter.bed, not basic(). The guest label shows
                        // the popup's count with its surrounding text.
                        presenter.bed(beds);
                    }
                });
                builder.asCustom(popupView);
                popupView.show();
                break;


            case R.id.tv_send:
                // The fields are checked in a fixed order and only the first empty label raises a
                // toast. The check reads the label text, not server state, so values set through
                // model() count as filled.
                if (StringUtil.isEmpty(tvType.getText().toString())) {
                    ToolsUtils.toast(getContext(), "请选择房源的房型");
                } else if (StringUtil.isEmpty(tvTitle.getText().toString())) {
                    ToolsUtils.toast(getContext(), "请输入房源标题");
                } else if (StringUtil.isEmpty(tvYoushi.getText().toString())) {
                    ToolsUtils.toast(getContext(), "请选择房源优势");
                } else if (StringUtil.isEmpty(tvHouseType.getText().toString())) {
                    ToolsUtils.toast(getContext(), "请选择空间布局");
                } else if (StringUtil.isEmpty(tvPingfang.getText().toString())) {
                    ToolsUtils.toast(getContext(), "请输入房源面积");
                } else if (StringUtil.isEmpty(tvChuang.getText().toString())) {
                    ToolsUtils.toast(getContext(), "请添加床型");
                } else if (StringUtil.isEmpty(tvFangke.getText().toString())) {
                    ToolsUtils.toast(getContext(), "请添加宜居人数");
                } else if (StringUtil.isEmpty(tvPosition.getText().toString())) {
                    ToolsUtils.toast(getContext(), "请选择位置");
                } else if (StringUtil.isEmpty(tvXiangxi.getText().toString())) {
                    ToolsUtils.toast(getContext(), "请输入详细位置");
                } else {
                    builder = new XPopup.Builder(getContext());
                    popupView = new TiJiaoPop(getContext(), new TiJiaoPop.OnConfirmListener() {
                        @Override
                        public void onClickfirm() {
                            HashMap<String, Object> map = new HashMap<>();
                            // Only the address is sent on submit, since every other field was
                            // saved when its popup confirmed. The screen finishes and
                            // SuccessActivity starts without waiting for the request.
                            map.put("address", tvXiangxi.getText().toString());
                            presenter.basic(map);
                            finishActivity();
                            startActivity(SuccessActivity.class);


                        }
                    });
                    builder.asCustom(popupView);
                    popupView.show();
                }
                break;
            case R.id.ll_position:
                    // Request code 10086 is handled in onActivityResult, which saves the picked
                    // location.
                    startActivityForResult(SelectMapActivity.class,10086);
                break;
            case R.id.iv_close:
                view_bg.startAnimation(alphaAniHide);
                alphaAniHide.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view_bg.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                llAddPic.startAnimation(translateAniHide);
                translateAniHide.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        llAddPic.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, for example when the picker or map screen returns without a result, is
        // ignored.
        if (data != null) {
            switch (requestCode) {
                case 10001:
                case 10002:
                case 10003:
                case 10004:
                    // All four photo codes share one path. The target list comes from image_type,
                    // not from requestCode. Results are appended, so a pick made while a batch is
                    // uploading extends that batch.
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    showDialog();
                    // Starts or continues the sequential upload. count decides which picked file
                    // goes next.
                    verification();
                    break;
                   case 10086:
                       String address=data.getStringExtra("address");
                       // A missing latitude or longitude extra falls back to 0. The label shows
                       // only the near address, while province, city and district are sent to the
                       // server.
                       double lat=data.getDoubleExtra("lat",0);
                       double lng=data.getDoubleExtra("lng",0);
                       String province=data.getStringExtra("province");
                       String city=data.getStringExtra("city");
                       String district=data.getStringExtra("district");
                       HashMap<String, Object> map1 = new HashMap<>();
                       map1.put("province", province);
                       map1.put("city", city);
                       map1.put("district",district);
                       map1.put("near_area",address);
                       map1.put("lng",lng);
                       map1.put("lat",lat);
                       presenter.basic(map1);
                       TextUtil.setText(tvPosition,address);
                    break;
            }
        }
    }

    /**
     * Loads the bed options for the current mid and stores them for the bed popup.
     */
    public void beds() {
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("mid", UserUtil.getMid());
        new SubscriberRes<ArrayList<ChuangBean>>(Net.getService().beds(HttpUtils.getJson(map1))) {

            @Override
            public void onSuccess(ArrayList<ChuangBean> beds) {
                // Appends an extra entry named with a label after the server's beds, so it is
                // always the last option the popup receives.
                ChuangBean bean = new ChuangBean();
                bean.name = "可住人数";
                beds.add(bean);
                chuangBeans = beds;
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Uploads one picked file. On success it registers the returned file name with picture(), and
     * only when a landlord is present.
     */
    public void uploadFile(String path) {
        HashMap map1 = new HashMap<>();
        // getCutPath() is the path the picker reports for the cropped image, and
        // ToolsUtils.getFilePath converts it into a file path.
        File file = new File(ToolsUtils.getFilePath(path));
        map1.put("file\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
               new SubscriberRes<FileBean>(Net.getService().upload(map1)) {

            @Override
            public void completeDialog() {
                //失败时结束这一批，余下的文件不再上传
                count = selectList.size();
                verification();
            }

            @Override
            public void onSuccess(FileBean bean) {
                // With no landlord, picture() is not called, and nothing in onSuccess calls
                // verification() for this file.
                if (UserUtil.getLandlord() != null) {
                    picture(bean.file);
                }

            }
        };
    }



    /**
     * Records an uploaded file against the house, using the current image_type. On success it
     * inserts the photo before that list's add tile and moves on to the next file.
     */
    public void picture(String img) {
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("mid", UserUtil.getMid());
        map1.put("house_id", UserUtil.getLandlord().house_id);
        map1.put("img_type", image_type);
        map1.put("img", img);
        new SubscriberRes<FileBean>(Net.getService().picture(HttpUtils.getJson(map1))) {

            @Override
            public void completeDialog() {
                //失败时结束这一批，余下的文件不再上传
                count = selectList.size();
                verification();
            }

            @Override
            public void onSuccess(FileBean bean) {
                // The new PicBean takes the uploaded path and the img_id the server returned, so
                // later deletes and banner rebuilds can use it.
                PicBean added = new PicBean();
                added.img = img;
                added.id =bean.img_id;
                PicBean addTile = new PicBean();
                addTile.img = "jia";
                if (image_type == 1) {
                    // Removes the trailing tile, appends the photo, then re-adds a fresh tile so
                    // the tile stays last. For example, [p1, tile] becomes [p1, p2, tile]. Unlike
                    // img(), the grid gets the whole list with no 4-item cap.
                    woshiList.remove(woshiList.size() - 1);
                    woshiList.add(added);
                    woshiList.add(addTile);
                    woshiadapter.replaceData(woshiList);
                    woshiadapter.notifyDataSetChanged();
                } else if (image_type == 2) {
                    weishengjiantList.remove(weishengjiantList.size() - 1);
                    weishengjiantList.add(added);
                    weishengjiantList.add(addTile);
                    weishengjianadapter.replaceData(weishengjiantList);
                    weishengjianadapter.notifyDataSetChanged();
                } else if (image_type == 3) {
                    ketingtList.remove(ketingtList.size() - 1);
                    ketingtList.add(added);
                    ketingtList.add(addTile);
                    ketingadapter.replaceData(ketingtList);
                    ketingadapter.notifyDataSetChanged();
                } else if (image_type == 4) {
                    chufangtList.remove(chufangtList.size() - 1);
                    chufangtList.add(added);
                    chufangtList.add(addTile);
                    chufangadapter.replaceData(chufangtList);
                    chufangadapter.notifyDataSetChanged();
                }
                // Chains to the next file. The banner is refreshed only when verification()
                // reaches the end of the batch.
                verification();
            }
        };

    }


    /**
     * Index of the next file in selectList to upload. It is reset to 0 when a batch ends, and the
     * completeDialog callbacks move it straight to the end.
     */
    private int count = 0;

    // uploads the selected pictures one after another, then rebuilds the banner
    public void verification() {
        // Each call uploads at most one file and advances count. For example, with 3 picked files
        // it uploads index 0, 1 and 2 across three calls, and the fourth call takes the else
        // branch.
        if (count < selectList.size()) {
            LocalMedia localMedia = selectList.get(count);
            // The number shown is 1-based, while count is 0-based.
            showNumber(count + 1);
            uploadFile(localMedia.getCutPath());
            count++;
        } else {
            // Finishing rebuilds the banner, empties the selection, resets count and closes the
            // dialog that showDialog() opened, so the next pick starts a new batch.
            refresh();
            selectList.clear();
            showNumber(0);
            count = 0;
            dismissDialog();

        }
    }

    /**
     * Rebuilds the banner from the four photo lists in img_type order, 1 to 4, leaving out each
     * "jia" tile. mData must already exist, so img() must have succeeded first.
     */
    public void refresh() {
        mData.clear();
        List<PicBean> list = new ArrayList<>();
        list.addAll(woshiList);
        list.addAll(weishengjiantList);
        list.addAll(ketingtList);
        list.addAll(chufangtList);
        for (PicBean bean : list) {
            if (!"jia".equals(bean.img)) {
                BannerItem item = new BannerItem();
                item.setImgUrl(TextUtil.getImagePaths(bean.img));
                mData.add(item);
            }
        }
        sibSimpleUsage.setSource(mData);
        sibSimpleUsage.setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() {
            @Override
            public void onItemClick(View view, BannerItem item, int position) {
                ToolsUtils.toast(getContext(), "别点了，没东西的0.0");
            }

        });
        sibSimpleUsage.setIsOnePageLoop(false);
        sibSimpleUsage.startScroll();
    }
}
