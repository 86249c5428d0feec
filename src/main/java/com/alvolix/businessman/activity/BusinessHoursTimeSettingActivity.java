/*
 * Lets a store edit up to four daily business-hour ranges and send them to the server.
 * getBusinessHoursTimeData loads the ranges, and setupView puts them in mOpeninfos and the
 * adapter. Tapping a row opens an hour-minute picker. Its callback checks the pick against
 * neighbouring rows and writes an "HH:mm:ss" string back into mOpeninfos. Deleting a saved row
 * queues a DelectOpeninfosV2Bean in needDeleteIdList. On submit, every row becomes an
 * AddOpeninfosV2Bean, both lists merge into one JSON array, and the rows are validated before
 * startAddBusinessHours sends the array. A failing response can lead through showCollisionDialog
 * and deleteCollisionChildTime to a resubmission.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.BusinessHoursTimeListAdapter;
import com.alvolix.businessman.entity.AddOpeninfosV2Bean;
import com.alvolix.businessman.entity.BusinessHoursDataV2Bean;
import com.alvolix.businessman.entity.DelectOpeninfosV2Bean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.loadsir.callback.EmptyLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.ErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NeedLoginLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NetworkErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.SuccessLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.TimeoutLoadSirCallback;
import com.alvolix.businessman.view.loadsir.core.LoadService;
import com.alvolix.businessman.view.loadsir.core.LoadSir;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class BusinessHoursTimeSettingActivity extends FastTitleActivity {

    /**
     * Rows being edited. The picker callback and submit read and write this list by row index, so
     * its order must match the adapter's rows. setupView replaces it with the server list.
     */
    private List<BusinessHoursDataV2Bean.ListBean> mOpeninfos = new ArrayList<>();
    private BusinessHoursTimeListAdapter mAdapter;
    /**
     * Store id read in beforeSetContentView. initView and getBusinessHoursTimeData treat -1 as no
     * store and show an error instead of requesting.
     */
    private int mStoreId;
    /**
     * Switches the list area between loading, empty, error and content states. The state for a
     * network result is chosen by the convertor registered in initLoadSirView.
     */
    private LoadService mLoadService;
    /**
     * Request id passed to CallServer for loading. ADD_BUSINESS_HOURS and the literal 10006 play
     * the same role for saving and for collision deletion.
     */
    private static final int GET_SHOP_INFO_DATA = 10000;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.stv_add)
    SuperTextView mStvAdd;
    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;
    /**
     * Picker bounds, rebuilt on every showChoiceTimeDialog2 call. The start bound gives the
     * wheel's initial position, and the end bound is always today at 23:59:59.
     */
    private DateTime mStartDateTime;
    private DateTime mEndDateTime;
    private TimePickerDialog mDialogHourMinute;
    /**
     * Cell that the open picker writes its result to. It is set in showChoiceTimeDialog2 just
     * before the dialog shows, so only the latest picker's target is held.
     */
    private SuperTextView mTextView;
    /**
     * Placeholder for an unset time. New rows carry it in both fields. The add check, the end-cell
     * guard and submit validation compare against it to find unfinished rows.
     */
    private String defaultTime = "--:--";
    //最多允许添加4条
    private int AMOUNT_LIMIT = 4;
    /**
     * 1 means start and 2 means end. The click listener sets it and passes it to
     * showChoiceTimeDialog2, whose callback reads its own parameter rather than this field.
     */
    private int timeType = -1;
    private static final int ADD_BUSINESS_HOURS = 10001;
    /**
     * Merged JSON from the last submit. It is kept so deleteCollisionChildTime can resend the same
     * payload after the server removes colliding times.
     */
    private String lastSubmitJsonDataStr;

    @BindView(R.id.activity_clerk_info)
    LinearLayout mActivityClerkInfo;

    //上传类集合
    private List<DelectOpeninfosV2Bean> needDeleteIdList = new ArrayList<>();

    /**
     * Rebuilt from every row on each submit, so saved rows (nonzero openId) and new rows (openId
     * 0) are sent together.
     */
    private List<AddOpeninfosV2Bean> needAddIdList = new ArrayList<>();

    /**
     * Renders a picked millisecond value as hour and minute, e.g. a pick of 09:30 gives "09:30".
     * The callback appends seconds before storing the value.
     */
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");

    @Override
    public void initView(Bundle savedInstanceState) {
        // LoadSir is registered before the store check so the error state can show at once. The
        // list is still set up afterwards.
        initLoadSirView();
        if (mStoreId == -1) {
            mLoadService.showErrorCallback("店铺信息获取失败,请重试!");
        }
        initRecyclerView();
    }

    private void initLoadSirView() {
        // The retry action reloads. The convertor checks logic code 401 first and maps it to the
        // login state, whatever the success flag says. A success shows the content. Failures are
        // told apart by comparing the error text with the network and timeout string resources,
        // and any other text gives the generic error state.
        mLoadService = LoadSir.getDefault().register(mRecyclerview, v -> loadData(), msg -> {
            int logicCode = msg.getLogicCode();
            boolean bSuccess = msg.isSucceed();
            String errorMessage = msg.error();
            KLog.json("错误信息: " + errorMessage);
            if (logicCode == 401) {
                return NeedLoginLoadSirCallback.class;
            } else {
                if (bSuccess) {
                    return SuccessLoadSirCallback.class;
                } else {
                    if (errorMessage.equals(StringUtils.getString(R.string.http_exception_network))) {
                        return NetworkErrorLoadSirCallback.class;
                    } else if (errorMessage.equals(StringUtils.getString(R.string.http_exception_connect_timeout))) {
                        return TimeoutLoadSirCallback.class;
                    } else {
                        return ErrorLoadSirCallback.class;
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Shows the loading state first. getBusinessHoursTimeData replaces it through
        // showWithConvertor once the response arrives.
        mLoadService.showLoadingCallback();
        getBusinessHoursTimeData();
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        // The right-side title icon opens the rules dialog.
        titleBar.setTitleMainText("营业时间")
                .setRightTextDrawable(R.mipmap.ic_introduce)
                .setOnRightTextClickListener(v -> showIntroduceDialog());
    }

    @Override
    public void beforeSetContentView() {
        // Sets the id that initView, getBusinessHoursTimeData and startAddBusinessHours all use.
        mStoreId = NavUtils.getStoreId();
    }

    private void showIntroduceDialog() {
        // The three rules listed here match the checks in onDateSet and in submit validation: end
        // after start, no overlap, and each start not before the previous row's end.
        new MaterialDialog.Builder(mContext)
                .title("温馨提示")
                .content("1.营业时段结束时间必须大于开始时间\n2.营业时段不能重合\n3.该营业时段的开始时间必须大于等于上个营业时段的结束时间")
                .positiveText("明白啦")
                .show();
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new BusinessHoursTimeListAdapter(this);
        mRecyclerview.setAdapter(mAdapter);
        setupListener();
    }

    private void setupListener() {
        // Each row has three tappable children: serial number, start cell and end cell. Tapping
        // the number removes the row, but when it is the only row it offers an all-day reset
        // instead. The end cell stays locked until the row has a start, because the end picker's
        // lower bound is derived from that start.
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            BusinessHoursDataV2Bean.ListBean item = (BusinessHoursDataV2Bean.ListBean) baseQuickAdapter.getData().get(i);
            //获取当前被点击的序号控件
            SuperTextView textView = (SuperTextView) baseQuickAdapter.getViewByPosition(mRecyclerview, i, R.id.stv_serialNumber);
            switch (view.getId()) {
                case R.id.stv_serialNumber:
                    if (mAdapter.getData().size() == 1) {
                        showDefaultAdd24HoursDialog(baseQuickAdapter, item, i);
                    } else {
                        showWillDelChildTimeDialog(baseQuickAdapter, item, i);
                    }
                    break;
                case R.id.stv_startTime:
                    timeType = 1;
                    showChoiceTimeDialog2(i, timeType);
                    break;
                case R.id.stv_endTime:
                    String startOpenTime = mAdapter.getData().get(i).getOpenStartTime();
                    KLog.json("开始时间为: " + startOpenTime);
                    if (ObjectUtils.isEmpty(startOpenTime) || startOpenTime.equals(defaultTime)) {
                        showWarnCookieBar("请先选择开始时间");
                        return;
                    }
                    timeType = 2;
                    showChoiceTimeDialog2(i, timeType);
                    break;
            }
        });
    }

    private void showWillDelChildTimeDialog(BaseQuickAdapter baseQuickAdapter, BusinessHoursDataV2Bean.ListBean item, int i) {
        // openId 0 marks a row not yet saved on the server. A saved row needs confirmation, since
        // removing it also removes its delivery and pickup times. Its id is queued in
        // needDeleteIdList and only goes to the server with the next submit.
        int openId = item.getOpenId();
        if (openId != 0) {
            new MaterialDialog.Builder(mContext)
                    .title("温馨提示")
                    .content("删除该营业时间后对应的配送时间和自取时间也会被删除.是否继续删除?")
                    .positiveText("确定")
                    .onPositive((dialog, which) -> {
                        if (openId != 0) {
                            DelectOpeninfosV2Bean bean = new DelectOpeninfosV2Bean(openId, "1");
                            needDeleteIdList.add(bean);
                        }
                        baseQuickAdapter.remove(i);
                        int newSize = baseQuickAdapter.getData().size();
                        // After a removal the add button reappears below four rows, e.g. going
                        // from 4 rows to 3 shows it again. An empty list switches to the empty
                        // state.
                        if (newSize < AMOUNT_LIMIT) {
                            mStvAdd.setVisibility(View.VISIBLE);
                        } else {
                            mStvAdd.setVisibility(View.GONE);
                        }
                        if (newSize == 0) {
                            mLoadService.showCallback(EmptyLoadSirCallback.class);
                        }
                    })
                    .negativeText("取消")
                    .onNegative((dialog, which) -> {
                    })
                    .show();
        } else {
            // An unsaved row has no server record, so only the adapter row is removed and nothing
            // is queued.
            baseQuickAdapter.remove(i);
            //刷新后立即检查数据.控制添加按钮的隐藏于否
            if (baseQuickAdapter.getData().size() < AMOUNT_LIMIT) {
                mStvAdd.setVisibility(View.VISIBLE);
            } else {
                mStvAdd.setVisibility(View.GONE);
            }
        }
    }

    private void showDefaultAdd24HoursDialog(BaseQuickAdapter baseQuickAdapter, BusinessHoursDataV2Bean.ListBean item, int i) {
        new MaterialDialog.Builder(mContext)
                .title("温馨提示")
                .content("不设置营业时间即为默认支持全天营业，是否确认全天营业？")
                .positiveText("确定")
                .onPositive((dialog, which) -> {
                    // Removing the only row does not leave the list empty. It is replaced by one
                    // unsaved row from 00:00:00 to 23:59:59, which submit then sends as a new
                    // range. The removed row's id is queued for deletion if it was saved.
                    baseQuickAdapter.remove(i);
                    int openId = item.getOpenId();
                    if (openId != 0) {
                        DelectOpeninfosV2Bean bean = new DelectOpeninfosV2Bean(openId, "1");
                        needDeleteIdList.add(bean);
                        KLog.json("删除的时间段对的id: " + openId);
                    }
                    BusinessHoursDataV2Bean.ListBean defaultBean = new BusinessHoursDataV2Bean.ListBean();
                    defaultBean.setOpenStartTime("00:00:00");
                    defaultBean.setOpenEndTime("23:59:59");
                    defaultBean.setOpenId(0);
                    // mOpeninfos is cleared and refilled with just the all-day row before being
                    // handed to the adapter. Submit and the picker callback index into this list.
                    mOpeninfos.clear();
                    mOpeninfos.add(defaultBean);
                    mAdapter.setNewData(mOpeninfos);
                })
                .negativeText("取消")
                .onNegative((dialog, which) -> {
                })
                .show();
    }

    /**
     * Opens the hour-minute picker for one cell. clickTimeIndex is the row, and timeType is 1 for
     * the start or 2 for the end.
     */
    private void showChoiceTimeDialog2(int clickTimeIndex, int timeType) {
        String title = "请选择开始时间";
        if (timeType == 1) {
            mTextView = (SuperTextView) mAdapter.getViewByPosition(mRecyclerview, clickTimeIndex, R.id.stv_startTime);
            title = "请选择开始时间";

        } else {
            mTextView = (SuperTextView) mAdapter.getViewByPosition(mRecyclerview, clickTimeIndex, R.id.stv_endTime);
            title = "请选择结束时间";
        }
        mEndDateTime = getLimitDateTime("23:59:59");
        String startTime = "00:00:00";
        // Lower bounds depend on the row and the field. A first-row start begins at 00:00:00. Any
        // row's end begins at its own start plus one minute. A later row's start begins at the
        // previous row's end. Example: a previous end of 12:00:00 opens the next start at 12:00,
        // and a start of 13:30:00 opens its end at 13:31. Missing values fall back to 00:00:00.
        if (clickTimeIndex == 0) {
            if (timeType == 1) {
                mStartDateTime = getLimitDateTime(startTime);
            } else {
                BusinessHoursDataV2Bean.ListBean listBean = mAdapter.getData().get(clickTimeIndex);
                String openStartTime = listBean.getOpenStartTime();
                if (ObjectUtils.isEmpty(openStartTime) || openStartTime.equals(defaultTime)) {
                    openStartTime = startTime;
                }
                mStartDateTime = getLimitEndDateTime(openStartTime);
            }
        } else {
            if (timeType == 1) {
                BusinessHoursDataV2Bean.ListBean listBean = mAdapter.getData().get(clickTimeIndex - 1);
                String openEndTime = listBean.getOpenEndTime();
                if (ObjectUtils.isEmpty(openEndTime) || !openEndTime.contains(":")) {
                    openEndTime = startTime;
                }
                mStartDateTime = getLimitDateTime(openEndTime);
            } else {
                BusinessHoursDataV2Bean.ListBean listBean = mAdapter.getData().get(clickTimeIndex);
                String openStartTime = listBean.getOpenStartTime();
                if (ObjectUtils.isEmpty(openStartTime) || !openStartTime.contains(":")) {
                    openStartTime = startTime;
                }
                mStartDateTime = getLimitEndDateTime(openStartTime);
            }
        }

        //设置时间范围限制.
        long min = 0 * 1000L;
        // The wheel opens one second past the lower bound; e.g. a bound of 12:00:00 gives
        // 12:00:01, shown as 12:00. The maximum is one second past 23:59:59. No minimum is passed
        // to the builder, so onDateSet repeats the ordering checks.
        long currentTimestamp = mStartDateTime.getMillis() + 1000 + min;
        long max = mEndDateTime.getMillis() + 1000 + min;
        mDialogHourMinute = new TimePickerDialog.Builder()
                .setType(Type.HOURS_MINS)
                .setMaxMillseconds(max)
                .setCurrentMillseconds(currentTimestamp)
                .setTitleStringId(title)
                .setWheelItemTextSize(20)
                .setThemeColor(ColorUtils.getColor(R.color.background_theme_color))
                .setCurrentMillseconds(currentTimestamp)
                .setCallBack(new OnDateSetListener() {
                    private Date mDate;

                    @Override
                    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                        // The picked time is in "HH:mm" form. Seconds are added below before the
                        // value is stored.
                        String startTimeHour = NavUtils.getDateToString(millseconds, format);
                        if (timeType == 1) {
                            // A start of 23:59 is refused because no later end remains in the day.
                            if ("23:59".equals(startTimeHour)) {
                                showWarnCookieBar("请选择合适的开始时间!");
                                return;
                            }
                            // A later row's new start is compared with the previous row's stored
                            // end, both as "HH:mm:ss". Equal values pass, so 12:00:00 after an end
                            // of 12:00:00 is accepted. If the previous end does not parse, e.g. it
                            // is the placeholder, the ParseException is only printed and the row
                            // keeps its old start.
                            if (clickTimeIndex != 0) {
                                BusinessHoursDataV2Bean.ListBean lastBean = mOpeninfos.get(clickTimeIndex - 1);
                                String lastOpenEndTime = lastBean.getOpenEndTime();
                                try {
                                    SimpleDateFormat newformat = new SimpleDateFormat("HH:mm:ss");
                                    String formatStartTime = newformat.format(newformat.parse(startTimeHour + ":00"));
                                    Date startDate = newformat.parse(lastOpenEndTime);
                                    Date endDate = newformat.parse(formatStartTime);
                                    if (startDate.getTime() > endDate.getTime()) {
                                        KLog.json("开始时间大于结束时间");
                                        showWarnCookieBar("开始时间必须大于上一条营业时间的结束时间!");
                                    } else {
                                        KLog.json("开始时间小于结束时间");
                                        mTextView.setCenterString(startTimeHour);
                                        mOpeninfos.get(clickTimeIndex).setOpenStartTime(formatStartTime);
                                        KLog.json("结束时间: " + formatStartTime);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // The first row has no predecessor, so its start is stored without
                                // a check, with ":00" appended.
                                mOpeninfos.get(clickTimeIndex).setOpenStartTime(startTimeHour + ":00");
                                mTextView.setCenterString(startTimeHour);
                                KLog.json("开始时间为: " + startTimeHour + ":00");
                            }
                        } else {
                            // An end of 23:59 fills the day, so the add button is hidden.
                            if ("23:59".equals(startTimeHour)) {
                                mStvAdd.setVisibility(View.GONE);
                            }
                            BusinessHoursDataV2Bean.ListBean mBean = mOpeninfos.get(clickTimeIndex);
                            String openStartTime = mBean.getOpenStartTime();
                            try {
                                SimpleDateFormat newformat = new SimpleDateFormat("HH:mm:ss");
                                String endDateTime = null;
                                // Ends are stored one second before the picked minute. So 18:00
                                // becomes 17:59:59, and the next row may start at 18:00:00 without
                                // overlapping. A pick of 23:59 is stored as 23:59:59, so the day's
                                // last second stays covered.
                                if ("23:59".equals(startTimeHour)) {
                                    mDate = newformat.parse(startTimeHour + ":59");
                                    long time = mDate.getTime();
                                    mDate.setTime(time);
                                    endDateTime = newformat.format(mDate);
                                } else {
                                    mDate = newformat.parse(startTimeHour + ":00");
                                    long time = mDate.getTime();
                                    mDate.setTime(time - 1000);
                                    endDateTime = newformat.format(mDate);
                                }
                                Date startDate = newformat.parse(openStartTime);
                                Date endDate = newformat.parse(endDateTime);
                                // An end before the row's start is refused. For example, start
                                // 09:00:00 with a picked end of 09:00 gives 08:59:59 and fails,
                                // while 09:01 gives 09:00:59 and passes.
                                if (startDate.getTime() > endDate.getTime()) {
                                    KLog.json("开始时间大于结束时间");
                                    showWarnCookieBar("结束时间必须大于开始时间!");
                                } else {
                                    KLog.json("开始时间小于结束时间");
                                    mTextView.setCenterString(startTimeHour);
                                    mOpeninfos.get(clickTimeIndex).setOpenEndTime(endDateTime);
                                    KLog.json("结束时间: " + endDateTime);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .setCyclic(false)
                .build();
        mDialogHourMinute.show(getSupportFragmentManager(), "hour_minute");
    }

    /**
     * Turns an "HH:mm" or "HH:mm:ss" string into a DateTime on today's date, e.g. "08:30" becomes
     * "08:30:00" and then today at 08:30:00. If parsing fails, the exception is printed and null
     * is returned.
     */
    private DateTime getLimitDateTime(String time) {
        DateTime timeDateTime = null;
        SimpleDateFormat simpleDateFormat = null;
        try {

            if (time.length() == 5) {
                time += ":00";
            }
            DateTime today = new DateTime();
            LocalDate localDate = today.toLocalDate();
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date selectTime = simpleDateFormat.parse(localDate + " " + time);
            timeDateTime = new DateTime(selectTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeDateTime;
    }

    /**
     * Same parsing as getLimitDateTime, then one minute is added, e.g. "08:30:00" gives today at
     * 08:31:00. This keeps the end picker from starting at the row's own start.
     */
    private DateTime getLimitEndDateTime(String time) {
        DateTime timeDateTime = null;
        SimpleDateFormat simpleDateFormat = null;
        try {
            if (time.length() == 5) {
                time += ":00";
            }
            DateTime today = new DateTime();
            LocalDate localDate = today.toLocalDate();
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date selectTime = simpleDateFormat.parse(localDate + " " + time);
            timeDateTime = new DateTime(selectTime).plusMinutes(1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeDateTime;
    }

    private void getBusinessHoursTimeData() {
        // Same -1 guard as initView, so no request is made without a store.
        if (mStoreId == -1) {
            mLoadService.showErrorCallback("店铺信息获取失败,请重新登录!");
        } else {
            LauEntityRequest<HttpEntity> request = ApiClient.getBusinessHoursTimeDataRequestV2(mStoreId);
            CallServer.getInstance().request(GET_SHOP_INFO_DATA, mContext, request, (moreRequestId, moreResult) -> {
                // Responses that arrive after the activity has started finishing are dropped
                // before any view is touched.
                if (isFinishing()) return;
                // The state view comes from the convertor registered in initLoadSirView. Rows are
                // filled only on success. On failure the add button is hidden, so nothing can be
                // added to a list that never loaded.
                mLoadService.showWithConvertor(moreResult);
                boolean bSuccess = moreResult.isSucceed();
                if (bSuccess) {
                    HttpEntity body = moreResult.get();
                    String data = body.getData();
                    // The response body's data field is a JSON string, parsed here into
                    // BusinessHoursDataV2Bean.
                    BusinessHoursDataV2Bean businessHoursDataBean = new Gson().fromJson(data, BusinessHoursDataV2Bean.class);
                    setupView(businessHoursDataBean);
                } else {
                    String errorMsg = moreResult.error();
                    mStvAdd.setVisibility(View.GONE);
                }
            }, false, false);
        }
    }

    private void setupView(BusinessHoursDataV2Bean businessHoursDataBean) {
        // A null list becomes an empty one so the add and submit loops can run. A non-empty list
        // sets the add button by count: 3 rows shows it, 4 hides it. An empty list shows the empty
        // state.
        mOpeninfos = businessHoursDataBean.getList();
        if (mOpeninfos == null) {
            mOpeninfos = new ArrayList<>();
        }
        if (ObjectUtils.isNotEmpty(mOpeninfos)) {
            mAdapter.setNewData(mOpeninfos);
            if (mOpeninfos.size() < AMOUNT_LIMIT) {
                mStvAdd.setVisibility(View.VISIBLE);
            } else {
                mStvAdd.setVisibility(View.GONE);
            }
        } else {
            mLoadService.showCallback(EmptyLoadSirCallback.class);
        }
    }

    @OnClick({R.id.sbt_submit, R.id.stv_add})
    public void onViewClicked(View view) {
        // NavUtils.isSingleClick gates both buttons.
        if (NavUtils.isSingleClick()) {
            int id = view.getId();
            if (id == R.id.sbt_submit) {
                // needAddIdList is rebuilt from every row each time. Each time is prefixed with
                // today's date in yyyy-MM-dd form and a space, and the row's openId is carried
                // along.
                if (ObjectUtils.isNotEmpty(needAddIdList)) {
                    needAddIdList.clear();
                }
                DateTime today = new DateTime();
                LocalDate localDate = today.toLocalDate();
                for (int i = 0; i < mOpeninfos.size(); i++) {
                    BusinessHoursDataV2Bean.ListBean listBean = mOpeninfos.get(i);
                    AddOpeninfosV2Bean addOpeninfosV2Bean = new AddOpeninfosV2Bean(localDate + " " + listBean.getOpenStartTime(), localDate + " " + listBean.getOpenEndTime(), listBean.getOpenId());
                    needAddIdList.add(addOpeninfosV2Bean);
                }
                Gson gson = new Gson();
                // Both lists serialise to JSON arrays. Concatenating them and replacing "][" with
                // "," joins them into one array, e.g. [{A}] and [{D}] become [{A},{D}]. Without
                // queued deletes, the add array is used alone.
                String copyAddify = ObjectUtils.isEmpty(needAddIdList) ? "" : gson.toJson(needAddIdList);
                if (ObjectUtils.isNotEmpty(needDeleteIdList)) {
                    String copyDelStr = gson.toJson(needDeleteIdList);
                    KLog.json("删除的Json字符串: " + copyDelStr);
                    lastSubmitJsonDataStr = (copyAddify + copyDelStr).replace("][", ",");
                } else {
                    lastSubmitJsonDataStr = copyAddify;
                }
                //最后提交的营业时间Json字符串
                KLog.json("最后提交的营业时间Json字符串: " + lastSubmitJsonDataStr);
                // This is empty only when there are no rows and no queued deletes. In that case
                // nothing is sent and the screen closes after one second.
                if (ObjectUtils.isEmpty(lastSubmitJsonDataStr)) {//当字符串为空时,不进行提交
                    ViewUtils.runOnUiThreadDelayed(() -> finish(), 1000);
                    return;
                }
                // Validation runs after the payload is built but before it is sent, so any failing
                // row stops the submit. Times become integers by dropping the colons, which keeps
                // their order for "HH:mm:ss" strings: "08:00:00" gives 80000 and "17:59:59" gives
                // 175959. A row passes only if its end is greater than its start and its start is
                // not below the previous row's end.
                for (int i = 0; i < mOpeninfos.size(); i++) {
                    BusinessHoursDataV2Bean.ListBean listBean = mOpeninfos.get(i);
                    String openStartTime = listBean.getOpenStartTime();
                    String openEndTime = listBean.getOpenEndTime();
                    if (defaultTime.equals(openEndTime) || defaultTime.equals(openStartTime)) {
                        showWarnCookieBar("时间未填写完成");
                        return;
                    }
                    int srartTime = Integer.parseInt(openStartTime.replace(":", ""));
                    int endTime = Integer.parseInt(openEndTime.replace(":", ""));
                    if (endTime <= srartTime) {
                        showWarnCookieBar("结束时间不能小于开始时间");
                        return;
                    }
                    if (i > 0) {
                        int lastEndTime = Integer.parseInt(mOpeninfos.get(i - 1).getOpenEndTime().replace(":", ""));
                        if (srartTime < lastEndTime) {
                            showWarnCookieBar("开始时间必须大于上一条营业时间的结束时间!");
                            return;
                        }
                    }
                }
                if (ObjectUtils.isEmpty(lastSubmitJsonDataStr)) {
                    showWarnCookieBar("请设置营业时间!");
                } else {
                    startAddBusinessHours(lastSubmitJsonDataStr);
                }
            } else if (id == R.id.stv_add) {
                // Adding a row switches the list area back to content, which matters when the
                // empty state was showing.
                mLoadService.showSuccess();
                List<BusinessHoursDataV2Bean.ListBean> data = mAdapter.getData();

                //问题1: 如果在添加完第一个营业时间时结束时间没有彻底选择完成时，再次添加时需要判断是否可以添加新的选择条目
                if (data.size() > 0) {
                    // The last row must have both times set before another row may be added. The
                    // start checks in the picker and at submit read the previous row's end.
                    BusinessHoursDataV2Bean.ListBean item = data.get(data.size() - 1);
                    String startTime = item.getOpenStartTime();
                    String endTime = item.getOpenEndTime();
                    if (ObjectUtils.isEmpty(endTime) || ObjectUtils.isEmpty(startTime) || startTime.equals(defaultTime) || endTime.equals(defaultTime)) {
                        showWarnCookieBar("请先完善前一条营业时间!");
                        return;
                    }
                }
                // The new row has openId 0. Submit sends it as an addition, and deleting it skips
                // the server queue. At four rows the add button hides.
                BusinessHoursDataV2Bean.ListBean bean = new BusinessHoursDataV2Bean.ListBean();
                //刚添加的数据两个值,默认也为--:--
                bean.setOpenEndTime(defaultTime);
                bean.setOpenStartTime(defaultTime);
                bean.setOpenId(0);
                mOpeninfos.add(bean);
                mAdapter.setNewData(mOpeninfos);
                if (mAdapter.getData().size() < AMOUNT_LIMIT) {
                    mStvAdd.setVisibility(View.VISIBLE);
                } else {
                    mStvAdd.setVisibility(View.GONE);
                }
            }
        }
    }

    private void startAddBusinessHours(String lastAllIdsJsonStr) {
        // Sends the merged add-and-delete JSON for the store. On success the list reloads and a
        // reminder dialog appears whose button closes the screen. A failure with no body, or with
        // a status other than 1, shows the error text.
        LauEntityRequest<HttpEntity> request = ApiClient.addBusinessHoursNewV2(lastAllIdsJsonStr, mStoreId);
        CallServer.getInstance().request(ADD_BUSINESS_HOURS, mContext, request, (moreRequestId, moreResult) -> {
            boolean bSuccess = moreResult.isSucceed();
            if (bSuccess) {
                showSuccessCookieBar("添加成功!");
                getBusinessHoursTimeData();
                showRemindDialog();
            } else {
                HttpEntity body = moreResult.get();
                String errorMsg = moreResult.error();
                if (ObjectUtils.isNotEmpty(body)) {
                    int status = body.getStatus();
                    // With status 1 and data present, the server's message is shown. Confirming
                    // sends data to deleteCollisionChildTimeRequest and then resubmits. Other
                    // failure statuses show the error message.
                    if (status == 1) {
                        String message = body.getMessage();
                        String data = body.getData();
                        if (ObjectUtils.isNotEmpty(data)) {
                            showCollisionDialog(message, data);
                        } else {
                            showErrorCookieBar(errorMsg);
                        }
                    } else {
                        showErrorCookieBar(errorMsg);
                    }
                } else {
                    showErrorCookieBar(errorMsg);
                }
            }
        }, false, true, "正在修改营业时间...");
    }

    private void showCollisionDialog(String message, String data) {
        // Shows the server's message. Only the confirm button acts, and it passes the server's
        // data string on unchanged.
        new MaterialDialog.Builder(this)
                .title("温馨提示")
                .content(message)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        deleteCollisionChildTime(data);
                    }
                })
                .show();
    }


    /**
     * Asks the server to delete the colliding times, using request id 10006. On success it resends
     * lastSubmitJsonDataStr exactly as built at the last submit, including the queued deletes. On
     * failure the error text is shown and the payload is kept.
     */
    private void deleteCollisionChildTime(String data) {
        LauEntityRequest request = ApiClient.deleteCollisionChildTimeRequest(data);
        CallServer.getInstance().request(10006, mContext, request, (moreRequestId, moreResult) -> {
            boolean bSuccess = moreResult.isSucceed();
            if (bSuccess) {
                startAddBusinessHours(lastSubmitJsonDataStr);
            } else {
                String errorMsg = moreResult.error();
                showErrorCookieBar(errorMsg);
            }
        }, false, false, "正在修改营业时间...");
    }

    /**
     * Shown after a successful save. Its button finishes the activity.
     */
    private void showRemindDialog() {
        new MaterialDialog.Builder(mContext)
                .title("温馨提示")
                .content("营业时间保存完毕后还需接着设置配送时间和自取时间哦!")
                .positiveText("知道啦!")
                .onPositive((dialog, which) -> {
                    finish();
                })
                .show();
    }


    @Override
    public int getContentLayout() {
        // Layout inflated for this screen; it must contain the views bound above by id.
        return R.layout.activity_businesshours_time_setting;
    }

}
