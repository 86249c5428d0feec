/*
 * Shows a store's settings screen: a pull-to-refresh fetches the store record, Gson parses it into
 * a ShopInfoModle, and each setting is written into its row. The same result also drives LoadSir,
 * which shows a loading, error, timeout, network or login placeholder over the content. Values
 * read during the parse are kept in fields, so a row click can pass them in a Bundle to the editor
 * screen it opens. loadData starts autoRefresh, whose listener does the fetch, and a ShopInfoEvent
 * repeats the fetch, so the screen reloads whenever that event is posted.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.HuawuStoreFreightPremium;
import com.alvolix.businessman.entity.eventbus.ShopInfoEvent;
import com.alvolix.businessman.entity.modle.ShopInfoModle;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.loadsir.callback.ErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.LoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NeedLoginLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NetworkErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.SuccessLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.TimeoutLoadSirCallback;
import com.alvolix.businessman.view.loadsir.core.LoadService;
import com.alvolix.businessman.view.loadsir.core.LoadSir;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopSettingActivity extends FastTitleActivity {

    @BindView(R.id.stv_businessHours)
    SuperTextView mStvBusinessHours;
    @BindView(R.id.stv_prepareMealsTime)
    SuperTextView mStvPrepareMealsTime;
    @BindView(R.id.stv_acceptOrderMode)
    SuperTextView mStvAcceptOrderMode;
    @BindView(R.id.stv_deliveryType)
    SuperTextView mStvDeliveryType;
    @BindView(R.id.stv_relieveDeliveryFee)
    SuperTextView mStvRelieveDeliveryFee;
    @BindView(R.id.stv_startingDeliveryPrice)
    SuperTextView mStvStartingDeliveryPrice;
    @BindView(R.id.stv_deliveryTimeSetting)
    SuperTextView mStvDeliveryTimeSetting;
    @BindView(R.id.stv_selfFetchingTimeSetting)
    SuperTextView mStvSelfFetchingTimeSetting;
    @BindView(R.id.stv_printerManage)
    SuperTextView mStvPrinterManage;
    @BindView(R.id.stv_deliveryFeeSetting)
    SuperTextView mStvDeliveryFeeSetting;
    @BindView(R.id.stv_testPrint)
    SuperTextView mStvTestPrint;
    @BindView(R.id.stv_printNumberOfCopies)
    SuperTextView mStvPrintNumberOfCopies;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.stv_bluetoothPrinter)
    SuperTextView mStvBluetoothPrinter;
    /**
     * Wraps mRlContent so the content area can be swapped for placeholders. It is created in
     * initLoadSir and is used without a null check by every fetch callback.
     */
    private LoadService mLoadService;

    /**
     * These fields hold settings copied from the last parsed store record. The click handler reads
     * them to fill each editor's Bundle, so they must be updated in setUpView whenever a new field
     * is shown.
     */
    private int mMealPreparationTime;
    private int mStoreAutoDispatch;//0=商家配送
    /**
     * These defaults stay in effect until the first successful fetch overwrites them. A row
     * clicked before that passes them unchanged.
     */
    private int mStoreFreeFreightAmount = 990;
    private int mFreightType = 1;
    /**
     * Holds the string returned by NavUtils.changeF2Y for the record's minimum goods amount, not
     * the formatted label text. It is null until the first fetch.
     */
    private String mStartingDeliveryPrice;
    private String mAcrossDays;
    private int mStorePrintTimes = 1;
    private HuawuStoreFreightPremium mHuawuStoreFreightPremium;


    @Override
    public int getContentLayout() {
        return R.layout.activity_shop_setting;
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both a manual pull and the autoRefresh from loadData arrive here.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getShopInfData();
        });
        // LoadSir must be registered before any fetch result arrives, because getShopInfData calls
        // mLoadService.showWithConvertor directly.
        initLoadSir();
    }

    @Override
    public void loadData() {
        // Plays the refresh header and fires the listener set in initView. It is also the retry
        // action of the LoadSir placeholder.
        mRefreshLayout.autoRefresh();
    }


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private void initLoadSir() {
        //初始化布局管理器
        mLoadService = LoadSir.getDefault().register(mRlContent, v -> loadData(), (Result result) -> {
            int logicCode = result.getLogicCode();
            boolean succeed = result.isSucceed();
            String s = result.error();

            Class<? extends LoadSirCallback> status;
            // 401 is checked before isSucceed, so a result carrying that code shows the login
            // placeholder even if it also reports success. Network and timeout failures are told
            // apart only by matching the error text against string resources; any other message
            // falls to the generic error placeholder.
            if (logicCode == 401) {
                status = NeedLoginLoadSirCallback.class;
            } else if (succeed) {
                status = SuccessLoadSirCallback.class;
            } else if (s.equals(StringUtils.getString(R.string.http_exception_network))) {
                status = NetworkErrorLoadSirCallback.class;
            } else if (s.equals(StringUtils.getString(R.string.http_exception_connect_timeout))) {
                status = TimeoutLoadSirCallback.class;
            } else {
                status = ErrorLoadSirCallback.class;
            }
            return status;
        });
        // Covers the content at once, until the first result replaces the loading placeholder.
        mLoadService.showLoadingCallback("正在获取店铺信息...");
    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        titleBarView.setTitleMainText("店铺设置");
    }

    private ShopInfoModle mShopInfoModle;

    private void getShopInfData() {
        LauEntityRequest request = ApiClient.getShopInfoRequestNew();
        // The callback runs after the request completes.
        CallServer.getInstance().request(0, mContext, request, (requestCode, result) -> {
            // Returning here leaves the views untouched once the screen is closing, and it also
            // skips finishRefresh.
            if (isFinishing()) {
                return;
            }
            // The placeholder is chosen before parsing, so a failure hides the content and a
            // success reveals it.
            mLoadService.showWithConvertor(result);
            if (result.isSucceed()) {
                HttpEntity httpEntity = (HttpEntity) result.get();
                String data = httpEntity.getData();
                // The body's data field is a JSON string mapped onto ShopInfoModle. A null parse
                // is turned into an error placeholder by setUpView.
                mShopInfoModle = new Gson().fromJson(data, ShopInfoModle.class);
                setUpView(mShopInfoModle);
            }
            // Runs on both success and failure, so the header stops either way.
            mRefreshLayout.finishRefresh();
        }, false, false);
    }

    private void setUpView(ShopInfoModle shopInfoModle) {
        if (ObjectUtils.isNotEmpty(shopInfoModle)) {
            mMealPreparationTime = shopInfoModle.getMealPreparationTime();
            mStvPrepareMealsTime.setRightString(mMealPreparationTime + "分钟");
            mStoreAutoDispatch = shopInfoModle.getStoreAutoDispatch();
            // With dispatch mode 0, the fee-waiver row is made visible and rolled in. Otherwise it
            // is rolled out and hidden only in onEnd, so it stays visible for the 700 ms
            // animation.
            if (mStoreAutoDispatch == 0) {
                mStvDeliveryType.setRightString("商家配送");
                mStvRelieveDeliveryFee.setVisibility(View.VISIBLE);
                if (ObjectUtils.isNotEmpty(mStvRelieveDeliveryFee)) {
                    YoYo.with(Techniques.RollIn)
                            .duration(700)
                            .repeat(0)
                            .onEnd(animator -> {
                            })
                            .playOn(mStvRelieveDeliveryFee);
                }
            } else {
                mStvDeliveryType.setRightString("骑手配送");
                YoYo.with(Techniques.RollOut)
                        .duration(700)
                        .repeat(0)
                        .onEnd(animator -> {
                            if (ObjectUtils.isNotEmpty(mStvRelieveDeliveryFee)) {
                                mStvRelieveDeliveryFee.setVisibility(View.GONE);
                            }
                        })
                        .playOn(mStvRelieveDeliveryFee);
            }
            // A value of 0 shows manual acceptance. Any other value shows automatic acceptance.
            if (shopInfoModle.getStoreAutoReceipt() == 0) {
                mStvAcceptOrderMode.setRightString("手动接单");
            } else {
                mStvAcceptOrderMode.setRightString("自动接单");
            }

            int storeFreeFreightAmount = shopInfoModle.getStoreFreeFreightAmount();
            mStoreFreeFreightAmount = storeFreeFreightAmount;
            mFreightType = shopInfoModle.getFreightType();
            // The raw amount is converted first and the converted string is kept for the price
            // editor. Only the label receives the formatted text plus the currency suffix.
            String startingDeliveryPrice = String.valueOf(shopInfoModle.getStoreMinGoodsAmount());
            mStartingDeliveryPrice = NavUtils.changeF2Y(startingDeliveryPrice);
            mStvStartingDeliveryPrice.setRightString(NavUtils.formattingAmount(mStartingDeliveryPrice) + "元");
            mAcrossDays = shopInfoModle.getAcrossDays();
            mHuawuStoreFreightPremium = shopInfoModle.getHuawuStoreFreightPremium();
            if (ObjectUtils.isNotEmpty(mHuawuStoreFreightPremium)) {
                // The premium type is used directly as an index into add_money_type, so it must
                // lie within that array. For example, type 1 shows the second entry.
                String[] stringArray = StringUtils.getStringArray(R.array.add_money_type);
                String s = stringArray[mHuawuStoreFreightPremium.getFreightPremiumType()];
                mStvDeliveryFeeSetting.setRightString(s);
            }
            mStorePrintTimes = shopInfoModle.getStorePrintTimes();
            // For example, 2 copies renders as "2联".
            mStvPrintNumberOfCopies.setRightString(mStorePrintTimes + "联");
        } else {
            // Reached when the parse yielded null or an empty model.
            mLoadService.showErrorCallback("获取店铺信息失败,请重试...");
        }
    }


    @OnClick({R.id.stv_businessHours, R.id.stv_printNumberOfCopies, R.id.stv_acceptOrderMode, R.id.stv_deliveryType, R.id.stv_relieveDeliveryFee, R.id.stv_startingDeliveryPrice, R.id.stv_deliveryTimeSetting, R.id.stv_selfFetchingTimeSetting, R.id.stv_printerManage, R.id.stv_deliveryFeeSetting, R.id.stv_prepareMealsTime, R.id.stv_testPrint, R.id.stv_bluetoothPrinter})
    public void onClick(View v) {
        if (NavUtils.isSingleClick()) {
            // One Bundle is built per click. Cases that navigate without extras simply leave it
            // unused.
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.stv_businessHours:
                    ActivityUtils.startActivity(BusinessHoursTimeSettingActivity.class);
                    break;
                case R.id.stv_prepareMealsTime:
                    // Passes the cached value, so the editor opens on the current setting.
                    bundle.putInt("data", mMealPreparationTime);
                    ActivityUtils.startActivity(bundle, mContext, PrepareMealsTimeSetingActivity.class);
                    break;
                case R.id.stv_acceptOrderMode:
                    ActivityUtils.startActivity(mContext, AcceptOrderModeActivity.class);
                    break;
                case R.id.stv_deliveryType:
                    // This row and the delivery fee row only show a warning and never navigate.
                    showWarnCookieBar("无权限，请联系配送队长修改。");
                    break;
                case R.id.stv_deliveryTimeSetting:
                    // Both time-setting rows open the same screen and differ only in the type
                    // string, "2" here and "3" for self-fetching. Both also send the dispatch mode
                    // and available dates from the last fetch.
                    bundle.putString("type", "2");
                    bundle.putInt("deliveryType", mStoreAutoDispatch);
                    bundle.putString("availableDates", mAcrossDays);
                    ActivityUtils.startActivity(bundle, DeliveryTimeSettingV2Activity.class);
                    break;
                case R.id.stv_startingDeliveryPrice:
                    bundle.putString("price", mStartingDeliveryPrice);
                    ActivityUtils.startActivity(bundle, mContext, StartingDeliveryPriceSettingActivity.class);
                    break;
                case R.id.stv_selfFetchingTimeSetting:
                    bundle.putString("type", "3");
                    bundle.putInt("deliveryType", mStoreAutoDispatch);
                    bundle.putString("availableDates", mAcrossDays);
                    ActivityUtils.startActivity(bundle, mContext, DeliveryTimeSettingV2Activity.class);
                    break;
                case R.id.stv_printerManage:
                    ActivityUtils.startActivity(mContext, PrinterManagedActivity.class);
                    break;
                case R.id.stv_printNumberOfCopies:
                    bundle.putInt("data", mStorePrintTimes);
                    ActivityUtils.startActivity(bundle, mContext, PrintServingsSettingActivity.class);
                    break;
                case R.id.stv_testPrint:
                    testPrint();
                    break;
                case R.id.stv_relieveDeliveryFee:
                    // Sends the freight type and free-freight amount from the last fetch, or 1 and
                    // 990 before any fetch has succeeded.
                    bundle.putInt("flag", mFreightType);
                    bundle.putInt("amount", mStoreFreeFreightAmount);
                    ActivityUtils.startActivity(bundle, mContext, RelieveDeliveryFeeSettingActivity.class);
                    break;
                case R.id.stv_deliveryFeeSetting:
                    showWarnCookieBar("无权限，请联系配送队长修改。");
                    break;
                default:
                    break;
            }
        }
    }

    private void testPrint() {
        LauEntityRequest request = ApiClient.testPrintRequest();
        // Unlike the store fetch, this passes a progress message while the request runs and
        // reports the outcome in a cookie bar instead of a placeholder.
        CallServer.getInstance().request(0, mContext, request, (requestCode, result) -> {
            if (result.isSucceed()) {
                showSuccessCookieBar("测试打印请求发送成功,请查看打印室是否打印出小票!");
            } else {
                showErrorCookieBar(result.error());
            }
        }, false, true, "正在测试打印功能,请稍等...");
    }

    /**
     * Delivered on the main thread, where the fetch callback and the view updates it leads to run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopInfoEvent(ShopInfoEvent shopInfoEvent) {
        if (isFinishing()) {
            return;
        }
        getShopInfData();
    }
}
