/*
 * Shows a bank card row as bank name, card type and the last four digits of the number. A marker
 * view is shown on the default card, and a bank logo is picked. The logo is chosen in two steps:
 * the bank name maps to a small code, and then the code maps to a mipmap. Unknown names fall
 * through to a generic logo.
 */
package com.telrenix.rxw.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrenix.rxw.R;
import com.telrenix.rxw.beans.BankBean;

public class BankAdapter extends BaseQuickAdapter<BankBean, BaseViewHolder> {


    public BankAdapter() {
        super(R.layout.ui_item_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankBean item) {

        ImageView iv_image = helper.getView(R.id.iv_image);
        String card_name = item.card_name;
        String card_type = item.card_type;
        String num = item.num;
        int len = num.length();
        // num must hold at least four characters. For example, "123456789" ends the label with
        // "(6789)".
        helper.setText(R.id.tv_name,card_name+card_type+"("+num.substring(len-4)+")");
        int is_deft = item.is_deft;
        View ivSelect = helper.getView(R.id.iv_select);
        // Only is_deft equal to 1 shows the marker. Any other value hides it, which also resets a
        // recycled row.
        if (is_deft==1){
            ivSelect.setVisibility(View.VISIBLE);
        }else{
            ivSelect.setVisibility(View.GONE);
        }
        // Names must match the Chinese text exactly, and any other name gives -1. 邮政银行 maps to 0,
        // the same value res starts with.
        int res = 0;
        switch (card_name){
            case "工商银行":
                res = 1;
                break;
            case "农业银行":
                res = 2;
                break;
            case "中国银行":
                res = 3;
                break;
            case "建设银行":
                res = 4;
                break;
            case "邮政银行":
                res = 0;
                break;
            case "临商银行":
                res = 5;
                break;
            case "交通银行":
                res = 6;
                break;
            case "招商银行":
                res = 7;
                break;
            case "民生银行":
                res = 8;
                break;
            case "光大银行":
                res = 9;
                break;
            case "中信银行":
                res = 10;
                break;
            case "人民银行":
                res = 11;
                break;
            default:
                res = -1;
                break;
        }
        int ids = 0;
        // Code -1, or any code not listed, takes the default branch and shows bank_other. For
        // example, 招商银行 gives code 7 and then bank_zhaoshang.
        switch (res){
            case 0:
                ids = R.mipmap.youzhengbank;
                break;
            case 1:
                ids = R.mipmap.bank_gongshang;
                break;
            case 2:
                ids = R.mipmap.bank_nongye;
                break;
            case 3:
                ids = R.mipmap.bank_zhongguo;
                break;
            case 4:
                ids = R.mipmap.bank_jianshe;
                break;
            case 5:
                ids = R.mipmap.bank_linshang;
                break;
            case 6:
                ids = R.mipmap.bank_jiaotong;
                break;
            case 7:
                ids = R.mipmap.bank_zhaoshang;
                break;
            case 8:
                ids = R.mipmap.bank_minsheng;
                break;
            case 9:
                ids = R.mipmap.bank_guangda;
                break;
            case 10:
                ids = R.mipmap.bank_zhongxin;
                break;
            case 11:
                ids = R.mipmap.bank_renmin;
                break;
            default:
                ids = R.mipmap.bank_other;
                break;
        }
        iv_image.setImageResource(ids);

    }
}
