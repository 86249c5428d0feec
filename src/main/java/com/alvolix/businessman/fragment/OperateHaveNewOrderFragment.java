/*
 * Shows a paged list of new orders and lets the user accept, cancel, call the buyer or print each
 * one. List pages are requested with code 0 and appended to the adapter. Accept uses code 1 and
 * cancel uses code 2; both go through per-order wrappers that record the order id before passing
 * the reply to the shared httpCallback, which removes the row and asks the parent to update its
 * counts. pageStart, noMoreData and mTotalCount are shared by the refresh listeners and the
 * callback, and a pull-to-refresh resets them before page 1 is fetched. Registering with EventBus
 * in initView and unregistering in onDestroy lets a flag-1 ToRefreshWrap trigger a refresh.
 */
package com.alvolix.businessman.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.HomeMainActivity;
import com.alvolix.businessman.adapter.OperateHaveNewOrderAdapter;
import com.alvolix.businessman.entity.OrderInfoListBean;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be hosted as a child of OperateOrdersFragment inside a HomeMainActivity, because
 * updateTabMsg and the print click cast to those types and would throw ClassCastException
 * otherwise.
 */
public class OperateHaveNewOrderFragment extends LauFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Next page to request, starting at 1. It advances only when a non-empty page is appended and
     * is reset to 1 by pull-to-refresh.
     */
    private int pageStart = 1;
    /**
     * Order id for the accept or cancel reply being handled, written by the wrapper from
     * callbackFor just before it delegates.
     */
    private int needRemoveOrderId;
    /**
     * Total taken from the last list page, then lowered by one for each accepted or cancelled
     * order until the next page reply overwrites it.
     */
    private int mTotalCount;
    /**
     * Set once a page comes back empty or short. After that, load-more only marks the footer and
     * sends no request.
     */
    boolean noMoreData = false;
    private OperateHaveNewOrderAdapter mAdapter;
    /**
     * Passed unchanged as the last argument of every list request.
     */
    private int isNeedAll = 2;

    @Override
    public int getResourceId() {
        return R.layout.fragment_commonlist;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView(View view) {
        // initView can run again when the view is recreated, and EventBus throws if the same
        // subscriber registers twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new OperateHaveNewOrderAdapter(getActivity());
        mRecyclerview.setAdapter(mAdapter);
        setupListener();
    }

    private void setupListener() {
        // Refresh clears the adapter and the paging state first, so the page-1 reply replaces the
        // list instead of appending to it.
        mRefreshLayout.setOnRefreshListener((layout) -> {
            noMoreData = false;
            pageStart = 1;
            mAdapter.getData().clear();
            layout.setNoMoreData(false);
            mAdapter.notifyDataSetChanged();
            startReuqest();
        }).setOnLoadMoreListener((layout) -> {
            // Once the last page has been seen, load-more just shows the no-more-data footer.
            if (noMoreData) {
                layout.setNoMoreData(true);
            } else {
                startReuqest();
            }
        });
        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the error or no-network view goes through autoRefresh, so paging
                // state is reset just as for a pull.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                LoginUtil.getInstance().logout(getActivity());
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the bean up by current position at click time, so the id matches the row
                // that was tapped.
                final OrderInfoListBean.ListBean bean = (OrderInfoListBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_orderCancel:    //取消订单
                        showCancelDialog(bean, position);
                        break;
                    case R.id.tv_orderConfirm:    //接单
                        acceptOrder(bean.getOrderId(), position);
                        break;
                    case R.id.iv_callorderuser://电话联系买家
                        showCallPhoneDialog(bean);
                        break;
                    case R.id.iv_orderPrint:     //无线打印
                        ((HomeMainActivity) getActivity()).printStrWireless(bean.getOrderId());
                        break;

                }
            }
        });
    }

    private void showCancelDialog(final OrderInfoListBean.ListBean bean, final int position) {
        // In this dialog the positive button accepts the order, and only the negative button goes
        // on to cancel it.
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("经常取消订单会降低店铺访问量以及下单率，是否继续取消订单!")
                .positiveText("立即接单")
                .onPositive((dialog, action) -> acceptOrder(bean.getOrderId(), position))
                .negativeText("继续取消")
                .onNegative((dialog, action) -> cancelOrder(bean.getOrderId(), position))
                .show();
    }

    /**
     * 接单
     */
    private void acceptOrder(int orderId, int needRemovePos) {
        // All requests share one callback, which only receives the request code, so the order id
        // is set on the field when this request's reply arrives. On success, the row with this id
        // is removed.
        request(1, ApiClient.acceptOrder(orderId), callbackFor(orderId), false, true, "正在接单...");
    }

    /**
     * 取消订单
     */
    private void cancelOrder(int orderId, int needRemovePos) {
        request(2, ApiClient.cancelOrder(orderId), callbackFor(orderId), false, true, "正在取消订单...");
    }

    /**
     * Each reply carries its own order id. The id is stored and used inside the same onResponse
     * call, so overlapping accept or cancel requests each remove their own row.
     */
    private HttpCallback<HttpEntity> callbackFor(final int orderId) {
        return new HttpCallback<HttpEntity>() {
            @Override
            public void onResponse(int what, Result<HttpEntity> result) {
                needRemoveOrderId = orderId;
                httpCallback.onResponse(what, result);
            }
        };
    }

    private void removeOrderRow(int orderId) {
        // Searches by order id rather than the clicked position, because earlier removals or a
        // refresh may have shifted the rows. A negative index, meaning the row is already gone, is
        // skipped.
        int index = NavUtils.indexOfOrder(mAdapter.getData(), orderId);
        if (index >= 0) {
            mAdapter.remove(index);
        }
    }

    /**
     * 联系买家
     */
    private void showCallPhoneDialog(final OrderInfoListBean.ListBean bean) {
        new MaterialDialog.Builder(getActivity())
                .title("联系TA").content(bean.getOrderUserPhone())
                .positiveText("拨打")
                .onPositive((dialog, action) -> {
                    // Without CALL_PHONE the dialog asks for it (request code 111, on M and later
                    // only) and returns, so no call is placed on this tap.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                        }
                        return;
                    }
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + bean.getOrderUserPhone())));
                })
                .negativeText("取消")
                .show();
    }


    @Override
    protected void onFragmentFirstVisible() {
        // The first time the fragment becomes visible, the initial load runs through the refresh
        // listener.
        mRefreshLayout.autoRefresh();
    }

    private void startReuqest() {
        // Requests page pageStart with page size "50". The reply arrives at httpCallback with code
        // 0.
        request(0, ApiClient.getOrderWithPacketListRequest("50", pageStart, isNeedAll), httpCallback, false, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackgroundThread(ToRefreshWrap wrap) {
        int flag = wrap.getFlag();
        String message = wrap.getMessage();
        if (1 == flag) {
            "有新订单了,刷新新订单页面".equals(message);
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Shared handler for all three request codes: 0 loads a list page, 1 accepts an order and 2
     * cancels one.
     */
    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int what, Result<HttpEntity> result) {
            if (result.isSucceed()) {
                HttpEntity responseEntity = result.get();
                int status = responseEntity.getStatus();
                switch (what) {
                    case 0:
                        if (NavUtils.requestSuccess(status)) {
                            String data = responseEntity.getData();
                            OrderInfoListBean orderInfoListBean = new Gson().fromJson(data, OrderInfoListBean.class);
                            setupListView(orderInfoListBean);
                        } else if (NavUtils.isNeedReLogin(status)) {
                            mStateLayout.showLoginView();
                        } else {
                            String message = responseEntity.getMessage();
                            mStateLayout.showErrorView(message);
                        }
                        // Both spinners are closed whatever the outcome, since the request may
                        // have come from either a refresh or a load-more.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        break;
                    case 1:
                        if (NavUtils.requestSuccess(status)) {
                            String data = responseEntity.getData();
                            // Removes the row whose order id belongs to this reply. The
                            // total is lowered by one locally and the parent tab count is
                            // refreshed.
                            removeOrderRow(needRemoveOrderId);
                            // The local decrement keeps the tab count in step without reloading
                            // the list.
                            mTotalCount = mTotalCount - 1;
                            updateTabMsg();
                            // After an accept, listeners for flags 7 and 8 are told to refresh. A
                            // cancel posts neither.
                            EventBus.getDefault().post(new ToRefreshWrap("通知待发货页面刷新", 7));
                            EventBus.getDefault().post(new ToRefreshWrap("通知进行中页面刷新", 8));
                        } else {
                            String message = result.get().getMessage();
                            showErrorCookieBar(message);
                        }
                        break;
                    case 2:
                        if (NavUtils.requestSuccess(status)) {
                            String data = responseEntity.getData();
                            removeOrderRow(needRemoveOrderId);
                            mTotalCount = mTotalCount - 1;
                            updateTabMsg();
                        } else {
                            String message = result.get().getMessage();
                            showErrorCookieBar(message);
                        }
                        break;
                }
            } else {
                // A transport failure on the list shows the no-network view. A failed accept or
                // cancel only shows a toast and leaves the row in place.
                String responseException = result.error();

                switch (what) {
                    case 0:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        mStateLayout.showNoNetworkView(responseException);
                        break;
                    case 1:
                        ToastyUtils.showInfoShortToast(responseException);
                        break;
                    default:
                        ToastyUtils.showInfoShortToast(responseException);
                        break;
                }
            }

        }
    };

    /**
     * 初始化数据
     */
    private void setupListView(OrderInfoListBean orderInfoListBean) {
        List<OrderInfoListBean.ListBean> data = orderInfoListBean.getList();
        // Each page overwrites the total with the server's figure, which discards any earlier
        // local decrements.
        mTotalCount = orderInfoListBean.getTotalCount();
        updateTabMsg();
        // The content view is shown before the empty check, so the empty view can then replace it
        // for an empty first page.
        mStateLayout.showContentView();
        // The empty view is shown only for the first page. An empty or missing later page only
        // sets noMoreData.
        if (pageStart == 1 && EmptyUtils.isEmpty(data)) {
            mStateLayout.showEmptyView("暂无订单");
        } else if (EmptyUtils.isEmpty(data)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        } else {
            // A page shorter than ConstantValues.PAGESIZE is treated as the last one. For example,
            // if PAGESIZE is 20, a 7-row page appends 7 rows, sets noMoreData and still increments
            // pageStart.
            if (data.size() < ConstantValues.PAGESIZE) {
                noMoreData = true;
                mRefreshLayout.setNoMoreData(true);
            }
            mAdapter.addData(data);
            pageStart++;
        }
    }

    /**
     * Asks the parent fragment to reload its order counts; mTotalCount is not passed to it.
     */
    private void updateTabMsg() {
       ((OperateOrdersFragment) getParentFragment()).getOrderAmount();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here so that events posted after the fragment is destroyed do not reach its
        // views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
