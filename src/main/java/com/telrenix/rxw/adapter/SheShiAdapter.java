/*
 * Shows SheShiBean items as selectable facility icons with titles. The icon comes from the fixed
 * id-to-drawable table in setImage. The check icon and the title color follow the bean's isSelect
 * flag. Taps on the check icon go to the adapter's item-child listener, where the owner can toggle
 * isSelect and refresh the row.
 */
package com.telrenix.rxw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.SheShiBean;
import com.telrenix.rxw.utils.TextUtil;

public class SheShiAdapter extends BaseQuickAdapter<SheShiBean, BaseViewHolder> {

    public SheShiAdapter() {
        super(R.layout.ui_item_sheshi);
    }

    @Override
    protected void convert(BaseViewHolder holder, SheShiBean bean) {
        ImageView image = holder.getView(R.id.iv_image);
        ImageView select = holder.getView(R.id.iv_select);
        TextView tv_name = holder.getView(R.id.tv_name);

        setImage(image, bean.id);
        TextUtil.setText(tv_name, bean.title);

        // Both branches set the icon and the text color, so a recycled view always reflects the
        // current bean's flag.
        if (bean.isSelect) {
            select.setImageResource(R.mipmap.send_xuanzhong);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            select.setImageResource(R.mipmap.send_weixyuanzhong);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.theme_blacker));
        }
        // Registers iv_select so its tap reaches OnItemChildClickListener with this row's position
        // instead of the whole-row listener.
        holder.addOnClickListener(R.id.iv_select);
    }


    /**
     * Maps ids 1 to 24 to drawables; ids 15, 21 and 24 share send_tuoxie, and ids 12 and 23 share
     * send_linyu. An id outside that range matches no case, so no resource is set and the
     * ImageView keeps the image it currently holds.
     */
    public void setImage(ImageView image, int id) {
        switch (id){
            case 1:
                image.setImageResource(R.mipmap.send_wuxianwangluo);
                break;
            case 2:
                image.setImageResource(R.mipmap.send_dianti);
                break;
            case 3:
                image.setImageResource(R.mipmap.send_menjin);
                break;
            case 4:
                image.setImageResource(R.mipmap.send_tingchewei);
                break;
            case 5:
                image.setImageResource(R.mipmap.send_nuanqi);
                break;
            case 6:
                image.setImageResource(R.mipmap.send_youxian);
                break;
            case 7:
                image.setImageResource(R.mipmap.send_kongtiao);
                break;
            case 8:
                image.setImageResource(R.mipmap.send_xiyiji);
                break;
            case 9:
                image.setImageResource(R.mipmap.send_bingxiang);
                break;
            case 10:
                image.setImageResource(R.mipmap.send_tv);
                break;
            case 11:
                image.setImageResource(R.mipmap.send_yinshui);
                break;
            case 12:
                image.setImageResource(R.mipmap.send_linyu);
                break;
            case 13:
                image.setImageResource(R.mipmap.send_yugang);
                break;
            case 14:
                image.setImageResource(R.mipmap.send_yaju);
                break;
            case 15:
                image.setImageResource(R.mipmap.send_tuoxie);
                break;
            case 16:
                image.setImageResource(R.mipmap.send_xifalu);
                break;
            case 17:
                image.setImageResource(R.mipmap.send_xiangzao);
                break;
            case 18:
                image.setImageResource(R.mipmap.send_shouzhi);
                break;
            case 19:
                image.setImageResource(R.mipmap.send_jingwai);
                break;
            case 20:
                image.setImageResource(R.mipmap.send_ertong);
                break;
            case 21:
                image.setImageResource(R.mipmap.send_tuoxie);
                break;
            case 22:
                image.setImageResource(R.mipmap.send_xiyan);
                break;
            case 23:
                image.setImageResource(R.mipmap.send_linyu);
                break;
            case 24:
                image.setImageResource(R.mipmap.send_tuoxie);
                break;
        }

    }
}
