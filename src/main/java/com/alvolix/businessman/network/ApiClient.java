package com.alvolix.businessman.network;

import android.os.Build;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.alvolix.businessman.entity.AcrossDaysBean;
import com.alvolix.businessman.entity.CommodityClassifyJavaBean;
import com.alvolix.businessman.entity.CommodityClassifyListBean;
import com.alvolix.businessman.entity.CommoditySortingBean;
import com.alvolix.businessman.entity.MultipleSpecificationsBean;
import com.alvolix.businessman.network.nohttp.FileBinary;
import com.alvolix.businessman.network.nohttp.NoHttp;
import com.alvolix.businessman.network.nohttp.RequestMethod;
import com.alvolix.businessman.network.nohttp.rest.CacheMode;
import com.alvolix.businessman.network.nohttp.rest.Request;
import com.alvolix.businessman.network.request.EntityRequest;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityListRequest;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.MD5Util;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.utils.until.TimeUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 商家端网络请求
 */
public class ApiClient {

    /**
     * 注册MQTT设备
     * @param sn 设备ID
     */
    public static Request<String> registDeviceForMQTT(String sn){
        // A TreeMap hands the signer its keys in sorted order (model, nonce, sn, version), and the
        // signature covers them in that order. Switching to a HashMap would change the signed text
        // and therefore the hash.
        SortedMap<String, Object> re_params = new TreeMap<>();
        // The request exists before the map is complete, but the map is only attached after "sign"
        // has been added. This way the request carries both the signed fields and their signature.
        Request<String> request = NoHttp.createStringRequest(ConstantValues.registDeviceForMQTTUrl, RequestMethod.POST);
        // The nonce is the current time in milliseconds. Two registrations of the same sn
        // therefore sign different text and get different signatures.
        re_params.put("nonce", TimeUtil.getNowMills());
        re_params.put("sn", sn);
        re_params.put("model", "Android");
        // The version is a Double, so it enters the signed text as "version=1.0". Putting the int
        // 1 here instead would sign "version=1" and produce a different hash.
        re_params.put("version", 1.0);
        // For sn "ABC", the MQTT signer hashes "model=Android&nonce=<millis>&sn=ABC&version=1.0"
        // with no prefix or suffix and upper-cases the result.
        String mqtt_Sign = createSignForMQTT(re_params);
        // The sign is put only after it has been computed, so it is never part of its own input.
        // Putting it earlier would make the signer include a "sign=" pair.
        re_params.put("sign", mqtt_Sign);
        // Every entry of the sorted map, including "sign", is handed to the request in one call.
        request.add(re_params);
        return request;
    }

