/*
 * Shows a paged, pull-to-refresh list of orders and lets the user call the customer, print an
 * order or confirm self-delivery. A refresh clears the rows and resets pageStart to 1, then
 * startReuqest sends request code 0; load-more sends the same request for the next page unless
 * noMoreData is set. Every response goes through the one httpCallback, which picks its branch by
 * request code: 0 fills the list through setupListView, and 1 removes the confirmed order and
 * tells other pages over EventBus to refresh. The fragment registers on EventBus in initView and
 * unregisters in onDestroy, and a flag-2 event triggers a refresh and an optional auto print.
 * After loads and removals the parent OperateOrdersFragment is asked to recount its tab amounts.
 */
package com.alvolix.businessman.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.HomeMainActivity;
import com.alvolix.businessman.adapter.OperateWaitDeliveryOrderAdapter;
import com.alvolix.businessman.entity.OrderInfoListBean;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.hipermission.HiPermission;
import com.alvolix.businessman.utils.hipermission.PermissionCallback;
import com.alvolix.businessman.utils.hipermission.PermissionItem;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * request, showErrorCookieBar and onFragmentFirstVisible are not defined here and come from
 * LauFragment.
 */
public class OperateWaitDeliveryOrderFragment extends LauFragment {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;
    private OperateWaitDeliveryOrderAdapter mAdapter;
    /**
     * One-based number of the next page to ask for; it is raised only after a non-empty page has
     * been appended.
     */
    private int pageStart = 1;
    /**
     * Set when a page comes back empty or shorter than PAGESIZE and cleared by pull-to-refresh;
     * load-more checks it before any network call.
     */
    boolean noMoreData = false;
    private int isNeedAll = 2;
    /**
     * Loaded from the server's totalCount on every page and lowered by one on each successful
     * removal, so it follows removals made before the next reload.
     */
    private int mTotalCount;
    /**
     * Adapter position taken when self-delivery is confirmed. The code-2 success branch removes this row.
     * Only one pending position is held, so a second confirmation before the first response
     * replaces it.
     */
    private int needRemovePos;
    /**
     * Order id taken when self-delivery is confirmed. The code-1 success branch looks up its current
     * row, so a list refresh in between does not shift the removal to another order.
     */
    private int needRemoveOrderId;


