/*
 * Shows a shop's turnover for a date range: totals in animated number views above a paged list of
 * entries. init sets both range strings to today, wires the title bar and the list, and then calls
 * autoRefresh. That fires the refresh listener, which resets paging and calls startRequest, while
 * load-more calls it again for the next page. setupListView parses the response, fills the totals,
 * chooses replace or append, and decides whether more pages exist. The range dialog's two text
 * views open date pickers, and confirming copies their text into the range and refreshes.
 */
package com.alvolix.businessman.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.ShopTurnoverListAdapter;
import com.alvolix.businessman.entity.FinancialManageInfoBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.view.NumberAnimTextView;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.lautitle.OnTitleBarListener;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

//说明：财务管理
public class FinancialManageActivity extends LauActivity implements View.OnClickListener {


    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    @BindView(R.id.tv_amount)
    NumberAnimTextView mTvAmount;

    @BindView(R.id.tv_number)
    NumberAnimTextView mTvNumber;

    @BindView(R.id.tv_aliAmount)
    NumberAnimTextView mTvAliAmount;

    @BindView(R.id.tv_aliNumber)
    NumberAnimTextView mTvAliNumber;

    @BindView(R.id.tv_weChatAmount)
    NumberAnimTextView mTvWeChatAmount;

    @BindView(R.id.tv_weChatNumber)
    NumberAnimTextView mTvWeChatNumber;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Today's calendar fields, read once in init and used only as the initial selection of every
     * date picker; mMonth is zero-based, as Calendar.MONTH returns it and DatePickerDialog expects
     * it.
     */
    private int mYear;
    private int mMonth;
    private int mDate;
    /**
     * Range sent with every request, as yyyy-MM-dd strings; it changes only when the dialog's
     * positive button copies the text views in or its negative button calls initDate.
     */
    private String mStartDateStr;
    private String mEndDateStr;
    /**
     * Date fields of the range dialog, looked up again each time it opens; they stay null until
     * the first dialog is shown, and limitTimeRule and getTextForTextView run only from within it.
     */
    private TextView mTvStartDate;
    private TextView mTvEndDate;
    private ShopTurnoverListAdapter mAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // initDatePicker must run before initRecyclerView, because the autoRefresh at the end of
        // initRecyclerView leads to a request that reads mStartDateStr and mEndDateStr.
        initDatePicker();
        initView();
        initRecyclerView();
    }

    /**
     * 时间选择器初始化
     */
    private void initDatePicker() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); //获取当前年份
        mMonth = c.get(Calendar.MONTH);//获取当前月份
        mDate = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
        initDate();
    }

    //默认为今日
    private void initDate() {
        // Same pattern that compareToTime parses with; both ends get today, so the default query
        // covers a single day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        mStartDateStr = simpleDateFormat.format(new Date());
        mEndDateStr = simpleDateFormat.format(new Date());
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerview.setNestedScrollingEnabled(false);
        // Rows cannot be touched while a refresh or load replaces the data underneath them.
        mRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        mRefreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        mAdapter = new ShopTurnoverListAdapter(this);
        mRecyclerview.setAdapter(mAdapter);
        // Listeners are attached before autoRefresh so the refresh it triggers reaches
        // startRequest.
        setupListener();
        //开启自动刷新
        mRefreshLayout.autoRefresh();
    }

    private void setupListener() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh clears the end-of-data flag both here and on the layout and goes back to
            // page 1, so setupListView will replace the list rather than append.
            noMoreData = false;
            pageStart = 1;
            refreshLayout.setNoMoreData(false);
            startRequest();
        }).setOnLoadMoreListener(refreshLayout -> {
            // Once the last page is known, load-more only marks the layout as finished again and
            // sends no request.
            if (noMoreData) {
                refreshLayout.setNoMoreData(true);
            } else {
                startRequest();
            }
        });
        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                if (NavUtils.isSingleClick()) {
                    // Logout runs only when NavUtils.isSingleClick allows the tap.
                    LoginUtil.getInstance().logout(mActivity);
                }
            }
        });
    }

    /**
     * Next page to request; 1 means the next result replaces the list. It advances only after a
     * page with rows, so a failed request asks for the same page again.
     */
    private int pageStart = 1;
    /**
     * Set by setupListView when a page is empty or short; only the refresh listener clears it.
     */
    boolean noMoreData = false;

    private void startRequest() {
        request(0, ApiClient.getShopTurnoverListRequest(mStartDateStr, mEndDateStr, pageStart), (what, response) -> {
            if (response.isSucceed()) {//表示请求成功
                HttpEntity entityObject = response.get();//获取http的结果
                int status = entityObject.getStatus();//取出返回结果的唯一标识状态码
                // Only responses for request id 0 are handled; the same id is passed to request
                // above.
                if (what == 0) {
                    // Success parses the data JSON into FinancialManageInfoBean. A re-login status
                    // shows the login view, and any other status shows the server message. Both
                    // animations are finished in every case, because either a refresh or a
                    // load-more may have started this request.
                    if (NavUtils.requestSuccess(status)) {
                        String data = entityObject.getData();
                        Gson gson = new Gson();
                        FinancialManageInfoBean turnoverListBean = gson.fromJson(data, FinancialManageInfoBean.class);
                        setupListView(turnoverListBean);
                    } else if (NavUtils.isNeedReLogin(status)) {
                        //需要重新登录
                        mStateLayout.showLoginView();
                    } else {
                        String message = entityObject.getMessage();
                        mStateLayout.showErrorView(message);
                    }
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            } else {//请求失败
                // Transport failure: stop both animations and show the no-network view with the
                // error text, leaving pageStart unchanged.
                String error = response.error();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                mStateLayout.showNoNetworkView(error);
            }
        }, false, false);
    }


    /**
     * 根据列表初始化
     *
     * @param turnoverListBean
     */

    private void setupListView(FinancialManageInfoBean turnoverListBean) {

        if (mStateLayout != null)
            mStateLayout.showContentView();

        List<FinancialManageInfoBean.ListBean> list = turnoverListBean.getList();
        FinancialManageInfoBean.StoreSummaryBean storeSummary = turnoverListBean.getStoreSummary();
        // Totals are written only when storeSummary is present, and each later page writes them
        // again. Amount strings go through formattingAmount, while counts are shown as plain
        // integers.
        if (EmptyUtils.isNotEmpty(storeSummary)) {
            String payMoney = storeSummary.getPayMoney();
            int paySum = storeSummary.getPaySum();
            String wxMoney = storeSummary.getWxMoney();
            int wxSum = storeSummary.getWxSum();
            String zfbMoney = storeSummary.getZfbMoney();
            int zfbSum = storeSummary.getZfbSum();
            mTvAmount.setContent(NavUtils.formattingAmount(payMoney));//总额
            mTvNumber.setContent(String.valueOf(paySum));//总单数
            mTvWeChatAmount.setContent(NavUtils.formattingAmount(wxMoney));//微信金额
            mTvWeChatNumber.setContent(String.valueOf(wxSum));//微信总单数
            mTvAliAmount.setContent(NavUtils.formattingAmount(zfbMoney));//支付宝金额
            mTvAliNumber.setContent(String.valueOf(zfbSum));//支付宝总单数
        }
        // Only an empty first page shows the empty view. An empty or missing later page just ends
        // paging.
        if (pageStart == 1 && EmptyUtils.isEmpty(list)) {
            mStateLayout.showEmptyView("暂无账单信息");
        } else if (EmptyUtils.isEmpty(list)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);//不再加载更多
        } else {
            // A page shorter than ConstantValues.PAGESIZE_MORE is taken as the last one. For
            // example, with a page size of 10, a page of 7 rows is still shown, and then load-more
            // stops.
            if (list.size() < ConstantValues.PAGESIZE_MORE) {
                noMoreData = true;
                mRefreshLayout.setNoMoreData(true);//不再加载更多
            }
            // Page 1 replaces the adapter data, whether it came from a refresh or the first load;
            // later pages append.
            if (pageStart == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            // Advanced only here, so the next load-more asks for the following page.
            pageStart++;
        }
    }

    private void initView() {
        mTitlebar.setTitle("财务管理");
        // The right calendar icon opens the range dialog, and the left click closes the screen.
        mTitlebar.setRightIcon(R.mipmap.ic_calendar);
        mTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                mActivity.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                showChoiceDataDialog();
            }
        });

    }

    /**
     * 展示时间选择的dialog
     */
    private void showChoiceDataDialog() {
        // The positive button copies both text views into the range and refreshes. The negative
        // button resets the range to today through initDate and refreshes. The two text views are
        // looked up from the shown dialog and start with the current range.
        MaterialDialog show = new MaterialDialog.Builder(this)
                .title("请选择起止时间")
                .customView(R.layout.dialog_choicedata, true)
                .positiveText("确定")
                .onPositive((dialog, which) -> {
                    getTextForTextView();
                    mRefreshLayout.autoRefresh();
                })
                .negativeText("回到今天")
                .onNegative((dialog, which) -> {
                    initDate();
                    mRefreshLayout.autoRefresh();
                })
                .show();
        mTvStartDate = (TextView) show.findViewById(R.id.tv_startDate);
        mTvEndDate = (TextView) show.findViewById(R.id.tv_endDate);
        mTvStartDate.setText(mStartDateStr);
        mTvEndDate.setText(mEndDateStr);
        mTvStartDate.setOnClickListener(this);
        mTvEndDate.setOnClickListener(this);
    }

    /**
     * dateDialog
     */
    private void showDatePickerDialog(TextView textView) {

        // The picker always opens on the date captured in init, not on the text already in the
        // field.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity,
                (datePicker, year, month, dayOfMonth) -> {
                    //在这里展示出获取的年月日
                    int year1 = datePicker.getYear();
                    // DatePicker months are zero-based, hence +1. Parsing and re-formatting then
                    // pads single digits: month 3 and day 5 become 03 and 05.
                    int month1 = datePicker.getMonth() + 1;
                    int dayOfMonth1 = datePicker.getDayOfMonth();
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        Date parse = format.parse(year1 + "-" + month1 + "-" + dayOfMonth1);
                        String s = TimeUtils.date2String(parse, format);
                        // limitTimeRule runs after the new text is set, because it reads both
                        // fields and may overwrite this one.
                        textView.setText(s);
                        limitTimeRule(textView, s);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }, mYear, mMonth, mDate);
        datePickerDialog.show();
        // Set after show; today is the latest selectable day.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());//最大可选日期为今天

    }

    /**
     * 时间选择规则
     *
     * @param textView
     * @param s
     */
    private void limitTimeRule(TextView textView, String s) {
        // Reads both fields after the new value is in place. If start is later than end, the user
        // is warned and the field just edited takes the other field's text, so the range shrinks
        // to one day; picking a start after the end, for example, makes the start equal the end.
        // Otherwise the chosen text s stays.
        String startText = mTvStartDate.getText().toString();
        String endText = mTvEndDate.getText().toString();
        boolean b = compareToTime(startText, endText);
        if (b) {
            showWarnCookieBar("开始时间不能大于结束时间");
            if (textView.getId() == R.id.tv_startDate) {
                //如果点击的是开始时间
                textView.setText(endText);

            } else if (textView.getId() == R.id.tv_endDate) {
                //如果点击的是结束时间
                textView.setText(startText);
            } else if (textView.getId() == R.id.tv_startDate) {
                //如果点击的是开始时间
                textView.setText(endText);

            } else if (textView.getId() == R.id.tv_endDate) {
                //如果点击的是结束时间
                textView.setText(startText);
            }
        } else {
            textView.setText(s);
        }

    }

    /**
     * Returns true only when the start date is strictly later than the end date. Equal dates, and
     * text that fails to parse, both fall through to false, so limitTimeRule accepts them.
     */
    private boolean compareToTime(String mStartTIme, String mEndTIme) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(mStartTIme);
            Date dt2 = df.parse(mEndTIme);
            if (dt1.getTime() > dt2.getTime()) {
                KLog.json("所选日期在今天日期前");
                return true;
            } else if (dt1.getTime() < dt2.getTime()) {
                KLog.json("所选日期在今天日期后");
                return false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Called only from the dialog's positive button, so both text views are set; the values take
     * effect on the following autoRefresh.
     */
    private void getTextForTextView() {
        mStartDateStr = mTvStartDate.getText().toString();
        mEndDateStr = mTvEndDate.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Both date fields register this listener in showChoiceDataDialog; each opens a picker
        // that writes back into the field tapped.
        switch (v.getId()) {
            case R.id.tv_startDate:
                showDatePickerDialog(mTvStartDate);
                break;
            case R.id.tv_endDate:
                showDatePickerDialog(mTvEndDate);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns every @BindView field; any code that reads those fields needs this binding to
        // have run.
        ButterKnife.bind(this);//绑定视图
    }

    @Override

    protected int getLayoutResId() {
        // The layout must contain every id bound above, or binding fails.
        return R.layout.activity_financialmanage;
    }
}
