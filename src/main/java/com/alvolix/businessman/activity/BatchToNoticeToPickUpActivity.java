/*
 * Shows a paged list of orders waiting for a pick-up notice and lets the user tick several and
 * notify them in one request. Pull-to-refresh and load-more both call startReuqest, which parses
 * the reply with Gson and hands it to setupListView; that method replaces or appends the adapter's
 * list and advances pageStart. The select-all checkbox and the per-item select listener share
 * isrevertAllSelected, so unticking one item does not clear the rest. The confirm button joins the
 * selected order ids, submits them, then reloads the list and posts two refresh events.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.BatchToNoticeToPickUpListAdapter;
import com.alvolix.businessman.entity.OrderListBean;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.powerrecycle.AdapterSelect;
import com.alvolix.businessman.view.powerrecycle.holder.PowerHolder;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BatchToNoticeToPickUpActivity extends LauActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.cb_selectAll)
    CheckBox mCbSelectAll;
    @BindView(R.id.sbt_confirm)
    SuperButton mSbtConfirm;
    @BindView(R.id.ly_multipleOperating)
    LinearLayout mLyMultipleOperating;
    /**
     * Next page to request, starting at 1; reset to 1 on refresh and incremented only after a
     * non-empty page is shown.
     */
    private int pageStart = 1;
    private BatchToNoticeToPickUpListAdapter mAdapter;
    /**
     * Set once a page comes back empty or short, so later load-more gestures only re-mark the
     * footer instead of calling the server.
     */
    boolean noMoreData = false;
    /**
     * True when the user unticked select-all, false when an item deselect unticked it; only in the
     * first case does unticking clear every selection.
     */
    private boolean isrevertAllSelected = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_batch_to_notice_to_pick_up;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        mTitleBar.setTitle("批量通知取餐").setOnLeftViewListener(v -> mActivity.finish());
        initRecyclerView();
        mRefreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        // Paging is driven by the refresh layout, so the adapter's own load-more is off.
        mAdapter = new BatchToNoticeToPickUpListAdapter(2, true, this);
        mAdapter.updateSelectMode(true);
        mAdapter.setSelectedMode(2);
        mAdapter.enableLoadMore(false);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemSelectListener(new AdapterSelect.OnItemSelectedListener<OrderListBean.ListBean>() {
            @Override
            public void onItemSelectChange(PowerHolder<OrderListBean.ListBean> holder, int position, boolean selected) {
                // Clearing the flag before unticking makes the checkbox listener skip
                // revertAllSelected, so the other items stay selected.
                if (!selected) {//如果有一个没有则全选按钮设为false
                    isrevertAllSelected = false;
                    mCbSelectAll.setChecked(false);
                }
            }

            @Override
            public void onNothingSelected() {
                KLog.json("没有选中的item");
            }
        });
        setupListener();
    }

    private void setupListener() {
        // A refresh restarts from page 1 and clears the no-more-data footer before requesting.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            noMoreData = false;
            pageStart = 1;
            refreshLayout.setNoMoreData(false);
            startReuqest();

        }).setOnLoadMoreListener(refreshLayout -> {
            // After the last page, no request is sent; setting the footer again ends the gesture.
            if (noMoreData) refreshLayout.setNoMoreData(true);
            else startReuqest();
        });

        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                if (!NavUtils.isSingleClick())
                    return;
                LoginUtil.getInstance().logout(getActivity());
            }
        });
    }

    /**
     * A 401 logic code switches to the login view; any other failure shows the error text.
     */
    private void startReuqest() {
        request(0, ApiClient.getWaitToNoticeToPickUpOrderListRequest(pageStart), (what, response) -> {
            if (response.isSucceed()) {
                HttpEntity entity = response.get();
                String strJson = entity.getData();
                OrderListBean orderListBean = new Gson().fromJson(strJson, OrderListBean.class);
                setupListView(orderListBean);
            } else {
                if (response.getLogicCode() == 401)
                    mStateLayout.showLoginView();
                else {
                    String error = response.error();
                    mStateLayout.showErrorView(error);
                }
            }
            // Both gestures are finished on every outcome, since either one may have started this
            // request.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }, false, false);
    }

    private void setupListView(OrderListBean body) {
        List<OrderListBean.ListBean> list = body.getList();
        // Read before the listener below is replaced, so it holds the box state from the previous
        // page.
        boolean CBisChecked = mCbSelectAll.isChecked();
        mStateLayout.showContentView();
        // showContentView above has already removed any earlier error or login view, so an empty
        // first page only needs the empty view.
        if (pageStart == 1 && EmptyUtils.isEmpty(list)) {
            mAdapter.setList(new ArrayList<>());
            mStateLayout.showEmptyView("暂无待通知取餐订单");
            return;
        }
        // An empty later page only ends paging; pageStart is not advanced.
        if (EmptyUtils.isEmpty(list)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        // A page shorter than ConstantValues.PAGESIZE is still shown but taken as the last one.
        if (list.size() < ConstantValues.PAGESIZE) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }
        // While the box is ticked, each new bean is marked selected before selectAll, so an
        // appended page arrives already selected.
        if (CBisChecked) {//设置假如上次订单列表选择了全选，新获取的订单列表也设为全选
            for (int i = 0; i < list.size(); i++) {
                OrderListBean.ListBean listBean = list.get(i);
                listBean.setSelected(true);
            }
            mAdapter.selectAll();
        }
        // Ticking selects all and restores the flag; unticking clears selections only if the flag
        // is still true.
        mCbSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mAdapter.selectAll();
                isrevertAllSelected = true;
            } else {
                if (isrevertAllSelected) {
                    mAdapter.revertAllSelected();
                }
            }
        });

        if (pageStart == 1) {
            mAdapter.setList(list);
        } else {
            mAdapter.appendList(list);
        }
        // Page 1 replaces the list and later pages append; pageStart then names the next page to
        // fetch.
        pageStart++;
    }

    @OnClick({R.id.sbt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbt_confirm:
                StringBuilder orderIdArray = new StringBuilder();
                if (ObjectUtils.isNotEmpty(mAdapter)) {
                    List<OrderListBean.ListBean> list = mAdapter.list;
                    for (int i = 0; i < list.size(); i++) {
                        OrderListBean.ListBean listBean = list.get(i);
                        if (listBean.isSelected()) {
                            orderIdArray.append(listBean.getOrderId()).append(",");
                        }
                    }
                    String orderId = orderIdArray.toString();
                    // With nothing selected the builder stays empty, so only a warning is shown.
                    if (ObjectUtils.isEmpty(orderId)) {
                        showWarnCookieBar("请选择需要通知取餐的订单!");
                        return;
                    }
                    // Drops the trailing comma: ids 12 and 15 build "12,15," and are sent as
                    // "12,15".
                    String orderID = orderId.substring(0, orderId.length() - 1);
                    submitDataRequest(orderID);
                    KLog.json("选择的订单id为: " + orderID);
                }
                break;
        }
    }

    private void submitDataRequest(String orderID) {
        request(1, ApiClient.batchToNoticeToPickUpRequest(orderID), (what, response) -> {
            if (response.isSucceed()) {
                showSuccessCookieBar("通知取餐成功!");
                // Reloads from page 1 through the refresh listener.
                mRefreshLayout.autoRefresh();
                // Two ToRefreshWrap events, each with a label and a code, go to subscribers of the
                // default EventBus.
                EventBus.getDefault().post(new ToRefreshWrap("刷新待出餐页面", 7));
                EventBus.getDefault().post(new ToRefreshWrap("刷新待完成页面", 16));

            } else {//提交取餐失败
                showErrorCookieBar(response.error());
            }

        }, false, true, "正在批量通知取餐,请稍等...");
    }
}
