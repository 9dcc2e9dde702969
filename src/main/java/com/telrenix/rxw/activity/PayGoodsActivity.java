/*
 * Builds the order-submission page for goods, covering either one item bought at once or several
 * lines from the cart, chosen by the "from" extra. initAllMembersView requests the default address
 * and the usable coupons, lists the goods, and totals their count and price. The user may pick
 * another address through MyAddressActivity and a coupon through a popup; these update
 * addressBean, kaQuanBean and the payable label. Submitting needs an address and then calls buynow
 * or shopcarbuy. Each of those opens PayProduceActivity with the new order id or ids and the
 * payable amount, then closes this page.
 */
package com.telrenix.rxw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenix.rxw.R;
import com.telrenix.rxw.adapter.ProduceAdapter;
import com.telrenix.rxw.base.ToolBarActivity;
import com.telrenix.rxw.beans.AddressBean;
import com.telrenix.rxw.beans.ArrayBean;
import com.telrenix.rxw.beans.GuiGeBean;
import com.telrenix.rxw.beans.KaQuanBean;
import com.telrenix.rxw.beans.OrderBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.presenter.PayGoodsPresenter;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.widget.dialog.SelectQuanPop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;

/*商品提交订单*/
public class PayGoodsActivity extends ToolBarActivity<PayGoodsPresenter> {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_hongbao)
    TextView tvHongbao;
    @BindView(R.id.ll_hongbao)
    LinearLayout llHongbao;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_shifu)
    TextView tvShifu;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Goods lines from the "goodslist" extra; the buy-now path and its coupon query read only the
     * first entry.
     */
    public ArrayList<GuiGeBean> list;
    public String from;//立即购买和 car 购物车来的
    /**
     * Sum of price times num over list before any coupon; a coupon is subtracted from this value,
     * never from the shown text.
     */
    public double shifuprice=0;
    public ProduceAdapter produceAdapter;
    public int allnum=0;
    public AddressBean addressBean;
    /**
     * Filled by useabel and null until that reply arrives, which the coupon-row click checks.
     */
    public ArrayList<KaQuanBean> coupons;
    /**
     * Coupon picked in the popup, or null; when set, its id is sent as userget_id by either order
     * request.
     */
    public KaQuanBean kaQuanBean;
    /**
     * Count of usable coupons as reported by the server, stored alongside coupons.
     */
    public int num;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_paygoods;
    }

    @Override
    protected String provideTitle() {
        return "提交订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public PayGoodsPresenter createPresenter() {
        return new PayGoodsPresenter();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Starts the default-address request; its reply fills addressBean and the address views.
        getAddress();
        list= (ArrayList<GuiGeBean>) getIntent().getSerializableExtra("goodslist");
        from=getIntent().getStringExtra("from");
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        produceAdapter=new ProduceAdapter();
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(produceAdapter);
        produceAdapter.addData(list);
        // Totals over all items. For example, 2 × 12.5 plus 1 × 3.0 gives 3 items and shifuprice
        // 28.0, shown with two decimals as "￥28.00".
        for (int i = 0; i <list.size() ; i++) {
            allnum+=list.get(i).num;
            shifuprice+=list.get(i).price*list.get(i).num;
        }
        tvNum.setText("共"+allnum+"件商品");
        tvShifu.setText("￥"+TextUtil.getMoney(shifuprice));
        int goods_id=-1;
        // Any value other than "car" is handled as buy-now; cart orders hide the coupon row and
        // query coupons with goods_id -1.
        if(from.equals("car")){
            llHongbao.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }else{
            llHongbao.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            // Buy-now coupons are queried for the first item's goods_id.
            goods_id=list.get(0).goods_id;
        }
        useabel(goods_id);
    }

