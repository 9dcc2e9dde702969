/*
 * Loads shipment tracking for one order into a list view and two text views. Call setOrder_id,
 * setTv_name and setTv_danhao before getList; otherwise order_id is sent as 0 and both text views
 * are null. getList ignores its page and limit arguments and requests the whole record in one
 * call.
 */
package com.telrenix.rxw.presenter;

import android.widget.TextView;

import com.telrenix.rxw.beans.WuLiuBean;
import com.telrenix.rxw.beans.WuLiuInfoBean;
import com.telrenix.rxw.network.HttpUtils;
import com.telrenix.rxw.network.Net;
import com.telrenix.rxw.network.SubscriberRes;
import com.telrenix.rxw.utils.TextUtil;
import com.telrenix.rxw.utils.ToolsUtils;
import com.telrenix.rxw.utils.UserUtil;
import com.telrenix.rxw.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class WuLiuPresenter extends ListPresenter<ArrayView<WuLiuBean>> {
    private int order_id;
    private TextView tv_name;
    private TextView tv_danhao;

    @Override
    public void getList(int page, int limit) {
        Map map = new HashMap();
        map.put("uid", UserUtil.getUid());
        map.put("order_id", order_id);
        new SubscriberRes<WuLiuInfoBean>(Net.getService().query(HttpUtils.getJson(map))) {

            @Override
            public void completeDialog() {
                view.hideProgress();
            }

            @Override
            public void onSuccess(WuLiuInfoBean s) {
                view.hideProgress();
               // With no tracking data, the list is left unchanged and a toast says there is no
               // logistics information. The carrier and tracking-number labels are not updated in
               // that case.
               if(s.data !=null){
                   view.addNews(s.data, 1);
                   TextUtil.setText(tv_name,s.com);
                   TextUtil.setText(tv_danhao,"单号："+s.nu);
               }else{
                   ToolsUtils.toast(view.getContext(),"暂无物流信息");
               }

            }
        };
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setTv_name(TextView tv_name) {
        this.tv_name = tv_name;
    }

    public void setTv_danhao(TextView tv_danhao) {
        this.tv_danhao = tv_danhao;
    }
}
