/*
 * Declares the Retrofit endpoints for the rental and shop backend: login and account, home and map
 * search, listing details, orders and payments, tenants and addresses, listing publishing, wallet,
 * coupons, messages, and the shop cart and order flows. Net.getService turns this interface into
 * an implementation against Const.BASE_URL, and its interceptor adds a token header to every
 * request; Net.getServices builds a second implementation against another host. Every method
 * except getApkInfo and upload POSTs a caller-built RequestBody, such as the JSON from
 * HttpUtils.getJson. Each returns a Call of BaseEntityRes typed by the expected data;
 * SubscriberRes enqueues that Call and hands data on only when code is 0.
 */
package com.telrenix.rxw.network;

import com.telrenix.rxw.beans.AddressBean;
import com.telrenix.rxw.beans.ApkBean;
import com.telrenix.rxw.beans.ArrayBean;
import com.telrenix.rxw.beans.BankBean;
import com.telrenix.rxw.beans.ChuangBean;
import com.telrenix.rxw.beans.CityBean;
import com.telrenix.rxw.beans.CollectBean;
import com.telrenix.rxw.beans.CommontBean;
import com.telrenix.rxw.beans.ConfigBean;
import com.telrenix.rxw.beans.DetailsBean;
import com.telrenix.rxw.beans.FangKeBean;
import com.telrenix.rxw.beans.FileBean;
import com.telrenix.rxw.beans.GoodsDegitalBean;
import com.telrenix.rxw.beans.GoodsOrderInfoBean;
import com.telrenix.rxw.beans.GuiGeBean;
import com.telrenix.rxw.beans.HomeBean;
import com.telrenix.rxw.beans.HouseBean;
import com.telrenix.rxw.beans.KaQuanBean;
import com.telrenix.rxw.beans.MessageBean;
import com.telrenix.rxw.beans.MyOrderBean;
import com.telrenix.rxw.beans.OrderBean;
import com.telrenix.rxw.beans.OrderDetailsBean;
import com.telrenix.rxw.beans.PicBean;
import com.telrenix.rxw.beans.PingJiaBean;
import com.telrenix.rxw.beans.QuYuBean;
import com.telrenix.rxw.beans.QuanBean;
import com.telrenix.rxw.beans.ReasonBean;
import com.telrenix.rxw.beans.ScoreBean;
import com.telrenix.rxw.beans.SheShiBean;
import com.telrenix.rxw.beans.ShiJianBean;
import com.telrenix.rxw.beans.ShopBean;
import com.telrenix.rxw.beans.SlideBean;
import com.telrenix.rxw.beans.StatusBean;
import com.telrenix.rxw.beans.TuiBean;
import com.telrenix.rxw.beans.TypeBean;
import com.telrenix.rxw.beans.UserBean;
import com.telrenix.rxw.beans.WalletBean;
import com.telrenix.rxw.beans.WeChatPayBean;
import com.telrenix.rxw.beans.WuLiuInfoBean;
import com.telrenix.rxw.beans.YouShiBean;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing it, and Retrofit requires that base to end in '/'. The type argument inside
 * BaseEntityRes is what the converter parses data into: String for endpoints that only
 * acknowledge, a bean for one object, ArrayList for a bare array, and ArrayBean where the reply
 * uses that type. A returned Call does nothing until it is enqueued or executed, and it can run
 * only once, so a retry needs clone() or a fresh call of the method.
 */
public interface ApiService {

    //获取最新安装包信息
    @GET
    Call<ApkBean> getApkInfo(@Url String url);

    @Multipart
    @POST("file/upload")
    Call<BaseEntityRes<FileBean>> upload(@PartMap Map<String, RequestBody> maps);

    //验证码登录
    @POST("verificatcode")
    Call<BaseEntityRes<UserBean>> verificatcode(@Body RequestBody hashMap);
    //绑定微信
    @POST("customer/bindwx")
    Call<BaseEntityRes<String>> bindwx(@Body RequestBody hashMap);
    //验证码验证
    @POST("customer/tel/check")
    Call<BaseEntityRes<String>> check(@Body RequestBody hashMap);
    //修改手机号
    @POST("customer/tel/change")
    Call<BaseEntityRes<String>> change(@Body RequestBody hashMap);
    //微信登录
    @POST("wxlogin")
    Call<BaseEntityRes<UserBean>> weixinLogin(@Body RequestBody hashMap);
    //微信绑定手机号
    @POST("wxlogin/tel")
    Call<BaseEntityRes<UserBean>> tel(@Body RequestBody hashMap);


