/*
 * Shows a paged statement list for a date range, with settled and unsettled totals above it. A
 * refresh resets paging and fetches page one, while load-more fetches the next page until a short
 * or empty page sets noMoreData. Each response is parsed with Gson and handed to setupListView,
 * which appends rows and advances pageStart. The title bar's calendar icon opens a dialog with
 * start and end fields; each field opens a date picker, limitTimeRule keeps start no later than
 * end, and confirming copies both into the range and refreshes. A failed request shows a login
 * view for logic code 401, otherwise an error view.
 */
package com.alvolix.businessman.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.CheckBillDataListAdapter;
import com.alvolix.businessman.entity.CheckBillDataBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.view.NumberAnimTextView;
import com.alvolix.businessman.view.lautitle.OnTitleBarLeftListener;
import com.alvolix.businessman.view.lautitle.OnTitleBarRightListener;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** 对账单
 */
public class CheckBillDataActivity extends LauActivity implements View.OnClickListener {


    TitleBar mTitlebar;
    LinearLayout mLyQuestion;
    NumberAnimTextView mTvAboutToAmount;
    NumberAnimTextView mTvAlreadyAmount;
    RecyclerView mRecyclerview;
    StateLayout mStateLayout;
    SmartRefreshLayout mRefreshLayout;

    private CheckBillDataListAdapter mAdapter;
    /**
     * Set once a page comes back empty or short; load-more then stops requesting until a
     * pull-to-refresh clears it.
     */
    boolean noMoreData = false;
    /**
     * 1-based number of the next page to request; advanced only after a non-empty page is
     * appended.
     */
    private int pageStart = 1;
    /**
     * Today's date, taken once in initDatePicker, is the initial selection of every date picker;
     * mMonth is 0-based, as both Calendar and DatePickerDialog use.
     */
    private int mYear;
    private int mMonth;
    private int mDate;
    /**
     * Date fields inside the range dialog, looked up again each time it opens and read by
     * limitTimeRule and getTextForTextView.
     */
    private SuperTextView mTvStartDate;
    private SuperTextView mTvEndDate;
    /**
     * Current range in yyyy-MM-dd form, sent with every statement request; both ends start as
     * today.
     */
    private String mStartDateStr;
    private String mEndDateStr;


    @Override
    protected void init(Bundle savedInstanceState) {
        // initDatePicker runs first so the date strings exist before initView's autoRefresh sends
        // the first request.
        initDatePicker();
        initView();
    }

    private void initView() {
        mTitlebar.setTitle("对账单")
                .setRightIcon(R.mipmap.ic_calendar)
                .setOnLeftViewListener(new OnTitleBarLeftListener() {
                    @Override
                    public void onLeftClick(View v) {
                        mActivity.finish();
                    }
                }).setOnRightViewListener(new OnTitleBarRightListener() {
            @Override
            public void onRightClick(View v) {
                showChoiceDataDialog();

            }
        });

        initRecyclerView();
    }


    private void initDatePicker() {
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDate = c.get(Calendar.DAY_OF_MONTH);
        initDate();
    }

