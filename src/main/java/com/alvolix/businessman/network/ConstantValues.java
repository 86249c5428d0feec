package com.alvolix.businessman.network;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

/**
 * 常量：服务器地址、接口路径、分页大小、本地存储的键
 * <p>
 * The server address is set on ServerConfigurationActivity and stored under "serviceAddress";
 * getBaseUrl() reads it each time it is called. The *Url constants are paths on that server:
 * a request given such a path (nohttp.rest.Request) joins it to getBaseUrl() when it is sent, so
 * a changed address applies to the next request.
 */
public class ConstantValues {

    private ConstantValues() {
    }

    /**
     * Key of the server address that ServerConfigurationActivity stores.
     */
    private static final String KEY_SERVICE_ADDRESS = "serviceAddress";

    /**
     * Used while no address has been configured.
     */
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    /**
     * The configured server address, always ending in '/', e.g. "https://api.example/api/".
     */
    public static String getBaseUrl() {
        String address = SPUtils.getInstance().getString(KEY_SERVICE_ADDRESS, "").trim();
        if (TextUtils.isEmpty(address)) return DEFAULT_BASE_URL;
        return address.endsWith("/") ? address : address + "/";
    }

    /**
     * Prefix of the pictures the server stores (goods pictures, shop logos). ApiClient strips it
     * again from picture URLs before sending them back.
     */
    public static String getUserImageUrl() {
        return getBaseUrl();
    }

    /**
     * Full URL of a stored picture path such as "upload/goods/a.jpg"; a path that already is a
     * full URL, or an empty one, is returned as it is.
     */
    public static String getUserImageUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return getUserImageUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * Privacy statement page, loaded in a WebView; fixed when this class is first used (the app
     * restarts after the server address changes).
     */
    public static final String secrecyStatementUrl = getBaseUrl() + "page/secrecyStatement.html";

    // ------------------------------------------------------------------ paging

    /**
     * Page size of the lists; a shorter page is the last one.
     */
    public static final int PAGESIZE = 10;

    /**
     * Page size of the longer lists (bills, classifications).
     */
    public static final int PAGESIZE_MORE = 20;

    // ------------------------------------------------------------------ local keys and flags

    /**
     * SPUtils key of the order-broadcast voice switch (boolean, default on).
     */
    public static final String VoiceBroadcast = "VoiceBroadcast";

    /**
     * SPUtils key of the chosen scan engine ("0" or "1").
     */
    public static final String ChoiceScanCodeEngine = "ChoiceScanCodeEngine";

    /**
     * SPUtils key prefixes of the chosen order type / order status filter; the status list of
     * the page is appended, e.g. OrdertypeId + "800,900".
     */
    public static final String OrdertypeId = "OrdertypeId";
    public static final String OrderStatusId = "OrderStatusId";

    /**
     * How a goods list is filtered: by selling status or by goods type.
     */
    public static final String MerchandiseListByStatus = "MerchandiseListByStatus";
    public static final String MerchandiseListByType = "MerchandiseListByType";

    /**
     * Kinds of marketing activity whose rules are shown as tags; full reduction shows all tags,
     * the others at most six.
     */
    public static final String FullReduction = "FullReduction";
    public static final String fullReduction = FullReduction;
    public static final String Discount = "Discount";

    /**
     * App id and key of the company push service; signatures are built with the key.
     */
    public static final String COMPANYPUSH_APPID = "YOUR_COMPANYPUSH_APPID";
    public static final String COMPANYPUSH_APPKEY = "YOUR_COMPANYPUSH_APPKEY";

    /**
     * Periods of the trade and goods analysis pages.
     */
    public static class TradeDataAnalyze {
        public static final int Yesterday = 1;
        public static final int Week = 2;
        public static final int Month = 3;
    }

    /**
     * Charts of the passenger flow page, sent to the server as the chart "type".
     */
    public static class PassengerFlow {
        public static final int NumberOfGuests = 1;
        public static final int NumberOfOrders = 2;
        public static final int NumberOfPayers = 3;
        public static final int NumberOfOrdersProportion = 4;
        public static final int NumberOfPayersProportion = 5;
    }

    // ------------------------------------------------------------------ developer / login

    public static final String getTokenUrl = "token";
    public static final String getVerifyCodeForSmsLoginUrl = "sms/login/code";
    public static final String getVerifyCodeForRegisterUrl = "sms/regist/code";
    public static final String getVerifyCodeForModifyPasswordUrl = "sms/findPassword/code";
    public static final String loginBySmsCodeUrl = "user/login/code";
    public static final String registAccountUrl = "user/regist";
    public static final String modifyPassWordurl = "user/find/password";
    public static final String loginByAccountAndPasswordUrl = "user/login/pass";

    // ------------------------------------------------------------------ shop

