/*
 * Shows a paged list of per-product sales for one store over a date range chosen by the fragment
 * type, with two headers that set the sort order. Every load goes through the refresh layout: its
 * refresh listener resets paging and calls getDataFromService, and its load-more listener fetches
 * the next page until noMoreData is set. Each reply is parsed and passed to setupView, which
 * switches the state layout between content, empty, error and login views and advances pageStart.
 * The sort headers only change mSortValueId and trigger a refresh, so a new order always restarts
 * from page one.
 */
package com.alvolix.businessman.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.CommoditySellListAdapter;
import com.alvolix.businessman.entity.CommoditySellListDataBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.LoginSuccessProcessUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class CommodityAnalyzeItemFragment extends LauFragment {

    private final static int GET_TRADE_DATA_ANALYZE = 10000;

    @BindView(R.id.stv_salesAmount)
    SuperTextView mStvSalesAmount;
    @BindView(R.id.stv_salesCount)
    SuperTextView mStvSalesCount;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.statelayout)
    StateLayout mStatelayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private CommoditySellListAdapter mAdapter;

    private LocalDate mStartDate, mEndDate;

    /**
     * -1 means no store is known; init replaces it from NavUtils, and initView and setupView both
     * show the login view while it is still -1.
     */
    private int mStoreId = -1;

    /**
     * One-based page for the next request; the refresh listener resets it to 1 and setupView
     * increments it only after a non-empty page is shown, so a failed or empty load asks for the
     * same page again.
     */
    private int pageStart = 1;

    /**
     * Set once a page comes back empty or short; load-more then sends no request until a refresh
     * clears it.
     */
    boolean noMoreData = false;

    private int mFragmentType; //分析页面类型

    /**
     * Sort code sent with each request: 1 or -1 for sales amount, 2 or -2 for sales count.
     */
    private int mSortValueId = 1;

    //此字段用于销售额升序降序的开关
    boolean salesAmountOrderSwitch = true;

    /**
     * Starting false makes the first tap on the count header send 2.
     */
    boolean salesCountOrderSwitch = false;

    /**
     * The type goes into the arguments under "type", where init reads it back.
     */
    public static CommodityAnalyzeItemFragment newInstantiate(int fragmentType) {
        CommodityAnalyzeItemFragment fragment = new CommodityAnalyzeItemFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("type", fragmentType);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public int getResourceId() {
        return R.layout.fragment_commodityanalyzeitem;
    }

    @Override
    public void init() {
        if (getArguments() != null)
            mFragmentType = getArguments().getInt("type");
        mStoreId = NavUtils.getStoreId();
    }

    @Override
    public void initView(View view) {
        // Both ends are inclusive: on the 15th, Week gives the 9th to the 15th (seven days), Month
        // starts 29 days back for thirty days, and Yesterday sets both ends to the 14th. Any other
        // type leaves mStartDate null.
        mEndDate = new DateTime().toLocalDate();
        if (mFragmentType == ConstantValues.TradeDataAnalyze.Yesterday)
            mStartDate = mEndDate = mEndDate.minusDays(1);
        else if (mFragmentType == ConstantValues.TradeDataAnalyze.Week)
            mStartDate = mEndDate.minusDays(6);
        else if (mFragmentType == ConstantValues.TradeDataAnalyze.Month)
            mStartDate = mEndDate.minusDays(29);

        // The list and its listeners are still set up below, so retry and login taps work from the
        // login view.
        if (mStoreId == -1)     //如果没有店铺id 加载登录布局
            mStatelayout.showLoginView("店铺信息获取失败,重新登录试试吧");
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new CommoditySellListAdapter(getActivity());
        mRecyclerview.setAdapter(mAdapter);
        setupListener();
    }

    private void setupListener() {
        // Clearing the end flag, the footer state and the page number first makes setupView treat
        // the reply as page one and replace the list.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            noMoreData = false;
            pageStart = 1;
            refreshLayout.setNoMoreData(false);
            getDataFromService();
        }).setOnLoadMoreListener(refreshLayout -> {
            // Once the end is reached no request is made; the footer is only told again that
            // nothing more exists.
            if (noMoreData)
                refreshLayout.setNoMoreData(true);
            else
                getDataFromService();
        });
        mStatelayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the error or empty view takes the same path as a pull to refresh.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                // Logs out only when NavUtils.isSingleClick accepts the tap.
                if (NavUtils.isSingleClick())
                    LoginSuccessProcessUtils.getInstance().logout(getActivity());
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first load waits until the fragment is first visible and runs through the refresh
        // listener, so paging starts from page one.
        mRefreshLayout.autoRefresh();
    }

    private void getDataFromService() {
        request(GET_TRADE_DATA_ANALYZE, ApiClient.getCommoditySellDataRequest(mStoreId, String.valueOf(mStartDate), String.valueOf(mEndDate),
                pageStart, mSortValueId), (requestCode, result) -> {
                    // Returns before touching any view if the fragment is detached or its activity
                    // is gone or finishing.
                    if (!isAdded()) return;
                    if (ObjectUtils.isEmpty(getActivity()) || getActivity().isFinishing()) return;
                    boolean succeed = result.isSucceed();
                    // Both indicators are stopped whatever the outcome, since this one call serves
                    // refresh and load-more.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    if (succeed) {
                        // The reply's data field is itself a JSON string, parsed a second time
                        // into the list bean.
                        String jsonstr = result.get().getData();
                        Gson gson = new Gson();
                        CommoditySellListDataBean commoditySellListDataBean = gson.fromJson(jsonstr, CommoditySellListDataBean.class);
                        setupView(commoditySellListDataBean);
                    } else {
                        String error = result.error();
                        // A failure replaces the whole content with the error view, even during a
                        // load-more.
                        mStatelayout.showErrorView(error);

                    }
                }, false, false
        );
    }

    private void setupView(CommoditySellListDataBean commoditySellListDataBean) {
        if (mStoreId == -1) {
            mStatelayout.showLoginView("店铺信息获取失败,重新登录试试吧");
            return;
        }
        mStatelayout.showContentView();
        List<CommoditySellListDataBean.DataBean> data = commoditySellListDataBean.getData();
        // An empty first page means no sales at all; an empty later page only marks the end of the
        // list.
        if (pageStart == 1 && EmptyUtils.isEmpty(data)) {
            mStatelayout.showEmptyView("暂无数据");
            return;
        }
        if (EmptyUtils.isEmpty(data)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        // A short page is shown but ends paging: with page 1 full, pageStart becomes 2; if page 2
        // then has fewer rows than ConstantValues.PAGESIZE, they are appended, noMoreData is set
        // and pageStart becomes 3.
        if (data.size() < ConstantValues.PAGESIZE) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }
        // Page one replaces the adapter's rows, so a refresh or re-sort drops the old list.
        if (pageStart == 1)
            mAdapter.setNewData(data);
        else
            mAdapter.addData(data);
        pageStart++;
    }

    @OnClick({R.id.stv_salesAmount, R.id.stv_salesCount})
    public void onClick(View v) {
        // Tapping a header makes it active and flips its order. Tapping the other header resets
        // the first one's switch, so returning to it starts at 2 for count or 1 for amount. The
        // very first amount tap sends -1, because salesAmountOrderSwitch starts as true.
        switch (v.getId()) {
            case R.id.stv_salesAmount:
                mStvSalesCount.setLeftTextColor(getActivity().getResources().getColor(R.color.text_gray));
                mStvSalesAmount.setLeftTextColor(getActivity().getResources().getColor(R.color.background_theme_color));
                mStvSalesAmount
                    .setDividerLineType(2)
                    .setBottomDividerLineColor(getActivity().getResources().getColor(R.color.background_theme_color));
                // Divider type 2 gives the active header a themed bottom line; type 0 removes it
                // from the other header.
                mStvSalesCount.setDividerLineType(0);
                mStvSalesCount.setRightIcon(R.mipmap.ic_nochoice);
                salesCountOrderSwitch = false;
                // A positive code is paired with the down icon and a negative one with the up
                // icon.
                if (salesAmountOrderSwitch) {
                    mSortValueId = -1;
                    salesAmountOrderSwitch = false;
                    mStvSalesAmount.setRightIcon(R.mipmap.ic_up);
                } else {
                    mSortValueId = 1;
                    salesAmountOrderSwitch = true;
                    mStvSalesAmount.setRightIcon(R.mipmap.ic_down);
                }

                KLog.json("选择的排序值:" + mSortValueId);
                // The refresh resets pageStart, so the list reloads from page one in the new
                // order.
                mRefreshLayout.autoRefresh();
                break;
            case R.id.stv_salesCount:
                mStvSalesAmount.setRightIcon(R.mipmap.ic_nochoice);
                mStvSalesAmount.setLeftTextColor(getActivity().getResources().getColor(R.color.text_gray));
                mStvSalesCount.setLeftTextColor(getActivity().getResources().getColor(R.color.background_theme_color));
                mStvSalesCount
                    .setDividerLineType(2)
                    .setBottomDividerLineColor(getActivity().getResources().getColor(R.color.background_theme_color));
                mStvSalesAmount.setDividerLineType(0);
                salesAmountOrderSwitch = false;
                if (salesCountOrderSwitch) {
                    mSortValueId = -2;
                    salesCountOrderSwitch = false;
                    mStvSalesCount.setRightIcon(R.mipmap.ic_up);
                } else {
                    mSortValueId = 2;
                    salesCountOrderSwitch = true;
                    mStvSalesCount.setRightIcon(R.mipmap.ic_down);
                }
                mRefreshLayout.autoRefresh();
                KLog.json("选择的排序值:" + mSortValueId);
                break;
        }
    }
}