//    单个商品下单接口
    public void buynow(){

        // Sends one goods line built from the first list entry, with source 2, the address id and
        // the note from etContent; addressBean must be set, which the submit click checks.
        HashMap<String,Object> map=new HashMap<>();
        map.put("uid",UserUtil.getUid());
        map.put("address_id",addressBean.id);
        map.put("goods_id",list.get(0).goods_id);
        map.put("source",2);
        if(null!=kaQuanBean){
            map.put("userget_id",kaQuanBean.id);
        }
        map.put("explains",etContent.getText().toString());

        // goods is sent as a list even here, holding one map of size id and quantity.
        ArrayList<HashMap<String,Object>> orderLines=new ArrayList<>();
        HashMap<String,Object> orderLine=new HashMap<>();
        orderLine.put("goods_size_id",list.get(0).goods_size_id);
        orderLine.put("buy_num",list.get(0).num);
        orderLines.add(orderLine);

        map.put("goods",orderLines);
        new SubscriberRes<OrderBean>(Net.getService().goodsreserve(HttpUtils.getJson(map))) {
            @Override
            public void onSuccess(OrderBean data) {
                // The amount passed on is the payable label without its leading "￥", so "￥23.00"
                // becomes "23.00", which includes any coupon.
                startActivity(new Intent(getContext(), PayProduceActivity.class)
                        .putExtra("order_id", data.order_id)
                        .putExtra("money", tvShifu.getText().toString().substring(1))
                );
                finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        };
    }
    // 从购物车支付
    //商品支付
    public void shopcarbuy(){

        // Works like buynow but sends every list entry under car_goods, each with its cart line
        // id, goods id, size id and quantity; the reply's orders_id list is passed on as orderids
        // instead of a single order_id.
        HashMap<String,Object> map=new HashMap<>();
        map.put("uid",UserUtil.getUid());
        map.put("address_id",addressBean.id);
        map.put("source",2);
        if(null!=kaQuanBean){
            map.put("userget_id",kaQuanBean.id);
        }
        map.put("explains",etContent.getText().toString());

        ArrayList<HashMap<String,Object>> orderLines=new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HashMap<String,Object> orderLine=new HashMap<>();
            orderLine.put("id",list.get(i).id);
            orderLine.put("goods_id",list.get(i).goods_id);
            orderLine.put("goods_size_id",list.get(i).goods_size_id);
            orderLine.put("buy_num",list.get(i).num);
            orderLines.add(orderLine);
        }
        map.put("car_goods",orderLines);
        new SubscriberRes<ArrayBean<Integer>>(Net.getService().shopcarbuy(HttpUtils.getJson(map))) {
            @Override
            public void onSuccess(ArrayBean<Integer> data) {
                startActivity(new Intent(getContext(), PayProduceActivity.class)
                        .putExtra("orderids", data.orders_id)
                        .putExtra("money", tvShifu.getText().toString().substring(1))
                );
                finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    @OnClick({R.id.ll_hongbao,R.id.ll_address,R.id.tv_submit,R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hongbao:
                // Tapping the coupon row does nothing until useabel has returned at least one
                // coupon.
                if(null==coupons||coupons.size()==0){
                   return;
                }
                XPopup.Builder builder = new XPopup.Builder(getContext());
                BasePopupView couponPop = new SelectQuanPop(getContext(), coupons,new SelectQuanPop.OnConfirmListener(){
                    @Override
                    public void onClickfirm(KaQuanBean kaQuanBean) {
                        // A picked coupon replaces any earlier one. With total 28.0, a 5-yuan
                        // coupon shows "￥23.00"; picking a 3-yuan one next shows "￥25.00", not
                        // "￥20.00".
                        PayGoodsActivity.this.kaQuanBean=kaQuanBean;
                        tvHongbao.setText("-"+kaQuanBean.money+"元");
                        tvShifu.setText("￥" + TextUtil.getMoney(shifuprice-kaQuanBean.money));
                    }
                });
                builder.asCustom(couponPop);
                couponPop.show();
                break;
            case R.id.tv_add:
            case R.id.ll_address:
                // Request code 10001 ties this launch to the check in onActivityResult.
                startActivityForResult(new Intent(getContext(), MyAddressActivity.class)
                        .putExtra("from","from"),10001);
                break;
            case R.id.tv_submit:
                // Submitting without an address only shows a toast and sends nothing.
                if(addressBean==null){
                    ToolsUtils.toast(getContext(),"请选择收货地址");
                    break;
                }
                if(from.equals("car")){
                    shopcarbuy();
                }
                else{
                    buynow();
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10001 with result code 111 and non-null data replaces the address; any
        // other return, such as backing out, keeps the current one.
        if(requestCode==10001&&resultCode==111&&data!=null){
            tv_add.setVisibility(View.GONE);
            ll_address.setVisibility(View.VISIBLE);
            addressBean= (AddressBean) data.getSerializableExtra("address");
            TextUtil.setText(tvName,addressBean.name);
            TextUtil.setText(tvTel,addressBean.phone);
            TextUtil.setText(tvAddress,addressBean.location+addressBean.address);
        }
    }
    public void getAddress(){
        HashMap<String,Object> map=new HashMap<>();
        map.put("uid", UserUtil.getUid());
        new SubscriberRes<ArrayList<AddressBean>>(Net.getService().MyAddress(HttpUtils.getJson(map))) {
            @Override
            public void onSuccess(ArrayList<AddressBean> data) {
                // Scans every address and shows each one whose type is 1, so if several match, the
                // last one wins; if none match, the page keeps its earlier address state.
                for (int i = 0; i <data.size() ; i++) {
                    if(data.get(i).type==1){
                        addressBean=data.get(i);
                        tv_add.setVisibility(View.GONE);
                        ll_address.setVisibility(View.VISIBLE);
                        TextUtil.setText(tvName,addressBean.name);
                        TextUtil.setText(tvTel,addressBean.phone);
                        TextUtil.setText(tvAddress,addressBean.location+addressBean.address);
                    }
                }
            }
            @Override
            public void completeDialog() {

            }
        };
    }
    /**
     * Asks for the user's coupons with types 2 for the given goods id and stores the list and the
     * count. A count of 0 clears the row text; otherwise the row shows how many are usable, so 3
     * gives "有3张可用优惠券".
     */
    public void useabel(int goods_id){
        HashMap<String,Object> map=new HashMap<>();
        map.put("uid", UserUtil.getUid());
        map.put("types",2);
        map.put("goods_id", goods_id);
        new SubscriberRes<ArrayBean<KaQuanBean>>(Net.getService().useabel(HttpUtils.getJson(map))) {
            @Override
            public void onSuccess(ArrayBean<KaQuanBean> data) {
                num=data.num;
                coupons=data.coupons;
                if(num==0){
                    tvHongbao.setText("");
                }else{
                    tvHongbao.setText("有"+data.num+"张可用优惠券");
                }
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