    /**
     * Joins the map as key=value pairs in sorted key order and removes the final '&'. It wraps the
     * result in a fixed prefix and suffix, takes the MD5 of that UTF-8 text through MD5Util, logs
     * it and returns it. At least one value must survive the filter below; if none does, the
     * buffer is empty and substring(0, -1) throws StringIndexOutOfBoundsException. The three
     * verification-code requests are the only callers, and each passes phonenumber and agentId.
     */
    private static String createSignForJava(SortedMap<String, Object> params) {
        StringBuffer sb1 = new StringBuffer();
        StringBuffer sb = new StringBuffer();
        Set<Map.Entry<String, Object>> es = params.entrySet();
        Iterator<Map.Entry<String, Object>> it = es.iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            String k = entry.getKey();
            Object v = entry.getValue();
            // Null values are skipped, and so is a String that equals "". Other empty-looking
            // objects, such as 0 or an empty list, are kept and appended through their toString().
            if (null != v && !"".equals(v)) {
                sb.append(k + "=" + v + "&");
            }
        }
        // Cutting one character removes the trailing '&'. For example,
        // "agentId=-2&phonenumber=<phone>&" becomes "agentId=-2&phonenumber=<phone>".
        String params1 = sb.substring( 0, sb.length()-1 );
        // The same two literals wrap every verification-code signature. Editing either one changes
        // the hash for all three code requests together.
        String content = "YOUR_SIGN_PREFIX" + new StringBuffer(params1).toString() + "YOUR_SIGN_SUFFIX";
        // The MD5 text is returned in whatever case MD5Util produces, because this helper does not
        // upper-case it. The MQTT and company-push helpers do upper-case theirs.
        String statXmlMD5 = MD5Util.MD5Encode(content, "UTF-8");
        // Only the hash is logged here. The MQTT helper also logs the text that was hashed.
        KLog.json("MD5加密值:" + statXmlMD5);
        return statXmlMD5;
    }

    /**
     * Uses the same join and trailing-'&' trim as createSignForJava, with no prefix or suffix, and
     * returns the MD5 in upper case. The same precondition applies: at least one non-null,
     * non-empty value is needed, or the substring call throws.
     */
    private static String createSignForMQTT(SortedMap<String, Object> params) {
        StringBuffer sb1 = new StringBuffer();
        StringBuffer sb = new StringBuffer();
        Set<Map.Entry<String, Object>> es = params.entrySet();
        Iterator<Map.Entry<String, Object>> it = es.iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            String k = entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"".equals(v)) {
                sb.append(k + "=" + v + "&");
            }
        }
        // Removes the final '&'. An empty buffer here would throw, just as in createSignForJava.
        String params1 = sb.substring( 0, sb.length()-1 );
        // Copying the text through a second StringBuffer leaves it unchanged, so content is
        // exactly the joined pairs.
        StringBuffer sb2 = new StringBuffer(params1);
        String content = sb2.toString();
        // The hash is upper-cased, so the server receives the sign in upper case. If the server
        // compares case-sensitively, the case of the sign matters.
        String statXmlMD5 = MD5Util.MD5Encode(content, "UTF-8").toUpperCase();
        // Both the signed text and the hash are logged, which shows exactly what was hashed when a
        // registration is rejected.
        KLog.json("加密字符串有:" + content + "\nMD5加密值:" + statXmlMD5);
        return statXmlMD5;
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////开发者服务//////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取Token
     */
    public static LauEntityRequest<HttpEntity> getTokenRequest(){
        // No token header and no parameters are set, unlike most factories here. A response of any
        // shape is read into HttpEntity.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getTokenUrl, RequestMethod.GET, HttpEntity.class);
        return request;
    }

    /**
     * 获取Token（账号密码登录页使用），与getTokenRequest相同
     */
    public static LauEntityRequest<HttpEntity> getTokenRequestNew(){
        // Delegates, so each call returns a new, identical request to the same URL. There is no
        // separate endpoint for the password login page.
        return getTokenRequest();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////登录相关//////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取短信登录验证码
     * @param phone 手机号码
     */
    public static LauEntityRequest<HttpEntity> getVerifyCodeForSmsLoginRequest(String phone){
        // This is the first of three signed code requests built the same way. Only the URL differs
        // between them, so a change to the signing steps has to be repeated in all three.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getVerifyCodeForSmsLoginUrl, RequestMethod.GET, HttpEntity.class);
        // The token is read when the request is built, with "" as the default. Before any token
        // has been saved, the header goes out empty.
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        //参数需带签名
        SortedMap<String, Object> params = new TreeMap<>();
        // The keys sort as agentId and then phonenumber. agentId is the String "-2", so the signed
        // text is "agentId=-2&phonenumber=<phone>".
        params.put("phonenumber", phone);
        params.put("agentId", "-2");
        // The signature covers only the two fields above. Anything put into params after this line
        // is sent but is not signed.
        String sign = createSignForJava(params);
        params.put("sign", sign);
        // The signed fields travel through add(...) on a GET, not as a JSON body.
        request.add(params);
        return request;
    }

    /**
     * 获取注册验证码
     * @param phone 手机号码
     */
    public static LauEntityRequest<HttpEntity> getVerifyCodeForRegisterRequest(String phone){
        // The registration code is built the same way as the SMS-login code, including the fixed
        // agentId "-2" and the signature. Only the URL differs.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getVerifyCodeForRegisterUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        //参数需带签名
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("phonenumber", phone);
        // agentId must stay a String. If it were the int -2, the signed text would look the same,
        // but the value sent might be encoded differently.
        params.put("agentId", "-2");
        String sign = createSignForJava(params);
        params.put("sign", sign);
        request.add(params);
        return request;
    }

    /**
     * 登录相关-通过短信验证码登陆
     * @param appid 应用id
     * @param type 账号类型
     * @param phone_code 手机号
     * @param verificationCode 验证码信息
     */
    public static LauEntityRequest<HttpEntity> loginBySmsCodeRequest(int appid, int type, String phone_code, String verificationCode){
        // This login sends a JSON body and no signature, unlike the code requests that come before
        // it in the flow.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.loginBySmsCodeUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // appId and type are ints here, so Gson writes them as JSON numbers. The password login
        // below takes Strings and sends quoted values.
        map.put("appId", appid);
        map.put("type", type);
        map.put("phone", phone_code);
        map.put("code", verificationCode);
        // Gson turns the four entries into one JSON object. The object carries these keys only:
        // appId, type, phone and code.
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 登录相关-注册商家账号
     * @param appid 应用id
     * @param type 账号类型
     * @param phone_code 手机号
     * @param verificationCode 验证码
     * @param password 密码
     */
    public static LauEntityRequest<HttpEntity> registAccountRequest(int appid, int type, String phone_code, String verificationCode, String password){
        // Like the SMS-code login, this sends a JSON body, with an extra "pass" field. appId and
        // type are serialized as numbers.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.registAccountUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("appId", appid);
        map.put("type", type);
        map.put("phone", phone_code);
        map.put("code", verificationCode);
        // The password goes into the body under "pass" exactly as it was passed in. No hashing is
        // done in this method.
        map.put("pass", password);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 获取验证码-找回登录密码
     * @param phone 用户手机号
     */
    public static LauEntityRequest<HttpEntity> getVerifyCodeForModifyPasswordRequest(String phone){
        // This is the third copy of the signed code request. The fields and agentId are the same
        // as the other two, and only the URL differs.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getVerifyCodeForModifyPasswordUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        //参数需带签名
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("phonenumber", phone);
        params.put("agentId", "-2");
        String sign = createSignForJava(params);
        params.put("sign", sign);
        request.add(params);
        return request;
    }

    /**
     * 修改密码
     * @param newPass 新密码
     * @param code 验证码
     * @param phone 手机号
     */
    public static LauEntityRequest<HttpEntity> modifyPassWordRequest(String newPass, String code, String phone){
        // The argument order (newPass, code, phone) differs from the JSON keys phone, code and
        // newPass. Callers have to pass arguments by position, not by key name.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.modifyPassWordurl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("newPass", newPass);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 通过账号密码登陆
     */
    public static LauEntityRequest<HttpEntity> loginByAccountAndPasswordRequestNew(String phone, String pwd, String appId, String type){
        // appId and type arrive as Strings and are serialized as quoted JSON strings. For example,
        // appId "1" is written as "1", not as the number 1 that loginBySmsCodeRequest sends.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.loginByAccountAndPasswordUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("appId", appId);
        map.put("phone", phone);
        map.put("pass", pwd);
        map.put("type", type);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }



    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////店铺相关//////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取附近学校列表
     * @param currentPage 当前页
     * @param schoolName 学校名称
     */
    public static EntityRequest<HttpEntity> getNearbySchoolList(int currentPage, String schoolName){
        // This factory uses EntityRequest and a HashMap, and unlike the token-bearing calls it
        // builds without reading the token. A JSON body is posted.
        EntityRequest<HttpEntity> request = new EntityRequest(ConstantValues.getNearbySchoolListUrl, RequestMethod.POST, HttpEntity.class);
        Map<String,Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        // The page size is fixed by ConstantValues.PAGESIZE, so callers only choose which page
        // with currentPage.
        map.put("pageSize", ConstantValues.PAGESIZE);
        // The school name is sent under the snake_case key "school_name", unlike the camelCase
        // keys used elsewhere.
        map.put("school_name", schoolName);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 获取食堂列表
     * @param currentPage 当前页
     * @param schoolId 学校id
     */
    public static LauEntityRequest<HttpEntity> getCanteenListData(int currentPage, int schoolId){
        // No token header is added here either. The body pairs the page fields with the snake_case
        // key "school_id".
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getCanteenListUrl, RequestMethod.POST, HttpEntity.class);
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("currentPage", currentPage);
        map.put("pageSize", ConstantValues.PAGESIZE);
        map.put("school_id", schoolId);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 更新配送方式
     * @param isMfoyouSend 配送方式
     */
    public static LauEntityRequest<HttpEntity> updateDeliveryTypeRequest(int isMfoyouSend){
        // Sends the delivery type as an int under "isMfoyouSend". The meaning of each value is not
        // checked here.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.updateDeliveryTypeUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("isMfoyouSend", isMfoyouSend);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 获取店铺信息，网络失败时读取缓存
     */
    public static LauEntityRequest<HttpEntity> getShopInfoRequestNew(){
        // Sends the same GET as getShopInfoRequest, with caching added on top.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getShopInfoUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The cache key joins the URL and the current token, so a cached shop reply is tied to one
        // login. With no token saved, the key is the bare URL.
        request.setCacheKey(ConstantValues.getShopInfoUrl + SPUtils.getInstance().getString("token", ""));
        // In this mode the network is tried first, and the stored copy is used only when that
        // request fails.
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        return request;
    }

    /**
     * 获取店铺信息（不读缓存）
     */
    public static LauEntityRequest<HttpEntity> getShopInfoRequest(){
        // Uses the same URL as getShopInfoRequestNew but sets no cache key or mode, so every call
        // needs the network.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getShopInfoUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        return request;
    }

    /**
     * 设置是否免配送费
     * @param noDistributionFee 是否免配送费（"1"：否，"2"：是）
     */
    public static LauEntityRequest<HttpEntity> updateIsNoDistributionFeeRequest(String noDistributionFee){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.updateIsNoDistributionFeeUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // The flag is sent as the given String, "1" or "2", not as a number.
        map.put("noDistributionFee", noDistributionFee);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 获取店铺收款码
     */
    public static LauEntityRequest<HttpEntity> getCollectionCodeRequest(){
        // The data of the reply is the address of the collection code picture.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getCollectionCodeUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        return request;
    }

    /**
     * 获取配送区域信息
     */
    public static LauEntityRequest<HttpEntity> getDeliveryRangeRequest(){
        // A token-only GET with no parameters, so the shop whose range is returned is not chosen
        // here.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getDeliveryRangeUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        return request;
    }

    /**
     * 更新店铺公告信息
     * @param notice String
     */
    public static LauEntityRequest<HttpEntity> updateShopNoticeRequest(String notice){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.updateShopNoticeUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // The notice text is sent unchanged under "notice". An empty string is sent as "".
        map.put("notice", notice);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 延迟关店
     */
    public static LauEntityRequest<HttpEntity> delayCloseShopRequest(){
        // A POST with no body and no parameters: the token header is the only input.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.delayCloseShopUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        return request;
    }

    /**
     * 修改商户的营业状态
     * @param openstate 营业状态
     */
    public static LauEntityRequest<HttpEntity> updateShopDoBusinessStatusRequest(int openstate){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.updateShopDoBusinessStatusUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The business state is an int under "openstate". No range check is done here.
        map.put("openstate", openstate);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 更新店铺名称、电话、logo
     * @param key name为店铺名称、phone为店铺电话、logo为店铺logo
     * @param value come from key
     * @param what 1名称、2电话、3logo
     */
    public static LauEntityRequest<HttpEntity> updateShopInfoRequest(String key, String value, int what){
        // Starts as null and is set by one of the three branches below.
        LauEntityRequest<HttpEntity> request = null;
        // what picks the URL and key names the body field. For example, what=2 with key "phone"
        // posts {"phone":value} to the phone URL. what must be 1, 2 or 3; any other value leaves
        // request null, and the addHeader call throws NullPointerException.
        if (what == 1){
            request = new LauEntityRequest(ConstantValues.updateShopNameUrl, RequestMethod.POST, HttpEntity.class);
        }else if (what == 2){
            request = new LauEntityRequest(ConstantValues.updateShopPhoneNumberUrl, RequestMethod.POST, HttpEntity.class);
        }else if (what == 3){
            request = new LauEntityRequest(ConstantValues.updateShopLogoUrl, RequestMethod.POST, HttpEntity.class);
        }

        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // The body holds exactly one field. key should match the URL chosen by what, because
        // nothing here checks that they agree.
        map.put(key, value);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 更新店铺所在省市区行政id
     * @param province String
     * @param city String
     * @param country String
     */
    public static LauEntityRequest<HttpEntity> updateShopWhereaboutsCityRequest(String province, String city, String country){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.updateShopWhereaboutsCityUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // The province, city and county ids are sent as Strings. The county id uses the key
        // "country", the same key perfectShopInfoRequest uses.
        map.put("province", province);
        map.put("city", city);
        map.put("country", country);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 基于地图更新店铺地址
     * @param address 地址名称
     * @param latitude 纬度
     * @param longitude 经度
     */
    public static LauEntityRequest<HttpEntity> updateShopAddressInfoRequest(String address, double latitude, double longitude){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.updateShopAddressInfoUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("address", address);
        // Latitude and longitude are Doubles under the short keys "lat" and "lon", and Gson writes
        // them as JSON numbers.
        map.put("lat", latitude);
        map.put("lon", longitude);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 商家完善申请信息
     * @param address 地址名称
     * @param city 地址详细信息-市
     * @param county 地址详细信息-区
     * @param province 地址详细信息-省
     * @param lat 纬度
     * @param lon 经度
     * @param logo 商户Logo
     * @param name 商户名称
     * @param phone 商户手机号
     * @param school_id 学校id
     * @param canteen_id 食堂id
     * @param storeCode 店铺编码
     */
    public static LauEntityRequest perfectShopInfoRequest(String address, String city, String county, String province, double lat, double lon,
            String logo, String name, String phone, int school_id, int canteen_id, String storeCode){
        // Puts every shop field into one JSON body. school_id, canteen_id and store_code use
        // snake_case keys while the rest do not.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.perfectShopInfoUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("address", address);
        map.put("city", city);
        // The county argument is sent under the key "country", matching
        // updateShopWhereaboutsCityRequest.
        map.put("country", county);
        map.put("province", province);
        map.put("lat", lat);
        map.put("lon", lon);
        map.put("logo", logo);
        map.put("name", name);
        map.put("phone", phone);
        map.put("school_id", school_id);
        map.put("canteen_id", canteen_id);
        map.put("audit", -1);//-1代表首次提交
        // store_code is sent as given. A null storeCode is passed to Gson like any other value.
        map.put("store_code", storeCode);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 请求SopHix相关数据
     */
    public static LauEntityRequest<HttpEntity> getSopHixCodeFromServiceRequest(String key){
        // The body has fixed appType and applyType values plus the running app's version name from
        // AppUtils.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getSopHixCodeFromServiceUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("appType", "Android");
        map.put("applyType", "store");
        // The version name is read when the request is built, so the server sees the installed
        // build's version.
        map.put("versionNumber", AppUtils.getAppVersionName());
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 自动接单、手动接单
     */
    public static LauEntityRequest<HttpEntity> setAcceptOrderModeRequest(int mode){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.setAcceptOrderModeUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The receipt mode int is sent under "autoReceipt". Which value means automatic is not
        // decided here.
        map.put("autoReceipt", mode);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 获取省份列表
     */
    public static LauEntityRequest<HttpEntity> getProvinceList(){
        // A token-only GET. The ids it returns feed getCityListRequest.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getProvinceListUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        return request;
    }

    /**
     * 获取城市列表
     * @param provinceId 省份id
     */
    public static LauEntityRequest<HttpEntity> getCityListRequest(String provinceId){
        // provinceId is a String query parameter. The city ids it returns feed
        // getCountyListRequest, giving a province, then city, then county chain.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getCityListUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        request.add("provinceId", provinceId);
        return request;
    }

    /**
     * 获取区县列表
     * @param cityId 城市id
     */
    public static LauEntityRequest<HttpEntity> getCountyListRequest(String cityId){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getCountyListUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // cityId is sent as a query parameter on a GET.
        request.add("cityId", cityId);
        return request;
    }




    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////打印机相关////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 打印机接入
     * @param printDeviceId 打印设备号
     * @param deviceSecret 设备秘钥
     * @param printType 打印机类型
     */
    public static LauEntityRequest addPrinterRequest(String printDeviceId, String deviceSecret, int printType){
        // Posts to the same URL as addGprsPrinterRequest. The field set (printDeviceId,
        // deviceSecret, printType) is what separates this binding from the GPRS one.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.addPrinterUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("printDeviceId", printDeviceId);
        map.put("deviceSecret", deviceSecret);
        map.put("printType", printType);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 删除打印机
     * @param id 打印机记录id
     * @param deviceId 打印机设备ID
     * @param printType 打印机类型
     * @param storeId 店铺id
     */
    public static LauEntityRequest deleteOtherPrinter(int id, String deviceId,int printType, int storeId){
        // The record id, device id, printer type and store id all go into one JSON body under
        // camelCase keys.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.deleteOtherPrinterUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("id", id);
        map.put("deviceId", deviceId);
        map.put("printType", printType);
        map.put("storeId", storeId);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 获取打印机列表
     */
    public static LauEntityRequest getHasBindPrinterList(){
        // A token-only GET. The returned list supplies the id, deviceId and printType that
        // deleteOtherPrinter needs.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getPrinterListUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        return request;
    }

    /**
     * 删除GPRS打印机
     */
    public static EntityRequest<HttpEntity> deleteGprsPrinterRequest(){
        // This factory uses EntityRequest with a GET, and sends no printer id, only the token
        // header.
        EntityRequest<HttpEntity> request = new EntityRequest(ConstantValues.deleteGprsPrinterUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        return request;
    }

    /**
     * 打印订单（旧接口）
     * @param orderId 订单Id
     */
    public static LauEntityRequest<HttpEntity> printOrderOldRequest(int orderId){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.printOrderOldUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The order id goes through path(...), not through a query parameter or a body.
        request.path(orderId);
        return request;
    }

    /**
     * 设置打印份数
     * @param printTimes 打印份数
     * @param storeId 店铺id
     */
    public static LauEntityRequest<HttpEntity> setPrintNumberOfCopiesRequest(int printTimes, int storeId){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.setPrintNumberOfCopiesUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // The store id and copy count are sent as JSON ints. The copy count is not range-checked
        // here.
        map.put("storeId", storeId);
        map.put("printTimes", printTimes);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 绑定GPRS打印机（易联云）
     * @param machineCode 打印机编号
     * @param pass 打印机密钥
     */
    public static LauEntityRequest<HttpEntity> addGprsPrinterRequest(String machineCode, String pass){
        // Same endpoint as addPrinterRequest, with the body of the GPRS printer binding.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.addPrinterUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // Only these two fields are sent. Leaving out printDeviceId and printType is what makes
        // this call differ from addPrinterRequest on the shared URL.
        map.put("machineCode", machineCode);
        map.put("pass", pass);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 绑定信联付打印机
     * @param printSn 打印机编号
     */
    public static LauEntityRequest<HttpEntity> addXinLianFuPrinterRequest(String printSn){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.addXinLianFuPrinterUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // The printer serial is the only body field.
        map.put("printSn", printSn);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 获取GPRS打印机信息（编号number、自动打印autoprint、付款声音isCloseVoice）
     */
    public static LauEntityRequest<HttpEntity> getPrinterInfoRequest(){
        // A POST with no body. The token header is the only input.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getPrinterInfoUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        return request;
    }

    /**
     * 设置GPRS打印机付款声音
     * @param isCloseVoice 0开启，1关闭
     */
    public static LauEntityRequest<HttpEntity> updatePrinterPayRingRequest(int isCloseVoice){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.updatePrinterPayRingUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The value is the last path segment, e.g. printer/setVoice/1.
        request.path(isCloseVoice);
        return request;
    }

    /**
     * 获取自动打印设置（xinlianfu：0开启，1关闭）
     */
    public static LauEntityRequest<HttpEntity> getPrinterAutoPrintSettingInfoRequest(){
        // A token-only GET that returns the auto-print setting read by updateAutoPrintRequest's
        // caller.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getPrinterAutoPrintSettingInfoUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        return request;
    }

    /**
     * 设置是否自动打印
     * @param xinlianfu "0"开启，"1"关闭
     */
    public static LauEntityRequest<HttpEntity> updateAutoPrintRequest(String xinlianfu){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.updateAutoPrintUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // The setting is sent as the String "0" or "1" under "xinlianfu", not as a number.
        map.put("xinlianfu", xinlianfu);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////订单相关//////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取订单列表
     * @param orderState 订单状态
     * @param page 页数
     * @param isNeedAll isNeedAll
     * @param type 订单类型
     */
    public static LauEntityRequest<HttpEntity> getOrderWithPacketListRequest1(String orderState, int page, int isNeedAll, int type){
        // Every value here is a query parameter on a GET. pageId is the page number and the page
        // size is fixed.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getOrderWithPacketListUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        request.add("pageId", page);
        request.add("pageSize", ConstantValues.PAGESIZE);
        // state is passed through as a String, so several states can be joined by the caller
        // before this call.
        request.add("state", orderState);
        request.add("isNeedAll", isNeedAll);
        // type is the one parameter that getOrderWithPacketListRequest leaves out.
        request.add("type", type);
        return request;
    }

    /**
     * 获取订单金额明细
     */
    public static LauEntityRequest<HttpEntity> getOrderAmountRequest(){
        // The values are fixed: page 1, a page size of 1, state "50" and isNeedAll 2. Callers pass
        // nothing.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getOrderAmountUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        request.add("pageId", 1);
        request.add("pageSize", 1);
        request.add("state", "50");
        request.add("isNeedAll", 2);
        return request;
    }

    /**
     * 确认完成取餐
     * @param value 参数值
     * @param key 参数名
     */
    public static LauEntityRequest<HttpEntity> confirmCompletionOrder(String value, String key) {
        // The caller chooses the body key. The orderId overload and
        // inputOrderNumberToNoticeToTakeMealRequest post to this same URL with "orderId" and
        // "goodsOrderNumber" respectively.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.confirmCompletionTakeBySelfOrderUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put(key, value);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 确认完成取餐，参数名为orderId
     * @param orderId 订单Id
     */
    public static LauEntityRequest<HttpEntity> confirmCompletionOrder(String orderId) {
        // Delegates with the key "orderId", which gives the same body as confirmCompletionOrder1.
        return confirmCompletionOrder(orderId, "orderId");
    }

    /**
     * 获取订单列表（不分订单类型）
     * @param orderState 订单状态，多个以逗号分隔
     * @param page 页数
     * @param isNeedAll isNeedAll
     */
    public static LauEntityRequest<HttpEntity> getOrderWithPacketListRequest(String orderState, int page, int isNeedAll){
        // getOrderWithPacketListRequest1 without the type parameter.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getOrderWithPacketListUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The page number, fixed page size, state list and isNeedAll are all sent as query values.
        request.add("pageId", page);
        request.add("pageSize", ConstantValues.PAGESIZE);
        request.add("state", orderState);
        request.add("isNeedAll", isNeedAll);
        return request;
    }

    /**
     * 按时间、订单状态、订单类型筛选订单列表
     * @param orderState 订单状态，多个以逗号分隔
     * @param page 页数
     * @param isNeedAll isNeedAll
     * @param startDate 开始时间（毫秒）
     * @param endDate 结束时间（毫秒）
     * @param checkOrderStates 筛选的订单状态，-1为全部
     * @param checkOrderType 筛选的订单类型，-1为全部
     */
    public static LauEntityRequest<HttpEntity> getOrderWithPacketListByFilterRequest(String orderState, int page, int isNeedAll, long startDate, long endDate, int checkOrderStates, int checkOrderType){
        // Starts from the unfiltered list request, so its URL, token and paging are reused, and
        // then adds the filters. A change to that method carries over to this one.
        LauEntityRequest<HttpEntity> request = getOrderWithPacketListRequest(orderState, page, isNeedAll);
        // The start and end times are longs in milliseconds, added as query values after the base
        // parameters.
        request.add("startDate", startDate);
        request.add("endDate", endDate);
        request.add("checkOrderStates", checkOrderStates);
        request.add("checkOrderType", checkOrderType);
        return request;
    }

    /**
     * 获取异常订单列表
     * @param page 页数
     * @param isNeedAll isNeedAll
     */
    public static LauEntityRequest<HttpEntity> getUnusualOrderWithPacketListRequest(int page, int isNeedAll){
        // Uses its own URL with paging and isNeedAll. No state or type filter is sent.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getUnusualOrderWithPacketListUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        request.add("pageId", page);
        request.add("pageSize", ConstantValues.PAGESIZE);
        request.add("isNeedAll", isNeedAll);
        return request;
    }

    /**
     * 接受订单，同acceptOrderRequest
     * @param orderId 订单Id
     */
    public static LauEntityRequest<HttpEntity> acceptOrder(int orderId) {
        // Alias for acceptOrderRequest. It returns the same request, so either name can be changed
        // without affecting behavior.
        return acceptOrderRequest(orderId);
    }

    /**
     * 取消订单，同cancelOrderRequest
     * @param orderId 订单Id
     */
    public static LauEntityRequest<HttpEntity> cancelOrder(int orderId) {
        // Alias for cancelOrderRequest.
        return cancelOrderRequest(orderId);
    }

    /**
     * 确认送达（外卖配送完成），同getConfirmFinishRequest1
     * @param orderId 订单Id
     */
    public static LauEntityRequest<HttpEntity> getConfirmFinishRequest(int orderId) {
        // Alias for getConfirmFinishRequest1.
        return getConfirmFinishRequest1(orderId);
    }

    /**
     * 商家自配送，同getDeliveryOrderBySelfRequest1
     * @param orderId 订单Id
     */
    public static LauEntityRequest<HttpEntity> getDeliveryOrderBySelfRequest(int orderId) {
        // Alias for getDeliveryOrderBySelfRequest1.
        return getDeliveryOrderBySelfRequest1(orderId);
    }

    /**
     * 获取店铺营业额列表
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param pageId 页数
     */
    public static EntityRequest<HttpEntity> getShopTurnoverListRequest(String startDate, String endDate, int pageId){
        // This factory uses EntityRequest with a JSON body. It pages with PAGESIZE_MORE rather
        // than PAGESIZE, and the dates go as given under "sdate" and "edate".
        EntityRequest<HttpEntity> request = new EntityRequest(ConstantValues.shopTurnoverUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("sdate", startDate);
        map.put("edate", endDate);
        map.put("pageId", pageId);
        map.put("pageSize", ConstantValues.PAGESIZE_MORE);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 获取单个订单数据
     * @param orderId 订单Id
     */
    public static LauEntityRequest<HttpEntity> getOrderTrackingRequest(int orderId){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getOrderTrackingUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The order id goes through path(...) on a GET.
        request.path(orderId);
        return request;
    }

    /**
     * 按条件筛选订单列表
     */
    public static LauEntityRequest<HttpEntity> getOrderListByFilterRequest(String orderState, int page, int isNeedAll, long startDate , long endDate, int checkOrderType, int type){
        // Uses the same URL as the other order lists but is built on its own, not through
        // getOrderWithPacketListRequest. It sends type and checkOrderType and no checkOrderStates.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getOrderWithPacketListUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        request.add("pageId", page);
        request.add("pageSize", ConstantValues.PAGESIZE);
        request.add("state", orderState);
        request.add("isNeedAll", isNeedAll);
        request.add("startDate", startDate);
        request.add("endDate", endDate);
        request.add("type", type);
        request.add("checkOrderType", checkOrderType);
        return request;
    }

    /**
     * 接受订单
     * @param orderId 订单Id
     */
    public static LauEntityRequest<HttpEntity> acceptOrderRequest(int orderId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.acceptOrderUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The accept call posts no body, and the order id goes through path(...).
        request.path(orderId);
        return request;
    }

    /**
     * 取消订单
     * @param orderId 订单Id
     */
    public static LauEntityRequest<HttpEntity> cancelOrderRequest(int orderId){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.cancelOrderUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // Cancel also posts no body, with the id in the path. verifyPasswordForCancelOrderRequest
        // is the separate call that checks the password.
        request.path(orderId);
        return request;
    }

    /**
     * 取消订单前校验密码
     * @param password 密码
     */
    public static LauEntityRequest<HttpEntity> verifyPasswordForCancelOrderRequest(String password){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.verifyPasswordForCancelOrderUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // The password is sent under "password" in a JSON body, as given.
        map.put("password", password);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * （外卖配送完成）
     * @param orderId 订单Id
     */
    public static LauEntityRequest<HttpEntity> getConfirmFinishRequest1(int orderId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.confirmFinishUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The id goes in the path of a POST with no body, the same shape as accept and cancel.
        request.path(orderId);
        return request;
    }

    /**
     * (商家自配送)
     * @param orderId 订单Id
     */
    public static LauEntityRequest<HttpEntity> getDeliveryOrderBySelfRequest1(int orderId){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.deliveryOrderBySelfUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // Self-delivery uses the same path-id POST shape on its own URL.
        request.path(orderId);
        return request;
    }

    /**
     * 确认完成取餐
     * @param orderId 订单号
     */
    public static LauEntityRequest<HttpEntity> confirmCompletionOrder1(String orderId) {
        // Builds the same request as confirmCompletionOrder(orderId), down to the body key
        // "orderId".
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.confirmCompletionTakeBySelfOrderUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("orderId", orderId);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 输入取餐号--确认完成订单
     * @param orderId 取餐号
     */
    public static LauEntityRequest<HttpEntity> inputOrderNumberToNoticeToTakeMealRequest(String orderId) {
        // Uses the same URL as confirmCompletionOrder, but the value goes under
        // "goodsOrderNumber", so the server receives a pickup number rather than an order id.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.confirmCompletionTakeBySelfOrderUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("goodsOrderNumber", orderId);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 按订单号查询订单
     * @param scanOrderId 订单号
     * @param mType 类型
     */
    public static LauEntityRequest<HttpEntity> getSearchOrderByNumberRequest(String scanOrderId, int mType){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getSearchOrderByNumberUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The scanned order number and type are sent as query values on a GET.
        request.add("orderNumber", scanOrderId);
        request.add("type", mType);
        return request;
    }

    /**
     * 更新订单退款状态
     * @param reserved 未使用
     * @param orderId 订单id
     * @param storeId 店铺id
     * @param ordNo 订单号
     * @param serviceOrderId 服务订单id
     */
    public static LauEntityRequest updateOrderRefundStatusRequest(String reserved, int orderId, int storeId, String ordNo, String serviceOrderId){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.updateOrderRefundStatusUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // ordNo, orderId, storeId and serviceOrderId are sent as query values on a GET.
        request.add("ordNo", ordNo);
        request.add("orderId", orderId);
        request.add("storeId", storeId);
        request.add("serviceOrderId", serviceOrderId);
        return request;
    }

    /**
     * 获取待通知取餐的订单列表
     * @param pageId 页数
     */
    public static LauEntityRequest<HttpEntity> getWaitToNoticeToPickUpOrderListRequest(int pageId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getWaitToNoticeToPickUpOrderListUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // Only paging is sent, with the page size fixed by ConstantValues.
        request.add("pageId", pageId);
        request.add("pageSize", ConstantValues.PAGESIZE);
        return request;
    }

    /**
     * 批量通知取餐
     * @param orderIds 订单id
     */
    public static LauEntityRequest<HttpEntity> batchToNoticeToPickUpRequest(String orderIds) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.batchToNoticeToPickUpUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // orderIds is sent as a single String. Any joining of several ids is done by the caller.
        map.put("orderIds", orderIds);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }



    ////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////商品相关//////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取商品列表/商户查看已下架或已上架商品
     * @param pageId page
     * @param typeOrStatus 商品类型Id或者商品销售状态
     * @param filterType 按状态或按类型筛选
     */
    public static LauEntityRequest<HttpEntity> getMerchandiseListRequest(int pageId, int typeOrStatus, String filterType){
        // Page and filter go into a JSON body posted to the goods list URL.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.merchandiseListUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // filterType must not be null, because equals is called on it. If it matches neither
        // constant, the body holds only pageId and pageSize.
        if (filterType.equals(ConstantValues.MerchandiseListByStatus)) {
            // A status filter is sent under "isSeel", and a type filter under "typeid".
            // typeOrStatus fills whichever one applies.
            map.put("isSeel", typeOrStatus);
        }else if (filterType.equals(ConstantValues.MerchandiseListByType)){
            map.put("typeid", typeOrStatus);
        }
        map.put("pageId", pageId);
        map.put("pageSize", ConstantValues.PAGESIZE);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 上下架商品
     * @param goodsId 商品Id
     * @param isSell 销售状态
     */
    public static LauEntityRequest<HttpEntity> manageMerchandiseStatusRequest(int goodsId, int isSell){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.manageMerchandiseStatusUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // The goods id goes under the lower-case key "goodsid" together with the new "sellState".
        map.put("goodsid", goodsId);
        map.put("sellState", isSell);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 获取商品分类
     */
    public static LauEntityRequest<HttpEntity> getMerchandiseClassificationRequest(){
        // A token-only GET with no parameters.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getMerchandiseClassificationUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        return request;
    }

    /**
     * 商品分类新建
     * @param name 分类名称
     */
    public static LauEntityRequest<HttpEntity> addMerchandiseClassificationRequest(String name){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.addMerchandiseTypeUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // The new classification's name is the only field.
        map.put("name", name);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 删除商品分类
     * @param typeId 商品分类Id
     */
    public static LauEntityRequest<HttpEntity> deleteMerchandiseTypeRequest(int typeId){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.deleteMerchandiseTypeUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The type id goes through path(...) on a GET, even though the call deletes.
        request.path(typeId);
        return request;
    }

    /**
     * 商品分类列表置顶
     * @param typeId 商品分类Id
     */
    public static LauEntityRequest<HttpEntity> toTopMerchandiseTypeRequest(int typeId){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.toTopMerchandiseTypeUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The top-pin call also puts the type id in the path of a GET.
        request.path(typeId);
        return request;
    }

    /**
     * 商品分类编辑
     * @param typeId 商品分类Id
     * @param name 商品分类name
     */
    public static LauEntityRequest<HttpEntity> editMerchandiseTypeRequest(int typeId, String name){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.editMerchandiseTypeUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("name", name);
        // typeId is sent under "typeid", lower case, next to the new name.
        map.put("typeid", typeId);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 获取商品详情
     * @param goodsId 商品Id
     */
    public static LauEntityRequest<HttpEntity> getMerchandiseInfoRequest(String goodsId){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getMerchandiseInfoUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The String goods id goes through path(...).
        request.path(goodsId);
        return request;
    }

    /**
     * 新增或编辑商品
     * @param goodsTitle 商品名称
     * @param goodsText 商品描述
     * @param pics 商品图片，第一张为封面图
     * @param type 商品所属分类Id
     * @param packageCostPrice 商品价格
     * @param goodsPackageFee 商品打包费
     * @param packageNumber 商品库存，小于0时传-1
     * @param packType 规格类型，1为多规格
     * @param isEdit 0为新增，其他为编辑
     * @param goodsId 商品Id
     * @param packages 多规格数据
     */
    public static LauEntityRequest<HttpEntity> saveMerchandiseRequest(String goodsTitle, String goodsText, ArrayList pics, int type,
            int packageCostPrice, int goodsPackageFee, int packageNumber, int packType, int isEdit, int goodsId, ArrayList<Object> packages){
        // isEdit 0 posts to the add URL, and any other value posts to the update URL. Further
        // down, edit also adds goodsid and sellState.
        LauEntityRequest<HttpEntity> request;
        if (isEdit == 0){
            request = new LauEntityRequest(ConstantValues.addNewMerchandiseUrl, RequestMethod.POST, HttpEntity.class);
        }else {
            request = new LauEntityRequest(ConstantValues.updateMerchandiseUrl, RequestMethod.POST, HttpEntity.class);
        }
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // Removes the image base URL from the first picture to form mainPic. pics must hold at
        // least one element, or get(0) throws IndexOutOfBoundsException.
        String merchandiseImageUrlSub = pics.get(0).toString().replace(ConstantValues.getUserImageUrl(), "");
        map.put("goodsTitle", goodsTitle);
        map.put("mainPic", merchandiseImageUrlSub);
        // With more than one picture, the first is removed from the caller's list itself, so the
        // list is one shorter after this call.
        if (pics.size() > 1){
            pics.remove(0);
            // The remaining pictures are joined through ArrayList.toString, the base URL is
            // removed and the brackets are dropped. For example, ["<base>b.jpg", "<base>c.jpg"]
            // becomes "b.jpg, c.jpg".
            map.put("showPic", pics.toString().replaceAll(ConstantValues.getUserImageUrl(), "").replace("[", "").replace("]", ""));
        }
        // packType 1 sends the packages list, which Gson writes as a JSON array, and leaves out
        // price, fee and stock. Any other packType sends those three fields and no packages.
        if (packType == 1){
            map.put("packages", packages);
        }else {
            map.put("packageCostPrice", packageCostPrice);
            map.put("goodsPackageFee", goodsPackageFee);
            // The test is the same as packageNumber < 0, so -5 is sent as -1, while 0 and positive
            // counts are sent unchanged.
            if (packageNumber <= 0 && packageNumber != 0){
                map.put("packageNumber", -1);
            }else {
                map.put("packageNumber", packageNumber);
            }
        }
        map.put("type", type);
        map.put("goodsText", goodsText);
        map.put("packType", packType);
        // Only edits carry the goods id, and they always send sellState 1.
        if (isEdit != 0){
            map.put("goodsid", goodsId);
            map.put("sellState", 1);
        }
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 编辑商品
     * @param goodsTitle 商品名称
     * @param goodsText 商品描述
     * @param packageCostPrice 商品价格
     * @param goodsPackageFee 商品打包费
     * @param packageNumber 商品库存
     * @param type 商品所属分类Id
     * @param sizePriceJsonArray 多规格数据
     * @param showPic 商品图片
     * @param goodsId 商品Id
     * @param goodsAttribute 商品属性值
     */
    public static LauEntityRequest<HttpEntity> modifyCommodityRequest(String goodsTitle, String goodsText, String packageCostPrice,
            String goodsPackageFee, String packageNumber, int type, ArrayList<MultipleSpecificationsBean> sizePriceJsonArray, ArrayList showPic,
            int goodsId, String goodsAttribute){
        // Always posts to the update URL. Unlike saveMerchandiseRequest, there is no add branch.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.updateMerchandiseUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // Only the first picture is read, as mainPic. showPic must not be empty. This method
        // builds no showPic field.
        String merchandiseImageUrlSub = showPic.get(0).toString().replace(ConstantValues.getUserImageUrl(), "");
        map.put("goodsTitle", goodsTitle);
        map.put("mainPic", merchandiseImageUrlSub);
        // A null or empty spec list takes the single-spec branch. ObjectUtils.isNotEmpty checks
        // both.
        if (ObjectUtils.isNotEmpty(sizePriceJsonArray)){
            // The specs are turned into JSON text first, so packages is sent as a quoted string,
            // not as the nested array that saveMerchandiseRequest sends.
            String sizePriceJson = new Gson().toJson(sizePriceJsonArray);
            map.put("packages", sizePriceJson);
            map.put("packType", 1);
            map.put("goodsAttribute", goodsAttribute);
        }else {
            // The price and fee Strings are converted with NavUtils.changeY2F before sending,
            // while the stock String goes as given. goodsAttribute is forced to "".
            map.put("packageCostPrice", NavUtils.changeY2F(packageCostPrice));
            map.put("goodsPackageFee", NavUtils.changeY2F(goodsPackageFee));
            map.put("packageNumber", packageNumber);
            map.put("packType", 0);
            map.put("goodsAttribute", "");
        }
        map.put("type", type);
        map.put("goodsText", goodsText);
        // Every call sends goodsid and sellState 1, because this method only edits.
        map.put("goodsid", goodsId);
        map.put("sellState", 1);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 新增商品
     * @param goodsTitle 商品名称
     * @param goodsText 商品描述
     * @param packageCostPrice 商品价格
     * @param goodsPackageFee 商品打包费
     * @param packageNumber 商品库存
     * @param type 商品所属分类Id
     * @param sizePriceJsonArray 多规格数据
     * @param showPic 商品图片
     * @param goodsAttribute 商品属性值，无规格时传""
     */
    public static LauEntityRequest<HttpEntity> addNewCommodityRequest(String goodsTitle, String goodsText, String packageCostPrice,
            String goodsPackageFee, String packageNumber, int type, List<MultipleSpecificationsBean> sizePriceJsonArray, ArrayList showPic,
            String goodsAttribute){
        // Builds the same body as modifyCommodityRequest minus goodsid and sellState, on the add
        // URL. The two should be changed together.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.addNewMerchandiseUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // showPic must hold at least one element. Only the first is sent, as mainPic with the base
        // URL removed.
        String merchandiseImageUrlSub = showPic.get(0).toString().replace(ConstantValues.getUserImageUrl(), "");
        map.put("goodsTitle", goodsTitle);
        map.put("mainPic", merchandiseImageUrlSub);
        if (ObjectUtils.isNotEmpty(sizePriceJsonArray)){
            // As in the edit call, the specs are nested as JSON text under "packages".
            String sizePriceJson = new Gson().toJson(sizePriceJsonArray);
            map.put("packages", sizePriceJson);
            map.put("packType", 1);
            map.put("goodsAttribute", goodsAttribute);
        }else {
            // The single-spec prices are converted with NavUtils.changeY2F. The stock String is
            // sent unchanged.
            map.put("packageCostPrice", NavUtils.changeY2F(packageCostPrice));
            map.put("goodsPackageFee", NavUtils.changeY2F(goodsPackageFee));
            map.put("packageNumber", packageNumber);
            map.put("packType", 0);
            map.put("goodsAttribute", "");
        }
        map.put("type", type);
        map.put("goodsText", goodsText);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 获取固定属性数据
     */
    public static LauEntityRequest<HttpEntity> getFixedPropertyDataRequest() {
        // A token-only GET with no parameters.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getFixedPropertyDataUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        return request;
    }

    /**
     * 编辑单商品限时折扣
     * @param goodsDiscount 商品折扣
     * @param goodsPackageDiscount 打包费折扣
     */
    public static LauEntityRequest<HttpEntity> updateSingleCommodityDiscountRequest(String goodsDiscount, String goodsPackageDiscount) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.updateSingleCommodityDiscountUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // Both discounts are sent as the given Strings. No number parsing happens here.
        map.put("goodsDiscount", goodsDiscount);
        map.put("goodsPackageDiscount", goodsPackageDiscount);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 编辑多商品限时折扣
     * @param goodsDiscount 商品折扣
     * @param goodsInfoList 商品信息
     */
    public static LauEntityRequest<HttpEntity> updateMultipleCommodityDiscountRequest(String goodsDiscount, String goodsInfoList) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.updateMultipleCommodityDiscountUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // goodsInfoList arrives as one String and is sent as a JSON string field, not as a nested
        // array.
        map.put("goodsDiscount", goodsDiscount);
        map.put("goodsInfoList", goodsInfoList);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 测试打印
     */
    public static LauEntityRequest<HttpEntity> testPrintRequest() {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.testPrintUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        return request;
    }



    ////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////限时折扣相关///////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取商品分类
     * @param storeId 店铺id
     */
    public static LauEntityRequest<CommodityClassifyJavaBean> getCommodityClassifyJavaRequest(int storeId) {
        // The reply is read into CommodityClassifyJavaBean rather than HttpEntity, so this
        // request's generic type differs from its neighbours.
        LauEntityRequest<CommodityClassifyJavaBean> request = new LauEntityRequest(ConstantValues.getCommodityClassifyJavaUrl, RequestMethod.GET, CommodityClassifyJavaBean.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        request.add("storeId", storeId);
        return request;
    }

    /**
     * 获取可添加折扣的商品
     * @param pageId 页数
     * @param typeId 分类id
     * @param storeId 店铺id
     */
    public static LauEntityRequest<HttpEntity> getCommodityListToAddDiscountRequest(int pageId, int typeId, int storeId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getCommodityListToAddDiscountUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // storeId, typeId and paging are sent as query values on a GET.
        request.add("storeId", storeId);
        request.add("typeId", typeId);
        request.add("pageId", pageId);
        request.add("pageSize", ConstantValues.PAGESIZE);
        return request;
    }

    /**
     * 多商品折扣设置
     * @param goodsDiscount 商品折扣
     * @param goodsInfoList 选中的商品
     */
    public static LauEntityRequest<HttpEntity> multipleSetDiscountRequest(String goodsDiscount, String goodsInfoList) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.multipleSetDiscountUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // Same body shape as updateMultipleCommodityDiscountRequest, sent to a different URL.
        map.put("goodsDiscount", goodsDiscount);
        map.put("goodsInfoList", goodsInfoList);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 单一商品折扣设置
     * @param goodsDiscount 商品折扣
     * @param packageDiscount 打包费折扣
     */
    public static LauEntityRequest<HttpEntity> singleSetDiscountRequest(String goodsDiscount, String packageDiscount) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.singleSetDiscountUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("goodsDiscount", goodsDiscount);
        // The packageDiscount argument is sent under "goodsPackageDiscount", the same key
        // updateSingleCommodityDiscountRequest uses.
        map.put("goodsPackageDiscount", packageDiscount);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 限时折扣商品列表
     * @param storeId 店铺id
     * @param status status
     * @param pageId pageId
     */
    public static LauEntityRequest<HttpEntity> getDiscountCommodityListRequest(int storeId, String status, int pageId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getDiscountCommodityListUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        request.add("storeId", storeId);
        // The status String is sent under the key "flag".
        request.add("flag", status);
        request.add("pageId", pageId);
        request.add("pageSize", ConstantValues.PAGESIZE);
        return request;
    }

    /**
     * 删除折扣信息
     * @param goodsDiscountId 折扣信息的id
     */
    public static LauEntityRequest<HttpEntity> deleteCommodityDiscountRequest(int goodsDiscountId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.deleteCommodityDiscountUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // The id is a single int under "discountId".
        map.put("discountId", goodsDiscountId);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 删除多商品折扣信息
     * @param ids 折扣id
     */
    public static LauEntityRequest<HttpEntity> multipleDeleteCommodityDiscountRequest(ArrayList<Integer> ids) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.multipleDeleteCommodityDiscountUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        Gson gson = new Gson();
        // The ids are turned into JSON text first and nested as a string. For example, [3, 7]
        // becomes the body {"discountId":"[3,7]"}, not a JSON array.
        map.put("discountId", gson.toJson(ids));
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 折扣商品详情
     * @param goodsId 折扣id
     */
    public static LauEntityRequest<HttpEntity> getDiscountDetailsInfoRequest(int goodsId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getDiscountDetailsInfoUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The goodsId argument is sent under "discountId".
        request.add("discountId", goodsId);
        return request;
    }

    /**
     * 获取折扣活动列表
     * @param pageId 页数
     * @param flag "0"进行中，"1"已结束
     */
    public static LauEntityRequest<HttpEntity> getDiscountMarketingActivitiesListRequest(int pageId, String flag) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getDiscountMarketingActivitiesListUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The store id comes from NavUtils when the request is built, not from an argument.
        request.add("storeId", NavUtils.getStoreId());
        request.add("flag", flag);
        request.add("pageId", pageId);
        request.add("pageSize", ConstantValues.PAGESIZE);
        return request;
    }




    ////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////满减活动相关////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 发起满减金额活动
     * @param activeBegin 开始时间
     * @param activeEnd 结束时间
     * @param fullcutAmountDescribe 具体内容json
     * @param isPostpone 是否予以顺延
     */
    public static LauEntityRequest<HttpEntity> createSatisfyToReduceRequest(String activeBegin, String activeEnd, String fullcutAmountDescribe,
            int isPostpone) {
        // storeId is taken from NavUtils. The activity rules arrive as ready-made JSON text and
        // are sent as a string field.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.createSatisfyToReduceUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("storeId", NavUtils.getStoreId());
        map.put("activeBegin", activeBegin);
        map.put("activeEnd", activeEnd);
        // isPostpone is sent as an int.
        map.put("isPostpone", isPostpone);
        map.put("fullcutAmountDescribe", fullcutAmountDescribe);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 编辑已存在的满减金额活动
     * @param activeId 活动id
     * @param activeBegin 开始时间
     * @param activeEnd 结束时间
     * @param fullcutAmountDescribe 具体内容json
     * @param isPostpone 是否予以顺延
     */
    public static LauEntityRequest<HttpEntity> updateSatisfyToReduceRequest(int activeId, String activeBegin, String activeEnd,
            String fullcutAmountDescribe, int isPostpone) {
        // Builds the same body as createSatisfyToReduceRequest plus activeId, on the update URL.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.updateSatisfyToReduceUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("storeId", NavUtils.getStoreId());
        map.put("activeId", activeId);
        map.put("activeBegin", activeBegin);
        map.put("activeEnd", activeEnd);
        map.put("isPostpone", isPostpone);
        map.put("fullcutAmountDescribe", fullcutAmountDescribe);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 删除满减活动
     * @param activeId 活动id
     */
    public static LauEntityRequest<HttpEntity> deleteActivityByIdRequest(int activeId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.deleteActivityByIdUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // The activity id is the only body field.
        map.put("activeId", activeId);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 获取已存在的满减金额活动数据
     * @param storeId 店铺id，activeId为-1时使用
     * @param activeId 已存在的活动Id
     */
    public static LauEntityRequest<HttpEntity> getHasExistSatisfyToReduceActivityRequest(int storeId, int activeId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getHasExistSatisfyToReduceActivityUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // -1 means no activity, in which case the lookup goes by store id. Only one of the two ids
        // is ever sent.
        if (activeId != -1){
            request.add("activeId", activeId);
        }else {
            request.add("storeId", storeId);
        }
        return request;
    }

    /**
     * 提前撤活动
     * @param activeId 活动id
     */
    public static LauEntityRequest<HttpEntity> revokeActivityRequest(int activeId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.revokeActivityUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // The revoke call posts only the activity id, on its own URL.
        map.put("activeId", activeId);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 获取活动列表
     * @param pageId 页数
     * @param activityStatus 活动状态
     */
    public static LauEntityRequest<HttpEntity> getMarketingActivitiesListRequest(int pageId, int activityStatus) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getMarketingActivitiesListUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        request.add("storeId", NavUtils.getStoreId());
        // activityStatus is an int here, while the discount and full-reduction lists send a String
        // flag.
        request.add("flag", activityStatus);
        request.add("pageId", pageId);
        request.add("pageSize", ConstantValues.PAGESIZE);
        return request;
    }

    /**
     * 获取满减活动列表
     * @param pageId 页数
     * @param flag "0"进行中，"1"已结束
     */
    public static LauEntityRequest<HttpEntity> getFullReductionMarketingActivitiesListRequest(int pageId, String flag) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getFullReductionMarketingActivitiesListUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The store id comes from NavUtils, and paging uses the fixed page size.
        request.add("storeId", NavUtils.getStoreId());
        request.add("flag", flag);
        request.add("pageId", pageId);
        request.add("pageSize", ConstantValues.PAGESIZE);
        return request;
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////无门槛券相关////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取无门槛券活动列表
     * @param pageId 页数
     * @param flag "0"进行中，"1"已结束
     */
    public static LauEntityRequest<HttpEntity> getNoThresholdCouponMarketingActivitiesListRequest(int pageId, String flag) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getNoThresholdCouponMarketingActivitiesListUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // Same query shape as the other activity lists, including the NavUtils store id.
        request.add("storeId", NavUtils.getStoreId());
        request.add("flag", flag);
        request.add("pageId", pageId);
        request.add("pageSize", ConstantValues.PAGESIZE);
        return request;
    }

    /**
     * 获取已创建的无门槛券活动数据
     * @param storeCouponActiveId 活动id
     */
    public static LauEntityRequest<HttpEntity> getHasCreatedCouponDataRequest(String storeCouponActiveId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getHasCreatedCouponDataUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The activity id is sent as a query value on a GET.
        request.add("storeCouponActiveId", storeCouponActiveId);
        return request;
    }

    /**
     * 创建或修改无门槛券活动
     * @param storeCouponActiveId 活动id，为空时创建
     * @param couponBeginTime 开始日期(yyyy-MM-dd)
     * @param couponEndTime 结束日期(yyyy-MM-dd)
     * @param storeId 店铺id
     * @param couponActiveType 活动类型
     * @param couponActiveName 活动名称
     * @param couponList 代金券列表的JSON数组
     */
    public static LauEntityRequest<HttpEntity> createNoThresholdCouponsRequest(String storeCouponActiveId, String couponBeginTime, String couponEndTime,
            int storeId, String couponActiveType, String couponActiveName, String couponList) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.createNoThresholdCouponsUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // The activity id is sent as given, and the server reads an empty one as a create.
        map.put("storeCouponActiveId", storeCouponActiveId);
        map.put("couponBeginTime", couponBeginTime);
        map.put("couponEndTime", couponEndTime);
        map.put("storeId", storeId);
        map.put("couponActiveType", couponActiveType);
        map.put("couponActiveName", couponActiveName);
        // The list arrives as JSON text and is nested as an array, not as a quoted string.
        map.put("couponList", JsonParser.parseString(couponList));
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 删除无门槛券活动
     * @param storeCouponActiveId 活动id
     */
    public static LauEntityRequest<HttpEntity> deleteCouponRequest(String storeCouponActiveId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.deleteCouponUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // The activity id is the only body field. Revoke uses the same shape on another URL.
        map.put("storeCouponActiveId", storeCouponActiveId);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 撤销无门槛券活动
     * @param storeCouponActiveId 活动id
     */
    public static LauEntityRequest<HttpEntity> revocationCouponRequest(String storeCouponActiveId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.revocationCouponUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // Posts the same single-field body as deleteCouponRequest to the revoke URL.
        map.put("storeCouponActiveId", storeCouponActiveId);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }





    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////消息相关//////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * (公司推送)注册接口
     * @param phoneNum 手机号
     */
    public static Request<String> registCompanyPushRequest(String phoneNum){
        // A TreeMap again keeps the keys sorted for signing: AndroidVersion, AppId, DeviceId,
        // PhoneNum, PhoneType and TimeSamp.
        SortedMap<String, Object> re_params = new TreeMap<>();
        Request<String> request = NoHttp.createStringRequest(ConstantValues.registCompanyPushUrl, RequestMethod.POST);
        re_params.put("PhoneNum", phoneNum);
        // The first matching ROM check picks the phone type and the stored push id. On any other
        // ROM, PhoneType and DeviceId are not put at all.
        if (RomUtils.isHuawei()){
            re_params.put("PhoneType", 1);
            // If no push token has been saved, DeviceId is "". The signer skips it, so an empty id
            // is left out of the signed text.
            re_params.put("DeviceId", SPUtils.getInstance().getString("huaweiPushToken", ""));
        }else if (RomUtils.isXiaomi()){
            re_params.put("PhoneType", 2);
            re_params.put("DeviceId", SPUtils.getInstance().getString("xiaomiPushRegId", ""));
            // Logs the stored Xiaomi registration id. It is the only branch that logs.
            KLog.json("DeviceId" + SPUtils.getInstance().getString("xiaomiPushRegId", ""));
        }else if (RomUtils.isOppo()){
            re_params.put("PhoneType", 3);
            re_params.put("DeviceId", SPUtils.getInstance().getString("oppoPushRegId", ""));
        }else if (RomUtils.isVivo()){
            re_params.put("PhoneType", 4);
            re_params.put("DeviceId", SPUtils.getInstance().getString("vivoRegId", ""));
        }
        // The time in milliseconds, from the blankj TimeUtils class, not the app's TimeUtil used
        // for the MQTT nonce.
        re_params.put("TimeSamp", TimeUtils.getNowMills());
        re_params.put("AndroidVersion", Build.VERSION.RELEASE);
        re_params.put("AppId", ConstantValues.COMPANYPUSH_APPID);
        // The signature covers every entry put so far. Anything added after this line is not
        // signed.
        String mqtt_Sign = createSignForCompanyPush(re_params);
        // The signature goes under the body key "Token", which is separate from the "token" header
        // that the other factories send.
        re_params.put("Token", mqtt_Sign);
        request.add(re_params);
        // Network only, so a stale registration reply is never reused from the cache.
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        return request;
    }

    /**
     * (公司推送)更新在线状态接口
     * @param onLineStatus 是否在线 ( true 在线 false 离线 )
     * @param phoneNum 手机号
     */
    public static Request<String> updateCompanyPushRequest(boolean onLineStatus, String phoneNum){
        // Unlike registCompanyPushRequest, the request is created before its map. This does not
        // matter because the map is attached only after signing.
        Request<String> request_update_onLine = NoHttp.createStringRequest(ConstantValues.updateCompanyPushUrl, RequestMethod.POST);
        SortedMap<String, Object> re_params_update = new TreeMap<>();
        re_params_update.put("PhoneNum", phoneNum);
        // A boolean enters the signed text as "true" or "false", which the signer upper-cases to
        // "TRUE" or "FALSE" before hashing.
        re_params_update.put("OnLine", onLineStatus);
        re_params_update.put("AppId", ConstantValues.COMPANYPUSH_APPID);
        re_params_update.put("TimeSamp", TimeUtils.getNowMills());
        // The sorted keys give text such as
        // "APPID=<id>&ONLINE=TRUE&PHONENUM=<phone>&TIMESAMP=<millis>&" before the app key is
        // appended.
        String mqtt_Update_Sign = createSignForCompanyPush(re_params_update);
        re_params_update.put("Token", mqtt_Update_Sign);
        request_update_onLine.add(re_params_update);
        // As with registration, caching is turned off.
        request_update_onLine.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        return request_update_onLine;
    }

    /**
     * Joins non-null, non-empty values as key=value& in sorted key order, upper-cases the whole
     * text including the keys, appends "AppKey=" and the app key, and returns the upper-case MD5.
     * The trailing '&' is kept on purpose, to join the app key. An empty map therefore hashes just
     * "AppKey=<key>" and does not throw, unlike the other two signers.
     */
    private static String createSignForCompanyPush(SortedMap<String, Object> params) {
        StringBuffer sb = new StringBuffer();
        Set<Map.Entry<String, Object>> es = params.entrySet();
        Iterator<Map.Entry<String, Object>> it = es.iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            String k = entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"".equals(v)) {
                sb.append(k + "=" + v + "&");
            }
        }
        // The app key is appended after the upper-casing, so its case is kept while everything
        // before it is upper case.
        String result = sb.toString().toUpperCase() + "AppKey=" + ConstantValues.COMPANYPUSH_APPKEY;
        // The hash is upper-cased as well, matching the MQTT signer but not the one used for
        // verification codes.
        String statXmlMD5 = MD5Util.MD5Encode(result, "UTF-8").toUpperCase();
        KLog.json("MD5加密值:" + statXmlMD5);
        return statXmlMD5;
    }





    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////营业时间相关//////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取周一到周天的营业时间
     * @param storeId 店铺id
     */
    public static LauEntityRequest<HttpEntity> getBusinessHoursTimeDataRequestV2(int storeId){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getBusinessHoursTimeDataV2Url, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // openType is the String "1", not an int. The save call below uses the same value.
        map.put("openType", "1");
        map.put("storeId", storeId);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 添加修改营业时间
     * @param storeTime storeTime
     * @param storeId storeId
     */
    public static LauEntityRequest<HttpEntity> addBusinessHoursNewV2(String storeTime, int storeId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.addBusinessHoursNewV2Url, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // storeTime arrives as ready-made text and is sent as a string field with the same
        // openType "1".
        map.put("storeTime", storeTime);
        map.put("storeId", storeId);
        map.put("openType", "1");
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 获取配送时间信息
     * @param beClashType 作为openId传递
     * @param openType openType
     * @param storeId 店铺id
     */
    public static LauEntityRequest<HttpEntity> getDeliveryTimeV2Request(int beClashType, String openType, int storeId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getDeliveryTimeV2Url, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // The beClashType argument is sent under "openId", and openType is sent as the given
        // String.
        map.put("openId", beClashType);
        map.put("storeId", storeId);
        map.put("openType", openType);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 修改店铺信息
     * @param key 参数名
     * @param value 参数值
     */
    public static LauEntityRequest<HttpEntity> modifyStoreInformationRequest(String key, String value){
        // Posts a one-field body to the generic store-info URL. updateSettingAboutBusinessHours
        // and the delivery-fee call post to the same URL with other keys.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.modifyStoreInformationUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put(key, value);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 获取营业时间数据，根据 openType 来区分分类
     * @param openId 店铺id
     * @param value openType
     */
    public static LauEntityRequest<HttpEntity> getAllBusinessHoursTimeDataRequest(int openId, String value){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getAllBusinessHoursTimeDataUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // The openId argument is sent under "storeId".
        map.put("storeId", openId);
        map.put("openType", value);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 添加子类型时间
     * @param time time
     * @param openId 店铺id
     * @param openType openType
     * @param subType 子类型，作为openId传递
     */
    public static LauEntityRequest<HttpEntity> addBusinessHoursChileTimeV2Request(String time, int openId, String openType, int subType) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.addBusinessHoursChileTimeV2Url, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // openId goes under "storeId" and subType under "openId". Check this name swap when
        // calling.
        map.put("deliveryTime", time);
        map.put("storeId", openId);
        map.put("openId", subType);
        map.put("openType", openType);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 修改配送/自取相关时间设置
     * @param timeString 时间段json字符串
     * @param key 配送类型或自取类型
     * @param acrossDaysBean 跨天设置
     * @param openType "2" 配送，"3" 自提
     * @param openId 0 商家配送，其他为骑手配送
     */
    public static LauEntityRequest<HttpEntity> updateSettingAboutBusinessHours(String timeString, int key, AcrossDaysBean acrossDaysBean,
            String openType, int openId) {
        // Uses the same URL as modifyStoreInformationRequest. The field names written below decide
        // what is updated.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.modifyStoreInformationUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // Only "2" and "3" fill the body. Any other openType posts "{}".
        if ("2".equals(openType)) {
            // openId 0 writes the self-delivery times, and any other value writes the rider times.
            // Both use the same timeString.
            if (openId == 0) {
                //商家配送
                map.put("selfDeliveryTime", timeString);
            } else {
                //骑手配送
                map.put("riderDeliveryTime", timeString);
            }
            map.put("deliveryType", key);
            // fastjson's JSONObject builds the across-days pair, which is sent as JSON text under
            // "acrossDays". acrossDaysBean must not be null in either branch.
            JSONObject object = new JSONObject();
            object.put("delivery", acrossDaysBean.getDelivery());
            object.put("selfAccess", acrossDaysBean.getSelfAccess());
            map.put("acrossDays", object.toString());
        } else if ("3".equals(openType)) {
            // For pickup, the times go under "mealPreparationTime" and key goes under
            // "selfAccessType" instead of "deliveryType".
            map.put("mealPreparationTime", timeString);
            map.put("selfAccessType", key);
            JSONObject object = new JSONObject();
            object.put("delivery", acrossDaysBean.getDelivery());
            object.put("selfAccess", acrossDaysBean.getSelfAccess());
            map.put("acrossDays", object.toString());
        }
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 设置配送费
     * @param deliverAmount 免配送费金额
     * @param freightType 配送费类型，2时传免配送费金额
     */
    public static LauEntityRequest<HttpEntity> modifyStoreInfoelieveDeliveryFeeRequest(String deliverAmount, int freightType) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.modifyStoreInformationUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // freightType is always sent. The free-delivery amount is added only when freightType is
        // 2.
        map.put("freightType", freightType);
        if (freightType == 2) {
            // Integer.parseInt needs a whole-number string. "5.5" or "" throws
            // NumberFormatException and no request is returned.
            int yuToFen = Integer.parseInt(deliverAmount);
            map.put("storeFreeFreightAmount", yuToFen);
        }
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 设置配送费加价
     * @param beyond beyond
     * @param freightPremiumAmount 加价金额
     * @param increase increase
     * @param freightPremiumType 加价类型
     * @param storeId 店铺id
     */
    public static LauEntityRequest<HttpEntity> setDeliveryFeeAddMoneySettingRequest(String beyond, String freightPremiumAmount, String increase,
            int freightPremiumType, int storeId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.setDeliveryFeeAddMoneySettingUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // beyond, increase and the premium amount are sent as the given Strings. Only storeId and
        // freightPremiumType are ints.
        map.put("storeId", storeId);
        map.put("freightPremiumType", freightPremiumType);
        map.put("beyond", beyond);
        map.put("increase", increase);
        map.put("freightPremiumAmount", freightPremiumAmount);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 删除冲突时间
     * @param jsonString 请求体json（storeId、openId、openType、timeIds）
     */
    public static LauEntityRequest<HttpEntity> deleteCollisionChildTimeRequest(String jsonString) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.deleteCollisionChildTimeUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The caller's JSON text becomes the body as it is, so its keys and format are not checked
        // here.
        request.setDefineRequestBodyForJson(jsonString);
        return request;
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////商业智能相关//////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取今日营业额数据
     * @param storeId 店铺id
     */
    public static LauEntityRequest<HttpEntity> getTodayTradeDataAnalyzeRequest(int storeId){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getTodayTradeDataAnalyzeUrl, RequestMethod.GET, HttpEntity.class);
        // Sends the "TakeOut_Version: V1" header and no token. The store is chosen only by the
        // storeId query value.
        request.addHeader("TakeOut_Version", "V1");
        request.add("storeId", storeId);
        return request;
    }

    /**
     * 获取营业额数据
     * @param storeId 店铺id
     * @param startDate 开始日期
     * @param endDate 结束日期
     */
    public static LauEntityRequest<HttpEntity> getTradeDataAnalyzeRequest(int storeId, String startDate, String endDate) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getTradeDataAnalyzeUrl, RequestMethod.GET, HttpEntity.class);
        // Same V1-only header. The dates are sent under "startTime" and "endTime".
        request.addHeader("TakeOut_Version", "V1");
        request.add("storeId", storeId);
        request.add("startTime", startDate);
        request.add("endTime", endDate);
        return request;
    }

    /**
     * 营业数据：按时间、收入类型、订单类型筛选的订单列表及合计
     * @param pageId 页数
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param incomeType 收入类型，-1为全部
     * @param orderType 订单类型，-1为全部
     */
    public static LauEntityRequest<HttpEntity> getTradeDigitalDataByFilterRequest(int pageId, String startDate, String endDate, int incomeType, int orderType) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getTradeDigitalDataByFilterUrl, RequestMethod.GET, HttpEntity.class);
        // Unlike the other two turnover calls, this one sends the token header and no V1 header,
        // with paging and two -1-capable filters.
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        request.add("pageId", pageId);
        request.add("pageSize", ConstantValues.PAGESIZE);
        request.add("startTime", startDate);
        request.add("endTime", endDate);
        request.add("incomeType", incomeType);
        request.add("orderType", orderType);
        return request;
    }




    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////客流分析相关//////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取客流分析头部数据
     * @param storeId 店铺id
     */
    public static LauEntityRequest<HttpEntity> getPassengerFlowAnalyzeHeadDataRequest(int storeId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getPassengerFlowAnalyzeUrl, RequestMethod.GET, HttpEntity.class);
        // V1 header only. The store id uses the capitalized key "StoreID".
        request.addHeader("TakeOut_Version", "V1");
        request.add("StoreID", storeId);
        return request;
    }

    /**
     * 获取客流分析趋势图数据
     * @param dayType 日期类型
     * @param storeId 店铺id
     */
    public static LauEntityRequest<HttpEntity> getPassengerFlowAnalyzeLineChartDataRequest(int dayType, int storeId){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getPassengerFlowAnalyzeLineChartDataUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("TakeOut_Version", "V1");
        // The day type is sent under "type" with the same "StoreID" key.
        request.add("type", dayType);
        request.add("StoreID", storeId);
        return request;
    }




    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////对账相关//////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 已结算账单列表
     * @param startTime 起始时间
     * @param endTime 结束时间
     * @param storeId 店铺id
     */
    public static LauEntityRequest<HttpEntity> getCheckBillHasSettleListRequest(String startTime, String endTime, int storeId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getCheckBillHasSettleListUrl, RequestMethod.GET, HttpEntity.class);
        // V1 header with no token. The dates are sent as given Strings.
        request.addHeader("TakeOut_Version", "V1");
        request.add("StoreID", storeId);
        request.add("startTime", startTime);
        request.add("endTime", endTime);
        return request;
    }

    /**
     * 未结算账单列表
     * @param startTime 起始时间
     * @param endTime 结束时间
     * @param storeId 店铺id
     */
    public static LauEntityRequest<HttpEntity> getCheckBillHaveNoSettleListRequest(String startTime, String endTime, int storeId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getCheckBillHaveNoSettleListUrl, RequestMethod.GET, HttpEntity.class);
        // Same parameters as the settled list, on the unsettled URL.
        request.addHeader("TakeOut_Version", "V1");
        request.add("startTime", startTime);
        request.add("endTime", endTime);
        request.add("StoreID", storeId);
        return request;
    }

    /**
     * 已结算账单详情
     * @param startTime 日期
     * @param type 类型
     * @param pageIndex 当前页标
     * @param storeId 店铺id
     */
    public static LauEntityRequest<HttpEntity> getCheckBillHasSettleDetailRequest(String startTime, int type, int pageIndex, int storeId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getCheckBillHasSettleDetailUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("TakeOut_Version", "V1");
        request.add("StoreID", storeId);
        request.add("startTime", startTime);
        request.add("type", type);
        // Paging here uses "pageIndex" rather than the "pageId" used by the token-based calls.
        request.add("pageIndex", pageIndex);
        request.add("pageSize", ConstantValues.PAGESIZE);
        return request;
    }

    /**
     * 未结算账单详情
     * @param startTime 日期
     * @param type 类型
     * @param pageIndex 当前页标
     * @param storeId 店铺id
     */
    public static LauEntityRequest<HttpEntity> getCheckBillHaveNoSettleDetailRequest(String startTime, int type, int pageIndex, int storeId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getCheckBillHaveNoSettleDetailUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("TakeOut_Version", "V1");
        request.add("StoreID", storeId);
        request.add("startTime", startTime);
        request.add("type", type);
        // Same shape as the settled detail, on another URL.
        request.add("pageIndex", pageIndex);
        request.add("pageSize", ConstantValues.PAGESIZE);
        return request;
    }

    /**
     * 对账单：已结算、未结算合计及每日账单列表
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param pageId 页数
     */
    public static LauEntityRequest<HttpEntity> getCheckBillDataRequest(String startDate, String endDate, int pageId) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getCheckBillDataUrl, RequestMethod.GET, HttpEntity.class);
        // Token header only, with "pageId" paging, unlike the V1 bill calls above.
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        request.add("startTime", startDate);
        request.add("endTime", endDate);
        request.add("pageId", pageId);
        request.add("pageSize", ConstantValues.PAGESIZE);
        return request;
    }

    /**
     * 对账池列表
     * @param storeId 店铺id
     * @param startDate 起始时间(yyyy-MM-dd)
     * @param endDate 结束时间(yyyy-MM-dd)
     * @param page 当前页标
     * @param orderType 查询类型
     */
    public static LauEntityRequest getCheckBillPoolRequest(int storeId, String startDate, String endDate, int page, int orderType) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getCheckBillPoolUrl, RequestMethod.GET, HttpEntity.class);
        // This call sends both headers. The store id key is lower-case "storeid", unlike "StoreID"
        // in the other bill calls.
        request.addHeader("TakeOut_Version", "V1");
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        request.add("storeid", storeId);
        request.add("pageIndex", page);
        request.add("pageSize", ConstantValues.PAGESIZE);
        request.add("startTime", startDate);
        request.add("endTime", endDate);
        request.add("searchType", orderType);
        return request;
    }



    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////账务相关//////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 现金账户已结算明细列表
     * @param shopID 店铺id
     * @param startTime 起始时间(yyyy-MM-dd)
     * @param endTime 结束时间(yyyy-MM-dd)
     * @param pageIndex 当前页标
     * @param payMent isNative参数
     */
    public static LauEntityRequest getCheckUpBillSettledmentDetailListRequest(int shopID, String startTime, String endTime, int pageIndex, int payMent) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getCheckUpBillSettledmentDetailListUrl, RequestMethod.GET, HttpEntity.class);
        // V1 header only. isNative is added as a String here, while the unsettled call adds it as
        // an int.
        request.addHeader("TakeOut_Version", "V1");
        request.add("storeid", shopID);
        request.add("pageIndex", pageIndex);
        request.add("pageSize", ConstantValues.PAGESIZE);
        request.add("startTime", startTime);
        request.add("endTime", endTime);
        request.add("isNative", String.valueOf(payMent));
        return request;
    }

    /**
     * 现金账户待结算明细列表
     * @param shopID 店铺id
     * @param startTime 起始时间(yyyy-MM-dd)
     * @param endTime 结束时间(yyyy-MM-dd)
     * @param pageIndex 当前页标
     * @param payMent isNative参数
     */
    public static LauEntityRequest getCheckUpBillUnSettledmentDetailListRequest(int shopID, String startTime, String endTime, int pageIndex,
            int payMent) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getCheckUpBillUnSettledmentDetailListUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("TakeOut_Version", "V1");
        request.add("storeid", shopID);
        request.add("pageIndex", pageIndex);
        request.add("pageSize", ConstantValues.PAGESIZE);
        request.add("startTime", startTime);
        request.add("endTime", endTime);
        // payMent is added as an int, unlike the settled call, which converts it with
        // String.valueOf first.
        request.add("isNative", payMent);
        return request;
    }





    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////堂食相关//////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 堂食获取商品列表
     * @param pageIndex 当前页标
     * @param goodsStatus 商品状态
     * @param goodsTypeId 商品分类id
     * @param storeIds 店铺id
     */
    public static LauEntityRequest<HttpEntity> getCommodityListByClassifyAndStatusRequest(int pageIndex, int goodsStatus, int goodsTypeId, int storeIds){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getCommodityListByClassifyAndStatusUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("TakeOut_Version", "V1");
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // Both headers are sent. The store id key is "StoreIDs", and paging uses the larger
        // PAGESIZE_MORE.
        request.add("goodstypeid", goodsTypeId);//商品分类id
        request.add("goodsstate", goodsStatus);
        request.add("StoreIDs", storeIds);
        request.add("pageIndex", pageIndex);
        request.add("pageSize", ConstantValues.PAGESIZE_MORE);
        return request;
    }

    /**
     * 单独获取商品列表
     * @param pageIndex 当前页标
     * @param goodsStatus 商品状态
     * @param goodsTypeId 商品分类id
     * @param storeIds 店铺id
     */
    public static LauEntityRequest<HttpEntity> getCommodityListByClassifyRequest(int pageIndex, int goodsStatus, int goodsTypeId, int storeIds){
        // Identical to getCommodityListByClassifyAndStatusRequest except that the page size is
        // PAGESIZE.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getCommodityListByClassifyAndStatusUrl,
                RequestMethod.GET, HttpEntity.class);
        request.addHeader("TakeOut_Version", "V1");
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        request.add("goodstypeid", goodsTypeId);//商品分类id
        request.add("goodsstate", goodsStatus);
        request.add("StoreIDs", storeIds);
        request.add("pageIndex", pageIndex);
        request.add("pageSize", ConstantValues.PAGESIZE);
        return request;
    }

    /**
     * 堂食获取商品分类
     * @param storeIds 店铺id
     */
    public static LauEntityListRequest<CommodityClassifyListBean> getCommodityClassifyRequest(int storeIds){
        // The reply is parsed as a list of CommodityClassifyListBean through LauEntityListRequest,
        // and "sort" is always 0.
        LauEntityListRequest<CommodityClassifyListBean> request = new LauEntityListRequest(ConstantValues.getCommodityClassifyUrl, RequestMethod.GET, CommodityClassifyListBean.class);
        request.addHeader("TakeOut_Version", "V1");
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        request.add("sort", 0);
        request.add("StoreIDs", storeIds);
        return request;
    }

    /**
     * 堂食删除商品信息
     * @param id 商品id
     */
    public static LauEntityRequest deleteCommodityRequest(String id){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.deleteCommodityUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("TakeOut_Version", "V1");
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The delete is a GET with the goods id as the query value "goodsid".
        request.add("goodsid", id);
        return request;
    }

    /**
     * 堂食修改商品售卖信息
     * @param id 商品id
     * @param goodsStatus 商品状态
     */
    public static LauEntityRequest modifyCommoditySellStatusRequest(String id, int goodsStatus){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.modifyCommoditySellStatusUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("TakeOut_Version", "V1");
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        request.add("goodsid", id);
        // The sale state goes under "shelves" on a GET.
        request.add("shelves", goodsStatus);
        return request;
    }

    /**
     * 商品管理页面商品置顶方法
     * @param topList 需要置顶的相关参数List
     */
    public static LauEntityRequest setCommodityToTopRequest(ArrayList<CommoditySortingBean> topList){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.setCommodityToTopUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("TakeOut_Version", "V1");
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        // Gson writes the bean list as a JSON array of objects under "ListParms".
        map.put("ListParms", topList);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 创建或修改商品分类
     * @param bean CommodityClassifyBean
     * @param unUsed flExists参数
     */
    public static LauEntityRequest<HttpEntity> modifyCommodityClassifyRequest(CommodityClassifyListBean bean, int unUsed){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.addCommodityClassifyUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        request.addHeader("TakeOut_Version", "V1");
        ArrayMap<String,Object> map = new ArrayMap<>();
        // Field values are copied from the bean's getters into camelCase keys. typeVisible is
        // always 0, and the second argument goes out as "flExists".
        map.put("typeName", bean.getType_name());
        map.put("typeParment", bean.getType_parent());
        map.put("typeLeve", bean.getType_leve());
        map.put("typeSortValue", bean.getType_sort_value());
        map.put("typeTop", bean.getType_top());
        map.put("typeVisible", 0);
        map.put("typeId", bean.getType_id());
        map.put("StoreIDs", bean.getStore_id());
        map.put("isRequired", bean.getIs_required());
        map.put("flExists", unUsed);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 删除商品分类
     * @param id 分类id
     */
    public static LauEntityRequest<HttpEntity> deleteCommodityClassifyRequest(int id){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.deleteCommodityClassifyUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("TakeOut_Version", "V1");
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The class id goes through path(...) on a GET.
        request.path(id);
        return request;
    }

    /**
     * 堂食添加商品分类
     * @param typeName 分类名称
     * @param storeId 店铺id
     */
    public static LauEntityRequest<HttpEntity> addCommodityClassifyRequest(String typeName, int storeId){
        // Same endpoint as modifyCommodityClassifyRequest; a body without typeId creates the
        // classification.
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.addCommodityClassifyUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        request.addHeader("TakeOut_Version", "V1");
        ArrayMap<String,Object> map = new ArrayMap<>();
        // Only the name and store id are sent, so the other classification fields are left to the
        // server.
        map.put("typeName", typeName);
        map.put("StoreIDs", storeId);
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }

    /**
     * 商品分析-周销售趋势
     * @param storeId 店铺id
     * @param goodsId 商品id
     */
    public static LauEntityRequest getCommodityAnalysisSalesTrendWeekly(int storeId, int goodsId){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getCommodityAnalysisSalesTrendWeeklyUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("TakeOut_Version", "V1");
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The goods id uses the snake_case key "goods_id", and the store uses "StoreIDs".
        request.add("goods_id", goodsId);
        request.add("StoreIDs", storeId);
        return request;
    }

    /**
     * 获取店铺商品列表
     * @param storeId 店铺id
     */
    public static LauEntityRequest getShopCommodityListRequest(int storeId){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getShopCommodityListUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("TakeOut_Version", "V1");
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The store id is the only query value, sent with both headers.
        request.add("StoreIDs", storeId);
        return request;
    }

    /**
     * 获取商品销售数据
     * @param storeId 店铺id
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param pageIndex 当前页标
     * @param sort 排序方式
     */
    public static LauEntityRequest<HttpEntity> getCommoditySellDataRequest(int storeId, String startTime, String endTime, int pageIndex, int sort){
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.getCommoditySellDataUrl, RequestMethod.GET, HttpEntity.class);
        request.addHeader("TakeOut_Version", "V1");
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The store, sort order, paging and time range are all query values.
        request.add("StoreIDs", storeId);
        request.add("sort", sort);
        request.add("pageIndex", pageIndex);
        request.add("pageSize", ConstantValues.PAGESIZE);
        request.add("startTime", startTime);
        request.add("endTime", endTime);
        return request;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////第三方相关//////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 上传图片
     * @param file 要上传的文件
     */
    public static LauEntityRequest<HttpEntity> uploadImageRequest(File file) throws UnsupportedEncodingException {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.fileUploadUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        // The file name is URL-encoded as UTF-8 before upload. For example, "a b.jpg" becomes
        // "a+b.jpg", and non-ASCII characters become %XX sequences.
        String fileName = URLEncoder.encode(file.getName(), "UTF-8");
        FileBinary binary = new FileBinary(file,fileName);
        // Multipart mode is turned on so the file goes as a form part named "file" and not as an
        // ordinary parameter.
        request.setMultipartFormEnable(true);
        request.add("file", binary);
        return request;
    }

    /**
     * 提交反馈意见
     * @param des 意见描述
     * @param storeName 店铺名称
     */
    public static LauEntityRequest<HttpEntity> submitFeedbackContentRequest(String des, String storeName) {
        LauEntityRequest<HttpEntity> request = new LauEntityRequest(ConstantValues.submitFeedbackContentUrl, RequestMethod.POST, HttpEntity.class);
        request.addHeader("token", SPUtils.getInstance().getString("token", ""));
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("storeName", storeName);
        // advicePicUrl is always "", so no picture is attached to the feedback.
        map.put("advicePicUrl", "");
        map.put("dviceDesc", des);
        // feedbackType is always 10, and the version comes from the installed app through
        // AppUtils.
        map.put("feedbackType", 10);
        map.put("feedbackVersion", AppUtils.getAppVersionName());
        request.setDefineRequestBodyForJson(new Gson().toJson(map));
        return request;
    }




}
