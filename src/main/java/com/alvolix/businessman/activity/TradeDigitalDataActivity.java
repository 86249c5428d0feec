/*
 * Shows a merchant's trade totals and a paged list of trade records, filtered by order type,
 * income type and a date range picked from a three-tab drop-down menu. init sets up the title bar,
 * restores the last saved order and income types from SPUtils, builds the menu and list, then
 * auto-refreshes, which leads to startReuqest. Each filter callback stores its value in a field,
 * closes the menu and auto-refreshes. The refresh listener resets paging, so that request starts
 * again at page 1. Responses set the totals and append list rows through setupListView, which also
 * decides when paging ends.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.TradeDigitalDataAdapter;
import com.alvolix.businessman.entity.CommonBean;
import com.alvolix.businessman.entity.TradeDigitalDataBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.LoginSuccessProcessUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.view.NumberAnimTextView;
import com.alvolix.businessman.view.dropdownmenu.SimpleDropMenu;
import com.alvolix.businessman.view.dropdownmenu.bean.TabMenuBean;
import com.alvolix.businessman.view.dropdownmenu.tradedigital.TradeDigitalChoiceTimeView;
import com.alvolix.businessman.view.dropdownmenu.tradedigital.TradeDigitalIncomeTypeView;
import com.alvolix.businessman.view.dropdownmenu.tradedigital.TradeDigitalOrderTypeView;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 交易数据
 * 核心逻辑: 首页进入时，默认展示的是今日的数据，如果更改了条件，默认保持选择的条件
 */
