/*
 * Shows one date's unsettled bill entries for the current store as a paged list, with a header
 * giving the unsettled amount and order count. Pull-down refresh and load-more both call
 * startReuqest, which sends a summary request for the header and a detail request for page
 * pageStart filtered by type. setupView then replaces or appends adapter rows, advances pageStart
 * and sets noMoreData once an empty or short page arrives. Picking a type in the popup stores it
 * and triggers autoRefresh, which resets paging so the filtered list starts again from page 1.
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
import com.alvolix.businessman.adapter.CheckBillHaveNoSettleDetailByDateAdapter;
import com.alvolix.businessman.entity.CheckBillHaveNoSettleDetailByDateBean;
import com.alvolix.businessman.entity.CheckBillHaveNoSettleListBean;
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

public class CheckBillIHaveNoSettleDetailListActivity extends LauActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.stv_hasSettleNumberOfOrder)
    SuperTextView mStvHasSettleNumberOfOrder;
    @BindView(R.id.stv_hasSettleOrderAmount)
    SuperTextView mStvHasSettleOrderAmount;
    @BindView(R.id.stv_chocieType)
    SuperTextView mStvChocieType;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Taken from the launching intent's "date" extra and used by both requests.
     */
    private String mDateTime;
    private int mStoreId;

    private CheckBillHaveNoSettleDetailByDateAdapter mAdapter;
    private QuickPopup mQuickPopup;
    //选择的类型  -1 全部   0 外卖配送 1 到店自取 2 扫码点餐
    private int type = -1;
    /**
     * Next 1-based page to request; reset to 1 on refresh and advanced only after a non-empty page
     * is shown.
     */
    private int pageStart = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_checkbillitemlist;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The activity expects the starting intent to carry extras with a "date" entry.
        mDateTime = getIntent().getExtras().getString("date");
        mStoreId = NavUtils.getStoreId();
        initView();
    }

    private void initView() {
        mTitlebar.setTitle("账单详情").setOnLeftViewListener(view -> mActivity.finish());
        mStvHasSettleOrderAmount.setLeftString("未结算金额");
        mStvHasSettleNumberOfOrder.setLeftString("未结算订单数");
        initRecyclerView();
        // autoRefresh fires the refresh listener, so the first load takes the same path as a
        // pull-down.
        mRefreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(CheckBillIHaveNoSettleDetailListActivity.this));
        mRecyclerview.setNestedScrollingEnabled(false);
        // Content stays untouchable while refreshing or loading, so the list cannot be used while
        // its data is being swapped.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);
        mAdapter = new CheckBillHaveNoSettleDetailByDateAdapter();
        mRecyclerview.setAdapter(mAdapter);
        setupListener();
    }

    private void setupListener() {
        // Paging state is reset before requesting, so setupView sees pageStart 1 and replaces rows
        // instead of appending.
        mRefreshLayout.setOnRefreshListener(layout -> {
            noMoreData = false;
            pageStart = 1;
            layout.setNoMoreData(false);
            mAdapter.notifyDataSetChanged();
            startReuqest();
        }).setOnLoadMoreListener(layout -> {
            // Once setupView has set noMoreData, further pull-ups only show the no-more-data
            // footer and send no request.
            if (noMoreData) {
                layout.setNoMoreData(true);
            } else {
                startReuqest();
            }
        });

        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the error or empty view goes through the refresh listener, resetting
                // paging.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                // Logout runs only when NavUtils.isSingleClick() allows it.
                if (NavUtils.isSingleClick()) {
                    LoginUtil.getInstance().logout(mActivity);
                }
            }
        });
    }


    /**
     * Both requests run on every refresh and every load-more, so the header is fetched again with
     * each page; only the detail callback stops the refresh and load-more indicators.
     */
    private void startReuqest() {
        //请求顶部的数据
        request(10001, ApiClient.getCheckBillHaveNoSettleListRequest(mDateTime, mDateTime, mStoreId), (type1, t) -> {
            if (t.isSucceed()) {
                HttpEntity httpEntity = t.get();
                String result = httpEntity.getData();
                CheckBillHaveNoSettleListBean bean = new Gson().fromJson(result, CheckBillHaveNoSettleListBean.class);
                CheckBillHaveNoSettleListBean.DataBean data = bean.getData();
                setupHeadView(data);
            } else {
                // A failed summary only marks the header values; the list is handled separately.
                mStvHasSettleOrderAmount.setLeftBottomString("获取失败");
                mStvHasSettleNumberOfOrder.setLeftBottomString("获取失败");
            }
        }, false, false);

        //请求未结算账单详情
        request(0, ApiClient.getCheckBillHaveNoSettleDetailRequest(mDateTime, type, pageStart, mStoreId), (type1, t) -> {
            if (t.isSucceed()) {
                HttpEntity httpEntity = t.get();
                String result = httpEntity.getData();
                CheckBillHaveNoSettleDetailByDateBean bean = new Gson().fromJson(result, CheckBillHaveNoSettleDetailByDateBean.class);
                setupView(bean);
            } else {
                String error = t.error();
                // The server's error text is shown in the state layout in place of the list.
                mStateLayout.showErrorView(error);
            }
            // Both indicators are finished on success and failure, so whichever gesture started
            // the request is always stopped.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }, false, false);
    }

    private void setupHeadView(CheckBillHaveNoSettleListBean.DataBean data) {
        double unsettlementAmountCount = data.getUnsettlementAmountCount();
        int unsettlementOrderCount = data.getUnsettlementOrderCount();
        // The double is turned into a String first because formattingAmount takes a String.
        mStvHasSettleOrderAmount.setLeftBottomString(NavUtils.formattingAmount(String.valueOf(unsettlementAmountCount)));
        mStvHasSettleNumberOfOrder.setLeftBottomString(String.valueOf(unsettlementOrderCount));
    }

    private void setupView(CheckBillHaveNoSettleDetailByDateBean checkBillHaveSettleDetailByDateBean) {
        List<CheckBillHaveNoSettleDetailByDateBean.DataBean> data = checkBillHaveSettleDetailByDateBean.getData();

        // Content is shown first; the empty-page branch below may replace it with the empty view.
        if (mStateLayout != null) {
            mStateLayout.showContentView();
        }
        // An empty first page shows the empty view and returns without touching the adapter or
        // pageStart.
        if (pageStart == 1
                && EmptyUtils.isEmpty(data)) {
            mStateLayout.showEmptyView("暂无数据");
            return;
        }
        // An empty later page means the end was reached; pageStart is left unchanged.
        if (EmptyUtils.isEmpty(data)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        // A short page still gets shown: with a page size of 10, a page of 7 rows is added and
        // marks the end, and pageStart still advances.
        if (data.size() < ConstantValues.PAGESIZE) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }

        // Page 1 replaces the adapter's rows; later pages are appended to them.
        if (pageStart == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }

        pageStart++;
    }

    /**
     * Handles clicks from the two views bound here and, through showChoiceTypeDialog, from the
     * four popup option buttons.
     */
    @OnClick({R.id.stv_hasSettleOrderAmount, R.id.stv_chocieType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbt_all:
                mStvChocieType.setLeftString("全部");
                // Each option sets type, closes the popup if one exists and refreshes, so the next
                // detail request uses the new filter from page 1.
                type = -1;
                if (mQuickPopup != null) {
                    mQuickPopup.dismiss();
                }
                mRefreshLayout.autoRefresh();
                break;
            case R.id.stv_chocieType:
                showChoiceTypeDialog();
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
        }
    }


    /**
     * 选择类型的对话框
     */
    private void showChoiceTypeDialog() {
        // A new popup is built on each opening; mQuickPopup keeps the latest so the option
        // handlers can dismiss it.
        mQuickPopup = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_choice_checkbill_type)
                .build();
        final SuperButton sbt_all = mQuickPopup.findViewById(R.id.sbt_all);
        final SuperButton sbt_delivery = mQuickPopup.findViewById(R.id.sbt_delivery);
        final SuperButton sbt_selfFetching = mQuickPopup.findViewById(R.id.sbt_selfFetching);
        final SuperButton sbt_scanToOrder = mQuickPopup.findViewById(R.id.sbt_scanToOrder);
        // Option buttons reuse onViewClicked, whose switch picks the type from the clicked
        // button's id.
        sbt_all.setOnClickListener(this::onViewClicked);
        sbt_delivery.setOnClickListener(this::onViewClicked);
        sbt_selfFetching.setOnClickListener(this::onViewClicked);
        sbt_scanToOrder.setOnClickListener(this::onViewClicked);
        // The popup is anchored to the type chooser, placed by the gravityMode and gravity fields.
        mQuickPopup.setPopupGravity(gravityMode, gravity)
                .showPopupWindow(mStvChocieType);
    }

    //上拉加载，下拉刷新的flag
    boolean noMoreData = false;
    /**
     * The popup is placed relative to its anchor view, below it.
     */
    public BasePopupWindow.GravityMode gravityMode = BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR;
    public int gravity = Gravity.BOTTOM;
}