    //  首页相关
    //热门房源
    @POST("home/hothouses")
    Call<BaseEntityRes<ArrayList<HomeBean>>> hothouses(@Body RequestBody hashMap);
    //轮播图
    @POST("home/slide")
    Call<BaseEntityRes<ArrayList<PicBean>>> slide(@Body RequestBody hashMap);
    /**
     * Posts to codeuser, and data comes back as a plain string. On a non-zero code that string
     * never reaches the caller, because SubscriberRes only toasts msg and returns.
     */
    @POST("codeuser")
    Call<BaseEntityRes<String>> codeuser(@Body RequestBody hashMap);
    /**
     * Yields a UserBean, like the login endpoints above. The code-4 branch in SubscriberRes casts
     * data to UserBean, and only calls typed like this one satisfy that cast.
     */
    @POST("oneclickdo")
    Call<BaseEntityRes<UserBean>> oneclickdo(@Body RequestBody hashMap);


    //地图
    //热门区县
    @POST("home/search/recom")
    Call<BaseEntityRes<ArrayList<QuYuBean>>> recom(@Body RequestBody hashMap);
    //周边
    @POST("home/search/map1")
    Call<BaseEntityRes<ArrayList<CityBean>>> getMap1(@Body RequestBody hashMap);
    //商圈
    @POST("home/search/map2")
    Call<BaseEntityRes<ArrayList<CityBean>>> getMap2(@Body RequestBody hashMap);
    //区县列表
    @POST("home/search/map3")
    Call<BaseEntityRes<ArrayList<HouseBean>>> getMap3(@Body RequestBody hashMap);
    //搜索
    @POST("home/search/list")
    Call<BaseEntityRes<ArrayList<HouseBean>>> getSearch(@Body RequestBody hashMap);


    //详情页相关
    //房源详情点击预定
    @POST("order/reserve")
    Call<BaseEntityRes<OrderBean>> reserve(@Body RequestBody hashMap);
    //房源详情查看评论
    @POST("home/evaluate")
    Call<BaseEntityRes<ArrayBean<CommontBean>>> evaluate(@Body RequestBody hashMap);
    //房源详情
    @POST("home/detail/basic")
    Call<BaseEntityRes<DetailsBean>> tabasic(@Body RequestBody hashMap);
    //房源详情查看图片
    @POST("home/detail/img")
    Call<BaseEntityRes<ArrayList<PicBean>>> img(@Body RequestBody hashMap);
    //相似房源
    @POST("home/same")
    Call<BaseEntityRes<ArrayList<HouseBean>>> same(@Body RequestBody hashMap);
    //房源注意事项
    @POST("home/detail/reg")
    Call<BaseEntityRes<ConfigBean>> reg(@Body RequestBody hashMap);