public class TradeDigitalDataActivity extends LauActivity implements TradeDigitalOrderTypeView.OrderTypeClickListener, TradeDigitalIncomeTypeView.IncomeTypeViewClickListener, TradeDigitalChoiceTimeView.TimeViewClickListener {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.ly_question)
    LinearLayout mLyQuestion;
    @BindView(R.id.tv_amount)
    NumberAnimTextView mTvAmount;
    @BindView(R.id.tv_orderNumber)
    NumberAnimTextView mTvOrderNumber;

    @BindView(R.id.dropDownMenu)
    SimpleDropMenu mDropDownMenu;
    private static final int REQUEST_CODE_PERMISSION = 100;
    private static final int REQUEST_CODE_SETTING = 300;
    private TradeDigitalDataAdapter mAdapter;
    private ArrayList<TabMenuBean> tabMenuTitleList;
    /**
     * Tab 0 title for the restored order type; stays null when no saved id matches, and then tab 0
     * keeps its default title.
     */
    private String mCheckOrderTypeName;
    /**
     * Tab 1 title; keeps this default when no saved income type matches or the match is the all
     * entry.
     */
    private String mCheckIncomeTypeName = "收入类型";

    /**
     * Sent to the request as the order-type filter; filled from the matched entry's nameId, not
     * its id.
     */
    private int checkOrderType = -1; //选择的订单类型  默认是全部
    private int checkIncomeType = -1; //收入类型 默认是全部

    private String startDateStr = "";
    private String endDateStr = "";
    /**
     * One-based page of the next request; reset to 1 on refresh and raised only after a non-empty
     * page is appended.
     */
    private int pageStart = 1;
    /**
     * Set once a page comes back short or empty; load-more then stops requesting until the next
     * refresh clears it.
     */
    boolean noMoreData = false;
    private List<View> popupViews = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private long mStartDateLong;
    private long mEndDateLong;
    /**
     * The dates actually sent to the server, in yyyy-MM-dd form; both start as today and are
     * replaced by the date picker.
     */
    private String mStartDateStr;
    private String mEndDateStr;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tradedigitaldata;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tabMenuTitleList = new ArrayList<>();

        initView();
    }

    private void initView() {
        mTitlebar.setTitle("营业数据")
                .setLineVisible(false)
                .setOnLeftViewListener(view -> mActivity.finish());

        // Start and end are both today, so the first load covers a single day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        startDateStr = sdf.format(new Date());
        endDateStr = sdf.format(new Date());

        mStartDateStr = sdf.format(new Date());
        mEndDateStr = sdf.format(new Date());


        //下拉菜单
        ArrayList<CommonBean> orderTypeList = NavUtils.getOrdertypeListForTradeDigitalData();
        // Compares each entry with the saved order-type id, which is 0 when never saved; if
        // several entries share that id, the last one wins.
        for (int i = 0; i < orderTypeList.size(); i++) {
            CommonBean commonBean = orderTypeList.get(i);
            if (commonBean.getId() == SPUtils.getInstance().getInt("order_type_id_tradedigital",0)) {
                checkOrderType = commonBean.getNameId();
                // The all entry gets a longer tab label than its list name.
                if (commonBean.getName().equals("全部")) {
                    mCheckOrderTypeName = "全部订单";
                } else {
                    mCheckOrderTypeName = commonBean.getName();
                }
            }
        }

        ArrayList<CommonBean> incomeTypeList = NavUtils.getTradeDigitalIncomeTypeViewList();
        for (int i = 0; i < incomeTypeList.size(); i++) {
            CommonBean commonBean = incomeTypeList.get(i);
            // Same restore for the income type, with its own saved key and the same default of 0.
            if (commonBean.getId() == SPUtils.getInstance().getInt("TradeDigitalIncomeTypeView",0)) {
                checkIncomeType = commonBean.getNameId();
                if (commonBean.getName().equals("全部")) {
                    mCheckIncomeTypeName = "收入类型";
                } else {
                    mCheckIncomeTypeName = commonBean.getName();
                }
            }
        }
        initDropDownMenuView();
    }


    /**
     * Parses a yyyy-MM-dd HH:mm:ss string to epoch milliseconds; input that fails to parse prints
     * the stack trace and yields 0.
     */
    private long getDateLong(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);//当前时分秒日期格式yyyy-MM-dd HH:mm:ss
        Date date;
        long dateLong = 0;
        try {
            date = sdf.parse(dateStr);
            dateLong = TimeUtils.date2Millis(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateLong;
    }

    private void initDropDownMenuView() {
        TradeDigitalOrderTypeView orderTypeView = new TradeDigitalOrderTypeView(getActivity());
        TradeDigitalIncomeTypeView incomeTypeView = new TradeDigitalIncomeTypeView(getActivity());
        TradeDigitalChoiceTimeView choiceTimeView = new TradeDigitalChoiceTimeView(getActivity());
        // Popups are added in the same order as the tab titles below, because setMenuTabText
        // addresses tabs by index: 0 order type, 1 income type, 2 date.
        popupViews.add(orderTypeView.orderTypeView());
        popupViews.add(incomeTypeView.incomeTypeView());
        popupViews.add(choiceTimeView.choiceTimeView());
        choiceTimeView.setListener(this);
        incomeTypeView.setListener(this);
        orderTypeView.setListener(this);

        // The list and state layout sit inside the menu's content view, so they are looked up here
        // rather than bound, and must exist before initRecyclerView runs.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_recyclerview, null);
        mRecyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        mStateLayout = (StateLayout) contentView.findViewById(R.id.state_layout);

        tabMenuTitleList.add(new TabMenuBean("订单类型", true));
        tabMenuTitleList.add(new TabMenuBean("收入类型", true));
        tabMenuTitleList.add(new TabMenuBean("日期", true));
        mDropDownMenu.setDropDownMenu(tabMenuTitleList, popupViews, contentView);
        // Tab 0 is relabelled only when a saved order type was matched; tab 1 always has a name
        // because of its default.
        if (mCheckOrderTypeName != null) {
            mDropDownMenu.setMenuTabText(0, mCheckOrderTypeName);
        }
        mDropDownMenu.setMenuTabText(1, mCheckIncomeTypeName);

        initRecyclerView();
    }

    RecyclerView mRecyclerview;
    StateLayout mStateLayout;

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new TradeDigitalDataAdapter(this);
        mRecyclerview.setAdapter(mAdapter);

        setupListener();
        // Runs after setupListener so the refresh listener is already registered and this first
        // refresh sends the page-1 request.
        mRefreshLayout.autoRefresh();
    }

    private void setupListener() {
        // Refresh drops every loaded row and restarts at page 1 before requesting, so results for
        // a new filter never mix with old rows.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            noMoreData = false;
            pageStart = 1;
            mAdapter.getData().clear();
            refreshLayout.setNoMoreData(false);
            mAdapter.notifyDataSetChanged();
            startReuqest();
        }).setOnLoadMoreListener(refreshLayout -> {
            // Once the end was reached, load-more only tells the layout there is nothing further
            // and sends no request.
            if (noMoreData) {
                //加载完成
                refreshLayout.setNoMoreData(true);
            } else {
                startReuqest();
            }
        });

        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // The state layout's retry action reruns the same refresh path.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                LoginSuccessProcessUtils.getInstance().logout(getActivity());
            }
        });
    }

    private void startReuqest() {
        // Sends the current page, date range and both filters; success goes to setupListView,
        // logic code 401 shows the login view, and any other failure shows the error view.
        request(0, ApiClient.getTradeDigitalDataByFilterRequest(pageStart, mStartDateStr, mEndDateStr, checkIncomeType, checkOrderType), new HttpCallback<HttpEntity>() {
            @Override
            public void onResponse(int what, Result<HttpEntity> result) {
                if (result.isSucceed()) {
                    //Gson 解析数据
                    String data = result.get().getData();
                    TradeDigitalDataBean tradeDigitalDataBean = new Gson().fromJson(data, TradeDigitalDataBean.class);
                    setupListView(tradeDigitalDataBean);
                } else {
                    if (result.getLogicCode() == 401) {
                        String errorMsg = result.error();
                        mStateLayout.showLoginView(errorMsg);
                    } else {
                        String errorMsg = result.error();
                        mStateLayout.showErrorView(errorMsg);
                    }
                }
                // Both are finished on every response because the same request serves refresh and
                // load-more.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        }, false, false);
    }

    private void setupListView(TradeDigitalDataBean tradeDigitalDataBean) {
        // Totals are redrawn from every page's response, not only the first.
        setupTotalView(tradeDigitalDataBean);
        //订单列表数据
        List<TradeDigitalDataBean.ListBean> userList = tradeDigitalDataBean.getList();
        // Shown first so an earlier error or login view is cleared before the empty checks.
        mStateLayout.showContentView();
        // An empty first page means nothing matches the filters; an empty later page only ends
        // paging.
        if (pageStart == 1 && EmptyUtils.isEmpty(userList)) {
            mStateLayout.showEmptyView("暂无数据");
            return;
        }
        if (EmptyUtils.isEmpty(userList)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        // If PAGESIZE were 20: a first page of 20 rows is appended and pageStart becomes 2; a
        // second page of 7 rows sets noMoreData, is still appended, and pageStart becomes 3.
        if (userList.size() < ConstantValues.PAGESIZE) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }
        mAdapter.addData(userList);
        pageStart++;
    }

    private void setupTotalView(TradeDigitalDataBean tradeDigitalDataBean) {
        String amount = tradeDigitalDataBean.getDayAmount();
        int orderCount = tradeDigitalDataBean.getOrderCount();
        // The amount string from the response is passed to the animated view unchanged, and the
        // order count is shown as text.
        mTvAmount.setContent(amount);
        mTvOrderNumber.setContent(String.valueOf(orderCount));
    }


    //选择时间
    @Override
    public void onTimeViewClick(View view, String startDate, String endDate) {

        // Reset only changes tab 2's label; the dates passed in are still stored and requested
        // below.
        KLog.json("选择的开始时间为: " + startDate + "  结束时间为:  " + endDate);
        //重置
        if (view.getId() == R.id.sbt_reset) {
            mDropDownMenu.setMenuTabText(2, "时间");
        } else {
            // substring(5) drops the year and its dash, so a 10-character yyyy-MM-dd date keeps
            // its 5-character MM-dd part for the tab label.
            String startMonthAndDay = startDate.substring(5);
            String endMonthAndDay = endDate.substring(5);
            mDropDownMenu.setMenuTabText(2, startMonthAndDay + " 至 " + endMonthAndDay);
        }

        mDropDownMenu.closeAllMenu();
        this.mStartDateStr = startDate;
        this.mEndDateStr = endDate;
        KLog.json("开始时间:  " + mStartDateLong + "   结束时间:  " + mEndDateLong);
        mRefreshLayout.autoRefresh();
    }

    //订单类型选择
    @Override
    public void onOrderTypeClick(View view, String orderTypeName, int checkOrderTypeId) {
        KLog.json("保存的订单类型为:   " + SPUtils.getInstance().getInt("order_type_id_tradedigital",0));
        KLog.json("选择的条件: " + orderTypeName + "   对应的Id为:  " + checkOrderTypeId);
        String currentSelect = orderTypeName;
        // Picking the all entry puts the tab back to its plain title, while checkOrderTypeId still
        // carries that entry's id to the request.
        if (orderTypeName.equals("全部")) {
            currentSelect = "订单类型";
        }

        mDropDownMenu.setMenuTabText(0, currentSelect);
        this.checkOrderType = checkOrderTypeId;
        mDropDownMenu.closeAllMenu();
        mRefreshLayout.autoRefresh();
    }


    //收入类型选择
    @Override
    public void onIncomeTypeViewClick(View view, String incomeTypeName, int checkIncomeTypeId) {
        KLog.json("保存收入类型为:   " + SPUtils.getInstance().getInt("TradeDigitalIncomeTypeView",0));
        KLog.json("选择的条件: " + incomeTypeName + "   对应的Id为:  " + checkIncomeTypeId);
        String currentSelect = incomeTypeName;
        // Same handling as the order type: the all entry restores the plain tab title and the id
        // becomes the income filter.
        if (incomeTypeName.equals("全部")) {
            currentSelect = "收入类型";
        }
        mDropDownMenu.setMenuTabText(1, currentSelect);
        this.checkIncomeType = checkIncomeTypeId;
        mDropDownMenu.closeAllMenu();
        mRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.ly_question, R.id.tv_amount})
    public void onViewClicked(View view) {
        // tv_amount is bound to this handler too, but only ly_question opens the dialog.
        if (view.getId() == R.id.ly_question) {
            showIntroduceDialog();
        }
    }

    //弹出详情解释
    private void showIntroduceDialog() {
        // One-button dialog giving the formula behind the trade amount shown at the top.
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("今日交易额（元）=商品金额+打包费+自配送费-商家优惠金额")
                .positiveText("明白啦")
                .show();
    }
}
