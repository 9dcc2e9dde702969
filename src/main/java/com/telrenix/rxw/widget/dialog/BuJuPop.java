/*
 * Bottom popup for entering a home layout as four counters (shi, ting, wei, chu) plus a free-text
 * area. onCreate binds the views through Butter Knife and sets the content height to five sixths
 * of the screen. Each minus or plus tap in onViewClicked then changes one counter and rewrites its
 * TextView. On tv_sure the nonzero counters are joined into a label, and the label and area are
 * each checked for emptiness. Only if both pass are the values handed to the OnConfirmListener and
 * the popup dismissed.
 */
package com.telrenix.rxw.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class BuJuPop extends BottomPopupView {
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    @BindView(R.id.tv_num4)
    TextView tvNum4;
    @BindView(R.id.tv_area)
    EditText tvArea;
    OnConfirmListener onConfirmListener;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    public interface OnConfirmListener {
        /**
         * Receives the four raw counts, the area text as typed and the built label. For example,
         * shi=2, ting=1, wei=1, chu=0 arrives with buju "2室1厅1卫".
         */
        void onClickfirm(int shi, int ting, int wei, int chu, String area, String buju);
    }

    public BuJuPop(Context context, final OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_buju;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to come before the layout-params read below, since ll_view is null until it
        // is bound.
        ButterKnife.bind(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_view.getLayoutParams();
        // Integer division happens first. A height of 1000 gives 1000/6 = 166, then 166*5 = 830
        // rather than 833. The cast above requires ll_view's parent to be a FrameLayout.
        layoutParams.height = ToolsUtils.M_SCREEN_HEIGHT/6*5;
        ll_view.setLayoutParams(layoutParams);
    }

    /**
     * The counters start at zero for each new popup instance. The minus cases never take them
     * below zero, while the plus cases have no upper limit.
     */
    public int shi = 0;
    public int ting = 0;
    public int wei = 0;
    public int chu = 0;


    @OnClick({R.id.jian1, R.id.jia1, R.id.jian2, R.id.jia2, R.id.jian3, R.id.jia3, R.id.jian4, R.id.jia4, R.id.iv_close, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jian1:
                if (shi > 0) {
                    shi = shi - 1;
                }
                // The text is rewritten even when the count was already zero, so the view always
                // shows the field's value.
                TextUtil.setText(tvNum1, shi + "");
                break;
            case R.id.jia1:
                shi = shi + 1;
                TextUtil.setText(tvNum1, shi + "");
                break;
            case R.id.jian2:
                if (ting > 0) {
                    ting = ting - 1;
                }
                TextUtil.setText(tvNum2, ting + "");
                break;
            case R.id.jia2:
                ting = ting + 1;
                TextUtil.setText(tvNum2, ting + "");
                break;
            case R.id.jian3:
                if (wei > 0) {
                    wei = wei - 1;
                }
                TextUtil.setText(tvNum3, wei + "");
                break;
            case R.id.jia3:
                wei = wei + 1;
                TextUtil.setText(tvNum3, wei + "");
                break;
            case R.id.jian4:
                if (chu > 0) {
                    chu = chu - 1;
                }
                TextUtil.setText(tvNum4, chu + "");
                break;
            case R.id.jia4:
                chu = chu + 1;
                TextUtil.setText(tvNum4, chu + "");
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_sure:
                // Zero counts are left out of the label, so shi=3, chu=1 gives "3室1厨". If all four
                // are zero, the label is empty.
                StringBuilder stringBuilder = new StringBuilder();
                if (shi != 0) {
                    stringBuilder.append(shi + "室");
                }
                if (ting != 0) {
                    stringBuilder.append(ting + "厅");
                }
                if (wei != 0) {
                    stringBuilder.append(wei + "卫");
                }
                if (chu != 0) {
                    stringBuilder.append(chu + "厨");
                }
                String area = tvArea.getText().toString();
                String buju = stringBuilder.toString();
                // The layout check runs before the area check, so when both are missing only the
                // layout toast appears. On either early return the popup stays open for
                // correction.
                if (StringUtil.isEmpty(buju)) {
                    ToolsUtils.toast(getContext(), "请添加布局");
                    return;
                }
                if (StringUtil.isEmpty(area)) {
                    ToolsUtils.toast(getContext(), "请输入房屋使用面积");
                    return;
                }
                // The listener is called without a null check, so callers must pass one.
                // Dismissing only after the callback keeps the popup visible if the callback
                // throws.
                onConfirmListener.onClickfirm(shi, ting, wei, chu, area, buju);
                dismiss();
                break;
        }
    }

}