    //我的页面相关
    @POST("order/all")
    Call<BaseEntityRes<ArrayList<OrderBean>>> getOrder(@Body RequestBody hashMap);
    //授权登录
    @POST("login")
    Call<BaseEntityRes<UserBean>> login(@Body RequestBody hashMap);
    //我的信息
    @POST("customer/brief")
    Call<BaseEntityRes<UserBean>> brief(@Body RequestBody hashMap);
    //授权昵称头像
    @POST("customer/profile")
    Call<BaseEntityRes<String>> profile(@Body RequestBody hashMap);
    //实名认证
    @POST("customer/authentic")
    Call<BaseEntityRes<String>> authentic(@Body RequestBody hashMap);
    //删除订单
    @POST("order/del")
    Call<BaseEntityRes<String>> delOrder(@Body RequestBody hashMap);
    //取消订单
    @POST("order/cancel")
    Call<BaseEntityRes<String>> cancelOrder(@Body RequestBody hashMap);
    //订单详情
    @POST("order/detail")
    Call<BaseEntityRes<OrderDetailsBean>> orderDetails(@Body RequestBody hashMap);
    //订单评论
    @POST("order/evaluate")
    Call<BaseEntityRes<String>> commentOrder(@Body RequestBody hashMap);
    //微信支付
    @POST("order/pay1")
    Call<BaseEntityRes<WeChatPayBean>> WeChatPay(@Body RequestBody hashMap);
    //支付宝支付
    @POST("order/pay3")
    Call<BaseEntityRes<String>> pay3(@Body RequestBody hashMap);
    //获取租户列表
    @POST("customer/tenant/list")
    Call<BaseEntityRes<ArrayList<FangKeBean>>> getFangKe(@Body RequestBody hashMap);
    //删除租户信息
    @POST("customer/tenant/def")
    Call<BaseEntityRes<String>> moRenDel(@Body RequestBody hashMap);
    //添加租户信息
    @POST("customer/tenant/add")
    Call<BaseEntityRes<String>> addFangKe(@Body RequestBody hashMap);
    //收货地址列表
    @POST("customer/address/list")
    Call<BaseEntityRes<ArrayList<AddressBean>>> MyAddress(@Body RequestBody hashMap);
    //添加收货地址
    @POST("customer/address/add")
    Call<BaseEntityRes<String>> addAddress(@Body RequestBody hashMap);
    //单个收货地址
    @POST("customer/address/one")
    Call<BaseEntityRes<AddressBean>> addressone(@Body RequestBody hashMap);
    //删除收货地址
    @POST("customer/address/def")
    Call<BaseEntityRes<String>> delAddress(@Body RequestBody hashMap);
    //编辑收货地址
    @POST("customer/address/edt")
    Call<BaseEntityRes<String>> edtAddress(@Body RequestBody hashMap);
    //发布房源基本信息
    @POST("seller/release/basic")
    Call<BaseEntityRes<String>> basic(@Body RequestBody hashMap);
    //发布房源选择房屋配置
    @POST("seller/release/equip")
    Call<BaseEntityRes<String>> equip(@Body RequestBody hashMap);
    //公共设施列表
    @POST("house/facilities")
    Call<BaseEntityRes<ArrayList<SheShiBean>>> facilities(@Body RequestBody hashMap);
    //标签设置
    @POST("seller/release/tag")
    Call<BaseEntityRes<String>> tag(@Body RequestBody hashMap);
    //房源类型
    @POST("house/type")
    Call<BaseEntityRes<ArrayList<TypeBean>>> housetype(@Body RequestBody hashMap);
    //房源标签
    @POST("house/tags")
    Call<BaseEntityRes<ArrayList<YouShiBean>>> tags(@Body RequestBody hashMap);
    //床铺类型
    @POST("house/beds")
    Call<BaseEntityRes<ArrayList<ChuangBean>>> beds(@Body RequestBody hashMap);
    //创建房源床配置
    @POST("seller/release/beds")
    Call<BaseEntityRes<String>> bed(@Body RequestBody hashMap);
    //创建房源上传图片
    @POST("seller/release/pictureadd")
    Call<BaseEntityRes<FileBean>> picture(@Body RequestBody hashMap);
    //是否可预约时间
    @POST("order/timed")
    Call<BaseEntityRes<ArrayList<ShiJianBean>>> timed(@Body RequestBody hashMap);
    //获取银行卡列表
    @POST("customer/bankcard/list")
    Call<BaseEntityRes<ArrayList<BankBean>>> getBank(@Body RequestBody hashMap);
    //默认银行卡设置
    @POST("customer/bankcard/def")
    Call<BaseEntityRes<String>> setBank(@Body RequestBody hashMap);
    //添加银行卡
    @POST("customer/bankcard/add")
    Call<BaseEntityRes<String>> addCard(@Body RequestBody hashMap);
    //收藏
    @POST("customer/collec/list")
    Call<BaseEntityRes<ArrayList<CollectBean>>> collect(@Body RequestBody hashMap);
    //删除或收藏收藏
    @POST("customer/collec/addordel")
    Call<BaseEntityRes<String>> addordel(@Body RequestBody hashMap);

