/*
 * Fills in the hooks that LauCommonListFragment declares: the adapter, the page size, JSON parsing
 * and the list request for status "50" orders. It uses the inherited mRefreshLayout and request
 * helper. Each row can call the customer, print, cancel or accept; accept and cancel share one
 * callback keyed by ACCEPTORDER and CANCELORDER. That callback updates the parent's tab counts and
 * refreshes the list, and on accept it also notifies other pages over EventBus. An event with flag
 * 1 triggers a refresh, and EventBus registration runs from init to onDestroy.
 */
package com.alvolix.businessman.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import androidx.core.app.ActivityCompat;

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
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestFragment extends LauCommonListFragment {

    private OperateHaveNewOrderAdapter mAdapter;
    private List<OrderInfoListBean.ListBean> mList;
    /**
     * These request codes route the shared httpCallback, so the two values must stay distinct.
     */
    private static final int ACCEPTORDER = 10001;
    private static final int CANCELORDER = 10002;

    @Override
    public void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected BaseQuickAdapter getOwnAdapter() {
        // The adapter is kept in a field so the click listener and addListDataForAdapter use this
        // same instance.
        mAdapter = new OperateHaveNewOrderAdapter(getActivity());
        return mAdapter;
    }

    @Override
    protected int getPageSize() {
        return ConstantValues.PAGESIZE;
    }

    @Override
    protected Object parsingJson(String json) {
        OrderInfoListBean listBean = new Gson().fromJson(json, OrderInfoListBean.class);
        // Besides returning the parsed page, this stores it in mList, which addListDataForAdapter
        // appends later, so parsing must happen before the append.
        mList = listBean.getList();
        return mList;
    }

    @Override
    protected LauEntityRequest<HttpEntity> returnRequest(boolean isRefresh, int page) {
        // isRefresh is ignored; the page number from the base class is passed straight to the
        // request.
        return ApiClient.getOrderWithPacketListRequest("50", page, 2);
    }

    @Override
    protected void setupItemClickListener(BaseQuickAdapter adapter) {
        mAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            OrderInfoListBean.ListBean listBean = (OrderInfoListBean.ListBean) adapter1.getData().get(position);
            switch (view.getId()) {
                case R.id.iv_callorderuser:
                    showCallPhoneDialog(listBean);
                    break;
                case R.id.iv_orderPrint:
                    ((HomeMainActivity) getActivity()).printStrWireless(listBean.getOrderId());
                    break;
                case R.id.tv_orderCancel:
                    showCancelDialog(listBean);
                    break;
                case R.id.tv_orderConfirm:
                    acceptOrder(listBean.getOrderId());
                    break;
            }
        });
    }

    /**
     * The positive button accepts the order instead of cancelling it, and only the negative button
     * goes on to cancel it.
     */
    private void showCancelDialog(OrderInfoListBean.ListBean listBean) {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("经常取消订单会降低店铺访问量以及下单率，是否继续取消订单!")
                .positiveText("立即接单")
                .onPositive((dialog, which) -> acceptOrder(listBean.getOrderId()))
                .negativeText("继续取消")
                .onNegative((dialog, which) -> cancelOrder(listBean.getOrderId()))
                .show();
    }

    /**
     * Any transport success counts as done for its request code without reading the entity status;
     * any failure shows result.error() in an error cookie bar.
     */
    private final HttpCallback<HttpEntity> httpCallback = (requestCode, result) -> {
        if (result.isSucceed()) {
            switch (requestCode) {
                case ACCEPTORDER:
                    updateTabMsg();//更新头部tab上的数量
                    mRefreshLayout.autoRefresh();
                    showSuccessCookieBar("接单成功,快去备餐吧!");
                    // Posts flag-7 and flag-8 events so that subscribers for those flags reload
                    // after an accept.
                    EventBus.getDefault().post(new ToRefreshWrap("通知待发货页面刷新", 7));
                    EventBus.getDefault().post(new ToRefreshWrap("通知进行中页面刷新", 8));
                    break;
                case CANCELORDER:
                    showSuccessCookieBar("取消订单成功!");
                    updateTabMsg();//更新头部tab上的数量
                    mRefreshLayout.autoRefresh();
                    break;
            }
        } else {
            String error = result.error();
            showErrorCookieBar(error);

        }
    };

    private void acceptOrder(int orderId) {
        request(ACCEPTORDER, ApiClient.acceptOrderRequest(orderId), httpCallback, false, true, "正在接单...");
    }

    private void cancelOrder(int orderId) {
        request(CANCELORDER, ApiClient.cancelOrderRequest(orderId), httpCallback, false, true, "正在取消订单...");
    }

    /**
     * 弹出手机拨打弹窗
     */
    private void showCallPhoneDialog(OrderInfoListBean.ListBean listBean) {
        new MaterialDialog.Builder(getActivity())
                .title("联系TA")
                .content(listBean.getOrderUserPhone())
                .positiveText("拨打")
                .onPositive((dialog, which) -> {
                    // Without CALL_PHONE, the permission is requested with code 111 on Android M
                    // and later, and the method returns, so no call is placed on this tap.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.
                            permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                        }
                        return;
                    }
                    // ACTION_CALL dials the tel: number directly instead of opening the dialer.
                    Intent intent2 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + listBean.getOrderUserPhone()));
                    startActivity(intent2);
                })
                .negativeText("取消")
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackgroundThread(ToRefreshWrap toRefreshWrap) {
        int pos = toRefreshWrap.getFlag();
        String message = toRefreshWrap.getMessage();
        // Only flag 1 is handled, and the message is read but not used.
        if (1 == pos) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Appends mList, the page most recently stored by parsingJson.
     */
    protected void addListDataForAdapter() {
        mAdapter.addData(mList);
    }

    /**
     * 更新订单数量
     */
    private void updateTabMsg() {
        // Assumes the parent is OperateOrdersFragment; any other parent fails the cast.
        OperateOrdersFragment parentFragment = (OperateOrdersFragment) getParentFragment();
        parentFragment.getOrderAmount();//更新头部tab上的数量
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
