/*
 * Edits the list of time slots for delivery or for self-pickup inside one opening period, then
 * sends the whole edited list back to the server in one request. The period id, the slot type and
 * the period's start and end times arrive through the launching Intent; the saved slots are
 * fetched on start and shown in a RecyclerView that does not scroll by itself. Rows are added,
 * removed and given times through the add button, each row's delete button and an hour-minute
 * picker, and removals of rows that already carry a server id are queued in needDeleteIdList. On
 * submit the rows and the queued removals are joined into one JSON array, checked for unfilled or
 * inverted times, and posted; on success the activity returns RESULT_OK and closes after one
 * second.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.BusinessHoursChileTimeListV2Adapter;
import com.alvolix.businessman.entity.AddOpeninfosV2Bean;
import com.alvolix.businessman.entity.BusinessHoursChileTimeDataV2Bean;
import com.alvolix.businessman.entity.DelectOpeninfosV2Bean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class DeliveryItemTimeSettingV2Activity extends LauActivity {
    /**
     * The add button stays visible only while there are fewer than 20 rows; at 20 rows it is
     * hidden.
     */
    private static final int AMOUNT_LIMIT = 20;//营业时间添加上限数量
    /**
     * Request code that httpCallback switches on to recognise the reply to the slot-list fetch.
     */
    private static final int GET_DELIVERY_TIME = 10001;//查询所有时间段(获取营业时间列表)
    private static final int ADD_DELIVERY_HOURS = 10003;
    private static final int GET_DELIVERY_TIME_NEXT = 10004;
    /**
     * Any type extra other than "2" is treated as pickup, so openType becomes "3" in that case.
     */
    public static final String DELIVERY_TIME = "2"; //传给后台配送时间
    public static final String EXTRACT_IT_YOURSELF_TIME = "3"; //传给后台自取时间
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.stv_head)
    SuperTextView mStvHead;
    @BindView(R.id.stv_add)
    SuperTextView mStvAdd;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;
    @BindView(R.id.statelayout)
    StateLayout mStatelayout;
    @BindView(R.id.ly_addButton)
    LinearLayout mLyAddButton;

    /**
     * Id of the opening period these slots belong to, taken from the "data" extra (default 0) and
     * sent with both the fetch and the submit.
     */
    private int mOpenId; //营业时间id
    private BusinessHoursChileTimeListV2Adapter mAdapter;

    /**
     * Stays "-1" until initView sets it, so it must be assigned before initRecyclerView hands it
     * to the adapter.
     */
    private String openType = "-1"; //配送时间类型
    private TimePickerDialog mDialogHourMinute;
    /**
     * The row cell whose label is rewritten when the picker confirms; showChoiceTimeDialog2 sets
     * it before each dialog opens.
     */
    private SuperTextView mTextView;
    /**
     * Replaced by the server list in setupView, appended to by the add button, and walked on
     * submit to build the JSON.
     */
    private List<BusinessHoursChileTimeDataV2Bean.ListBean> mDeliveryTimeList = new ArrayList<>();
    private String mNeedAddIdStrs = "";//需要添加的时间段对
    private String mHeadFatherStr;//配送时间头父布局显示字符串
    /**
     * Expected as an "HH:mm:ss" string of at least five characters, because initView and the
     * picker call substring(0, 5) on it.
     */
    private String mOpenEndTime;//点外卖下单结束时间
    private String mOpenStartTime;//点外卖开始时间
    private String mSetTimeType; //自取类型还是配送类型
    /**
     * Lower bound of the picker, recomputed each time showChoiceTimeDialog2 runs.
     */
    private DateTime mStartDateTime;
    /**
     * Upper bound of the picker, always today at 23:59:59.
     */
    private DateTime mEndDateTime;
    /**
     * JSON array sent on submit: rows to save, followed by any queued removals.
     */
    private String lastSubmitJsonDataStr = "";
    private int mStoreId;
    private String timePickerTitleStr = "";

    //需要删除的营业时间
    List<DelectOpeninfosV2Bean> needDeleteIdList = new ArrayList<>();
    //需要提交的营业时间
    private List<AddOpeninfosV2Bean> needAddIdList = new ArrayList<>();

    private int timeType = -1;
    /**
     * Placeholder for a new row's unset start and end; every check treats it the same as an empty
     * value.
     */
    private String defaultTime = "--:--";


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delivery_item_time_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Extras read here: "data" (period id), "type" ("2" or another value), and the period's
        // end and start times in "HH:mm:ss".
        mOpenId = getIntent().getIntExtra("data", 0);
        mSetTimeType = getIntent().getStringExtra("type");
        mOpenEndTime = getIntent().getStringExtra("getOpenEndTime");
        mOpenStartTime = getIntent().getStringExtra("getOpenStartTime");
        // Store id sent with both the fetch and the submit requests.
        mStoreId = NavUtils.getStoreId();
        initView();
    }

    private void initView() {
        // 左侧按钮点击事件
        mTitlebar.setOnLeftViewListener(v -> mActivity.finish());

        //设置头布局显示时间-----------------------------------------------------------------------
        //需将结束时间 +1 s
        try {
            // Stored end times sit one second before the shown minute, so one second is added back
            // for the header; 23:59:59 is first lowered to 23:59:58 so that adding a second gives
            // 23:59:59 (shown "23:59") instead of rolling over to "00:00".
            if ("23:59:59".equals(mOpenEndTime)) {
                mOpenEndTime = "23:59:58";
            }
            SimpleDateFormat sdf5 = new SimpleDateFormat("HH:mm:ss");
            // Example: "17:59:59" parses, plus 1000 ms becomes 18:00:00, and the first five
            // characters give "18:00".
            Date parse = sdf5.parse(mOpenEndTime);
            parse.setTime(parse.getTime() + 1000);
            String format1 = sdf5.format(parse).substring(0, 5);
            mHeadFatherStr = mOpenStartTime.substring(0, 5) + " - " + format1;
            KLog.json(mOpenStartTime + "\n" + format1);
            mStvHead.setCenterString(mHeadFatherStr);
        } catch (ParseException e) {
            e.printStackTrace();
            // If the end time does not parse, the raw first five characters are shown instead,
            // e.g. "17:59:59" gives "17:59".
            mStvHead.setCenterString(mOpenStartTime.substring(0, 5) + " - " + mOpenEndTime.substring(0, 5));
        }

        //配送时段配送时间标题等设置等设置--------------------------------------------------------------------
        if (mSetTimeType.equals(DELIVERY_TIME)) { //配送时间
            mTitlebar.setTitle("配送时段设置");
            mStvAdd.setCenterString("添加配送时段");
            // Set here, before initRecyclerView runs below, because the adapter is built with this
            // value.
            openType = DELIVERY_TIME;
            mStvHead.setLeftBottomString("配送时段");
        } else { //自取时间
            openType = EXTRACT_IT_YOURSELF_TIME;
            mTitlebar.setTitle("自取时段设置");
            mStvAdd.setCenterString("添加自取时段");
            mStvHead.setLeftBottomString("自取时段");
        }

        //添加刷新view监听
        mStatelayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // The retry control of the error view fetches the list again.
                getDeliveryTimeFromService();
            }

            @Override
            public void loginClick() {
                // isSingleClick filters out repeated taps so logout runs once.
                if (NavUtils.isSingleClick()) {
                    LoginUtil.getInstance().logout(mActivity);
                }
            }
        });

        // The adapter must exist before the fetch, since setupView pushes the reply into it.
        initRecyclerView();
        getDeliveryTimeFromService();
    }

    private void initRecyclerView() {
        // Vertical scrolling and nested scrolling are both turned off for this list.
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new BusinessHoursChileTimeListV2Adapter(this, openType);
        mRecyclerview.setAdapter(mAdapter);

        setupListener();
    }

    private void setupListener() {
        // Dispatches on the tapped child view: delete button, start-time cell or end-time cell of
        // the row at position.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BusinessHoursChileTimeDataV2Bean.ListBean listBean = (BusinessHoursChileTimeDataV2Bean.ListBean) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.sbt_delete:
                    //判断是否是只有一条记录
                    if (mAdapter.getData().size() == 1) {
                        // For the last remaining row, removal waits for the user to confirm in the
                        // dialog below.
                        showDeleteAllRemindDialog();
                        String contentStr = mSetTimeType.equals(DELIVERY_TIME) ? "是否确认删除最后一条配送时段？" : "是否确认删除最后一条自取时段？";
                        new MaterialDialog.Builder(getActivity())
                            .title("温馨提示")
                            .content(contentStr)
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    //获取删除的id加入集合
                                    int openId = listBean.getOpenId();
                                    // Rows created locally have openId 0 and were never saved, so
                                    // only rows with a server id are queued for removal, each
                                    // paired with the string "1".
                                    if (openId != 0) {
                                        needDeleteIdList.add(new DelectOpeninfosV2Bean(openId, "1"));
                                    }
                                    ViewUtils.runOnUiThread(() -> adapter.remove(position));

                                    // After a removal the row count is below the limit again, so
                                    // the add button is shown.
                                    if (adapter.getData().size() < AMOUNT_LIMIT) {
                                        mStvAdd.setVisibility(View.VISIBLE);
                                    } else {
                                        mStvAdd.setVisibility(View.GONE);
                                    }
                                }
                            })
                            .show();
                    } else {
                        //获取删除的id加入集合
                        int openId = listBean.getOpenId();
                        // Same queuing rule as the single-row case: only rows with a non-zero
                        // openId go into needDeleteIdList.
                        if (openId != 0) {
                            needDeleteIdList.add(new DelectOpeninfosV2Bean(openId, "1"));
                            KLog.json("删除的时间段对的id: " + openId);
                        }
                        //删除recyclerview列表某一条数据
                        ViewUtils.runOnUiThread(() -> adapter.remove(position));
                        if (adapter.getData().size() < AMOUNT_LIMIT) {
                            mStvAdd.setVisibility(View.VISIBLE);
                        } else {
                            mStvAdd.setVisibility(View.GONE);
                        }
                    }
                    break;
                case R.id.stv_startTime: //点击开始时间
                    this.timeType = 1;
                    showChoiceTimeDialog2(position, 1);
                    break;
                case R.id.stv_endTime: //点击结束时间
                    String openStartTime = listBean.getOpenStartTime();
                    // An end time can only be picked once the row has a start time; an empty or
                    // "--:--" start shows a warning instead.
                    if (ObjectUtils.isEmpty(openStartTime) || openStartTime.equals(defaultTime)) {
                        showWarnCookieBar("请先选择开始时间");
                    } else {
                        this.timeType = 2;
                        showChoiceTimeDialog2(position, 2);
                    }
                    break;
                default:
                    break;

            }
        });
    }

    //提示不设置时段即与营业时间一致,确认后以营业时间添加默认时间段
    private void showDefaultAdd24HoursDialog(BaseQuickAdapter adapter, BusinessHoursChileTimeDataV2Bean.ListBean listBean, int position) {
        // On confirm, the given row is removed and replaced by one row spanning the whole business
        // period, with openId 0.
        String contentStr = mSetTimeType.equals(DELIVERY_TIME) ? "不设置配送时段即为默认跟营业时间保持一致!" : "不设置自取时段即为默认跟营业时间保持一致!";
        new MaterialDialog.Builder(getActivity())
            .title("温馨提示")
            .content(contentStr)
            .positiveText("确定")
            .onPositive((dialog, which) -> {
                adapter.remove(position);

                //获取删除的id加入集合
                int openId = listBean.getOpenId();
                if (openId != 0) {
                    needDeleteIdList.add(new DelectOpeninfosV2Bean(openId, "1"));
                    KLog.json("删除的时间段对的id: " + openId);
                }

                //需要默认添加的时间段对象
                BusinessHoursChileTimeDataV2Bean.ListBean defaultOpenTime = new BusinessHoursChileTimeDataV2Bean.ListBean();
                // getLimitDateTime normalises both bounds to "HH:mm:ss", e.g. "09:00" becomes
                // "09:00:00".
                String getOpenEndTimeP = getLimitDateTime(mOpenEndTime).toString("HH:mm:ss");
                String getOpenStartTimeP = getLimitDateTime(mOpenStartTime).toString("HH:mm:ss");
                defaultOpenTime.setOpenEndTime(getOpenEndTimeP);
                defaultOpenTime.setOpenStartTime(getOpenStartTimeP);
                defaultOpenTime.setOpenId(0);
                mDeliveryTimeList.add(defaultOpenTime);
                mAdapter.setNewData(mDeliveryTimeList);
            }).negativeText("取消")
            .onNegative((dialog, which) -> {
            })
            .show();
    }

    /**
     * Opens an hour-minute picker for the start (type 1) or end (type 2) of the row at position,
     * with its earliest time chosen from the neighbouring times, and on confirm checks the choice
     * before writing it to mDeliveryTimeList and to the row's cell.
     */
    private void showChoiceTimeDialog2(int position, int type) {
        if (type == 1) {//点击开始时间
            mTextView = (SuperTextView) mAdapter.getViewByPosition(mRecyclerview, position, R.id.stv_startTime);
            timePickerTitleStr = "请选择开始时间";
        } else { //点击结束时间
            mTextView = (SuperTextView) mAdapter.getViewByPosition(mRecyclerview, position, R.id.stv_endTime);
            timePickerTitleStr = "请选择结束时间";
        }
        // Upper bound is the last second of today, whatever the row.
        mEndDateTime = getLimitDateTime("23:59:59");
        switch (position) {
            case 0: //第0条数据
                // The first row's start is bounded by the business period's start; the row's end
                // is bounded by its own start.
                if (type == 1) {//点击开始时间
                    //以营业开始时间作为起始时间
                    mStartDateTime = getLimitDateTime(mOpenStartTime.substring(0, 5));
                } else { //点击结束时间
                    String openStartTime = mAdapter.getData().get(position).getOpenStartTime();
                    if (ObjectUtils.isEmpty(openStartTime) || openStartTime.equals(defaultTime)) {
                        // An empty or "--:--" start falls back to midnight, so the end picker
                        // starts at 00:01.
                        openStartTime = "00:00:00";
                    }
                    // End picker begins one minute after the start, e.g. start 12:00:00 gives
                    // 12:01.
                    mStartDateTime = getLimitEndDateTime(openStartTime);
                }
                break;
            default:
                if (type == 1) {//点击开始时间
                    // Every later row starts no earlier than the previous row's end.
                    String openEndTime = mAdapter.getData().get(position - 1).getOpenEndTime();
                    if (ObjectUtils.isEmpty(openEndTime) || openEndTime.equals(defaultTime)) {
                        openEndTime = "00:00:00";
                    }
                    mStartDateTime = getLimitDateTime(openEndTime);
                } else { //点击结束时间
                    String openStartTime = mAdapter.getData().get(position).getOpenStartTime();
                    if (ObjectUtils.isEmpty(openStartTime) || openStartTime.equals(defaultTime)) {
                        openStartTime = "00:00:00";
                    }
                    mStartDateTime = getLimitEndDateTime(openStartTime);
                }
                break;
        }
        // One second is added so a stored end such as 11:59:59 opens the next row's start picker
        // at 12:00:00 (shown 12:00); the upper bound likewise goes from 23:59:59 to midnight.
        long startTimeLong = mStartDateTime.getMillis() + 1000 + 0;
        long endTimeLong = mEndDateTime.getMillis() + 1000 + 0;
        mDialogHourMinute = new TimePickerDialog.Builder()
            .setType(Type.HOURS_MINS)
            .setMaxMillseconds(endTimeLong)
            .setCurrentMillseconds(startTimeLong)
            .setTitleStringId(timePickerTitleStr)
            .setWheelItemTextSize(20)
            .setThemeColor(ColorUtils.getColor(R.color.background_theme_color))
            .setCurrentMillseconds(startTimeLong)
            .setCallBack(new OnDateSetListener() {

                // Holds the parsed end time between steps of the end-time branch below.
                private Date mDate;

                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    // The picked millis are turned into an "HH:mm" string with the format field
                    // declared further down.
                    String datStr = NavUtils.getDateToString(millseconds, format);
                    if (type == 1) {
                        //判断当前选择时间 不能是 23:59
                        if ("23:59".equals(datStr)) {
                            // A start of 23:59 leaves no later minute in the same day for the end,
                            // so it is refused.
                            showWarnCookieBar("请选择合适的开始时间!");
                            return;
                        }
                        // Rows after the first are compared with the previous row's stored end
                        // time.
                        if (position != 0) {//不是第0条数据 需要和上一个结束时间进行比较
                            String openEndTime = mDeliveryTimeList.get(position - 1).getOpenEndTime(); //上一条结束时间
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                                // Appending ":00" and re-formatting turns e.g. "12:00" into
                                // "12:00:00", the stored form.
                                String format = sdf.format(sdf.parse(datStr + ":00"));
                                Date parseBefore = sdf.parse(openEndTime);
                                Date parseAfter = sdf.parse(format);
                                // A start equal to the previous end is accepted; only a strictly
                                // earlier start is refused. Since ends are stored one second
                                // early, e.g. previous end 11:59:59 allows a start of 12:00:00.
                                if (parseBefore.getTime() > parseAfter.getTime()) {
                                    KLog.json("开始时间大于结束时间");
                                    showWarnCookieBar("开始时间必须大于上一条营业时间的结束时间!");
                                } else {
                                    KLog.json("开始时间小于结束时间");
                                    mDeliveryTimeList.get(position).setOpenStartTime(format);
                                    mTextView.setLeftString(datStr);
                                    KLog.json("结束时间: " + format);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The first row has no previous end to compare with, so the pick is
                            // stored directly as "HH:mm:00".
                            mDeliveryTimeList.get(position).setOpenStartTime(datStr + ":00");
                            mTextView.setLeftString(datStr);
                        }
                    } else { //结束时间设置
                        //结束时间为 23:59 时隐藏添加按钮
                        if ("23:59".equals(datStr)) {
                            // Once a row ends at 23:59 no later slot fits in the day, so the add
                            // button is hidden.
                            mStvAdd.setVisibility(View.GONE);
                        }
                        // The row's stored start, used below to refuse an end earlier than it.
                        String openStartTime = mDeliveryTimeList.get(position).getOpenStartTime(); //开始时间
                        try {
                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                            if ("23:59".equals(datStr)) {
                                // 23:59 is stored as 23:59:59 with no offset.
                                mDate = sdf.parse(datStr + ":59");
                                long time = mDate.getTime();
                                mDate.setTime(time);
                            } else {
                                mDate = sdf.parse(datStr + ":00");
                                long time = mDate.getTime();
                                // Every other end minute is stored one second early, e.g. 18:00
                                // becomes 17:59:59, so a next slot can start exactly at 18:00:00.
                                mDate.setTime(time - 1000);
                            }
                            String format = sdf.format(mDate);
                            Date parseBefore = sdf.parse(openStartTime);
                            Date parseAfter = sdf.parse(format);
                            // The comparison uses the stored end, so picking the same minute as
                            // the start, e.g. 12:00 for 12:00:00, gives 11:59:59 and is refused.
                            if (parseBefore.getTime() > parseAfter.getTime()) {
                                KLog.json("开始时间大于结束时间");
                                showWarnCookieBar("结束时间必须大于开始时间!");
                            } else {
                                KLog.json("开始时间小于结束时间");
                                mTextView.setLeftString(datStr);
                                mDeliveryTimeList.get(position).setOpenEndTime(format);
                                KLog.json("结束时间: " + format);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            })
            .setCyclic(false)
            .build();
        // The dialog is shown through the fragment manager under the tag "hour_minute".
        mDialogHourMinute.show(getSupportFragmentManager(), "hour_minute");
    }

    /**
     * Turns an "HH:mm" or "HH:mm:ss" string into a DateTime on today's date; returns null if the
     * text does not parse.
     */
    private DateTime getLimitDateTime(String startTime) {
        Date time = null;
        try {
            // A five-character "HH:mm" gets ":00" appended so it matches the "HH:mm:ss" part of
            // the pattern.
            if (startTime.length() == 5) {
                startTime += ":00";
            }
            // LocalDate prints as yyyy-MM-dd, which joined with a space and the time matches the
            // parser pattern.
            LocalDate date = new DateTime().toLocalDate();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            time = format.parse(date + " " + startTime);
            return new DateTime(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same parsing as getLimitDateTime, then one minute is added, giving the earliest allowed end
     * for a given start.
     */
    private DateTime getLimitEndDateTime(String startTime) {
        Date time = null;
        try {
            if (startTime.length() == 5) {
                startTime += ":00";
            }
            LocalDate date = new DateTime().toLocalDate();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            time = format.parse(date + " " + startTime);
            return new DateTime(time).plusMinutes(1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**------------------request--------------------------------*/

    //查询所有时间段
    private void getDeliveryTimeFromService() {
        // The loading view stays up until httpCallback shows the list or an error.
        mStatelayout.showLoadingView();
        request(GET_DELIVERY_TIME, ApiClient.getDeliveryTimeV2Request(mOpenId, openType, mStoreId), httpCallback, false, false);
    }

    /**
     * Shared callback for the fetch; replies that arrive after the activity has begun finishing
     * are ignored.
     */
    private HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int what, Result<HttpEntity> response) {
            if (isFinishing())
                return;
            boolean success = response.isSucceed();
            switch (what) {
                case GET_DELIVERY_TIME:
                    if (success) {
                        HttpEntity httpEntity = response.get();
                        String data = httpEntity.getData();
                        // The reply's data string is parsed with Gson into the slot list bean.
                        BusinessHoursChileTimeDataV2Bean delivertyTimeBean = new Gson().fromJson(data, BusinessHoursChileTimeDataV2Bean.class);
                        setupView(delivertyTimeBean);
                    } else {
                        String error = response.error();
                        // On a failed fetch the add button is hidden and the error view is shown
                        // with the server's message.
                        mStvAdd.setVisibility(View.GONE);
                        mStatelayout.showErrorView(error);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Shows the content view and takes the server list as mDeliveryTimeList.
     */
    private void setupView(BusinessHoursChileTimeDataV2Bean businessHoursBean) {
        mStatelayout.showContentView();
        mDeliveryTimeList = businessHoursBean.getList();
        // With an empty list the adapter is not updated and the add button keeps its current
        // visibility.
        if (ObjectUtils.isNotEmpty(mDeliveryTimeList)) {
            mAdapter.setNewData(mDeliveryTimeList);
            if (mDeliveryTimeList.size() < AMOUNT_LIMIT) {
                mStvAdd.setVisibility(View.VISIBLE);
            } else {
                mStvAdd.setVisibility(View.GONE);
            }
        }
    }

    /**
     * "HH:mm" pattern used by the picker callback to read the chosen time.
     */
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");

    @OnClick({R.id.sbt_submit, R.id.stv_add})
    public void onViewClicked(View view) {
        // isSingleClick filters out repeated taps on both buttons.
        if (!NavUtils.isSingleClick())
            return;
        switch (view.getId()) {
            //点击添加按钮
            case R.id.stv_add:
                // A new row may be added only when the current last row has both start and end
                // filled.
                List<BusinessHoursChileTimeDataV2Bean.ListBean> mAddTimeList = mAdapter.getData();
                if (mAddTimeList.size() > 0) {
                    BusinessHoursChileTimeDataV2Bean.ListBean listBean1 = mAddTimeList.get(mAddTimeList.size() - 1);
                    listBean1.toString();
                    KLog.json("data.size() -" + (mAddTimeList.size() - 1));
                    String openStartTime = listBean1.getOpenStartTime();
                    String openEndTime = listBean1.getOpenEndTime();
                    if (ObjectUtils.isEmpty(openEndTime) || ObjectUtils.isEmpty(openStartTime) || openStartTime.equals(defaultTime) || openEndTime.equals(defaultTime)) {
                        showWarnCookieBar("请先完善前一条时间段!");
                        return;
                    }
                }
                // The new row has "--:--" for both times and openId 0, marking it as not yet
                // saved.
                BusinessHoursChileTimeDataV2Bean.ListBean defaultOpenTime = new BusinessHoursChileTimeDataV2Bean.ListBean();
                defaultOpenTime.setOpenStartTime(defaultTime);
                defaultOpenTime.setOpenEndTime(defaultTime);
                defaultOpenTime.setOpenId(0);
                mDeliveryTimeList.add(defaultOpenTime);
                mAdapter.setNewData(mDeliveryTimeList);

                // Once the new row brings the count to 20, the add button is hidden.
                if (mAdapter.getData().size() < AMOUNT_LIMIT) {
                    mStvAdd.setVisibility(View.VISIBLE);
                } else {
                    mStvAdd.setVisibility(View.GONE);
                }
                break;
            case R.id.sbt_submit:
                // The list is rebuilt from scratch on every submit, so earlier attempts leave no
                // duplicates.
                if (ObjectUtils.isNotEmpty(needAddIdList)) {
                    needAddIdList.clear();
                }
                // Each time is sent as today's date in yyyy-MM-dd form, a space, and the row's
                // stored time, e.g. "<today> 12:00:00".
                LocalDate dateTime = new DateTime().toLocalDate();
                for (int i = 0; i < mDeliveryTimeList.size(); i++) {
                    BusinessHoursChileTimeDataV2Bean.ListBean deliveryTimeListBean = mDeliveryTimeList.get(i);
                    String openStartTime = dateTime + " " + deliveryTimeListBean.getOpenStartTime();
                    String openEndTime = dateTime + " " + deliveryTimeListBean.getOpenEndTime();
                    needAddIdList.add(new AddOpeninfosV2Bean(openStartTime, openEndTime, deliveryTimeListBean.getOpenId()));
                }
                Gson gson = new Gson();
                //将需要添加的营业时间转为json字符串
                if (!ObjectUtils.isEmpty(needAddIdList)) {
                    mNeedAddIdStrs = gson.toJson(needAddIdList);
                } else {
                    mNeedAddIdStrs = "";
                }
                //将需要删除的营业时间转为json字符串
                String jsonString3 = "";
                if (ObjectUtils.isNotEmpty(needDeleteIdList)) {
                    jsonString3 = gson.toJson(needDeleteIdList);
                    KLog.json("删除的Json字符串: " +
                        jsonString3);
                    lastSubmitJsonDataStr = mNeedAddIdStrs + jsonString3;
                    // Joins two JSON arrays into one by merging the brackets, e.g. "[a]" + "[b]"
                    // gives "[a][b]", then "[a,b]".
                    lastSubmitJsonDataStr = lastSubmitJsonDataStr.replace("][", ",");
                } else {
                    lastSubmitJsonDataStr = mNeedAddIdStrs;
                }
                KLog.json("最后提交的营业时间Json字符串: " +
                    lastSubmitJsonDataStr);
                // With no rows and no removals there is nothing to send, so the screen simply
                // closes after one second.
                if (ObjectUtils.isEmpty(lastSubmitJsonDataStr)) {
                    ViewUtils.runOnUiThreadDelayed(() -> finish(), 1000);
                    return;
                }

                //判断当前是否都是填写有效数据
                for (int i = 0; i < mDeliveryTimeList.size(); i++) {
                    // Validation runs after the JSON is built; any unfilled row stops the submit
                    // with a warning.
                    BusinessHoursChileTimeDataV2Bean.ListBean deliveryTimeListBean = mDeliveryTimeList.get(i);
                    String openStartTime = deliveryTimeListBean.getOpenStartTime();
                    String openEndTime = deliveryTimeListBean.getOpenEndTime();
                    if (defaultTime.equals(openStartTime)) {
                        showWarnCookieBar("时间未填写完成");
                        return;
                    }
                    if (defaultTime.equals(openEndTime)) {
                        showWarnCookieBar("时间未填写完成");
                        return;
                    }
                    // Times are compared as digits with colons stripped, e.g. "12:00:00" is 120000
                    // and "17:59:59" is 175959; an end not greater than its start stops the
                    // submit.
                    if (ObjectUtils.isNotEmpty(openStartTime) && ObjectUtils.isNotEmpty(openEndTime)) {
                        //判断当前是否结束时间大于开始时间
                        int open_start_time_int = Integer.parseInt(openStartTime.replace(":", ""));
                        int open_end_time_int = Integer.parseInt(openEndTime.replace(":", ""));
                        if (open_end_time_int <= open_start_time_int) {
                            showWarnCookieBar("结束时间不能小于开始时间");
                            return;
                        }
                    }
                }
                // Only reached when every row is filled and each end is after its start.
                startAddBusinessHours(lastSubmitJsonDataStr);
                break;
            default:
                break;
        }
    }

    //添加营业时间对
    private void startAddBusinessHours(String data) {
        // Posts the combined JSON with the store id, slot type and period id; on failure the
        // server's message is shown and the screen stays open.
        request(1, ApiClient.addBusinessHoursChileTimeV2Request(data, mStoreId, mSetTimeType, mOpenId),
            (what, result) -> {
                if (result.isSucceed()) {
                    showSuccessCookieBar("添加成功!");
                    ViewUtils.runOnUiThreadDelayed(() -> {
                        // -1 is Activity.RESULT_OK, telling the caller that the slots were saved.
                        setResult(-1, new Intent());
                        finish();
                    }, 1000);
                } else {
                    String error = result.error();
                    showErrorCookieBar(error);
                }
            }, false, true, "正在修改...");
    }
    
    
    /**------------------dialog--------------------------------*/
    
    //显示删除全部时间的弹框提示
    private void showDeleteAllRemindDialog() {
    
    }
}
