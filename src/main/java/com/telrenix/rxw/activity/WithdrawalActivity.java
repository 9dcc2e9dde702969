/*
 * Screen for withdrawing account balance: the user enters an amount, picks one of three payout
 * methods (weixin, alipay or bank card), confirms with a payment password in PasswordPop, and the
 * request goes to WithdrawalPresenter.back2wx. Each onResume reloads the user's bank cards through
 * getBank. getBank decides whether the card row or the add-card row is shown, and fills card_id,
 * tvCard and ivLogo from the default card. The fields type, card_id and bankBeans are shared
 * between callbacks: onViewClicked writes type, getBank and the SelectBankPop callback write
 * card_id, and the submit path reads both.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.BankBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.WithdrawalPresenter;
import com.telrenix.rxw.utils.StringUtil;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.StateView;
import com.telrenix.rxw.widget.dialog.MoneyEditText;
import com.telrenix.rxw.widget.dialog.PasswordPop;
import com.telrenix.rxw.widget.dialog.SelectBankPop;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;

public class WithdrawalActivity extends ToolBarActivity<WithdrawalPresenter>  implements StateView {


    @BindView(R.id.et_price)
    MoneyEditText etPrice;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.ll_have_bank)
    LinearLayout ll_have_bank;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_card)
    TextView tvCard;

    /**
     * Parsed from etPrice before the minimum check and parsed again when the password is
     * confirmed; that later value is what back2wx receives.
     */
    public double money;
    /**
     * 0 means no method picked and blocks submission; taps set 1 for iv_weixin, 2 for iv_alipay
     * and 3 for iv_bank.
     */
    public int type = 0;//提现类型
    /**
     * Taken from the default card shown when cards load, or from the card picked in SelectBankPop.
     * It is sent only when type is 3; other methods send 0.
     */
    public int card_id;//银行卡id
    /**
     * Stays null until the first getBank response; each response replaces the whole list, and this
     * list is what SelectBankPop is given when ll_bank is tapped.
     */
    public ArrayList<BankBean> bankBeans;//银行信息
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_withdrawal;
    }

    @Override
    protected String provideTitle() {
        return "余额提现";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter();
    }



    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the foreground, so a card added in BankActivity
        // (opened from ll_add) shows up without restarting this activity.
        getBank();
    }

    //获取银行卡信息
    public void getBank(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserUtil.getUid());
        new SubscriberRes<ArrayList<BankBean>>(Net.getService().getBank(HttpUtils.getJson(params))) {
            @Override
            public void onSuccess(ArrayList<BankBean> beans) {
                bankBeans = beans;
                // With no cards the add-card row replaces the card row, and card_id, tvCard and
                // ivLogo keep whatever they held before.
                if (bankBeans.size()==0){
                    ll_have_bank.setVisibility(View.GONE);
                    ll_add.setVisibility(View.VISIBLE);
                }else{
                    ll_have_bank.setVisibility(View.VISIBLE);
                    ll_add.setVisibility(View.GONE);
                    // Every card with is_deft == 1 overwrites card_id and the label, so if several
                    // are flagged the last one wins; if none is flagged, the previous selection
                    // stays.
                    for (int i = 0; i < bankBeans.size(); i++) {
                        if (bankBeans.get(i).is_deft == 1){
                            card_id = bankBeans.get(i).id;
                            // The label is card_name plus the last four characters of num in
                            // brackets, e.g. num "1234567890123456" gives "(3456)".
                            TextUtil.setText(tvCard,bankBeans.get(i).card_name+"("+bankBeans.get(i).num.substring(bankBeans.get(i).num.length()-4)+")");
                            setLogo(bankBeans.get(i).card_name);
                        }
                    }
                }
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    @Override
    public void success() {

    }

    @Override
    public void verification() {

    }

    @OnClick({R.id.iv_alipay, R.id.iv_weixin,R.id.iv_bank, R.id.tv_recharge,R.id.ll_add,R.id.ll_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_alipay:
                // Picking alipay needs a bound zfb_account; without one the bind screen opens and
                // type keeps its old value.
                if (StringUtil.isEmpty(UserUtil.getUser().zfb_account)){
                    startActivity(BindAlipayActivity.class);
                    return;
                }
                type = 2;
                // The three icons act as a radio group: the tapped one gets sexxuanzhong and the
                // other two sexweixuan.
                ivAlipay.setImageResource(R.mipmap.sexxuanzhong);
                ivWeixin.setImageResource(R.mipmap.sexweixuan);
                ivBank.setImageResource(R.mipmap.sexweixuan);
                break;
            case R.id.iv_weixin:
                // Weixin needs wx_real_name on the user; otherwise the bind screen opens and
                // nothing is selected.
                if (StringUtil.isEmpty(UserUtil.getUser().wx_real_name)){
                    startActivity(BindWxActivity.class);
                    return;
                }
                type = 1;
                ivAlipay.setImageResource(R.mipmap.sexweixuan);
                ivWeixin.setImageResource(R.mipmap.sexxuanzhong);
                ivBank.setImageResource(R.mipmap.sexweixuan);
                break;
            case R.id.iv_bank:
                // No binding check for the bank; the card used is whatever card_id holds at submit
                // time.
                type = 3;
                ivAlipay.setImageResource(R.mipmap.sexweixuan);
                ivWeixin.setImageResource(R.mipmap.sexweixuan);
                ivBank.setImageResource(R.mipmap.sexxuanzhong);
                break;
            case R.id.tv_recharge:


                // Checks run in order: empty text, no method, then amount below 1, and each stops
                // with a toast; e.g. "0.5" passes the first two and is rejected by the third.
                if (StringUtil.isEmpty(etPrice.getText().toString())){
                    ToolsUtils.toast(getContext(),"请输入提现金额");
                    return;
                }

                if (type==0){
                    ToolsUtils.toast(getContext(),"请选择提现方式");
                    return;
                }

                money = Double.parseDouble(etPrice.getMoneyText());
                if (money < 1){
                    ToolsUtils.toast(getContext(),"提现金额不能小于1元");
                    return;
                }

                // Nothing is sent until the password popup confirms, and back2wx receives the
                // password as typed there.
                new XPopup.Builder(getContext()).asCustom(new PasswordPop(getContext(), new PasswordPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(String password) {
                       String price = etPrice.getMoneyText();
                        money = Double.parseDouble(price);
                        if (type == 3){
                            // Bank withdrawals carry the selected card_id; the other methods pass
                            // 0 in its place.
                            presenter.back2wx(type,money,password,card_id);
                        }else {
                            presenter.back2wx(type,money,password,0);
                        }
                    }

                    @Override
                    public void onClickChange() {
                        Intent intent = new Intent(getContext(), ChangeOneActivity.class);
                        intent.putExtra("type",0);
                        intent.putExtra("title","修改支付密码");
                        startActivity(intent);
                    }
                })).show();
                break;
            case R.id.ll_add:
                startActivity(BankActivity.class);
                break;
            case R.id.ll_bank:
                // Choosing a card here changes only card_id, the label and the logo; type is
                // untouched, so iv_bank must still be picked for the card to be used.
                new XPopup.Builder(getContext()).asCustom(new SelectBankPop(getContext(), bankBeans, new SelectBankPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(BankBean bankBean) {
                        card_id = bankBean.id;
                        TextUtil.setText(tvCard,bankBean.card_name+"("+bankBean.num.substring(bankBean.num.length()-4)+")");
                        setLogo(bankBean.card_name);
                    }
                })).show();
                break;
        }
    }

    /**
     * Maps a bank display name to its logo by exact string match; any name not listed gets
     * bank_other.
     */
    public void setLogo(String name){
        switch (name){
            case "人民银行":
                ivLogo.setImageResource(R.mipmap.bank_renmin);
                break;
            case "中信银行":
                ivLogo.setImageResource(R.mipmap.bank_zhongxin);
                break;
            case "光大银行":
                ivLogo.setImageResource(R.mipmap.bank_guangda);
                break;
            case "民生银行":
                ivLogo.setImageResource(R.mipmap.bank_minsheng);
                break;
            case "招商银行":
                ivLogo.setImageResource(R.mipmap.bank_zhaoshang);
                break;
            case "交通银行":
                ivLogo.setImageResource(R.mipmap.bank_jiaotong);
                break;
            case "临商银行":
                ivLogo.setImageResource(R.mipmap.bank_linshang);
                break;
            case "建设银行":
                ivLogo.setImageResource(R.mipmap.bank_jianshe);
                break;
            case "中国银行":
                ivLogo.setImageResource(R.mipmap.bank_zhongguo);
                break;
            case "农业银行":
                ivLogo.setImageResource(R.mipmap.bank_nongye);
                break;
            case "工商银行":
                ivLogo.setImageResource(R.mipmap.bank_gongshang);
                break;
            case "邮政银行":
                ivLogo.setImageResource(R.mipmap.youzhengbank);
                break;
            default:
                ivLogo.setImageResource(R.mipmap.bank_other);
                break;
        }
    }
}
