/*
 * Shows a paged, pull-to-refresh list of unusual orders and lets the merchant act on each row:
 * cancel, accept, deliver by self, confirm delivery, call the customer or rider, or print. Every
 * network call goes through the inherited request method with an integer code, and the one shared
 * httpCallback branches on that code. Code 0 fills the list, codes 2 to 4 reload it, and code 1
 * removes the delivered row in place. Pull-to-refresh resets the paging state and setupListView
 * advances it. After each successful load or action the parent OperateOrdersFragment is asked to
 * recount orders.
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
import android.widget.TextView;

import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.HomeMainActivity;
import com.alvolix.businessman.adapter.OperateUnusualOrderAdapter;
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
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 经营管理-异常订单
 */
public class OperateUnusualOrderFragment extends LauFragment {
    Unbinder unbinder;
    /**
     * Filled in by OperateUnusualOrderFragment_ViewBinding and set back to null by its unbind.
     */
    RecyclerView mRecyclerview;
    StateLayout mStateLayout;
    SmartRefreshLayout mRefreshLayout;

    /**
     * Page number for the next list request; it starts at 1, is reset to 1 on pull-to-refresh, and
     * is incremented only after a non-empty page is appended.
     */
    private int pageStart = 1;
    /**
     * Total reported by the server; each loaded page overwrites it, and a removed self-delivered
     * row lowers it by one.
     */
    private int mTotalCount;
    /**
     * Set when a page comes back empty or shorter than ConstantValues.PAGESIZE; while it is true,
     * load-more sends no request.
     */
    boolean noMoreData = false;
    private OperateUnusualOrderAdapter mAdapter;
    private int needRemoveOrderId;
    /**
     * Selectors for showCallPhoneDialog that choose between the customer's number and the rider's
     * number.
     */
    private static final int CALL_ORDER_USERPHONE = 1;
    private static final int CALL_ORDER_RUNERPHONE = 2;
    /**
     * Set when a call dialog is built and read later by its dial button, so opening another call
     * dialog first replaces the number.
     */
    private String mPhoneNumber = "";    //电话号码
    /**
     * Sent unchanged with every list request, next to pageStart.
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
        // The guard prevents a second registration if the view is created again while this
        // instance is still registered; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new OperateUnusualOrderAdapter(getActivity());
        mRecyclerview.setAdapter(mAdapter);
        // Listeners are attached only after mAdapter exists, because the item-child listener is
        // registered on it.
        setupListener();
    }

    private void setupListener() {
        // Clears the rows and paging state before asking for page 1, so the new page replaces the
        // old rows instead of being appended to them.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            noMoreData = false;
            pageStart = 1;
            mAdapter.getData().clear();
            refreshLayout.setNoMoreData(false);
            // The backing list was cleared directly, so the RecyclerView has to be told, or it
            // keeps drawing the stale rows.
            mAdapter.notifyDataSetChanged();
            startReuqest();
        }).setOnLoadMoreListener(refreshLayout -> {
            // Load-more requests pageStart, which setupListView has already advanced; once paging
            // has ended it only marks the footer as finished.
            if (noMoreData) {
                refreshLayout.setNoMoreData(true);
            } else {
                startReuqest();
            }
        });
        // Retry on the error or empty view goes through autoRefresh, so it takes the same reset
        // path as a pull-to-refresh.
        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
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
                // The bean is read from the adapter data by position, so the position must index
                // the list currently shown.
                OrderInfoListBean.ListBean bean = (OrderInfoListBean.ListBean) adapter.getData().get(position);
                int orderId = bean.getOrderId();
                switch (view.getId()) {
                    case R.id.tv_orderCancel:
                        showCancelDialog(bean, position);
                        break;
                    case R.id.tv_orderConfirm:
                        // The action is chosen by the button's current text; both delivery labels
                        // open the self-delivery dialog, and text matching none of the five labels
                        // does nothing.
                        TextView textView = view.findViewById(R.id.tv_orderConfirm);
                        String operate = textView.getText().toString();
                        if ("商家自配送".equals(operate)) {
                            showDeliveryBySelfDialog(orderId, position);
                        } else if ("立即配送".equals(operate)) {
                            showDeliveryBySelfDialog(orderId, position);
                        } else if ("联系骑手".equals(operate)) {
                            showCallPhoneDialog(bean, CALL_ORDER_RUNERPHONE);
                        } else if ("确认送达".equals(operate)) {
                            showConfirmFinishDialog(orderId, position);
                        } else if ("立即接单".equals(operate)) {
                            acceptOrder(orderId, position);
                        }
                        break;
                    case R.id.iv_callorderuser:
                        showCallPhoneDialog(bean, CALL_ORDER_USERPHONE);
                        break;
                    case R.id.iv_orderPrint:
                        ((HomeMainActivity)getActivity()).printStrWireless(bean.getOrderId());
                        NavUtils.bluetoothPrintOrderInfoBean(bean, "orderInfoBean",0);
                        break;
                }
            }
        });
    }


    /**
     * Only the positive button sends request code 3.
     */
    private void showConfirmFinishDialog(int orderId, int position) {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否确认本单商品已全部送达顾客手中?")
                .positiveText("确定")
                .onPositive((dialog, which) -> confirmFinish(orderId, position))
                .negativeText("取消")
                .show();
    }

