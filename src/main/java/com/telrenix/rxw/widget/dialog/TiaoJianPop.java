/*
 * Shows an attached filter popup that collects rental criteria and reports them through
 * OnConfirmListener. onCreate sizes the panel and builds four four-column grids, filling the first
 * three from string arrays and the fourth from four cached facility lists. Clicks in the first
 * three grids are single-select and record the picked item's num into room, man_num or bed_num.
 * Facility clicks toggle freely, and the two rental-type panels set type. tv_sure turns that
 * shared state into an option map plus a comma-joined facility id string, tv_clean resets all of
 * it, and of the four buttons only tv_sure dismisses the popup.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.TiaoJianAdapter;
import com.telrenix.rxw.beans.SheShiBean;
import com.telrenix.rxw.utils.ACache;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.lxj.xpopup.core.AttachPopupView;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TiaoJianPop extends AttachPopupView {
    /**
     * adapter1 feeds room, adapter2 feeds man_num, adapter3 feeds bed_num and adapter4 holds the
     * facility beans. onViewClicked reads and resets their isSelect flags, so it needs onCreate to
     * have run first.
     */
    public TiaoJianAdapter adapter1;
    public TiaoJianAdapter adapter2;
    public TiaoJianAdapter adapter3;
    public TiaoJianAdapter adapter4;
    @BindView(R.id.recycle_hui)
    RecyclerView recycleHui;
    @BindView(R.id.recycle_ren)
    RecyclerView recycleRen;
    @BindView(R.id.recycle_chuang)
    RecyclerView recycleChuang;
    @BindView(R.id.recycle_sheshi)
    RecyclerView recycleSheshi;
    @BindView(R.id.ll_dan)
    LinearLayout ll_dan;
    @BindView(R.id.ll_zheng)
    LinearLayout ll_zheng;
    @BindView(R.id.tv__name_dan)
    TextView tv_name_dan;
    @BindView(R.id.tv_content_dan)
    TextView tv_content_dan;
    @BindView(R.id.tv_name_zheng)
    TextView tv_name_zheng;
    @BindView(R.id.tv_content_zheng)
    TextView tv_content_zheng;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    /**
     * Rebuilt in onCreate. The first three hold new beans numbered by position with titles from
     * string arrays, while sheshiList takes the cached beans as stored.
     */
    public ArrayList<SheShiBean> huxingList;
    public ArrayList<SheShiBean> renshuList;
    public ArrayList<SheShiBean> chuangList;
    public ArrayList<SheShiBean> sheshiList;

    /**
     * Rental type chosen by the two panels: 0 means none, 1 is set by ll_dan and 2 by ll_zheng.
     * Only 1 and 2 add rental_type to the option map.
     */
    public int type = 0;
    /**
     * Each holds the num of the chosen item in its grid, with 0 meaning nothing chosen. This works
     * because nums start at 1, and a 0 value is left out of the option map.
     */
    public int man_num = 0;
    public int bed_num = 0;
    public int room = 0;

    OnConfirmListener onConfirmListener;

    public TiaoJianPop(Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_tiaojian;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_view.getLayoutParams();
        // Integer division happens first: a 1920-pixel screen gives 1920/5 = 384, times 4 = 1536
        // pixels for the panel.
        layoutParams.height = ToolsUtils.M_SCREEN_HEIGHT / 5 * 4;
        ll_view.setLayoutParams(layoutParams);
        huxingList = new ArrayList<>();
        renshuList = new ArrayList<>();
        chuangList = new ArrayList<>();
        sheshiList = new ArrayList<>();
        GridLayoutManager huxingLayoutManager = new GridLayoutManager(getContext(), 4);
        adapter1 = new TiaoJianAdapter();
        recycleHui.setLayoutManager(huxingLayoutManager);
        recycleHui.setAdapter(adapter1);
        // Single select: clears every flag, then marks the tapped item and copies its num into
        // room. Tapping the third entry sets room to 3, and tapping it again keeps it selected,
        // since this handler never deselects.
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < adapter1.getData().size(); i++) {
                    adapter1.getData().get(i).isSelect = false;
                }
                room = adapter1.getData().get(position).num;
                adapter1.getData().get(position).isSelect = true;
                adapter1.notifyDataSetChanged();
            }
        });

        GridLayoutManager renshuLayoutManager = new GridLayoutManager(getContext(), 4);
        adapter2 = new TiaoJianAdapter();
        recycleRen.setLayoutManager(renshuLayoutManager);
        recycleRen.setAdapter(adapter2);
        // Same single-select pattern as the first grid, storing the chosen num in man_num.
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < adapter2.getData().size(); i++) {
                    adapter2.getData().get(i).isSelect = false;
                }
                man_num = adapter2.getData().get(position).num;
                adapter2.getData().get(position).isSelect = true;
                adapter2.notifyDataSetChanged();
            }
        });

        GridLayoutManager chuangLayoutManager = new GridLayoutManager(getContext(), 4);
        adapter3 = new TiaoJianAdapter();
        recycleChuang.setLayoutManager(chuangLayoutManager);
        recycleChuang.setAdapter(adapter3);
        // Same pattern again, storing the chosen num in bed_num.
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < adapter3.getData().size(); i++) {
                    adapter3.getData().get(i).isSelect = false;
                }
                bed_num = adapter3.getData().get(position).num;
                adapter3.getData().get(position).isSelect = true;
                adapter3.notifyDataSetChanged();
            }
        });

        GridLayoutManager sheshiLayoutManager = new GridLayoutManager(getContext(), 4);
        adapter4 = new TiaoJianAdapter();
        recycleSheshi.setLayoutManager(sheshiLayoutManager);
        recycleSheshi.setAdapter(adapter4);
        // Facilities are multi-select: a tap only flips that item's flag and touches no count
        // field, because tv_sure reads the flags directly.
        adapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapter4.getData().get(position).isSelect = !adapter4.getData().get(position).isSelect;
                adapter4.notifyDataSetChanged();
            }
        });
        recycleHui.canScrollVertically(0);
        // All four grids are set up alike, each kept out of nested scrolling with a scrolling
        // parent.
        recycleHui.setHasFixedSize(true);
        recycleHui.setNestedScrollingEnabled(false);
        recycleRen.setHasFixedSize(true);
        recycleRen.setNestedScrollingEnabled(false);
        recycleChuang.setHasFixedSize(true);
        recycleChuang.setNestedScrollingEnabled(false);
        recycleSheshi.setHasFixedSize(true);
        recycleSheshi.setNestedScrollingEnabled(false);
        recycleRen.canScrollVertically(0);
        recycleChuang.canScrollVertically(0);
        recycleSheshi.canScrollVertically(0);
        // num is i + 1, so the first string maps to 1 and 0 stays free to mean no choice. With
        // four strings, the nums run 1 to 4.
        for (int i = 0; i < ResUtils.getStringArray(R.array.select_huxing).length; i++) {
            SheShiBean sheShiBean = new SheShiBean();
            sheShiBean.num = i + 1;
            sheShiBean.title = ResUtils.getStringArray(R.array.select_huxing)[i];
            huxingList.add(sheShiBean);
        }
        adapter1.addData(huxingList);

        // Same 1-based numbering for the second grid's strings.
        for (int i = 0; i < ResUtils.getStringArray(R.array.select_renshu).length; i++) {
            SheShiBean sheShiBean = new SheShiBean();
            sheShiBean.num = i + 1;
            sheShiBean.title = ResUtils.getStringArray(R.array.select_renshu)[i];
            renshuList.add(sheShiBean);
        }
        adapter2.addData(renshuList);

        // And for the third grid, whose nums become bed_num.
        for (int i = 0; i < ResUtils.getStringArray(R.array.select_chuang).length; i++) {
            SheShiBean sheShiBean = new SheShiBean();
            sheShiBean.num = i + 1;
            sheShiBean.title = ResUtils.getStringArray(R.array.select_chuang)[i];
            chuangList.add(sheShiBean);
        }
        adapter3.addData(chuangList);

        // The facility grid comes from four cached lists read under these keys and appended in
        // this order. Their beans appear back to back in one grid, keeping whatever id and
        // isSelect values were cached.
        ArrayList<SheShiBean> jichuList = (ArrayList<SheShiBean>) ACache.get(getContext()).getAsObject("jichu");
        ArrayList<SheShiBean> dianqiList = (ArrayList<SheShiBean>) ACache.get(getContext()).getAsObject("dianqi");
        ArrayList<SheShiBean> weiyuList = (ArrayList<SheShiBean>) ACache.get(getContext()).getAsObject("weiyu");
        ArrayList<SheShiBean> qitaList = (ArrayList<SheShiBean>) ACache.get(getContext()).getAsObject("qita");
        sheshiList.addAll(jichuList);
        sheshiList.addAll(dianqiList);
        sheshiList.addAll(weiyuList);
        sheshiList.addAll(qitaList);
        adapter4.addData(sheshiList);


    }


    @OnClick({R.id.ll_zheng, R.id.ll_dan, R.id.tv_clean, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // A fresh map is built on each confirm, so criteria that were cleared are absent
                // rather than stale.
                HashMap<String, Object> option = new HashMap<>();
                // type 0 adds no rental_type key, while 1 and 2 each add their own label string.
                if (type == 1) {
                    option.put("rental_type", "独立房间");
                } else if (type == 2) {
                    option.put("rental_type", "整套房源");
                }
                // Counts are stored as Integer values, and only when nonzero.
                if (room != 0)
                    option.put("room", room);
                if (bed_num != 0)
                    option.put("bed_num", bed_num);
                if (man_num != 0)
                    option.put("man_num", man_num);
                StringBuilder stringBuilder=new StringBuilder();
                // Collects selected facility ids in grid order, each preceded by a comma: ids 3
                // and 7 give ",3,7".
                for (int i = 0; i <adapter4.getData().size() ; i++) {
                    if(adapter4.getData().get(i).isSelect){
                        stringBuilder.append(","+adapter4.getData().get(i).id);
                    }
                }
                // drop the leading comma
                String content="";
                // An empty builder means no facility was selected, so content stays "". Otherwise
                // substring(1) turns ",3,7" into "3,7".
                if(!StringUtil.isEmpty(stringBuilder.toString())){
                    content=stringBuilder.substring(1);
                }
                // This is the only place the listener is called, so closing the popup any other
                // way hands nothing to the caller.
                onConfirmListener.onClickfirm(option,content);
                dismiss();
                break;
            case R.id.ll_zheng:
                // Highlights the ll_zheng panel and greys ll_dan, so at most one panel looks
                // chosen, matching type = 2.
                ll_zheng.setBackgroundResource(R.drawable.radius_solid_color10);
                tv_name_zheng.setTextColor(getContext().getResources().getColor(R.color.theme_white));
                tv_content_zheng.setTextColor(getContext().getResources().getColor(R.color.theme_white));
                ll_dan.setBackgroundResource(R.drawable.radius_solid_hui10);
                tv_name_dan.setTextColor(getContext().getResources().getColor(R.color.theme_blacker));
                tv_content_dan.setTextColor(getContext().getResources().getColor(R.color.theme_blacker));
                type = 2;
                break;
            case R.id.ll_dan:
                // Mirror of the case above: ll_dan is highlighted and type becomes 1.
                ll_zheng.setBackgroundResource(R.drawable.radius_solid_hui10);
                tv_name_zheng.setTextColor(getContext().getResources().getColor(R.color.theme_blacker));
                tv_content_zheng.setTextColor(getContext().getResources().getColor(R.color.theme_blacker));
                ll_dan.setBackgroundResource(R.drawable.radius_solid_color10);
                tv_name_dan.setTextColor(getContext().getResources().getColor(R.color.theme_white));
                tv_content_dan.setTextColor(getContext().getResources().getColor(R.color.theme_white));
                type = 1;
                break;
            case R.id.tv_clean:
                // Resets every piece of state tv_sure reads: type, all four grids' flags and the
                // three counts. The popup stays open so the user can choose again.
                type = 0;
                ll_zheng.setBackgroundResource(R.drawable.radius_solid_hui10);
                tv_name_zheng.setTextColor(getContext().getResources().getColor(R.color.theme_blacker));
                tv_content_zheng.setTextColor(getContext().getResources().getColor(R.color.theme_blacker));
                ll_dan.setBackgroundResource(R.drawable.radius_solid_hui10);
                tv_name_dan.setTextColor(getContext().getResources().getColor(R.color.theme_blacker));
                tv_content_dan.setTextColor(getContext().getResources().getColor(R.color.theme_blacker));
                for (int i = 0; i < adapter1.getData().size(); i++) {
                    adapter1.getData().get(i).isSelect = false;
                }
                adapter1.notifyDataSetChanged();
                for (int i = 0; i < adapter2.getData().size(); i++) {
                    adapter2.getData().get(i).isSelect = false;
                }
                adapter2.notifyDataSetChanged();
                for (int i = 0; i < adapter3.getData().size(); i++) {
                    adapter3.getData().get(i).isSelect = false;
                }
                adapter3.notifyDataSetChanged();
                for (int i = 0; i < adapter4.getData().size(); i++) {
                    adapter4.getData().get(i).isSelect = false;
                }
                // Without zeroing these, tv_sure would still send the old counts even though no
                // grid item shows as selected.
                room=0;
                bed_num=0;
                man_num=0;
                adapter4.notifyDataSetChanged();
                break;
        }

    }


    /**
     * sheshiIds is empty when no facility is selected.
     */
    public interface OnConfirmListener {
        /**
         * option may hold rental_type as a String and room, bed_num and man_num as Integer values,
         * each present only when that criterion was set. sheshiIds lists the selected facility ids
         * joined by commas, such as "3,7".
         */
        void onClickfirm(HashMap<String, Object> option,String sheshiIds);
    }

}