    //租过房源
    @POST("customer/live/list")
    Call<BaseEntityRes<ArrayList<CollectBean>>> lives(@Body RequestBody hashMap);
    //看过房源
    @POST("customer/look/list")
    Call<BaseEntityRes<ArrayList<CollectBean>>> looks(@Body RequestBody hashMap);
    //成为房东
    @POST("seller/exchange")
    Call<BaseEntityRes<UserBean>> master(@Body RequestBody hashMap);
    //兑换码兑换
    @POST("coupons/get")
    Call<BaseEntityRes<String>> getCoupons(@Body RequestBody hashMap);
    //我的积分
    @POST("customer/scores/list")
    Call<BaseEntityRes<ArrayBean<ScoreBean>>> scores(@Body RequestBody hashMap);

    //我的钱包
    @POST("customer/wallet/list")
    Call<BaseEntityRes<ArrayBean<WalletBean>>> wallet(@Body RequestBody hashMap);
    //提现
    @POST("customer/wallet/back2wx")
    Call<BaseEntityRes<String>> back2wx(@Body RequestBody hashMap);
    //充值
    @POST("customer/wallet/recharge")
    Call<BaseEntityRes<WeChatPayBean>> recharge(@Body RequestBody hashMap);
    //支付宝充值
    @POST("customer/tenant/list")
    Call<BaseEntityRes<String>> Alipay(@Body RequestBody hashMap);
    //我的优惠券
    @POST("coupons/list")
    Call<BaseEntityRes<ArrayBean<QuanBean>>> coupons(@Body RequestBody hashMap);

    //消息
    @POST("info/list")
    Call<BaseEntityRes<ArrayList<MessageBean>>> getMessage(@Body RequestBody hashMap);
    //删除所有消息
    @POST("info/delall")
    Call<BaseEntityRes<String>> delallMessage(@Body RequestBody hashMap);
    //删除消息
    @POST("info/del")
    Call<BaseEntityRes<String>> delMessage(@Body RequestBody hashMap);
    //全部已读
    @POST("info/readall")
    Call<BaseEntityRes<String>> readallMessage(@Body RequestBody hashMap);
    //未读消息
    @POST("info/unreadnum")
    Call<BaseEntityRes<MessageBean>> unreadnum(@Body RequestBody hashMap);
    //单条已读
    @POST("info/read")
    Call<BaseEntityRes<String>> readMessage(@Body RequestBody hashMap);

    //优惠券
    @POST("coupons/getlist")
    Call<BaseEntityRes<ArrayList<KaQuanBean>>> getlist(@Body RequestBody hashMap);
    /**
     * Paired with getlist above under the coupons path. The reply carries only a string in data,
     * so success is judged by code being 0 and not by any returned object.
     */
    @POST("coupons/getdel")
    Call<BaseEntityRes<String>> getdel(@Body RequestBody hashMap);
    //可用优惠券
    @POST("coupons/useabel")
    Call<BaseEntityRes<ArrayBean<KaQuanBean>>> useabel(@Body RequestBody hashMap);