    private void confirmFinish(int orderId, int needRemovePos) {
        // The callback sees only code 3, so success reloads the whole list instead of removing a
        // single row.
        request(3, ApiClient.getConfirmFinishRequest(orderId), httpCallback, false, true, "确认完成中,请稍等...");
    }

    /**
     * The positive button accepts the order (code 4); only the negative button sends the cancel
     * request (code 2).
     */
    private void showCancelDialog(final OrderInfoListBean.ListBean listBean, final int position) {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("经常取消订单会降低店铺访问量以及下单率，是否继续取消订单!")
                .positiveText("立即接单")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        acceptOrder(listBean.getOrderId(), position);
                    }
                })
                .negativeText("继续取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        cancelOrder(listBean.getOrderId(), position);
                    }
                })
                .show();
    }

    //接单
    private void acceptOrder(int orderId, int position) {
        // On success, code 4 reloads the list and recounts the parent's orders, the same as cancel
        // and confirm.
        request(4, ApiClient.acceptOrder(orderId), httpCallback, false, true, "正在接单...");
    }

    //取消订单
    private void cancelOrder(int orderId, int needRemovePos) {
        request(2, ApiClient.cancelOrder(orderId), httpCallback, false, true, "正在取消订单...");
    }

    private void showCallPhoneDialog(OrderInfoListBean.ListBean bean, int type) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // Any type other than CALL_ORDER_USERPHONE takes the rider's number.
        if (type == CALL_ORDER_USERPHONE) {
            mPhoneNumber = bean.getOrderUserPhone();
            builder.title("联系TA");
        } else {
            mPhoneNumber = bean.getOrderTransportRunerPhone();
            builder.title("联系骑手");
        }
        builder.content(mPhoneNumber)
                .positiveText("拨打")
                .onPositive((dialog, which) -> {
                    // Without the CALL_PHONE permission it asks for it with request code 111, only
                    // on API 23 and up, and returns without dialing.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                                    111);
                        }
                        return;
                    }
                    // ACTION_CALL dials straight away, using the number stored when the dialog was
                    // built.
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber)));
                }).negativeText("取消")
                .show();
    }

    /**
     * 商家自行配送
     */
    private void showDeliveryBySelfDialog(int orderId, int position) {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否确认本单自行配送?")
                .positiveText("确定")
                .onPositive((dialog, which) -> deliveryOrderBySelf(orderId, position))
                .negativeText("取消")
                .show();
    }

    private void deliveryOrderBySelf(int orderId, int needRemovePos) {
        this.needRemoveOrderId = orderId;
        request(1, ApiClient.getDeliveryOrderBySelfRequest(orderId), httpCallback, false, true, "正在操作,请稍等...");
    }

    /**
     * Delivered on the main thread, as the annotation sets, so it may touch the refresh layout;
     * only flag 4 is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackgroundThread(final ToRefreshWrap wrap) {
        int flag = wrap.getFlag();
        String message = wrap.getMessage();
        if (4 == flag) {
            //自动打印
            if (!"有新订单了,刷新新订单页面".equals(message)
                    && SPUtils.getInstance().getBoolean("autoPrinter", false)
                    && EmptyUtils.isNotEmpty(message)){
                NavUtils.bluetoothPrintOrderInfo(message, "orderInfo",0);
            }
            // Every flag-4 event reloads the list, whether or not it printed.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first load waits until the fragment is first visible and runs through the refresh
        // listener, which resets the paging state.
        mRefreshLayout.autoRefresh();
    }

    private void startReuqest(){
        // Code 0 list request; unlike the action requests, it passes false as the last flag and
        // gives no progress message.
        request(0, ApiClient.getUnusualOrderWithPacketListRequest(pageStart, isNeedAll), httpCallback, false, false);
    }

    /**
     * The callback receives only the request code, not the order or row. So self-delivery stores
     * its order id in needRemoveOrderId before sending, and a newer one overwrites the pending one.
     */
    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int what, Result<HttpEntity> response) {
            if (response.isSucceed()) {
                HttpEntity body = response.get();
                int status = body.getStatus();
                switch (what) {
                    case 0:
                        // Only code 0 can switch the state layout to the login or error view;
                        // action codes just show the server's message.
                        if (NavUtils.requestSuccess(status)) {
                            String data = body.getData();
                            OrderInfoListBean orderInfoListBean = new Gson().fromJson(data, OrderInfoListBean.class);
                            setupListView(orderInfoListBean);
                        } else if (NavUtils.isNeedReLogin(status)) {
                            mStateLayout.showLoginView();
                        } else {
                            String errorMsg = body.getMessage();
                            mStateLayout.showErrorView(errorMsg);
                        }
                        // Both finish calls run for every code-0 response, so the indicator stops
                        // whether a refresh or a load-more started the request.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        break;
                    case 1://商家自行配送
                        if (NavUtils.requestSuccess(status)) {
                            // The row is found by the stored order id rather than by position; a
                            // negative index skips the removal and leaves the total unchanged.
                            int removePos = NavUtils.indexOfOrder(mAdapter.getData(), needRemoveOrderId);
                            if (removePos >= 0) {
                                mAdapter.remove(removePos);
                                mTotalCount = mTotalCount - 1;
                            }
                            updateTabMsg();//通知经营管理页面刷新Tab文字
                            // Posts flag 3 for other subscribers; this fragment reacts only to
                            // flag 4, so it does not reload itself here.
                            EventBus.getDefault().post(new ToRefreshWrap("通知待发货页面刷新",
                                    3));
                        } else {
                            String errorCookieBarMsg = response.get().getMessage();
                            showErrorCookieBar(errorCookieBarMsg);
                        }
                        break;
                    case 2://取消订单
                    case 3://确认完成
                    case 4://接单刷新
                        // Codes 2 to 4 share this branch: success reloads from page 1 instead of
                        // editing the row.
                        if (NavUtils.requestSuccess(status)) {
                            mRefreshLayout.autoRefresh();//调用此语句会走下拉刷新的回调,也就是说会调用网络请求刷新数据
                            updateTabMsg();//通知经营管理页面刷新Tab文字
                        } else {
                            String errorCookieBarMsg = response.get().getMessage();
                            showErrorCookieBar(errorCookieBarMsg);
                        }
                        break;
                }
            } else {
                String error = response.error();
                // A transport failure on the list request stops both indicators and shows the
                // no-network view; failed actions only show a toast.
                if (what == 0) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    mStateLayout.showNoNetworkView(error);
                } else {
                    ToastyUtils.showInfoShortToast(error);
                }
            }
        }
    };

    private void setupListView(OrderInfoListBean orderInfoListBean) {
        List<OrderInfoListBean.ListBean> list = orderInfoListBean.getList();
        // Replaced on every page, including later ones, before the tab counts are refreshed.
        mTotalCount = orderInfoListBean.getTotalCount();
        updateTabMsg();
        mStateLayout.showContentView();
        // An empty first page shows the empty view and leaves pageStart at 1. An empty or missing
        // later page ends paging.
        if (pageStart == 1 && EmptyUtils.isEmpty(list)) {
            mStateLayout.showEmptyView("暂无订单");
            return;
        }
        if (EmptyUtils.isEmpty(list)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        // Example: if PAGESIZE were 10, a page of 7 rows is appended, pageStart goes from 2 to 3,
        // and paging stops; a full page of 10 leaves paging open, so the next request may come
        // back empty.
        if (list.size() < ConstantValues.PAGESIZE) {
            //已经加载全部了
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }
        mAdapter.addData(list);
        pageStart++;
    }

    private void updateTabMsg() {
        //通知经营管理界面处理订单,刷新最新的数据
        OperateOrdersFragment parentFragment = (OperateOrdersFragment) getParentFragment();
        // The cast requires this fragment to be nested inside an OperateOrdersFragment.
        parentFragment.getOrderAmount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; the guard skips the call if this instance is
        // not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
