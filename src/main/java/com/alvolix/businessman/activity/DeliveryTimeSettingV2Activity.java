/*
 * Shows and saves the time settings of a store for either delivery or self-pickup, chosen by the
 * "type" extra. Startup first sets labels and permissions from the extras. It then starts two
 * independent requests: one for shop info, which fills the input time, the two mode switches and
 * the three day chips, and one for the business-hours list shown in the RecyclerView. Tapping
 * "modify" on a row opens DeliveryItemTimeSettingV2Activity, and a RESULT_OK reply reloads the
 * list. Submit reads the input, the switches and the selected chips, turns them into a mode code
 * and a comma-joined day string, and sends one update request.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.ChildBusinessHoursAdapter;
import com.alvolix.businessman.entity.AcrossDaysBean;
import com.alvolix.businessman.entity.AllBusinessHoursDataBean;
import com.alvolix.businessman.entity.modle.ShopInfoModle;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Every branch compares mTimeType with DELIVERY_TIME by equals, so any value other than "2" is
 * handled as self-pickup, not only "3".
 */
public class DeliveryTimeSettingV2Activity extends LauActivity {
    /**
     * 配送时间
     */
    public static final String DELIVERY_TIME = "2";
    /**
     * 自取时间
     */
    public static final String EXTRACT_IT_YOURSELF_TIME = "3";
    /**
     * 服务端获取商家信息
     */
    private static final int GET_SHOP_INFO = 10000;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_timeType)
    TextView mTvTimeType;
    @BindView(R.id.et_inputTime)
    EditText mEtInputTime;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Day-chip row. It is shown or hidden together with mRefreshLayout and mRecyclerview whenever
     * the reservation switch changes.
     */
    @BindView(R.id.rly_availableDate)
    RadiusLinearLayout mRlyAvailableDate;

    /**
     * Overlay over the header. It is made clickable only for rider delivery, and its clicks reach
     * onClick, which shows a no-permission warning instead of letting the header be edited.
     */
    @BindView(R.id.ly_headViewMask)
    LinearLayout mLyHeadViewMask;
    @BindView(R.id.ly_headView)
    LinearLayout mLyHeadView;

    /**
     * The selected state of these three chips is the only record of the chosen days. Submit reads
     * it as index 0, 1 and 2 (today, tomorrow, the day after).
     */
    @BindView(R.id.rtv_today)
    RadiusTextView mRtvToday;
    @BindView(R.id.rtv_tomorrow)
    RadiusTextView mRtvTomorrow;
    @BindView(R.id.rtv_dayAfterTomorrow)
    RadiusTextView mRtvDayAfterTomorrow;

    @BindView(R.id.statelayout)
    StateLayout mStatelayout;


    @BindView(R.id.ly_input)
    RadiusLinearLayout mLyInput;
    @BindView(R.id.ly_submit)
    LinearLayout mLySubmit;
    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;


    /**
     * 送达 & 预约送达 布局
     */
    @BindView(R.id.stv_reservation)
    SuperTextView mStvReservation;
    @BindView(R.id.stv_asQuicklyAsPossible)
    SuperTextView mStvAsQuicklyAsPossible;


    private ChildBusinessHoursAdapter mAdapter;
    /**
     * Read from the "type" extra in init and never changed afterwards. It must be present, since
     * initView calls equals on it directly.
     */
    private String mTimeType;//配送时间2或自取时间3
    /**
     * Starts as the "deliveryType" extra and is overwritten by setupHeadView with the store's
     * auto-dispatch value. The adapter is built before that response and so receives the extra's
     * value.
     */
    private int mDeliveryType;//在服务端的配送方式，0商家配送，其他为骑手配送
    /**
     * Rebuilt from the chips on every submit, so the initial "0" is never sent.
     */
    private String mAvailableDate = "0";

    /**
     * Holds both the delivery and the selfAccess day strings. Submit overwrites only the field for
     * the current mTimeType, so the other one is sent as it came from the server.
     */
    private AcrossDaysBean mAcrossDaysBean = new AcrossDaysBean();

    /**
     * Filled from the server's switch code. Any value other than 0, 1 or 2, including this -1
     * default, turns both switches off in setupHeadView.
     */
    private int mTwoPowerSwitchType = -1;//两个开关的状态：0尽快 1预约 2两者都开启
    /**
     * Raw acrossDays JSON string from shop info. It is parsed into mAcrossDaysBean and also read
     * key by key for the chips.
     */
    private String mOldAcrossDays;//返回的可预约送达时间
    /**
     * Derived at submit: 2 when both switches are on, 0 when only quick is on, 1 when only
     * reservation is on, -1 when both are off.
     */
    private int mOrderMode;//根据两个SuperTextView的开关得出的提交模式


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delivery_time_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getExtras() is dereferenced immediately, so this screen must be started with an Intent
        // carrying extras.
        Bundle extras = getIntent().getExtras();
        mTimeType = extras.getString("type");
        mDeliveryType = extras.getInt("deliveryType");
        // initView must come before initRecyclerView and the requests, since the labels are set
        // here and the adapter uses mTimeType. The two requests then run independently, and either
        // may finish first.
        initView();
        initRecyclerView();
        getShopInfoData();

        getBusinessHoursTimeData();
        // A retry from the state layout re-fetches only the business-hours list, not the shop
        // info.
        mStatelayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getBusinessHoursTimeData();
            }

            @Override
            public void loginClick() {

            }
        });
    }


    private void initView() {
        // Sets labels from the extras only. setupHeadView later rewrites mTvTimeType from the
        // server's dispatch value.
        if (mTimeType.equals(DELIVERY_TIME)) {
            mTitlebar.setTitle("配送时间设置").setOnLeftViewListener(view -> mActivity.finish());
            mStvAsQuicklyAsPossible.setLeftString("尽快送达");
            mStvReservation.setLeftString("预约送达");
            if (mDeliveryType == 0) {
                mTvTimeType.setText("商家配送时间");
            } else {
                mTvTimeType.setText("骑手配送时间");
            }
            // With merchant delivery (0) the submit bar shows and the header takes taps. With any
            // other value the submit bar is hidden and the mask takes the taps instead.
            if (mDeliveryType == 0) {
                mLySubmit.setVisibility(View.VISIBLE);

                mLyHeadView.setClickable(true);
                mLyHeadViewMask.setClickable(false);

            } else {
                //骑手配送时无权限修改，隐藏提交按钮
                mLySubmit.setVisibility(View.GONE);

                mLyHeadView.setClickable(false);
                mLyHeadViewMask.setClickable(true);
            }
        } else {
            //此时是自取时间
            mTitlebar.setTitle("自取时间设置").setOnLeftViewListener(view -> mActivity.finish());
            mTvTimeType.setText("备餐时间");
            mStvAsQuicklyAsPossible.setLeftString("尽快自取");
            mStvReservation.setLeftString("预约自取");

            // In self-pickup mode the time field is disabled, so the server value shown there is
            // what gets submitted.
            mEtInputTime.setEnabled(false);
            mEtInputTime.setClickable(false);
            mLySubmit.setVisibility(View.VISIBLE);

            mLyHeadView.setClickable(true);
            mLyHeadViewMask.setClickable(false);

        }

        mStvAsQuicklyAsPossible.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView view) {
                // A tap on the row toggles the switch, so the row and the switch behave the same.
                view.setSwitchIsChecked(!view.getSwitchIsChecked());

            }
        });
        mStvAsQuicklyAsPossible.setSwitchCheckedChangeListener(new SuperTextView.OnSuperTextViewCheckedChangeListener() {
            @Override
            public void onCheckedChangeListener(CompoundButton mSwitch, boolean isChecked) {
            }
        });


        mStvReservation.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView view) {
                view.setSwitchIsChecked(!view.getSwitchIsChecked());
            }

        }).setSwitchCheckedChangeListener(new SuperTextView.OnSuperTextViewCheckedChangeListener() {
            @Override
            public void onCheckedChangeListener(CompoundButton mSwitch, boolean isChecked) {
                // Shows the day row and the list only while reservation is on. This mirrors
                // setFreedomViewWhetherToShow for user toggles.
                if (isChecked) {
                    mRlyAvailableDate.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                } else {
                    mRlyAvailableDate.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.GONE);
                }
            }
        });

        mStatelayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getBusinessHoursTimeData();
            }

            @Override
            public void loginClick() {

            }
        });


    }


    private void getShopInfoData() {
        // Uses GET_SHOP_INFO as the request id with a blocking progress message. Views are not
        // touched once the activity is finishing.
        request(GET_SHOP_INFO, ApiClient.getShopInfoRequestNew(), (what, response) -> {
            boolean succeed = response.isSucceed();
            if (isFinishing()) {
                return;
            }
            if (succeed) {
                String requestData = response.get().getData();
                setupHeadView(new Gson().fromJson(requestData, ShopInfoModle.class));
            }
        }, false, true, "正在获取店铺信息,请稍等....");
    }

    /**
     * Example: mTimeType "2", a delivery switch code of 1 and acrossDays {"delivery":"0,2"} give
     * quick off, reservation on, the day views visible, and the today and day-after chips
     * selected. A null or empty bean leaves the screen unchanged.
     */
    private void setupHeadView(ShopInfoModle dataBean) {
        if (ObjectUtils.isNotEmpty(dataBean)) {
            int twoPowerSwitchType = dataBean.getDeliveryType();//配送开关状态：0尽快送达 1预约送达 2两者都开启
            int reserveSwitchType = dataBean.getSelfAccessType();//自取开关状态：0尽快自取 1预约自取 2两者都开启
            // With no acrossDays from the server, both day strings in the bean default to "0", so
            // submit still sends a complete bean.
            mOldAcrossDays = dataBean.getAcrossDays();
            mDeliveryType = dataBean.getStoreAutoDispatch();
            if (ObjectUtils.isNotEmpty(mOldAcrossDays)) {
                mAcrossDaysBean = new Gson().fromJson(mOldAcrossDays, AcrossDaysBean.class);
            } else {
                mAcrossDaysBean.setDelivery("0");
                mAcrossDaysBean.setSelfAccess("0");
            }
            if (mDeliveryType == 0) {
                mTvTimeType.setText("商家配送时间");
            } else {
                mTvTimeType.setText("骑手配送时间");
            }

            // The input shows one of three times: the merchant's own delivery time when dispatch
            // is 0, the rider time otherwise, or the meal-preparation time for self-pickup.
            if (mTimeType.equals(DELIVERY_TIME)) {
                if (mDeliveryType == 0) {
                    int selfAutoDeliveryTime = dataBean.getSelfDeliveryTime();
                    mEtInputTime.setText(String.valueOf(selfAutoDeliveryTime));
                } else {
                    int thirdPartyDeliveryTime = dataBean.getRiderDeliveryTime();
                    mEtInputTime.setText(String.valueOf(thirdPartyDeliveryTime));
                }
            } else {
                mTvTimeType.setText("备餐时间");
                int mealPreparationTime = dataBean.getMealPreparationTime();
                mEtInputTime.setText(String.valueOf(mealPreparationTime));
            }


            //先根据status的状态来判断开关的开启和隐藏

            if (mTimeType.equals(DELIVERY_TIME)) {
                // Delivery mode uses the delivery switch code and self-pickup uses the self-access
                // code. Both codes are read as 0 quick, 1 reservation, 2 both.
                mTwoPowerSwitchType = twoPowerSwitchType;
            } else {
                mTwoPowerSwitchType = reserveSwitchType;
            }

            // Code 0 checks only the quick switch and leaves reservation as it was.
            if (mTwoPowerSwitchType == 0) {
                mStvAsQuicklyAsPossible.setSwitchIsChecked(true);
                setFreedomViewWhetherToShow(View.GONE);

            } else if (mTwoPowerSwitchType == 1) {
                mStvReservation.setSwitchIsChecked(true);
                mStvAsQuicklyAsPossible.setSwitchIsChecked(false);
                setFreedomViewWhetherToShow(View.VISIBLE);

            } else if (mTwoPowerSwitchType == 2) {
                mStvAsQuicklyAsPossible.setSwitchIsChecked(true);
                mStvReservation.setSwitchIsChecked(true);
                setFreedomViewWhetherToShow(View.VISIBLE);

            } else {
                mStvAsQuicklyAsPossible.setSwitchIsChecked(false);
                mStvReservation.setSwitchIsChecked(false);
                setFreedomViewWhetherToShow(View.GONE);
            }
            //再根据acrossDays的状态来判断三个TextView被选中的状态

            if (ObjectUtils.isNotEmpty(mOldAcrossDays)) {
                if (mTimeType.equals(DELIVERY_TIME)) {
                    String delivery = JsonUtils.getString(mOldAcrossDays, "delivery", "0");
                    setupAvailableDates(delivery);
                } else {
                    String selfAccess = JsonUtils.getString(mOldAcrossDays, "selfAccess", "0");
                    setupAvailableDates(selfAccess);
                }
            } else {
                setupAvailableDates("0");
            }

        }
    }

    /**
     * Matches only these seven exact strings, so an unlisted value such as "2,1" leaves every chip
     * unchanged. The "0" case selects today without clearing the other two chips.
     */
    private void setupAvailableDates(String avaiLableDate) {
        if ("0".equals(avaiLableDate)) {
            mRtvToday.setSelected(true);
        } else if ("1".equals(avaiLableDate)) {
            mRtvToday.setSelected(false);
            mRtvTomorrow.setSelected(true);
            mRtvDayAfterTomorrow.setSelected(false);
        } else if ("2".equals(avaiLableDate)) {
            mRtvToday.setSelected(false);
            mRtvTomorrow.setSelected(false);
            mRtvDayAfterTomorrow.setSelected(true);
        } else if ("0,1".equals(avaiLableDate)) {
            mRtvToday.setSelected(true);
            mRtvTomorrow.setSelected(true);
            mRtvDayAfterTomorrow.setSelected(false);
        } else if ("0,2".equals(avaiLableDate)) {
            mRtvToday.setSelected(true);
            mRtvTomorrow.setSelected(false);
            mRtvDayAfterTomorrow.setSelected(true);
        } else if ("1,2".equals(avaiLableDate)) {
            mRtvToday.setSelected(false);
            mRtvTomorrow.setSelected(true);
            mRtvDayAfterTomorrow.setSelected(true);
        } else if ("0,1,2".equals(avaiLableDate)) {
            mRtvToday.setSelected(true);
            mRtvTomorrow.setSelected(true);
            mRtvDayAfterTomorrow.setSelected(true);
        }
    }

    /**
     * Expects View.VISIBLE or View.GONE and applies it to all three reservation views at once.
     */
    private void setFreedomViewWhetherToShow(int type) {
        mRlyAvailableDate.setVisibility(type);
        mRefreshLayout.setVisibility(type);
        mRecyclerview.setVisibility(type);
    }


    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turns off nested scrolling on the list.
        mRecyclerview.setNestedScrollingEnabled(false);
        // The adapter is given the mode and dispatch values known at this point, before shop info
        // arrives.
        mAdapter = new ChildBusinessHoursAdapter(this, mTimeType, mDeliveryType);
        mRecyclerview.setAdapter(mAdapter);
        setupListener();
    }

    private void setupListener() {
        // Only the sbt_modify child is handled. The Intent is created for every child click but
        // started only in that case.
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            AllBusinessHoursDataBean.ListBean item = (AllBusinessHoursDataBean.ListBean) adapter.getData().get(position);
            Intent intent = new Intent(mActivity, DeliveryItemTimeSettingV2Activity.class);

            switch (view1.getId()) {
                case R.id.sbt_modify:
                    int openId = item.getOpenId();
                    item.getOpenStartTime().substring(0, 5);
                    item.getOpenEndTime().substring(0, 5);
                    // The row's openId goes under the key "data", along with the start and end
                    // times as received and the current type.
                    intent.putExtra("data", openId);
                    intent.putExtra("getOpenStartTime", item.getOpenStartTime());
                    intent.putExtra("getOpenEndTime", item.getOpenEndTime());
                    intent.putExtra("type", mTimeType);
                    // Request code 1000 is what onActivityResult checks before reloading the list.
                    ActivityUtils.startActivityForResult(mActivity, intent, 1000);
                    break;

            }

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the item screen returns RESULT_OK for request 1000. Other
        // codes and cancellations do nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    getBusinessHoursTimeData();

                    break;
            }
        }

    }


    private void getBusinessHoursTimeData() {
        // The loading view is shown before the store check, so a missing store replaces it with
        // the login view and no request is sent.
        mStatelayout.showLoadingView();
        int storeId = NavUtils.getStoreId();
        // A stored store id of -1 means no store is known.
        if (storeId == -1) {
            mStatelayout.showLoginView("店铺信息获取失败,请重试!");
        } else {
            request(0, ApiClient.getAllBusinessHoursTimeDataRequest(storeId, mTimeType), (what, response) -> {
                if (isFinishing()) {
                    return;
                }
                if (response.isSucceed()) {
                    String requestData = response.get().getData();
                    AllBusinessHoursDataBean bean = new Gson().fromJson(requestData, AllBusinessHoursDataBean.class);
                    setupView(bean);
                } else {
                    String message = response.error();
                    mStatelayout.showErrorView(message);
                }
            }, false, false);
        }
    }

    /**
     * Reports RESULT_OK with an empty Intent to whichever activity started this one for a result.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void setupView(AllBusinessHoursDataBean bean) {
        // The content view is shown first. An empty or null list then replaces it with the empty
        // view, and the adapter keeps its previous data in that case.
        mStatelayout.showContentView();
        List<AllBusinessHoursDataBean.ListBean> list = bean.getList();
        if (ObjectUtils.isEmpty(list)) {
            mStatelayout.showEmptyView("请先去添加营业时间吧");
        } else {
            mAdapter.setNewData(list);
        }
    }


    @OnClick({R.id.rtv_today, R.id.rtv_tomorrow, R.id.rtv_dayAfterTomorrow, R.id.ly_headViewMask, R.id.sbt_submit})
    public void onClick(View view) {
        // Clicks go through only when NavUtils.isSingleClick() returns true.
        if (NavUtils.isSingleClick()) {
            switch (view.getId()) {
                case R.id.rtv_today:
                    mRtvToday.setSelected(!mRtvToday.isSelected());
                    break;
                case R.id.rtv_tomorrow:
                    mRtvTomorrow.setSelected(!mRtvTomorrow.isSelected());

                    break;
                case R.id.rtv_dayAfterTomorrow:
                    mRtvDayAfterTomorrow.setSelected(!mRtvDayAfterTomorrow.isSelected());

                    break;
                case R.id.sbt_submit:
                    String editTextTime = mEtInputTime.getText().toString().trim();
                    // An empty time stops the submit before any other check.
                    if (ObjectUtils.isEmpty(editTextTime)) {
                        showWarnCookieBar("请输入配送时间");
                        return;
                    }
                    // At least one day is required only while reservation is on. With reservation
                    // off and no chip selected, an empty day string is sent.
                    if (mStvReservation.getSwitchIsChecked()) {
                        //此时说明显示了可预约送达时间设置布局,那就必须选择一天
                        if (!mRtvToday.isSelected() && !mRtvTomorrow.isSelected() && !mRtvDayAfterTomorrow.isSelected()) {
                            showWarnCookieBar("请选择可预约送达日期");
                            return;
                        }
                    }

                    // Example: today and the day after selected gives "02", and the loop below
                    // then puts commas between characters to make "0,2". The chips are always read
                    // in 0, 1, 2 order, so the result is one of the strings that
                    // setupAvailableDates recognises.
                    mAvailableDate = "";
                    if (mRtvToday.isSelected()) {
                        mAvailableDate = mAvailableDate + "0";
                    }
                    if (mRtvTomorrow.isSelected()) {
                        mAvailableDate = mAvailableDate + "1";
                    }
                    if (mRtvDayAfterTomorrow.isSelected()) {
                        mAvailableDate = mAvailableDate + "2";
                    }
                    char[] chars = mAvailableDate.toCharArray();
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < chars.length; i++) {
                        if (i != chars.length - 1) {
                            stringBuffer.append(chars[i]);
                            stringBuffer.append(",");
                        } else {
                            stringBuffer.append(chars[i]);
                        }
                    }
                    mAvailableDate = stringBuffer.toString();//用逗号拼接，例如0,1,2
                    // Only the current mode's day string is replaced, so the other mode's setting
                    // survives the update.
                    if (mTimeType.equals(DELIVERY_TIME)) {
                        mAcrossDaysBean.setDelivery(mAvailableDate);
                    } else {
                        mAcrossDaysBean.setSelfAccess(mAvailableDate);
                    }

                    KLog.json("选择的日期为: " + mAvailableDate);

                    boolean isQuick = mStvAsQuicklyAsPossible.getSwitchIsChecked();
                    boolean isReservation = mStvReservation.getSwitchIsChecked();
                    // These mode codes are the same switch codes that setupHeadView reads back
                    // from the server.
                    if (isQuick && isReservation) {
                        mOrderMode = 2;
                    } else if (isQuick) {
                        mOrderMode = 0;
                    } else if (isReservation) {
                        mOrderMode = 1;
                    } else {
                        mOrderMode = -1;
                    }

                    submitData(editTextTime, mOrderMode, mAcrossDaysBean);

                    break;
                case R.id.ly_headViewMask:
                    // Reached only in rider-delivery mode, when initView has made the mask
                    // clickable.
                    showWarnCookieBar("无权限，请联系配送队长修改。");

                    break;
            }
        }
    }

    /**
     * Uses request id 2 and sends mDeliveryType as last set by the shop-info response, when one
     * has arrived. The result only shows a success or error bar; nothing is reloaded.
     */
    private void submitData(String inputTime, int orderMode, AcrossDaysBean acrossDays) {
        request(2, ApiClient.updateSettingAboutBusinessHours(inputTime, orderMode, acrossDays, mTimeType, mDeliveryType), new HttpCallback<HttpEntity>() {
            @Override
            public void onResponse(int what, Result<HttpEntity> response) {
                if (response.isSucceed()) {
                    showSuccessCookieBar("设置成功!");
                } else {
                    String message = response.error();
                    showWarnCookieBar(message);
                }
            }
        }, false, true, "正在保存,请稍等...");
    }
}