    //商品
    @POST("shop/home/slide")
    Call<BaseEntityRes<ArrayList<SlideBean>>> getSlide(@Body RequestBody hashMap);
    //商品状态数量
    @POST("shop/order1/statnum")
    Call<BaseEntityRes<StatusBean>> statnum(@Body RequestBody hashMap);
    //商品详情
    @POST("shop/commodity/detail")
    Call<BaseEntityRes<GoodsDegitalBean>> detail(@Body RequestBody hashMap);
    //商品详情评论
    @POST("shop/commodity/evallist")
    Call<BaseEntityRes<ArrayBean<PingJiaBean>>> allcomment(@Body RequestBody hashMap);
    //商品订单评价
    @POST("shop/order1/evaluate/add")
    Call<BaseEntityRes<String>> addcomment(@Body RequestBody hashMap);
    //商品详情加入购物车
    @POST("customer/car/add")
    Call<BaseEntityRes<String>> addCar(@Body RequestBody hashMap);
    //购物车列表
    @POST("customer/car/list")
    Call<BaseEntityRes<ArrayList<GuiGeBean>>> mycar(@Body RequestBody hashMap);
    //购物车数量修改
    @POST("customer/car/numchange")
    Call<BaseEntityRes<String>> numchange(@Body RequestBody hashMap);
    //购物车删除
    @POST("customer/car/del")
    Call<BaseEntityRes<String>> delshopcar(@Body RequestBody hashMap);
    //商品规格
    @POST("shop/commodity/size")
    Call<BaseEntityRes<ArrayList<GuiGeBean>>> getGuiGe(@Body RequestBody hashMap);
    //购物车结算
    @POST("shop/order1/car/buy")
    Call<BaseEntityRes<ArrayBean<Integer>>> shopcarbuy(@Body RequestBody hashMap);
    //购物车支付宝支付
    @POST("shop/order1/car/pay3")
    Call<BaseEntityRes<String>> goodscarpay(@Body RequestBody hashMap);
    //商品订单详情
    @POST("shop/order1/detail")
    Call<BaseEntityRes<GoodsOrderInfoBean>> orderInfo(@Body RequestBody hashMap);
    //下单
    @POST("shop/order1/add")
    Call<BaseEntityRes<OrderBean>> goodsreserve(@Body RequestBody hashMap);
    //微信支付一个
    @POST("shop/order1/pay1")
    Call<BaseEntityRes<WeChatPayBean>> goodsWeChatPay(@Body RequestBody hashMap);
    //微信支付多个
    @POST("shop/order1/car/pay1")
    Call<BaseEntityRes<WeChatPayBean>> goodsWeChatPayMore(@Body RequestBody hashMap);
    //支付宝支付
    @POST("shop/order1/pay3")
    Call<BaseEntityRes<String>> goodspay3(@Body RequestBody hashMap);
    /**
     * Posts to the shop order payback path and, like the other shop order actions, returns only a
     * string. No request fields are declared here; the server sees whatever keys the caller put
     * into the RequestBody.
     */
    @POST("shop/order1/payback")
    Call<BaseEntityRes<String>> payback(@Body RequestBody hashMap);
    //修改地址
    @POST("shop/order1/changeaddr")
    Call<BaseEntityRes<String>> changeaddr(@Body RequestBody hashMap);
    //查询物流
    @POST("shop/post/query")
    Call<BaseEntityRes<WuLiuInfoBean>> query(@Body RequestBody hashMap);
    //搜索商品
    @POST("shop/home/search")
    Call<BaseEntityRes<ArrayBean<ShopBean>>> searchShop(@Body RequestBody hashMap);


    /**
     * Posts to customer/paycode. The body is an opaque RequestBody, so nothing here checks which
     * keys are sent, and the string result reaches onSuccess only when code is 0.
     */
    @POST("customer/paycode")
    Call<BaseEntityRes<String>> paycode(@Body RequestBody hashMap);
    //商品订单列表
    @POST("shop/order1/list")
    Call<BaseEntityRes<ArrayBean<MyOrderBean>>> getOrderList(@Body RequestBody hashMap);
    //删除订单
    @POST("shop/order1/del")
    Call<BaseEntityRes<String>> del(@Body RequestBody hashMap);
    //确认收货
    @POST("shop/order1/confirm")
    Call<BaseEntityRes<String>> confirm(@Body RequestBody hashMap);
    //取消订单
    @POST("shop/order1/cancel")
    Call<BaseEntityRes<String>> cancel(@Body RequestBody hashMap);
    //退货的时候获取默认地址
    @POST("shop/order1/refund/address")
    Call<BaseEntityRes<TuiBean>> getRefundAddress(@Body RequestBody hashMap);
    //获取退货理由列表
    @POST("shop/order1/refund/reasonlist")
    Call<BaseEntityRes<ArrayList<ReasonBean>>> reasonlist(@Body RequestBody hashMap);
    //申请退货
    @POST("shop/order1/refund/backinfo")
    Call<BaseEntityRes<String>> backinfo(@Body RequestBody hashMap);
    //退货
    @POST("shop/order1/goodsback")
    Call<BaseEntityRes<String>> goodsback(@Body RequestBody hashMap);
    //退货列表
    @POST("shop/order1/refund/agreelist")
    Call<BaseEntityRes<ArrayBean<MyOrderBean>>> agreelist(@Body RequestBody hashMap);

}
