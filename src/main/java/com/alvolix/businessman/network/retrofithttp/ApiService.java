/*
 * Declares the Retrofit endpoints as RxJava 1 Observables. Each subscription issues one HTTP
 * request and emits a single HttpResult whose payload is typed only as Object, so callers must
 * convert it themselves. Paths have no leading slash, so Retrofit resolves them relative to the
 * base URL's path. Inputs travel in three ways: @Path values are written into the URL, @Query
 * values are appended as query parameters, and @Body RequestBody objects are sent as the caller
 * built them, content type included. Overloads such as the two orderGoodsGetwithPacketList methods
 * share one path and differ only in which query parameters they send.
 */
package com.alvolix.businessman.network.retrofithttp;

import com.alvolix.businessman.entity.HttpResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    /**
     * 图片上传
     *
     */
    @POST("file/upload")
    Observable<HttpResult<Object>> fileUpload(@Body RequestBody body);

    /**
     * 文件文件地址
     *
     */
    @GET("file/fileServer")
    Observable<HttpResult<Object>> fileFileServer();

    /**
     * 获取模拟Token
     *
     */
    @GET("test/token")
    Observable<HttpResult<Object>> userTestToken();

    /**
     * 重新获取Token的方法
     *
     */
    @GET("token")
    Observable<HttpResult<Object>> userGetToken();

    /**
     * A POST whose whole input is the caller's RequestBody; no path or query values are added.
     */
    @POST("store/setKillState")
    Observable<HttpResult<Object>> storeSetKillState(@Body RequestBody body);

    /**
     * 根据地区查询代理商
     *
     */
    @GET("storeagent/getAgentByarea")
    Observable<HttpResult<Object>> storeagentGetAgentByarea(@Query("province") String province, @Query("city") String city, @Query("country") String country);

    /**
     * 申请开店
     *
     */
    @POST("store/apply")
    Observable<HttpResult<Object>> storeApply(@Body RequestBody body);

    /**
     * 重置密码
     *
     */
    @POST("user/find/password/-2")
    Observable<HttpResult<Object>> userFindPassword(@Body RequestBody body);

    /**
     * 查询商家店铺列表
     *
     */
    @GET("store/getStoreList")
    Observable<HttpResult<Object>> storeGetStoreList();

    /**
     * A POST to store/del/openinfo with a body the caller builds. It differs from storeAddOpeninfo
     * below only in its path, since that method takes the same kind of body.
     */
    @POST("store/del/openinfo")
    Observable<HttpResult<Object>> storeDelOpeninfo(@Body RequestBody body);

    /**
     * 保存商家店铺相册
     *
     */
    @POST("store/add/openinfo")
    Observable<HttpResult<Object>> storeAddOpeninfo(@Body RequestBody body);

    /**
     * 修改商家店铺其他基本信息
     *
     */
    @POST("store/modify/allmyinfo")
    Observable<HttpResult<Object>> storeModifyAllmyinfo(@Body RequestBody body);

    /**
     * 获取爆款配置项
     *
     */
    @GET("goods/get/killgoods")
    Observable<HttpResult<Object>> goodsGetKillgoods();

    /**
     * 添加爆款商品
     *
     */
    @POST("goods/add/killgoods")
    Observable<HttpResult<Object>> goodsAddKillgoods(@Body RequestBody body);

    /**
     * 删除爆款商品
     *
     */
    @POST("goods/delete/killgoods")
    Observable<HttpResult<Object>> goodsDeleteKillgoods(@Body RequestBody body);

    /**
     * 修改爆款商品
     *
     */
    @POST("goods/modify/killgoods")
    Observable<HttpResult<Object>> goodsModifyKillgoods(@Body RequestBody body);

    /**
     * 获取发货方式
     *
     */
    @GET("store/get/dispatchInfo")
    Observable<HttpResult<Object>> storeGetDispatchInfo();

    /**
     * A POST with no body and no parameters. The 300 segment is fixed in the path, so callers
     * cannot change it through this method.
     */
    @POST("store/delay/300")
    Observable<HttpResult<Object>> storeDelay();

    /**
     * Both ints are written into the path in order as decimal text. For example, orderid 42 and
     * isNative 1 request order/goods/agree/drawback/42/1.
     */
    @POST("order/goods/agree/drawback/{orderid}/{isNative}")
    Observable<HttpResult<Object>> orderGoodsAgreeDrawback(@Path("orderid") int orderid, @Path("isNative") int isNative);

    /**
     * 接单
     *
     */
    @POST("order/goods/receipt/{orderid}")
    Observable<HttpResult<Object>> orderGoodsReceipt(@Path("orderid") int orderid);

    /**
     * 拒绝接单
     *
     */
    @POST("order/goods/refuse/{orderid}")
    Observable<HttpResult<Object>> orderGoodsRefuse(@Path("orderid") int orderid);

    /**
     * 商家自配送
     *
     */
    @POST("order/goods/selfdis/{orderid}")
    Observable<HttpResult<Object>> orderGoodsSelfdis(@Path("orderid") int orderid);

    /**
     * A POST with only the order id in the path; an orderid of 42 gives
     * order/goods/store/sureorder/42.
     */
    @POST("order/goods/store/sureorder/{orderid}")
    Observable<HttpResult<Object>> orderGoodsStoreSureorder(@Path("orderid") int orderid);

    /**
     * A GET with no inputs, so every call fetches the same URL.
     */
    @GET("order/goods/getCurrentCount")
    Observable<HttpResult<Object>> orderGoodsGetCurrentCount();

    /**
     * 获取电商订单
     *
     */
    @GET("order/goods/getwithPacket/list")
    Observable<HttpResult<Object>> orderGoodsGetwithPacketList(@Query("pageId") int pageId, @Query("pageSize") int pageSize, @Query("state") String state);

    /**
     * 获取订单数量
     *
     */
    @GET("order/goods/getwithPacket/Count")
    Observable<HttpResult<Object>> getOrderAmount(@Query("pageId") int pageId, @Query("pageSize") int pageSize, @Query("state") String state, @Query("isNeedAll") int isNeedAll);

    /**
     * 门店下单
     *
     */
    @GET("order/goods/getNativeOrderList")
    Observable<HttpResult<Object>> orderGoodsGetNativeOrderList(@Query("pageId") int pageId, @Query("pageSize") int pageSize, @Query("state") String state);

    /**
     * 获取电商订单
     *
     */
    @GET("order/goods/getwithPacket/list")
    Observable<HttpResult<Object>> orderGoodsGetwithPacketList(@Query("pageId") int pageId, @Query("pageSize") int pageSize, @Query("state") String state, @Query("isNeedAll") int isNeedAll);

    /**
     * 货到付款收钱
     *
     */
    @GET("order/goods/cashPayOrder/{orderId}")
    Observable<HttpResult<Object>> orderGoodsCashPayOrder(@Path("orderId") int orderId);

    /**
     * Takes the same three query parameters as the first orderGoodsGetwithPacketList overload, but
     * on a different path. Because state is a String, Retrofit drops a null state from the query
     * string.
     */
    @GET("order/goods/getorder/list")
    Observable<HttpResult<Object>> orderGoodsGetorderList(@Query("pageId") int pageId, @Query("pageSize") int pageSize, @Query("state") String state);

    /**
     * 月线统计
     *
     */
    @GET("order/goods/month/statistics/{monthId}")
    Observable<HttpResult<Object>> orderGoodsMonthStatistics(@Path("monthId") int monthId);

    /**
     * 异常单列表
     *
     */
    @GET("order/goods/exception/list")
    Observable<HttpResult<Object>> orderGoodsExceptionList(@Query("pageId") int pageId, @Query("pageSize") int pageSize, @Query("isNeedAll") int isNeedAll);

    /**
     * A POST that sends no body and carries no parameters.
     */
    @POST("printer/printerinfo")
    Observable<HttpResult<Object>> printerPrinterinfo();

    /**
     * The pathid int becomes the last path segment; for example, 3 gives printer/btnprint/3.
     */
    @POST("printer/btnprint/{pathid}")
    Observable<HttpResult<Object>> printerBtnprint(@Path("pathid") int pathid);

    /**
     * 设置打印机声音
     *
     */
    @POST("printer/setVoice/{voice}")
    Observable<HttpResult<Object>> printerSetVoice(@Path("voice") int voice);

    /**
     * 删除打印机
     *
     */
    @GET("printer/deleteprinter")
    Observable<HttpResult<Object>> storeDeleteprinter();

    /**
     * 补单
     *
     */
    @GET("printer/printagain/{orderid}")
    Observable<HttpResult<Object>> printerPrintagain(@Path("orderid") int orderid);

    /**
     * 验证码登录
     *
     */
    @POST("user/login/code/-2")
    Observable<HttpResult<Object>> userLoginCode(@Body RequestBody body);

    /**
     * 发送验证码:获取登录时验证码
     *
     */
    @GET("sms/login/{phonenumber}")
    Observable<HttpResult<Object>> smsLogin(@Path("phonenumber") String phonenumber);

    /**
     * Mixes a String path value with two int query values. Here monthId is a String, while
     * orderGoodsMonthStatistics takes an int, so the value must be passed as text. For example,
     * monthId "7", pageId 1 and pageSize 20 request pay/xing/order/7?pageId=1&pageSize=20.
     */
    @GET("pay/xing/order/{monthId}")
    Observable<HttpResult<Object>> payXingOrder(@Path("monthId") String monthId, @Query("pageId") int pageId, @Query("pageSize") int pageSize);

    /**
     * A GET with no parameters; its result comes back only in the shared HttpResult wrapper with
     * an Object payload.
     */
    @GET("pay/xing/orderpay/count")
    Observable<HttpResult<Object>> payXingOrderpayCount();

    /**
     * 获取省市区
     *
     */
    @GET("common/countyList")
    Observable<HttpResult<Object>> commonCountyList();

    /**
     * 获取省市区
     *
     */
    @GET("common/provinceList")
    Observable<HttpResult<Object>> commonProvinceList();

    /**
     * 获取省市区
     *
     */
    @GET("common/cityList")
    Observable<HttpResult<Object>> commonCityList();

    /**
     * 删除商品类别
     *
     */
    @GET("goods/delete/type/{typeid}")
    Observable<HttpResult<Object>> goodsDeleteType(@Path("typeid") int typeid);

    /**
     * 更新商品类别
     *
     */
    @POST("goods/update/type")
    Observable<HttpResult<Object>> goodsUpdateType(@Body RequestBody body);

    /**
     * 获取商品分组类别
     *
     */
    @GET("goods/get/typeList")
    Observable<HttpResult<Object>> goodsGetTypeList();

    /**
     * 添加商品类型
     *
     */
    @POST("goods/add/type")
    Observable<HttpResult<Object>> goodsAddType(@Body RequestBody body);

    /**
     * 获取店铺配送费相关信息
     *
     */
    @GET("store/get/freightList")
    Observable<HttpResult<Object>> storeGetFreightList();

    /**
     * 添加商品
     *
     */
    @POST("goods/add/goods")
    Observable<HttpResult<Object>> goodsAddGoods(@Body RequestBody body);

    /**
     * 获取商品详情
     *
     */
    @GET("goods/get/goods/{id}")
    Observable<HttpResult<Object>> goodsGetGoods(@Path("id") String id);

    /**
     * 获取商品列表
     *
     */
    @POST("goods/get/mylist")
    Observable<HttpResult<Object>> goodsGetMylist(@Body RequestBody body);

    /**
     * 修改商品
     *
     */
    @POST("goods/modify/goods")
    Observable<HttpResult<Object>> goodsModifyGoods(@Body RequestBody body);

    /**
     * 删除配送费相关信息
     *
     */
    @GET("store/del/freightList/{freightid}")
    Observable<HttpResult<Object>> storeDelFreightList(@Path("freightid") int freightid);

    /**
     * Shares store/get/typeList with storeGetTypeListTwo but also sends agentStr. Retrofit leaves
     * out a null String query value, so passing null for agentStr sends the same query as
     * storeGetTypeListTwo with the same type.
     */
    @GET("store/get/typeList")
    Observable<HttpResult<Object>> storeGetTypeListOne(@Query("agentStr") String agentStr, @Query("type") int type);

    /**
     * A GET with no parameters; nothing in the URL of this request names a store.
     */
    @GET("store/myinfo")
    Observable<HttpResult<Object>> storeMyinfo();

    /**
     * A GET with typeid written into the path; for example, 5 gives store/stick/5.
     */
    @GET("store/stick/{typeid}")
    Observable<HttpResult<Object>> storeStick(@Path("typeid") int typeid);

    /**
     * 添加配送费相关信息
     *
     */
    @POST("store/add/freightList")
    Observable<HttpResult<Object>> storeAddFreightList(@Body RequestBody body);

    /**
     * A POST with a body the caller builds. It pairs with storeDeleteStoreDesk, which posts to
     * store/deleteStoreDesk the same way.
     */
    @POST("store/addStoreDesk")
    Observable<HttpResult<Object>> storeAddStoreDesk(@Body RequestBody body);

    /**
     * 注册
     *
     */
    @POST("user/regist/-2")
    Observable<HttpResult<Object>> userRegist(@Body RequestBody body);

    /**
     * The path ends in banner, while the method is named modifyMyinfoShowBanner, so match server
     * routes by path rather than by name. The caller supplies the whole body.
     */
    @POST("store/modify/myinfo/banner")
    Observable<HttpResult<Object>> modifyMyinfoShowBanner(@Body RequestBody body);

    /**
     * Sends only the type query value to store/get/typeList; for example, type 2 requests
     * store/get/typeList?type=2.
     */
    @GET("store/get/typeList")
    Observable<HttpResult<Object>> storeGetTypeListTwo(@Query("type") int type);

    /**
     * Like the other store/modify/myinfo methods, this takes its entire input as a RequestBody
     * with no path or query values.
     */
    @POST("store/modify/myinfo/showLev")
    Observable<HttpResult<Object>> modifyMyinfoShowLev(@Body RequestBody body);

    /**
     * The counterpart of storeAddStoreDesk. It also takes its whole input as a RequestBody rather
     * than as an id in the path.
     */
    @POST("store/deleteStoreDesk")
    Observable<HttpResult<Object>> storeDeleteStoreDesk(@Body RequestBody body);

    /**
     * 更新店铺Logo
     *
     */
    @POST("store/modify/myinfo/logo")
    Observable<HttpResult<Object>> storeModifyMyinfoLogo(@Body RequestBody body);

    /**
     * 随心购：添加优惠券
     *
     */
    @POST("store/addXingCoupon")
    Observable<HttpResult<Object>> storeAddXingCoupon(@Body RequestBody body);

    /**
     * 随心购：更新优惠券
     *
     */
    @POST("store/modifyXingCoupon")
    Observable<HttpResult<Object>> storeModifyXingCoupon(@Body RequestBody body);

    /**
     * 更新店铺手机号码
     *
     */
    @POST("store/modify/myinfo/phone")
    Observable<HttpResult<Object>> storeModifyMyinfoPhone(@Body RequestBody body);

    /**
     * 更新店铺公告
     *
     */
    @POST("store/modify/myinfo/notice")
    Observable<HttpResult<Object>> storeModifyMyinfoNotice(@Body RequestBody body);

    /**
     * 更新店铺简介
     *
     */
    @POST("store/modify/summary")
    Observable<HttpResult<Object>> storeModifySummary(@Body RequestBody body);

    /**
     * 更新店铺营业状态
     *
     */
    @POST("store/modify/myinfo/openstate")
    Observable<HttpResult<Object>> storeModifyMyinfoOpenstate(@Body RequestBody body);

    /**
     * A POST with a body the caller builds. Unlike the nearby myinfo updates, its path has no
     * modify/myinfo segments.
     */
    @POST("store/modifybaseprice")
    Observable<HttpResult<Object>> storeModifybaseprice(@Body RequestBody body);

    /**
     * Another store/modify/myinfo update, whose body content and media type are entirely up to the
     * caller.
     */
    @POST("store/modify/myinfo/city")
    Observable<HttpResult<Object>> storeModifyMyinfoCity(@Body RequestBody body);

    /**
     * 获取预约单列表
     *
     */
    @GET("store/getAppointList")
    Observable<HttpResult<Object>> storeGetAppointList(@Query("state") int state, @Query("pageId") int pageId, @Query("pageSize") int pageSize);

    /**
     * 随心购：获取优惠券列表
     *
     */
    @GET("store/getCouponList")
    Observable<HttpResult<Object>> storeGetCouponList(@Query("state") int state);

    /**
     * 更新店铺名称
     *
     */
    @POST("store/modify/myinfo/name")
    Observable<HttpResult<Object>> storeModifyMyinfoName(@Body RequestBody body);

    /**
     * 更新店铺地址
     *
     */
    @POST("store/modify/myinfo/address")
    Observable<HttpResult<Object>> storeModifyMyinfoAddress(@Body RequestBody body);

    /**
     * 更新预约单
     *
     */
    @POST("store/modifyAppoint")
    Observable<HttpResult<Object>> storeModifyAppoint(@Body RequestBody body);

    /**
     * 获取注册验证码
     *
     */
    @GET("sms/regist/{phonenumber}/-2")
    Observable<HttpResult<Object>> smsRegist(@Path("phonenumber") String phonenumber);

    /**
     * 绑定打印机
     *
     */
    @POST("printer/addPrinter")
    Observable<HttpResult<Object>> printerAddPrinter(@Body RequestBody body);

    /**
     * A GET with an int path value; for example, open 1 gives dada/setDadaSend/1 and open 0 gives
     * dada/setDadaSend/0.
     */
    @GET("dada/setDadaSend/{open}")
    Observable<HttpResult<Object>> dadaSetDadaSend(@Path("open") int open);

    /**
     * 店铺提现申请
     *
     */
    @POST("pay/wallet/apply/extract")
    Observable<HttpResult<Object>> payWalletApplyExtract(@Body RequestBody body);

    /**
     * A GET with no inputs, unlike smsTestCommonCode below, which puts a code string into the
     * path.
     */
    @GET("sms/commoncode")
    Observable<HttpResult<Object>> smsCommoncode();

    /**
     * 测试验证码接口
     *
     */
    @GET("sms/test/commoncode/{code}")
    Observable<HttpResult<Object>> smsTestCommonCode(@Path("code") String code);

    /**
     * 绑定账户
     *
     */
    @POST("pay/wallet/bind/account")
    Observable<HttpResult<Object>> payWalletBindAccount(@Body RequestBody body);

    /**
     * 提交身份证信息
     *
     */
    @POST("user/post/idcardinfo")
    Observable<HttpResult<Object>> userPostIdcardinfo(@Body RequestBody body);

    /**
     * 密码登录
     *
     */
    @POST("user/login/pass/-2")
    Observable<HttpResult<Object>> userLoginPass(@Body RequestBody body);

    /**
     * 获取我的钱包信息
     *
     */
    @GET("pay/wallet/mywallet")
    Observable<HttpResult<Object>> payWalletMywallet();

    /**
     * 查询店铺活动信息
     *
     */
    @GET("store/active/myInfo/get")
    Observable<HttpResult<Object>> storeActiveMyInfoGet();

    /**
     * 更新店铺活动
     *
     */
    @POST("store/active/myInfo/mdf")
    Observable<HttpResult<Object>> storeActiveMyInfoMdf(@Body RequestBody body);

    /**
     * 修改密码：使用验证码
     *
     */
    @POST("user/modify/password/usecode/-2")
    Observable<HttpResult<Object>> modifyPassWordUserCode(@Body RequestBody body);

    /**
     * The phone number string becomes the segment between sms/restpassword/ and the fixed -2, the
     * same shape smsRegist uses.
     */
    @GET("sms/restpassword/{phonenumber}/-2")
    Observable<HttpResult<Object>> smsRestpassword(@Path("phonenumber") String phonenumber);

    /**
     * 实名认证查询
     *
     */
    @GET("user/authInfo")
    Observable<HttpResult<Object>> userAuthInfo();
}
