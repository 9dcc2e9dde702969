/*
 * Bottom purchase popup that lists product specs as selectable chips and shows the selected spec's
 * price, stock, size and image with a quantity stepper. onCreate selects the first spec and fills
 * the chip list. A chip tap moves the selection and resets the quantity to 1. Confirm either
 * passes the spec and quantity to the OnConfirmListener (type 1) or opens PayGoodsActivity with a
 * one-item list. Close and confirm both end by dismissing the popup.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrenix.rxw.R;
import com.telrenix.rxw.activity.PayGoodsActivity;
import com.telrenix.rxw.adapter.GuiGeAdapter;
import com.telrenix.rxw.base.ImageLoader;
import com.telrenix.rxw.beans.GuiGeBean;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.widget.FlowLayoutManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class BuyPop extends BottomPopupView {
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_kucun)
    TextView tvKucun;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.tv_zhuans)
    TextView tvZhuans;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_xiangou)
    TextView tvXiangou;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_jian)
    ImageView iv_jian;
    @BindView(R.id.iv_jia)
    ImageView iv_jia;
    @BindView(R.id.iv_images)
    RoundedImageView ivImage;
    public OnConfirmListener onConfirmListener;
    /**
     * Must hold at least one spec, because onCreate reads list.get(0) without a size check. This
     * is the caller's own list, so the selection flags set here remain on its elements.
     */
    public ArrayList<GuiGeBean> list;
    public GuiGeAdapter guiGeAdapter;
    /**
     * The minus handler keeps this at 1 or more, and plus raises it only while it is below the
     * selected spec's stock. tvNum mirrors it.
     */
    public int nums;
    /**
     * The selected spec is the same object as its list element, so setting num on it also changes
     * the caller's list.
     */
    public GuiGeBean guiGeBean;
    /**
     * A value of 1 sends the choice to the listener. Any other value opens the order page
     * directly.
     */
    public int type;

    public interface OnConfirmListener {
        void onClickfirm(GuiGeBean guiGeBean, int nums);
    }

    public BuyPop(Context context, ArrayList<GuiGeBean> list, int type, final OnConfirmListener onConfirmListener) {
        super(context);
        this.list = list;
        this.type = type;
        this.onConfirmListener = onConfirmListener;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_buy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The header starts from the first spec, to match the default selection made below.
        TextUtil.setText(tvPrice, "￥" + list.get(0).price);
        TextUtil.setText(tvKucun, "库存 " + list.get(0).stock);
        TextUtil.setText(tvGuige, "规格 " + list.get(0).size);
        TextUtil.getImagePath(getContext(), list.get(0).cover, ivImage, 2);
        // Every flag is cleared first, so a new popup built on a previously used list still starts
        // with only the first spec selected.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isSelect = false;
        }
        list.get(0).isSelect = true;
        guiGeBean = list.get(0);
        // Falls back to "1" when the layout gives tvNum no text, so the parse below has a number
        // to read.
        if (StringUtil.isEmpty(tvNum.getText().toString())) {
            TextUtil.setText(tvNum, "1");
        }
        nums = Integer.parseInt(tvNum.getText().toString());
        FlowLayoutManager manager = new FlowLayoutManager(getContext(), true);
        guiGeAdapter = new GuiGeAdapter();
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(guiGeAdapter);
        guiGeAdapter.addData(list);
        // On a chip tap every flag is cleared and the whole list is redrawn, then the header and
        // quantity are reloaded from the tapped spec.
        guiGeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //清空选中状态
                for (int i = 0; i < guiGeAdapter.getData().size(); i++) {
                    guiGeAdapter.getData().get(i).isSelect = false;
                }
                //设置为选中
                index = position;
                // index is kept in step with guiGeBean so that the image viewer opens the cover of
                // the spec that is currently selected.
                guiGeBean = list.get(index);
                guiGeAdapter.getData().get(position).isSelect = true;
                guiGeAdapter.notifyDataSetChanged();
                TextUtil.setText(tvPrice, "￥" + list.get(position).price);
                TextUtil.setText(tvKucun, "库存 " + list.get(position).stock);
                TextUtil.setText(tvGuige, "规格 " + list.get(position).size);
                TextUtil.getImagePath(getContext(), list.get(position).cover, ivImage, 2);
                // The quantity resets to 1 because the previous count may exceed the new spec's
                // stock.
                nums = 1;
                TextUtil.setText(tvNum, "1");

            }
        });
    }

    /**
     * Position of the selected spec in list. It starts at 0 to match onCreate's default selection.
     */
    public int index = 0;

    @OnClick({R.id.iv_jian, R.id.iv_jia, R.id.iv_close, R.id.tv_sure, R.id.iv_images})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_jian:
                // Minus stops at 1. The return skips the dismiss at the end of the method, so the
                // popup stays open.
                if (nums > 1) {
                    nums = nums - 1;
                    tvNum.setText(nums + "");
                }
                return;
            case R.id.iv_jia:
                // With stock 3 the count goes 1, 2, 3, and a fourth tap shows the out-of-stock
                // toast without changing the count.
                if (nums < guiGeBean.stock) {
                    nums = nums + 1;
                    tvNum.setText(nums + "");
                } else {
                    ToolsUtils.toast(getContext(), "该商品购买数量已超出库存");
                }
                return;
            case R.id.iv_close:
                // Close only breaks out of the switch, so the shared dismiss below runs.
                break;
            case R.id.iv_images:
                // Opens a full-screen viewer that starts from ivImage and shows the selected
                // spec's cover paths. The return keeps the purchase popup open underneath.
                new XPopup.Builder(getContext())
                        .asImageViewer(ivImage, TextUtil.getImagePaths(list.get(index).cover),
                                new ImageLoader())
                        .show();
                return;
            case R.id.tv_sure:
                if (type == 1) {
                    onConfirmListener.onClickfirm(guiGeBean, nums);

                } else {
                    //点击直接购买跳转订单页面
                    guiGeBean.num = nums;
                    // This local list shadows the field, so the popup's spec list is left as it
                    // is. Only the chosen spec, with num set, is sent under "goodslist" with from
                    // set to "now".
                    ArrayList<GuiGeBean> list = new ArrayList<>();
                    list.add(guiGeBean);
                    getContext().startActivity(new Intent(getContext(), PayGoodsActivity.class).putExtra("goodslist", list).putExtra("from", "now"));


                }
                break;
            default:
                // Any other id returns without dismissing.
                return;
        }
        // Reached only from close and confirm, which break instead of returning.
        dismiss();
    }

}