    public static final String getNearbySchoolListUrl = "school/nearbyList";
    public static final String getCanteenListUrl = "school/canteenList";
    public static final String perfectShopInfoUrl = "store/apply/info";
    public static final String getShopInfoUrl = "store/myinfo";
    public static final String updateIsNoDistributionFeeUrl = "store/modify/noDistributionFee";
    public static final String getCollectionCodeUrl = "store/collectionCode";
    public static final String modifyStoreInformationUrl = "store/modify/info";
    public static final String updateShopNoticeUrl = "store/modify/myinfo/notice";
    public static final String delayCloseShopUrl = "store/delay/close";
    public static final String updateShopDoBusinessStatusUrl = "store/modify/myinfo/openstate";
    public static final String updateShopNameUrl = "store/modify/myinfo/name";
    public static final String updateShopPhoneNumberUrl = "store/modify/myinfo/phone";
    public static final String updateShopLogoUrl = "store/modify/myinfo/logo";
    public static final String updateShopWhereaboutsCityUrl = "store/modify/myinfo/city";
    public static final String updateShopAddressInfoUrl = "store/modify/myinfo/address";
    public static final String getDeliveryRangeUrl = "store/get/deliveryRange";
    public static final String updateDeliveryTypeUrl = "store/modify/deliveryType";
    public static final String setDeliveryFeeAddMoneySettingUrl = "store/modify/deliveryFeeAddMoney";
    public static final String setAcceptOrderModeUrl = "store/modify/acceptOrderMode";
    public static final String shopTurnoverUrl = "store/turnover/list";
    public static final String getSopHixCodeFromServiceUrl = "app/hotfix/code";

    // ------------------------------------------------------------------ printers

    public static final String addPrinterUrl = "printer/addPrinter";
    public static final String deleteOtherPrinterUrl = "printer/deleteOtherPrinter";
    public static final String deleteGprsPrinterUrl = "printer/deleteprinter";
    public static final String getPrinterListUrl = "printer/list";
    public static final String printOrderOldUrl = "printer/printagain";
    public static final String testPrintUrl = "printer/testPrint";
    public static final String setPrintNumberOfCopiesUrl = "printer/setCopies";
    public static final String addXinLianFuPrinterUrl = "printer/addXinlianfuPrinter";
    public static final String getPrinterInfoUrl = "printer/printerinfo";
    public static final String updatePrinterPayRingUrl = "printer/setVoice";
    public static final String getPrinterAutoPrintSettingInfoUrl = "printer/autoPrint/info";
    public static final String updateAutoPrintUrl = "printer/autoPrint/modify";

    // ------------------------------------------------------------------ orders

    public static final String getOrderWithPacketListUrl = "order/goods/getwithPacket/list";
    public static final String getUnusualOrderWithPacketListUrl = "order/goods/exception/list";
    public static final String getOrderAmountUrl = "order/goods/getwithPacket/Count";
    public static final String getOrderTrackingUrl = "order/goods/tracking";
    public static final String getSearchOrderByNumberUrl = "order/goods/searchByNumber";
    public static final String acceptOrderUrl = "order/goods/receipt";
    public static final String cancelOrderUrl = "order/goods/refuse";
    public static final String verifyPasswordForCancelOrderUrl = "order/goods/verifyPassword";
    public static final String confirmFinishUrl = "order/goods/store/sureorder";
    public static final String deliveryOrderBySelfUrl = "order/goods/selfdis";
    public static final String confirmCompletionTakeBySelfOrderUrl = "order/goods/takeBySelf/finish";
    public static final String updateOrderRefundStatusUrl = "order/goods/agree/drawback";
    public static final String getWaitToNoticeToPickUpOrderListUrl = "order/goods/waitNoticeList";
    public static final String batchToNoticeToPickUpUrl = "order/goods/batchNotice";

    // ------------------------------------------------------------------ goods

    public static final String merchandiseListUrl = "goods/get/mylist";
    public static final String manageMerchandiseStatusUrl = "goods/modify/sellState";
    public static final String getMerchandiseClassificationUrl = "goods/get/typeList";
    public static final String addMerchandiseTypeUrl = "goods/add/type";
    public static final String deleteMerchandiseTypeUrl = "goods/delete/type";
    public static final String toTopMerchandiseTypeUrl = "goods/stick/type";
    public static final String editMerchandiseTypeUrl = "goods/update/type";
    public static final String getMerchandiseInfoUrl = "goods/get/goods";
    public static final String addNewMerchandiseUrl = "goods/add/goods";
    public static final String updateMerchandiseUrl = "goods/modify/goods";
    public static final String getFixedPropertyDataUrl = "goods/get/fixedProperty";
    public static final String getCommodityClassifyJavaUrl = "goods/get/classifyList";
    public static final String getCommodityListByClassifyAndStatusUrl = "dine/goods/list";
    public static final String getCommodityClassifyUrl = "dine/goods/typeList";
    public static final String deleteCommodityUrl = "dine/goods/delete";
    public static final String modifyCommoditySellStatusUrl = "dine/goods/shelves";
    public static final String setCommodityToTopUrl = "dine/goods/top";
    public static final String addCommodityClassifyUrl = "dine/goods/saveType";
    public static final String deleteCommodityClassifyUrl = "dine/goods/deleteType";
    public static final String getCommodityAnalysisSalesTrendWeeklyUrl = "dine/goods/salesTrendWeekly";
    public static final String getShopCommodityListUrl = "dine/goods/storeList";
    public static final String getCommoditySellDataUrl = "dine/goods/sellData";