    private void initDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        mStartDateStr = format.format(new Date());
        mEndDateStr = format.format(new Date());
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new CheckBillDataListAdapter(this);
        mRecyclerview.setAdapter(mAdapter);
        // Listeners are attached before autoRefresh so the refresh it starts reaches the refresh
        // listener and loads page one.
        setupListener();
        mRefreshLayout.autoRefresh();
    }

    private void setupListener() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            noMoreData = false;
            pageStart = 1;
            // Old rows are dropped and the adapter notified before the request, so page one
            // replaces the list rather than extending it.
            mAdapter.getData().clear();
            refreshLayout.setNoMoreData(false);
            mAdapter.notifyDataSetChanged();
            startRequest();
        }).setOnLoadMoreListener(refreshLayout -> {
            // Once the last page was seen, no request is sent; the footer is just told there is no
            // more data.
            if (noMoreData) {
                refreshLayout.setNoMoreData(true);
            } else {
                startRequest();
            }
        });
        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // The retry button reuses the normal refresh path, so paging restarts from page
                // one.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                LoginUtil.getInstance().logout(mActivity);
            }
        });
    }

    private void startRequest() {
        // Sends the current range and pageStart; the same call serves both refresh and load-more,
        // told apart only by pageStart.
        request(0, ApiClient.getCheckBillDataRequest(mStartDateStr, mEndDateStr, pageStart),
                (code, result) -> {
                    boolean succeed = result.isSucceed();
                    KLog.json("请求是否成功: " + succeed);
                    if (succeed) {
                        HttpEntity httpEntity = result.get();
                        String json = httpEntity.getData();
                        Gson gson = new Gson();
                        CheckBillDataBean checkBillDataBean = gson.fromJson(json, CheckBillDataBean.class);
                        setupListView(checkBillDataBean);
                    } else {
                        // Logic code 401 shows the login view, whose button logs out through
                        // LoginUtil; any other failure shows the error view with its retry button.
                        if (result.getLogicCode() == 401) {
                            String msg = result.error();
                            mStateLayout.showLoginView(msg);
                        } else {
                            String msg = result.error();
                            mStateLayout.showErrorView(msg);
                        }
                    }
                    // Both indicators are finished whichever gesture started the request, so
                    // neither spinner is left running.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }, false, false);
    }

    private void setupListView(CheckBillDataBean checkBillDataBean) {
        if (mStateLayout != null) {
            mStateLayout.showContentView();
        }
        List<CheckBillDataBean.Current7daysBean> current7days = checkBillDataBean.getCurrent7days();
        int alreadySettlement = checkBillDataBean.getAlreadySettlement();
        int noSettlementAndNoSeparateCount = checkBillDataBean.getNoSettlementAndNoSeparateCount();
        // Both totals are refreshed from every response, later pages included, after passing as
        // strings through NavUtils.changeF2Y.
        mTvAlreadyAmount.setContent(NavUtils.changeF2Y(String.valueOf(alreadySettlement)));
        mTvAboutToAmount.setContent(NavUtils.changeF2Y(String.valueOf(noSettlementAndNoSeparateCount)));
        // An empty first page shows the empty view and stops here. An empty or missing later
        // page ends paging.
        if (pageStart == 1 && EmptyUtils.isEmpty(current7days)) {
            mStateLayout.showEmptyView("暂无结算数据");
            return;
        }
        if (EmptyUtils.isEmpty(current7days)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        // A page shorter than ConstantValues.PAGESIZE_MORE is treated as the last one, but its
        // rows are still appended below.
        if (current7days.size() < ConstantValues.PAGESIZE_MORE) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }
        mAdapter.addData(current7days);
        // Advanced only after rows are appended, so after a failed request the next load-more asks
        // for the same page again.
        pageStart++;
    }

    //======================== 日期对话框 Start ================================================

    /**
     * 选择时间的dialog
     */
    private void showChoiceDataDialog() {
        // Confirming copies the dialog's dates into the range and refreshes; the negative button
        // resets the range to today and refreshes without reading the fields.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("请选择起止时间")
                .customView(R.layout.dialog_choicedata, true)
                .positiveText("确定")
                .onPositive((dialog1, which) -> {
                    //处理上面开始时间和结束时间
                    getTextForTextView();
                    mRefreshLayout.autoRefresh();
                })
                .negativeText("回到今天")
                .onNegative((dialog12, which) -> {
                    initDate();
                    mRefreshLayout.autoRefresh();
                }).show();

        //赋值起始时间和结束时间
        mTvStartDate = (SuperTextView) dialog.findViewById(R.id.tv_startDate);
        mTvEndDate = (SuperTextView) dialog.findViewById(R.id.tv_endDate);
        mTvStartDate.setCenterString(mStartDateStr);
        mTvEndDate.setCenterString(mEndDateStr);
        // The activity's onClick opens a date picker for whichever field was tapped.
        mTvStartDate.setOnClickListener(this);
        mTvEndDate.setOnClickListener(this);
    }


    private void showDatePickerDialog(SuperTextView textView) {
        DatePickerDialog dialog = new DatePickerDialog(mActivity, (datePicker, i, i1, i2) -> {
            int year = datePicker.getYear();
            // getMonth() is 0-based, hence the +1: index 2 becomes 3, the string year-3-5 parses
            // with yyyy-MM-dd, and formatting pads it back to year-03-05.
            int month = datePicker.getMonth() + 1;
            int day = datePicker.getDayOfMonth();

            Date date = null;
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                date = format.parse(year + "-" + month + "-" + day);
                String timeStr = TimeUtils.date2String(date, format);
                textView.setCenterString(timeStr);
                //设置时间规则（开始时间不能晚于结束时间）
                limitTimeRule(textView, timeStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }, mYear, mMonth, mDate);
        dialog.show();
        //无法选中明天
        dialog.getDatePicker().setMaxDate(new Date().getTime());

    }

    /**
     * 限制时间的规则
     * 开始时间不能大于结束时间
     */
    private void limitTimeRule(SuperTextView textView, String timeStr) {
        // Both fields are read after the new value was written, so the comparison sees the fresh
        // pick.
        String startStr = mTvStartDate.getCenterString().toString();
        String endStr = mTvEndDate.getCenterString().toString();
        boolean isStartTimeAfter = compareToTime(startStr, endStr);  //开始时间晚于结束时间
        if (isStartTimeAfter) {
            showWarnCookieBar("开始时间不能大于结束时间");
            // The field just edited is reset to the other field's value; for example, with end on
            // the 10th, picking a start on the 12th resets start to the 10th.
            if (textView.getId() == R.id.tv_startDate) {
                textView.setCenterString(endStr);
            } else if (textView.getId() == R.id.tv_endDate) {
                textView.setCenterString(startStr);
            } else if (textView.getId() == R.id.tv_startDate) {
                textView.setCenterString(endStr);
            } else if (textView.getId() == R.id.tv_endDate) {
                textView.setCenterString(startStr);
            }
        } else {
            textView.setCenterString(timeStr);

        }
    }


    /**
     * 判断开始时间是否晚于结束时间
     *
     * @return 开始时间晚于结束时间时为 true，否则为 false
     */
    private boolean compareToTime(String startTime, String endTime) {
        // Returns true only when start is strictly later; equal dates and unparsable strings both
        // give false.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date minus = df.parse(startTime);
            Date plus = df.parse(endTime);
            if (minus.getTime() > plus.getTime()) {
                KLog.json("所选日期在今天日期前");
                return true;
            } else if (minus.getTime() < plus.getTime()) {
                KLog.json("所选日期在今天日期后");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only called from the dialog's confirm button; until then, picks change the dialog fields,
     * not the requested range.
     */
    private void getTextForTextView() {
        mStartDateStr = mTvStartDate.getCenterString().toString();
        mEndDateStr = mTvEndDate.getCenterString().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_endDate:
                showDatePickerDialog(mTvEndDate);
                break;
            case R.id.tv_startDate:
                showDatePickerDialog(mTvStartDate);
                break;
            default:
        }
    }

    //======================== 日期对话框 End ================================================

    public void onViewClicked(View view) {
        // Only the ly_question row has a case here; other clicks routed through the binding fall
        // to the default.
        switch (view.getId()) {
            case R.id.ly_question:
                showIntroduceDialog();
                break;
            default:
        }
    }

    private void showIntroduceDialog() {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("预计待结算金额（元）=商户交易金额-平台服务费-支付网关交易服务费\n备注：以最终对账单金额为准")
                .positiveText("明白啦")
                .show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_checkbilldata;
    }
}
