/*
 * A dropdown price filter that attaches to an anchor view and offers two linked ways to choose a
 * range: a grid of six preset buckets and a two-thumb slider. Both paths write the shared fields
 * selectname, low and high and update the label tv_price. The clear button resets all three. The
 * confirm button dismisses the popup and passes the three values to the OnConfirmListener given to
 * the constructor. The name argument is only used when the grid is built, to mark the preset whose
 * label matches it.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.PriceAdapter;
import com.telrenix.rxw.beans.StringBean;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.widget.SeekBarPressure;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.ArrayList;

public class PricePop extends AttachPopupView {
    public String name;
    /**
     * Starts as the placeholder label that the clear button also restores, so confirming without
     * any choice reports this label with low 0 and high 50000.
     */
    public String selectname="价格范围";
    public ArrayList<StringBean> list=new ArrayList<StringBean>();
    public PriceAdapter priceAdapter;
    /**
     * The order of these labels must match the case indices in the item-click switch, which maps
     * each index to slider stops and to low/high bounds.
     */
    String priceRanges[]={"￥150以下","￥150~￥200","￥200~￥300","￥300~￥400","￥400~￥600","￥600以上"};
    /**
     * These are the bounds reported on confirm; 50000 is the upper value used before any choice
     * and after clearing.
     */
    public int low=0,high=50000;
    /**
     * Both slider touch callbacks set this to true, and nothing in this class sets it back to
     * false.
     */
    public boolean  isScreen;//是否有滑动
     OnConfirmListener onConfirmListener;
    public PricePop(Context context, String name, OnConfirmListener onConfirmListener) {
        super(context);
        this.name=name;
        this.onConfirmListener=onConfirmListener;
    }
     TextView tv_price;
    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_price;
    }
    TextView tv_clean,tv_sure;
    RecyclerView recycleView;
    @Override
    protected void onCreate() {
        super.onCreate();
        tv_price=findViewById(R.id.tv_price);
        tv_clean=findViewById(R.id.tv_clean);
        tv_sure=findViewById(R.id.tv_sure);
        recycleView=findViewById(R.id.recycle_view);
        SeekBarPressure priceSeekBar=findViewById(R.id.frontSeekBar);
        // Builds one bean per preset; only the one whose label equals name starts selected, so a
        // name that matches no label leaves all six unselected.
        for (int i=0;i<priceRanges.length;i++){
            StringBean stringBean=new StringBean();
            stringBean.name=priceRanges[i];
            if (priceRanges[i].equals(name)){
                stringBean.isSelect=true;
            }else {
                stringBean.isSelect=false;
            }
            list.add(stringBean);
        }
        priceSeekBar.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarPressure seekBar, double progressLow, double progressHigh) {
                low=(int)progressLow;
                // Slider values are truncated by the int cast, so 199.8 gives 199. Anything above
                // 600 becomes 5000: for example, progressHigh 750.0 gives high 5000 and the
                // open-ended label below.
                high=progressHigh>600 ? 5000 : (int)progressHigh;
                // A slider move empties the grid's selected name, while a grid tap sets it to the
                // tapped label; both redraw the whole grid.
                priceAdapter.setName("");
                priceAdapter.notifyDataSetChanged();
               if (high>600){
                   selectname="￥"+low+"~￥不限";
                   TextUtil.setText(tv_price,"￥"+low+"~￥不限");
               }else {
                   selectname="￥"+low+"~￥"+high;
                   TextUtil.setText(tv_price,"￥"+low+"~￥"+high);
               }

            }

            @Override
            public void onProgressBefore() {
                isScreen=true;

            }

            @Override
            public void onProgressAfter() {
                isScreen=true;
            }
        });
        // Three columns, so the six presets fill two rows.
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),3);
        priceAdapter=new PriceAdapter();
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(priceAdapter);
        priceAdapter.addData(list);
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The label comes from the adapter's data at the tapped position, which was filled
                // from list in priceRanges order.
                selectname=priceAdapter.getData().get(i).name;
                TextUtil.setText(tv_price,selectname);
                priceAdapter.setName(selectname);
                priceAdapter.notifyDataSetChanged();
                // Each case moves the thumbs to fixed stops and sets the bucket's bounds; for
                // example, index 2 sets stops 4 and 6 and bounds 200 to 300. low and high are
                // assigned after the thumbs move, so these values are the ones kept even if the
                // slider reports its own progress. A position above 5 leaves low and high
                // unchanged.
                switch (i){
                    case 0:
                        priceSeekBar.setProgressLow(0);
                        priceSeekBar.setProgressHigh(3);
                        low=0;
                        high=150;
                        break;
                    case 1:
                        priceSeekBar.setProgressLow(3);
                        priceSeekBar.setProgressHigh(4);
                        low=150;
                        high=200;
                        break;
                    case 2:
                        priceSeekBar.setProgressLow(4);
                        priceSeekBar.setProgressHigh(6);
                        low=200;
                        high=300;
                        break;
                    case 3:
                        priceSeekBar.setProgressLow(6);
                        priceSeekBar.setProgressHigh(8);
                        low=300;
                        high=400;
                        break;
                    case 4:
                        priceSeekBar.setProgressLow(8);
                        priceSeekBar.setProgressHigh(10);
                        low=400;
                        high=600;
                        break;
                    case 5:
                        priceSeekBar.setProgressLow(10);
                        priceSeekBar.setProgressHigh(12);
                        low=600;
                        high=5000;
                        break;
                }
            }
        });
        tv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectname="价格范围";
                low=0;high=50000;//清空后不再限价
                // After clearing, the label shows an open-ended range from zero, matching high
                // 50000.
                TextUtil.setText(tv_price,"￥0~￥不限");
                priceSeekBar.setProgressLow(0);
                priceSeekBar.setProgressHigh(14);
                // The placeholder equals none of the priceRanges labels.
                priceAdapter.setName(selectname);
                priceAdapter.notifyDataSetChanged();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the callback runs; onConfirmListener must be
                // non-null or this click throws.
                dismiss();
                onConfirmListener.onClickfirm(selectname,low,high);
            }
        });
    }
    public interface OnConfirmListener {
        void onClickfirm(String price,int low,int high);
    }
}