    // ------------------------------------------------------------------ marketing

    public static final String getCommodityListToAddDiscountUrl = "activity/discount/goodsList";
    public static final String getDiscountCommodityListUrl = "activity/discount/list";
    public static final String getDiscountDetailsInfoUrl = "activity/discount/detail";
    public static final String singleSetDiscountUrl = "activity/discount/single/add";
    public static final String updateSingleCommodityDiscountUrl = "activity/discount/single/update";
    public static final String multipleSetDiscountUrl = "activity/discount/multiple/add";
    public static final String updateMultipleCommodityDiscountUrl = "activity/discount/multiple/update";
    public static final String deleteCommodityDiscountUrl = "activity/discount/delete";
    public static final String multipleDeleteCommodityDiscountUrl = "activity/discount/multiple/delete";
    public static final String createSatisfyToReduceUrl = "activity/fullReduction/add";
    public static final String getHasExistSatisfyToReduceActivityUrl = "activity/fullReduction/detail";
    public static final String updateSatisfyToReduceUrl = "activity/fullReduction/update";
    public static final String getMarketingActivitiesListUrl = "activity/list";
    public static final String deleteActivityByIdUrl = "activity/delete";
    public static final String revokeActivityUrl = "activity/revoke";
    public static final String getDiscountMarketingActivitiesListUrl = "activity/discount/activityList";
    public static final String getFullReductionMarketingActivitiesListUrl = "activity/fullReduction/list";
    public static final String getNoThresholdCouponMarketingActivitiesListUrl = "activity/coupon/list";
    public static final String getHasCreatedCouponDataUrl = "activity/coupon/detail";
    public static final String createNoThresholdCouponsUrl = "activity/coupon/save";
    public static final String deleteCouponUrl = "activity/coupon/delete";
    public static final String revocationCouponUrl = "activity/coupon/revoke";

    // ------------------------------------------------------------------ messages (company push)

    public static final String registCompanyPushUrl = "push/register";
    public static final String updateCompanyPushUrl = "push/updateOnline";
    /** MQTT device registration; the reply names the broker (Host, Port) and the topic. */
    public static final String registDeviceForMQTTUrl = "Android/Register";

    // ------------------------------------------------------------------ business hours

    public static final String getBusinessHoursTimeDataV2Url = "store/v2/businessHours/list";
    public static final String addBusinessHoursNewV2Url = "store/v2/businessHours/add";
    public static final String getDeliveryTimeV2Url = "store/v2/deliveryTime/list";
    public static final String getAllBusinessHoursTimeDataUrl = "store/v2/businessHours/all";
    public static final String addBusinessHoursChileTimeV2Url = "store/v2/businessHours/addChildTime";
    public static final String deleteCollisionChildTimeUrl = "store/v2/businessHours/deleteCollision";

    // ------------------------------------------------------------------ data analysis

    public static final String getTodayTradeDataAnalyzeUrl = "analysis/trade/today";
    public static final String getTradeDataAnalyzeUrl = "analysis/trade/period";
    public static final String getPassengerFlowAnalyzeUrl = "analysis/passengerFlow/head";
    public static final String getPassengerFlowAnalyzeLineChartDataUrl = "analysis/passengerFlow/lineChart";
    public static final String getTradeDigitalDataByFilterUrl = "analysis/trade/orderList";

    // ------------------------------------------------------------------ bills

    public static final String getCheckBillHasSettleListUrl = "bill/settled/list";
    public static final String getCheckBillHasSettleDetailUrl = "bill/settled/detail";
    public static final String getCheckBillHaveNoSettleListUrl = "bill/unsettled/list";
    public static final String getCheckBillHaveNoSettleDetailUrl = "bill/unsettled/detail";
    public static final String getCheckBillPoolUrl = "bill/pool/list";
    public static final String getCheckUpBillSettledmentDetailListUrl = "bill/cash/settled/list";
    public static final String getCheckUpBillUnSettledmentDetailListUrl = "bill/cash/unsettled/list";
    public static final String getCheckBillDataUrl = "bill/data";

    // ------------------------------------------------------------------ region lists

    public static final String getProvinceListUrl = "common/provinceList";
    public static final String getCityListUrl = "common/cityList";
    public static final String getCountyListUrl = "common/countyList";

    // ------------------------------------------------------------------ third party

    public static final String fileUploadUrl = "file/upload";
    public static final String submitFeedbackContentUrl = "feedback/submit";
}
