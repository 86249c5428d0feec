/*
 * Wraps a Retrofit service in a lazily created singleton whose request methods return nothing and
 * deliver each result to a caller-supplied RxJava Subscriber. A caller first picks a client with
 * defaultClient, tokenClient or tokenWithMD5Client. Each of these rebuilds the shared retrofit and
 * apiService fields and returns the same instance, so a request method can be chained on. Every
 * request method takes an Observable from apiService, maps it through HttpResultFunc to unwrap the
 * payload or raise ApiException, and hands it to toSubscribe. toSubscribe runs the call on the IO
 * scheduler and delivers callbacks on the Android main thread. Because the fields are shared,
 * whichever client method ran last decides the configuration for all later requests.
 */
package com.alvolix.businessman.network.retrofithttp;

import com.alvolix.businessman.entity.HttpResult;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.retrofithttp.subscriber.ProgressSubscriber;
import com.alvolix.businessman.utils.klog.KLog;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpMethods {
    /**
     * Seconds. Only defaultClient uses it, and only as the connect timeout, so read and write
     * timeouts there stay at OkHttp's defaults; the two token clients ignore it.
     */
    private static final int DEFAULT_TIMEOUT = 120;

    /**
     * Overwritten by every client method and read only there to create apiService, so it always
     * reflects the most recently chosen configuration.
     */
    private Retrofit retrofit;
    /**
     * Null until a client method has run, so calling any request method on a fresh instance throws
     * NullPointerException here. Each request reads this field when it is called, so a request
     * already started keeps the service it was built from, and only later requests see a newly
     * chosen client.
     */
    private ApiService apiService;

    /**
     * Holder idiom: the JVM initialises INSTANCE exactly once, the first time getInstance touches
     * SingletonHolder, which gives lazy creation without explicit locking.
     */
    private static class SingletonHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    /**
     * Returns the same object on each call. It has no usable service until a client method is
     * chained, as in getInstance().tokenClient().storeMyinfo(s).
     */
    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Private, so SingletonHolder is the only creator. It initialises nothing, which is why a
     * client method must run before any request.
     */
    private HttpMethods() {
    }

    /**
     * Builds a fresh OkHttpClient and Retrofit on every call rather than reusing earlier ones.
     * Unlike the two token variants, the client is configured here and not taken from
     * RetrofitConfig.
     */
    public HttpMethods defaultClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The only setting applied: a server that accepts the connection but answers slowly is
        // bounded by OkHttp's default read timeout, not by this 120 seconds.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // ResponseConvertFactory is the only converter registered, so it parses every response
        // body into the HttpResult shape that HttpResultFunc expects. RxJavaCallAdapterFactory
        // lets ApiService methods return rx Observables that toSubscribe can schedule and
        // subscribe to.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ResponseConvertFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ConstantValues.getBaseUrl())
                .build();
        // retrofit.create returns a dynamic proxy implementing ApiService, and every request
        // method below calls through this proxy.
        apiService = retrofit.create(ApiService.class);
        return this;
    }

    /**
     * Same as defaultClient except that the OkHttpClient comes from RetrofitConfig.initHttpClient,
     * so DEFAULT_TIMEOUT is not applied. Whatever that client is configured with applies to every
     * request made until another client method runs.
     */
    public HttpMethods tokenClient() {
        retrofit = new Retrofit.Builder()
                .client(new RetrofitConfig().initHttpClient())
                .addConverterFactory(ResponseConvertFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ConstantValues.getBaseUrl())
                .build();
        apiService = retrofit.create(ApiService.class);
        return this;
    }

    public HttpMethods tokenWithMD5Client(String version) {
        // Forwards version to RetrofitConfig.initHttpClientWithMD5 and appends "api/" to the base
        // URL. Provided getBaseUrl ends with a slash, a relative ApiService path x resolves to
        // base + "api/x", one segment deeper than with the other two clients. Under Retrofit's URL
        // resolution, a path that starts with "/" would drop that segment, and the trailing slash
        // of "api/" keeps Retrofit's rule that a base URL must end in "/".
        retrofit = new Retrofit.Builder()
                .client(new RetrofitConfig().initHttpClientWithMD5(version))
                .addConverterFactory(ResponseConvertFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ConstantValues.getBaseUrl() + "api/")
                .build();
        apiService = retrofit.create(ApiService.class);
        return this;
    }


    /**
     * 用于在Api应用订阅
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // subscribeOn(io) runs the HTTP call off the main thread. observeOn(mainThread) delivers
        // onNext, onError and onCompleted on the Android main thread, so subscribers may update
        // views. unsubscribeOn(io) moves unsubscribe work, which with RxJavaCallAdapterFactory
        // cancels the underlying call, off whichever thread unsubscribes.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }


    /**
     * Pattern shared by every request method below: take the Observable from apiService, map it
     * through a fresh HttpResultFunc, then pass it to toSubscribe. Any failure, including an
     * ApiException raised while unwrapping, reaches the subscriber's onError rather than being
     * thrown from this method.
     */
    public void userGetToken(Subscriber<Object> subscriber) {
        Observable<Object> observable = apiService.userGetToken()
                .map(new HttpResultFunc<Object>());

        // Subscribing here starts the request immediately. The method returns before the response
        // arrives, and the response is later delivered to subscriber on the main thread.
        toSubscribe(observable, subscriber);
    }


    public void userTestToken(Subscriber<Object> subscriber) {
        Observable<Object> observable = apiService.userTestToken()
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }

    /**
     * requestDody is forwarded unchanged; this layer builds no body, so the caller decides its
     * media type and encoding.
     */
    public void userLoginPass(Subscriber<Object> subscriber, RequestBody requestDody) {
        Observable<Object> observable = apiService.userLoginPass(requestDody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }

    public void storeMyinfo(Subscriber<Object> subscriber) {

        Observable<Object> observable = apiService.storeMyinfo()
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }

    /**
     * Like the other body-taking methods, the body is sent exactly as built, and no field checks
     * happen in this class.
     */
    public void storeModifySummary(Subscriber<Object> subscriber, RequestBody requestBody) {
        Observable<Object> observable = apiService.storeModifySummary(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }

    public void storeModifyMyinfoNotice(Subscriber<Object> subscriber, RequestBody requestBody) {
        Observable<Object> observable = apiService.storeModifyMyinfoNotice(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }

    public void fileFileServer(Subscriber<Object> subscriber) {
        Observable<Object> observable = apiService.fileFileServer()
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }

    /**
     * The body is passed through as-is. The only timeout this class sets is the connect timeout in
     * defaultClient, so how long an upload may run depends on which client was chosen last.
     */
    public void fileUpload(Subscriber<Object> subscriber, RequestBody requestBody) {
        Observable<Object> observable = apiService.fileUpload(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }

    public void goodsGetKillgoods(Subscriber<Object> subscriber) {
        Observable<Object> observable = apiService.goodsGetKillgoods()
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }

    public void goodsModifyKillgoods(Subscriber<Object> subscriber, RequestBody requestBody) {
        Observable<Object> observable = apiService.goodsModifyKillgoods(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }

    public void goodsAddKillgoods(Subscriber<Object> subscriber, RequestBody requestBody) {
        Observable<Object> observable = apiService.goodsAddKillgoods(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }

    public void goodsDeleteKillgoods(Subscriber<Object> subscriber, RequestBody requestBody) {
        Observable<Object> observable = apiService.goodsDeleteKillgoods(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }

    public void goodsGetMylist(Subscriber<Object> subscriber, RequestBody requestBody) {
        Observable<Object> observable = apiService.goodsGetMylist(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }

    public void modifyMyinfoShowLev(Subscriber<Object> subscriber, RequestBody requestBody) {
        Observable<Object> observable = apiService.modifyMyinfoShowLev(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }

    public void modifyMyinfoShowBanner(Subscriber<Object> subscriber, RequestBody requestBody) {
        Observable<Object> observable = apiService.modifyMyinfoShowBanner(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }

    public void storeSetKillState(Subscriber<Object> subscriber, RequestBody requestBody) {
        Observable<Object> observable = apiService.storeSetKillState(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }

    /**
     * page, pageSize and key go straight to ApiService with no range or null checks, so a zero
     * page or a null key reaches Retrofit unchanged, and Retrofit applies ApiService's own
     * parameter rules.
     */
    public void orderGoodsGetorderList(Subscriber<Object> subscriber, int page, int pageSize, String key){
        Observable<Object> observable = apiService.orderGoodsGetorderList(page,pageSize,key)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }

    /**
     * Overloads the four-argument form further down that omits status. Java picks between the two
     * by argument count, so passing status selects this one.
     */
    public void orderGoodsGetwithPacketList(Subscriber<Object> subscriber, int page, int pageSize, String key,int status){
        Observable<Object> observable = apiService.orderGoodsGetwithPacketList(page,pageSize,key,status)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }

    /**
     * 订单异常列表
     * @param subscriber
     * @param page
     * @param pageSize
     * @param status
     */
    public void orderGoodsExceptionList(Subscriber<Object> subscriber, int page, int pageSize,int status){
        // Takes no key, unlike the other order list calls; only paging and status are forwarded.
        Observable<Object> observable = apiService.orderGoodsExceptionList(page,pageSize,status)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }


    /**
     * orderId is a primitive int, so it can never be null; zero or negative ids are sent as they
     * are, and any rejection comes back as an ApiException in onError.
     */
    public void orderGoodsRefuse(Subscriber<Object> s, int orderId){
        Observable<Object> observable = apiService.orderGoodsRefuse(orderId)
                .map(new HttpResultFunc<Object>());
        toSubscribe(observable,s);
    }


    public void orderGoodsReceipt(Subscriber<Object> s, int orderId){
        Observable<Object> observable = apiService.orderGoodsReceipt(orderId)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void orderGoodsSelfdis(Subscriber<Object> s, int orderId){
        Observable<Object> observable = apiService.orderGoodsSelfdis(orderId)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void orderGoodsStoreSureorder(Subscriber<Object> s, int orderId){
        Observable<Object> observable = apiService.orderGoodsStoreSureorder(orderId)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    /**
     * Both arguments are ints and are forwarded in the order orderId, authid; swapping them at a
     * call site would still compile.
     */
    public void orderGoodsAgreeDrawback(Subscriber<Object> s, int orderId, int authid){
        Observable<Object> observable = apiService.orderGoodsAgreeDrawback(orderId,authid)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }



    public void storeGetStoreList(Subscriber<Object> s){
        Observable<Object> observable = apiService.storeGetStoreList()
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    /**
     * The order of page, pageSize and key matches the other key-based list calls; key is forwarded
     * even if empty.
     */
    public void orderGoodsGetNativeOrderList(Subscriber<Object> s, int page, int pageSize, final String key){
        Observable<Object> observable = apiService.orderGoodsGetNativeOrderList(page, pageSize, key)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void orderGoodsCashPayOrder(Subscriber<Object> s, int orderId){
        Observable<Object> observable = apiService.orderGoodsCashPayOrder(orderId)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void storeAddStoreDesk(Subscriber<Object> s, RequestBody requestBody){
        Observable<Object> observable = apiService.storeAddStoreDesk(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void storeDeleteStoreDesk(Subscriber<Object> s, RequestBody requestBody){
        Observable<Object> observable = apiService.storeDeleteStoreDesk(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    /**
     * key is an int here, unlike the String key taken by the order list methods.
     */
    public void storeGetAppointList(Subscriber<Object> s, int page, int pageSize, final int key){
        Observable<Object> observable = apiService.storeGetAppointList(page, pageSize, key)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void storeModifyAppoint(Subscriber<Object> s, RequestBody requestBody){
        Observable<Object> observable = apiService.storeModifyAppoint(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void goodsModifyGoods(Subscriber<Object> s, RequestBody requestBody){
        Observable<Object> observable = apiService.goodsModifyGoods(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void goodsGetTypeList(Subscriber<Object> s){
        Observable<Object> observable = apiService.goodsGetTypeList()
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void goodsAddType(Subscriber<Object> s, RequestBody requestBody){
        Observable<Object> observable = apiService.goodsAddType(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }

    public void goodsUpdateType(Subscriber<Object> s, RequestBody requestBody){
        Observable<Object> observable = apiService.goodsUpdateType(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    /**
     * typeId is forwarded unchanged; no local check that the type exists.
     */
    public void goodsDeleteType(Subscriber<Object> s, int typeId){
        Observable<Object> observable = apiService.goodsDeleteType(typeId)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    /**
     * Takes its single int, named typeId, and forwards it as the only argument.
     */
    public void storeStick(Subscriber<Object> s, int typeId){
        Observable<Object> observable = apiService.storeStick(typeId)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void goodsAddGoods(Subscriber<Object> s, RequestBody requestBody){
        Observable<Object> observable = apiService.goodsAddGoods(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    /**
     * key is a String forwarded unchanged; an empty key is sent as is.
     */
    public void goodsGetGoods(Subscriber<Object> s, String key){
        Observable<Object> observable = apiService.goodsGetGoods(key)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void storeModifyMyinfoLogo(Subscriber<Object> s, RequestBody requestBody){
        Observable<Object> observable = apiService.storeModifyMyinfoLogo(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void storeModifyMyinfoName(Subscriber<Object> s, RequestBody requestBody){
        Observable<Object> observable = apiService.storeModifyMyinfoName(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void storeModifyMyinfoPhone(Subscriber<Object> s, RequestBody requestBody){
        Observable<Object> observable = apiService.storeModifyMyinfoPhone(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void storeAddOpeninfo(Subscriber<Object> s, RequestBody requestBody){
        Observable<Object> observable = apiService.storeAddOpeninfo(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void storeDelOpeninfo(Subscriber<Object> s, RequestBody requestBody){
        Observable<Object> observable = apiService.storeDelOpeninfo(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void storeModifyMyinfoOpenstate(Subscriber<Object> s, RequestBody requestBody){
        Observable<Object> observable = apiService.storeModifyMyinfoOpenstate(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void storeDelay(Subscriber<Object> s){
        Observable<Object> observable = apiService.storeDelay()
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void payXingOrderpayCount(Subscriber<Object> s){
        Observable<Object> observable = apiService.payXingOrderpayCount()
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void payWalletMywallet(Subscriber<Object> s){
        Observable<Object> observable = apiService.payWalletMywallet()
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void orderGoodsGetCurrentCount(Subscriber<Object> s){
        Observable<Object> observable = apiService.orderGoodsGetCurrentCount()
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    /**
     * month is forwarded as an int with no range check, so values such as 0 or 13 reach the server
     * unchanged.
     */
    public void orderGoodsMonthStatistics(Subscriber<Object> s, int month){
        Observable<Object> observable = apiService.orderGoodsMonthStatistics(month)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    /**
     * status comes first and is a String here, unlike the int status that follows page and
     * pageSize in the order list calls.
     */
    public void payXingOrder(Subscriber<Object> s,String status, int page, int pageSize){
        Observable<Object> observable = apiService.payXingOrder(status, page, pageSize)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void storeAddXingCoupon(Subscriber<Object> s, RequestBody requestBody){
        Observable<Object> observable = apiService.storeAddXingCoupon(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    /**
     * Only page is sent; this call has no pageSize parameter.
     */
    public void storeGetCouponList(Subscriber<Object> s, int page){
        Observable<Object> observable = apiService.storeGetCouponList(page)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void storeModifyXingCoupon(Subscriber<Object> s, RequestBody requestBody){
        Observable<Object> observable = apiService.storeModifyXingCoupon(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void storeActiveMyInfoGet(Subscriber<Object> s){
        Observable<Object> observable = apiService.storeActiveMyInfoGet()
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void storeActiveMyInfoMdf(Subscriber<Object> s, RequestBody requestBody){
        Observable<Object> observable = apiService.storeActiveMyInfoMdf(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    /**
     * phone is forwarded without any format check. smsLogin, smsRestpassword and smsTestCommonCode
     * follow the same single-String shape.
     */
    public void smsRegist(Subscriber<Object> s, String phone){
        Observable<Object> observable = apiService.smsRegist(phone)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable,s);
    }


    public void userRegist(Subscriber<Object> s, RequestBody requestBody){
        Observable<Object> observable = apiService.userRegist(requestBody)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void commonProvinceList(Subscriber<Object> s){
        Observable<Object> observable = apiService.commonProvinceList()
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void commonCityList(Subscriber<Object> s){
        Observable<Object> observable = apiService.commonCityList()
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void commonCountyList(Subscriber<Object> s){
        Observable<Object> observable = apiService.commonCountyList()
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    /**
     * The three strings are forwarded in province, city, county order, and none is checked for
     * null or emptiness.
     */
    public void storeagentGetAgentByarea(Subscriber<Object> s, String province, String city, String county){
        Observable<Object> observable = apiService.storeagentGetAgentByarea(province, city, county)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    /**
     * key and id are forwarded in that order; storeGetTypeListTwo below takes only the id.
     */
    public void storeGetTypeListOne(Subscriber<Object> s, String key, int id){
        Observable<Object> observable = apiService.storeGetTypeListOne(key, id)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void storeGetTypeListTwo(Subscriber<Object> s, int id){
        Observable<Object> observable = apiService.storeGetTypeListTwo(id)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void storeApply(Subscriber<Object> s, RequestBody body){
        Observable<Object> observable = apiService.storeApply(body)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void smsLogin(Subscriber<Object> s, String phone){
        Observable<Object> observable = apiService.smsLogin(phone)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void userLoginCode(Subscriber<Object> s, RequestBody body){
        Observable<Object> observable = apiService.userLoginCode(body)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void smsRestpassword(Subscriber<Object> s, String phone){
        Observable<Object> observable = apiService.smsRestpassword(phone)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void payWalletApplyExtract(Subscriber<Object> s, RequestBody body){
        Observable<Object> observable = apiService.payWalletApplyExtract(body)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void smsTestCommonCode(Subscriber<Object> s, String phone){
        Observable<Object> observable = apiService.smsTestCommonCode(phone)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void payWalletBindAccount(Subscriber<Object> s, RequestBody body){
        Observable<Object> observable = apiService.payWalletBindAccount(body)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    /**
     * Takes no argument, unlike the other sms calls, which each take a phone string.
     */
    public void smsCommoncode(Subscriber<Object> s){
        Observable<Object> observable = apiService.smsCommoncode()
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void userFindPassword(Subscriber<Object> s, RequestBody body){
        Observable<Object> observable = apiService.userFindPassword(body)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void storeDelFreightList(Subscriber<Object> s, int id){
        Observable<Object> observable = apiService.storeDelFreightList(id)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void storeAddFreightList(Subscriber<Object> s, RequestBody body){
        Observable<Object> observable = apiService.storeAddFreightList(body)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void storeModifybaseprice(Subscriber<Object> s, RequestBody body){
        Observable<Object> observable = apiService.storeModifybaseprice(body)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void storeGetFreightList(Subscriber<Object> s){
        Observable<Object> observable = apiService.storeGetFreightList()
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    /**
     * Overload without status, sharing its name with the five-argument form above; it calls a
     * different ApiService method of the same name, chosen by argument count.
     */
    public void orderGoodsGetwithPacketList(Subscriber<Object> s, int page, int pageSize,String key){
        Observable<Object> observable = apiService.orderGoodsGetwithPacketList(page, pageSize, key)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void printerAddPrinter(Subscriber<Object> s, RequestBody body){
        Observable<Object> observable = apiService.printerAddPrinter(body)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    /**
     * id is forwarded unchanged; the printer calls that take an id follow this same pass-through
     * pattern.
     */
    public void printerSetVoice(Subscriber<Object> s, int id){
        Observable<Object> observable = apiService.printerSetVoice(id)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void printerBtnprint(Subscriber<Object> s, int id){
        Observable<Object> observable = apiService.printerBtnprint(id)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void printerPrinterinfo(Subscriber<Object> s){
        Observable<Object> observable = apiService.printerPrinterinfo()
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    /**
     * Takes no argument, so nothing in this call identifies which printer is meant.
     */
    public void storeDeleteprinter(Subscriber<Object> s){
        Observable<Object> observable = apiService.storeDeleteprinter()
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void printerPrintagain(Subscriber<Object> s, int id){
        Observable<Object> observable = apiService.printerPrintagain(id)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void storeModifyMyinfoCity(Subscriber<Object> s, RequestBody body){
        Observable<Object> observable = apiService.storeModifyMyinfoCity(body)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }

    public void storeModifyMyinfoAddress(Subscriber<Object> s, RequestBody body){
        Observable<Object> observable = apiService.storeModifyMyinfoAddress(body)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }

    public void userPostIdcardinfo(Subscriber<Object> s, RequestBody body){
        Observable<Object> observable = apiService.userPostIdcardinfo(body)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }



    public void userAuthInfo(Subscriber<Object> s){
        Observable<Object> observable = apiService.userAuthInfo()
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }



    /**
     * type is forwarded as an int with no check on its value.
     */
    public void dadaSetDadaSend(Subscriber<Object> s, int type){
        Observable<Object> observable = apiService.dadaSetDadaSend(type)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    public void storeGetDispatchInfo(Subscriber<Object> s){
        Observable<Object> observable = apiService.storeGetDispatchInfo()
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, s);
    }


    /**
     * Same pattern as the rest, with the subscriber named in full; the body is sent unchanged.
     */
    public void storeModifyAllmyinfo(Subscriber<Object> subscriber,RequestBody body){

        Observable<Object> observable = apiService.storeModifyAllmyinfo(body)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }

    /**
     * Takes ProgressSubscriber as a raw type rather than Subscriber<Object>. The raw type lets it
     * be passed to toSubscribe with T inferred as Object, through an unchecked conversion.
     */
    public void getOrderAmount(ProgressSubscriber subscriber, int page, int pageSize,String key,int status) {
        Observable<Object> observable = apiService.getOrderAmount(page, pageSize,key,status)
                .map(new HttpResultFunc<Object>());

        toSubscribe(observable, subscriber);
    }




    /**
     * Non-static inner class, so each instance keeps a reference to the HttpMethods singleton. It
     * turns the HttpResult envelope into its data, or into an ApiException for a failing status.
     */
    private class HttpResultFunc<T> implements Func1 <HttpResult<T>, T> {

        /**
         * Runs on the IO scheduler, because map comes before observeOn in toSubscribe. An
         * ApiException thrown here is caught by RxJava and delivered to the subscriber's onError
         * on the main thread.
         */
        @Override
        public T call(HttpResult<T> httpResult) {
            // Logs the whole response at error level through HttpResult.toString, before the
            // status is checked. If httpResult were null, the NullPointerException thrown here
            // would also end in onError.
            KLog.e("HttpResultFunc Network response>>" + httpResult.toString());
            // Status 0 and the four codes -80, -81, -82 and -83 count as success and fall through
            // to return data; any other value throws. For example, status -81 returns data, while
            // status 5 throws an ApiException carrying the server message.
            if (httpResult.status != 0&&httpResult.status!=-80&&httpResult.status!=-81&&httpResult.status!=-82&&httpResult.status!=-83) {
                KLog.e("GsonResponseBodyConverter httpResult.status != 0");
                // -403 is tested before the generic throw, so the exception carries the fixed text
                // "User failure" instead of the server's message, and callers can match on that
                // text.
                if (httpResult.status == -403) {
                    throw new ApiException("User failure");
                }
                // For every other failing status, the server's own message field becomes the
                // exception message passed to onError.
                throw new ApiException(httpResult.message);

            }
            KLog.e("GsonResponseBodyConverter httpResult.status == 0");
            // Null data is replaced with the empty String, so onNext does not receive null. The
            // cast is unchecked and erased at runtime. With T = Object, as every caller here uses,
            // subscribers see "" for an empty payload.
            if (httpResult.data == null) {
                httpResult.data = (T) "";
            }

            // Returns data alike for all five success codes, so a subscriber cannot tell status 0
            // from -80 through -83 by this value alone.
            return httpResult.data;
        }

    }


}
