/*
 * Shows one store's settled bills for one date: header totals for amount and order count, plus a
 * paged, filterable list of settled orders. The date comes from the launching intent and the store
 * id from NavUtils. Every load goes through the refresh layout: its refresh listener resets paging
 * and its load-more listener asks for the next page, both through startReuqest. Tapping the type
 * row opens a popup whose buttons set the type filter and start a fresh refresh. Paging state
 * (pageStart, noMoreData) is advanced only by setupView after a page arrives.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.CheckBillHasSettleDetailByDateAdapter;
import com.alvolix.businessman.entity.CheckBillHasSettleDetailByDateBean;
import com.alvolix.businessman.entity.CheckBillHasSettleListBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.widget.QuickPopup;

/**
 * 已结算账单详情
 */
public class CheckBillIHasSettleDetailListActivity extends LauActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.stv_hasSettleOrderAmount)
    SuperTextView mStvHasSettleOrderAmount;
    @BindView(R.id.stv_hasSettleNumberOfOrder)
    SuperTextView mStvHasSettleNumberOfOrder;
    @BindView(R.id.stv_chocieType)
    SuperTextView mStvChocieType;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Used as both the start and the end date of the header request, so the totals cover this
     * single day.
     */
    private String mDateTime;
    private int mStoreId;
    /**
     * Order type filter sent with each list request. -1 means all, and the popup sets 1, 0 or 2
     * for in-store pickup, delivery and scan-to-order.
     */
    private int type = -1;
    private CheckBillHasSettleDetailByDateAdapter mAdapter;
    /**
     * One-based page number of the next list request; a refresh sets it to 1, and it is advanced
     * only after a non-empty page.
     */
    private int pageStart = 1;
    /**
     * Set once a short or empty page arrives, so later load-more gestures only mark the end
     * instead of sending a request.
     */
    boolean noMoreData = false;
    private QuickPopup mQuickPopup;
    public BasePopupWindow.GravityMode gravityMode = BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR;
    public int gravity = Gravity.BOTTOM;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_checkbillitemlist;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Throws if the activity was started without extras; a missing "date" key leaves mDateTime
        // null.
        mDateTime = getIntent().getExtras().getString("date");
        mStoreId = NavUtils.getStoreId();
        initView();
    }

    private void initView() {
        // The back arrow just finishes the activity.
        mTitlebar.setTitle("账单详情").setOnLeftViewListener(view -> mActivity.finish());
        mStvHasSettleOrderAmount.setLeftString("已结算金额");
        mStvHasSettleNumberOfOrder.setLeftString("已结算订单数");
        // A missing store id only shows the login prompt. The refresh below then sends no requests.
        if (mStoreId == -1) {
            mStateLayout.showLoginView("店铺信息获取失败,重新登录试试吧");
        }
        initRecyclerView();
        // Fires the refresh listener set up in setupListener, which sends the first requests.
        mRefreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerview.setNestedScrollingEnabled(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);
        mAdapter = new CheckBillHasSettleDetailByDateAdapter();
        mRecyclerview.setAdapter(mAdapter);
        setupListener();
    }

    private void setupListener() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting paging before the request makes the callback replace the list rather than
            // append to it.
            noMoreData = false;
            pageStart = 1;
            refreshLayout.setNoMoreData(false);
            mAdapter.notifyDataSetChanged();
            startReuqest();
        }).setOnLoadMoreListener(refreshLayout -> {
            if (noMoreData) {
                // 已无更多数据
                refreshLayout.setNoMoreData(true);
            } else {
                startReuqest();
            }
        });
        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                // The single-click check keeps a double tap from logging out twice.
                if (NavUtils.isSingleClick()) {
                    LoginUtil.getInstance().logout(mActivity);
                }
            }
        });
    }

    /**
     * Sends two independent requests: 10001 fills the header totals and 0 fills list page
     * pageStart. Only the list callback ends the refresh and load-more spinners. Without a store
     * id nothing is sent and the spinners are ended at once.
     */
    private void startReuqest() {
        if (mStoreId == -1) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            return;
        }
        //上方头部，获取账单列表
        request(10001, ApiClient.getCheckBillHasSettleListRequest(mDateTime, mDateTime, mStoreId),
                (what, response) -> {
                    if (response.isSucceed()) {
                        String json = ((HttpEntity) response.get()).getData();
                        CheckBillHasSettleListBean mListBean = new Gson().fromJson(json, CheckBillHasSettleListBean.class);
                        setupHeadView(mListBean.getData());
                    } else {
                        mStvHasSettleOrderAmount.setLeftBottomString("获取失败");
                        mStvHasSettleNumberOfOrder.setLeftBottomString("获取失败");
                    }
                }, false, false);
        //列表数据
        request(0, ApiClient.getCheckBillHasSettleDetailRequest(mDateTime, type, pageStart, mStoreId),
                (what, response) -> {
                    if (response.isSucceed()) {
                        String json = ((HttpEntity) response.get()).getData();
                        CheckBillHasSettleDetailByDateBean checkBillItemListBean = new Gson().fromJson(json, CheckBillHasSettleDetailByDateBean.class);
                        setupView(checkBillItemListBean);
                    } else {
                        String error = response.error();
                        mStateLayout.showErrorView(error);
                    }
                    // Runs on success and on failure alike, so the spinners never stay open after
                    // a list response.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }, false, false);
    }

    /**
     * Formats the amount through NavUtils.formattingAmount after turning the double into a string;
     * the order count is shown as is.
     */
    private void setupHeadView(CheckBillHasSettleListBean.DataBean mListBean) {
        double orderAmount = mListBean.getSettlementAmountCount();
        int hasSettleNumberOfOrder = mListBean.getSettlementOrderCount();
        mStvHasSettleOrderAmount.setLeftBottomString(NavUtils.formattingAmount(String.valueOf(orderAmount)));
        mStvHasSettleNumberOfOrder.setLeftBottomString(String.valueOf(hasSettleNumberOfOrder));
    }

    private void setupView(CheckBillHasSettleDetailByDateBean checkBillItemListBean) {
        List<CheckBillHasSettleDetailByDateBean.DataBean> data = checkBillItemListBean.getData();
        if (mStateLayout != null) {
            mStateLayout.showContentView();
        }
        // An empty first page means no settled orders at all, so the empty view replaces the
        // content and paging stays at page 1.
        if (pageStart == 1 && EmptyUtils.isEmpty(data)) {
            mStateLayout.showEmptyView("暂无数据");
            return;
        }
        // An empty later page only ends paging; the rows already shown stay.
        if (EmptyUtils.isEmpty(data)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        // A page shorter than PAGESIZE is the last one but is still shown. For example, if page 1
        // holds fewer rows than PAGESIZE, the rows are set, noMoreData becomes true and pageStart
        // goes to 2. The next load-more then just marks the end without a request.
        if (data.size() < ConstantValues.PAGESIZE) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }
        // Page 1 replaces the adapter's rows so a refresh or a filter change leaves no old orders
        // behind; later pages append.
        if (pageStart == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // Only reached after rows were shown, so a failed or empty response retries the same page
        // next time.
        pageStart++;
    }

    @OnClick({R.id.stv_hasSettleOrderAmount, R.id.stv_hasSettleNumberOfOrder, R.id.stv_chocieType})
    public void onViewClicked(View view) {
        // Popup buttons reach this method through the listeners set in showChoiceTypeDialog. Each
        // type case sets the label and the filter, closes the popup, and reloads from page 1
        // through the refresh listener.
        switch (view.getId()) {
            case R.id.sbt_all:
                mStvChocieType.setLeftString("全部");
                type = -1;
                if (mQuickPopup != null) {
                    mQuickPopup.dismiss();
                }
                mRefreshLayout.autoRefresh();
                break;
            case R.id.sbt_selfFetching:
                mStvChocieType.setLeftString("到店自取");
                type = 1;
                if (mQuickPopup != null) {
                    mQuickPopup.dismiss();
                }
                mRefreshLayout.autoRefresh();
                break;
            case R.id.sbt_delivery:
                mStvChocieType.setLeftString("外卖配送");
                type = 0;
                if (mQuickPopup != null) {
                    mQuickPopup.dismiss();
                }
                mRefreshLayout.autoRefresh();
                break;
            case R.id.sbt_scanToOrder:
                mStvChocieType.setLeftString("扫码点餐");
                type = 2;
                if (mQuickPopup != null) {
                    mQuickPopup.dismiss();
                }
                mRefreshLayout.autoRefresh();
                break;
            case R.id.stv_chocieType:
                showChoiceTypeDialog();
                break;
        }
    }

    private void showChoiceTypeDialog() {
        // A new popup is built on every tap and replaces mQuickPopup, so the dismiss calls in
        // onViewClicked act on the most recent one.
        mQuickPopup = QuickPopupBuilder.with(CheckBillIHasSettleDetailListActivity.this)
                .contentView(R.layout.popup_choice_checkbill_type).build();

        final SuperButton sbtAll = mQuickPopup.findViewById(R.id.sbt_all);
        final SuperButton sbtDelivery = mQuickPopup.findViewById(R.id.sbt_delivery);
        final SuperButton sbtSelfFetching = mQuickPopup.findViewById(R.id.sbt_selfFetching);
        final SuperButton sbtScanToOrder = mQuickPopup.findViewById(R.id.sbt_scanToOrder);
        sbtAll.setOnClickListener(this::onViewClicked);
        sbtDelivery.setOnClickListener(this::onViewClicked);
        sbtSelfFetching.setOnClickListener(this::onViewClicked);
        sbtScanToOrder.setOnClickListener(this::onViewClicked);

        // With RELATIVE_TO_ANCHOR and BOTTOM, the popup opens beneath the type row passed to
        // showPopupWindow.
        mQuickPopup.setPopupGravity(gravityMode, gravity);
        mQuickPopup.showPopupWindow(mStvChocieType);
    }
}