    @Override
    public void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecyclerView();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_commonlist;
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new OperateWaitDeliveryOrderAdapter(getActivity());
        mRecyclerview.setAdapter(mAdapter);
        setupListener();
    }

    private void setupListener() {
        // Paging state and rows are reset before the request, so the first page replaces the list
        // rather than being appended to old rows; setNoMoreData(false) turns the load-more footer
        // back on.
        mRefreshLayout.setOnRefreshListener(layout -> {
            noMoreData = false;
            pageStart = 1;
            // getData() is changed directly without the adapter knowing, which is why
            // notifyDataSetChanged follows.
            mAdapter.getData().clear();
            layout.setNoMoreData(false);
            mAdapter.notifyDataSetChanged();
            startReuqest();
        }).setOnLoadMoreListener(layout -> {
            // Once the last page is in, load-more only marks the footer as finished and sends no
            // request.
            if (noMoreData) {
                layout.setNoMoreData(true);
            } else {
                startReuqest();
            }
        });

        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // A retry from the error view goes through autoRefresh, so the same reset path as
                // a pull runs.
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
                // The row is read by its adapter position at click time.
                OrderInfoListBean.ListBean item = (OrderInfoListBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_callorderuser:
                        showCallPhoneDialog(item);
                        break;
                    case R.id.iv_orderPrint:
                        ((HomeMainActivity) getActivity()).printStrWireless(item.getOrderId());
                        NavUtils.bluetoothPrintOrderInfoBean(item, "orderInfoBean", 0);
                        break;
                    case R.id.tv_orderConfirm:
                        // The position is passed along so it can be recorded once the user
                        // confirms.
                        showDeliveryBySelfDialog(item.getOrderId(),position);
                        break;
                }
            }
        });
    }

    private void showDeliveryBySelfDialog(int orderId,int position) {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否确认本单自行配送?")
                .positiveText("确定")
                .onPositive((dialog, which) -> deliveryOrderBySelf(orderId,position))
                .negativeText("取消")
                .show();
    }

    private void deliveryOrderBySelf(int orderId,int position) {
        // Both the position and the order id are stored before the request, because the response
        // arrives later in httpCallback and only carries the request code.
        needRemovePos = position;
        needRemoveOrderId = orderId;
        request(1, ApiClient.getDeliveryOrderBySelfRequest(orderId), httpCallback, false, true,"正在操作,请稍等...");
    }

    private void showCallPhoneDialog(OrderInfoListBean.ListBean item) {
        new MaterialDialog.Builder(getActivity())
                .title("联系TA")
                .content(item.getOrderUserPhone())
                .positiveText("拨打")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        checkTest();
                    }
                })
                .negativeText("取消")
                .show();
    }

    /**
     * Builds a single CALL_PHONE permission item and hands it to HiPermission; each of its four
     * callbacks only shows a cookie bar with a status word and places no call.
     */
    private void checkTest() {
        List<PermissionItem> permissonItems = new ArrayList<PermissionItem>();
        permissonItems.add(new PermissionItem("android.permission.CALL_PHONE", getString(R.string.permission_callphone), R.drawable.permission_ic_phone));
        HiPermission.create(getActivity())
                .title(getString(R.string.permission_cus_title))
                .permissions(permissonItems)
                .msg(getString(R.string.permission_cus_msg))
                .animStyle(R.style.PermissionAnimModal)
                .style(R.style.PermissionDefaultNormalStyle)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        showErrorCookieBar("关闭");
                    }

                    @Override
                    public void onFinish() {
                        showErrorCookieBar("结束");
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        showErrorCookieBar("拒绝");
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        showErrorCookieBar("同意");
                    }
                });

    }

    /**
     * Shared by every request in this fragment. result.isSucceed() separates transport success
     * from failure, and NavUtils.requestSuccess then checks the server status inside the entity.
     */
    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int requestCode, Result<HttpEntity> result) {

            if (result.isSucceed()) {
                HttpEntity httpEntity = result.get();
                int status = httpEntity.getStatus();
                switch (requestCode) {
                    case 0:
                        // A good status parses the list; a status that needs a new login shows the
                        // login view; any other status shows the server message on the error view.
                        if (NavUtils.requestSuccess(status)) {
                            String json = httpEntity.getData();
                            OrderInfoListBean orderInfoListBean = new Gson().fromJson(json, OrderInfoListBean.class);
                            setupListView(orderInfoListBean);
                        } else if (NavUtils.isNeedReLogin(status)) {
                            mStateLayout.showLoginView();
                        } else {
                            String message = httpEntity.getMessage();
                            mStateLayout.showErrorView(message);
                        }
                        // Both spinners are stopped on every status, since the request may have
                        // come from either a pull or a load-more.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        break;
                    case 1:
                        if (NavUtils.requestSuccess(status)) {
                            // The order is looked up by id rather than by the stored position,
                            // because a refresh between confirm and response can shift rows; a
                            // negative index means the order is no longer shown.
                            int removePos = NavUtils.indexOfOrder(mAdapter.getData(), needRemoveOrderId);
                            if (removePos >= 0) {
                                mAdapter.remove(removePos);
                            }
                            // The count is lowered even when the row was not found in the adapter.
                            mTotalCount--;
                            updateTabMsg();
                            // Posts a flag-3 event so that subscribers for that flag reload.
                            EventBus.getDefault().post(new ToRefreshWrap("通知发货中页面刷新", 3));
                        } else {
                            String message = result.get().getMessage();
                            showErrorCookieBar(message);
                        }
                        break;
                    case 2:
                        if (NavUtils.requestSuccess(status)) {
                            httpEntity.getData();
                            // Removes the row at the position stored in deliveryOrderBySelf,
                            // without checking it against the order id.
                            mAdapter.remove(needRemovePos);
                            mTotalCount--;
                            updateTabMsg();
                        } else {
                            String message = result.get().getMessage();
                            showErrorCookieBar(message);
                        }
                        break;
                }
            } else {
                // On a transport failure the list request stops both spinners and shows the
                // no-network view; any other request code only shows a toast.
                String error = result.error();
                switch (requestCode) {
                    case 0:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        mStateLayout.showNoNetworkView(error);
                        break;
                    default:
                        ToastyUtils.showInfoShortToast(error);
                        break;
                }
            }
        }
    };


    @Override
    public void init() {

    }

    /**
     * Despite its name, the handler runs on the main thread because of ThreadMode.MAIN; only
     * events with flag 2 are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackgroundThread(ToRefreshWrap toRefreshWrap) {
        int pos = toRefreshWrap.getFlag();
        String message1 = toRefreshWrap.getMessage();
        if (2 == pos) {
            // This exact message skips printing, but the list is still refreshed below.
            if ("有新订单了,刷新新订单页面".equals(message1)) {

            } else if (SPUtils.getInstance().getBoolean("autoPrinter", false) && EmptyUtils.isNotEmpty(message1)) {//判断是否开启自动打印
                NavUtils.bluetoothPrintOrderInfo(message1, "orderInfo", 0);
            }
            mRefreshLayout.autoRefresh();
        }

    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first load waits until the fragment first becomes visible.
        mRefreshLayout.autoRefresh();
    }

    private void startReuqest() {
        // Request code 0 sends the current pageStart, so each call fetches whichever page is next.
        request(0, ApiClient.getOrderWithPacketListRequest("60,70", pageStart, isNeedAll), httpCallback, false, false);
    }

    /**
     * For example, a full page of PAGESIZE rows is appended and moves pageStart from 1 to 2 with
     * load-more still on. A shorter page is appended too, but it also ends paging. An empty page
     * ends paging without appending anything.
     */
    private void setupListView(OrderInfoListBean orderInfoListBean) {
        List<OrderInfoListBean.ListBean> list = orderInfoListBean.getList();
        mTotalCount = orderInfoListBean.getTotalCount();
        updateTabMsg();
        // The content view is shown first, and the empty view below may replace it on page 1.
        mStateLayout.showContentView();
        // An empty first page means there are no orders at all, while an empty later page only
        // means paging has ended.
        if (pageStart == 1 && EmptyUtils.isEmpty(list)) {
            mStateLayout.showEmptyView("暂无订单");
        } else if (EmptyUtils.isEmpty(list)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        } else {

            if (list.size() < ConstantValues.PAGESIZE) {
                noMoreData = true;
                mRefreshLayout.setNoMoreData(true);
            }
            mAdapter.addData(list);
            pageStart++;
        }
    }


    private void updateTabMsg() {
        // The cast assumes this fragment is always hosted inside OperateOrdersFragment; any other
        // parent throws ClassCastException, and no parent gives a NullPointerException.
        OperateOrdersFragment parentFragment = (OperateOrdersFragment) getParentFragment();
        parentFragment.getOrderAmount();//更新头部tab上的数量
    }

    @Override
    public void onDestroy() {
        // Unregistering keeps the bus from holding this fragment and sending events to it after it
        // is destroyed.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
