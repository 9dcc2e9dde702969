/*
 * Shows each score change with a sign and a colour chosen by its direction.
 */
package com.telrenix.rxw.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.ScoreBean;
import com.telrenix.rxw.utils.TextUtil;

public class ScoreAdapter  extends BaseQuickAdapter<ScoreBean,BaseViewHolder> {

    public ScoreAdapter() {
        super(R.layout.ui_item_score);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreBean item) {

        TextView tv_money = helper.getView(R.id.tv_money);

        // Positive amounts get a plus sign and theme_color. Zero and negatives get a minus sign
        // before the absolute value, in theme_blacker. So 15 shows "+15", -8 shows "-8", and 0
        // shows "-0".
        if (item.scores_amount>0){
            TextUtil.setText(tv_money,"+"+item.scores_amount);
            tv_money.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        }else {
            TextUtil.setText(tv_money,"-"+Math.abs(item.scores_amount));
            tv_money.setTextColor(mContext.getResources().getColor(R.color.theme_blacker));
        }
    }
}
