/*
 * Shows a paged, pull-to-refresh list of orders and lets each row start a phone call, a print, or
 * an order-state request. Refresh and load-more both go through startReuqest. Every network reply
 * lands in the single httpCallback, which branches on the request code: 0 for the list, 2 to
 * confirm finish, 3 to notify pickup and 4 for self-delivery. pageStart and noMoreData are the
 * shared paging state: a refresh resets them and setupListView advances them. A successful state
 * change refreshes this list and posts ToRefreshWrap events so other pages can reload, and an
 * incoming flag-7 event refreshes this list.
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

import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.HomeMainActivity;
import com.alvolix.businessman.adapter.OperateHasAcceptOrderAdapter;
import com.alvolix.businessman.entity.OrderInfoListBean;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.LoginSuccessProcessUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperateHasAcceptOrderFragment extends LauFragment {


    /**
     * Call types passed to showCallPhoneDialog. It tests the literal 1, so only
     * CALL_ORDER_USERPHONE picks the order user's number and any other value picks the rider's.
     */
    private static final int CALL_ORDER_USERPHONE = 1;
    private static final int CALL_ORDER_RUNERPHONE = 1+1;
    RecyclerView mRecyclerview;
    StateLayout mStateLayout;
    SmartRefreshLayout mRefreshLayout;
    /**
     * Next page to request, starting at 1. A refresh resets it to 1, and it is incremented only
     * after a non-empty page has been added.
     */
    private int pageStart = 1;
    Unbinder unbinder;
    /**
     * Set once a short or empty page arrives. While it is true, load-more sends no request; only a
     * refresh clears it.
     */
    boolean  noMoreData=false;
    /**
     * Set when a call dialog is built and read when its dial button is tapped, so opening another
     * dialog overwrites it.
     */
    private String mPhoneNumber="";
    private OperateHasAcceptOrderAdapter mAdapter;
    private int mTotalCount;
    boolean  isAutoPrint=false;//是否自动打印
    private int needRemovePos;
    /**
     * Passed unchanged as the last argument of every list request.
     */
    private int isNeedAll=2;//是否需要全部   2全部

    @Override
    public void init() {
        // The guard stops a repeated init from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void initView(View rootView) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new OperateHasAcceptOrderAdapter(getActivity());
        mRecyclerview.setAdapter(mAdapter);
        // Listeners are attached only after mAdapter exists, because setOnItemChildClickListener
        // is called on it.
        setupListener();
    }

    private void setupListener() {
        // A refresh restarts from page 1. It clears noMoreData, the adapter rows and the footer's
        // no-more state before fetching, so the first reply replaces the rows instead of appending
        // to them.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            noMoreData=false;
            pageStart=1;
            mAdapter.getData().clear();
            refreshLayout.setNoMoreData(false);
            mAdapter.notifyDataSetChanged();
            startReuqest();
        }).setOnLoadMoreListener(refreshLayout -> {
            // After the last page, load-more only re-shows the no-more footer and sends no
            // request.
            if (noMoreData) {
                refreshLayout.setNoMoreData(true);
            }else{
                startReuqest();
            }
        });

        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the state view goes through autoRefresh, so it runs the same reset
                // path as a pull.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                LoginSuccessProcessUtils.getInstance().logout(getActivity());
            }
        });
        //订单条目内控件点击
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row is looked up by position in the adapter's current data, and the cast assumes
            // every row is an OrderInfoListBean.ListBean.
            final OrderInfoListBean.ListBean order = (OrderInfoListBean.ListBean) adapter.getData().get(position);
            int orderId = order.getOrderId();
            int id = view.getId();
            if (id == R.id.iv_callorderuser) {
                showCallPhoneDialog(order, CALL_ORDER_USERPHONE);

            } else if (id == R.id.iv_orderPrint) {//打印
                ((HomeMainActivity)getActivity()).printStrWireless(order.getOrderId());
                // Printing also needs the host activity to be a HomeMainActivity, because the line
                // above casts it.
                NavUtils.bluetoothPrintOrderInfoBean(order,"orderInfoBean",0);
            } else if (id == R.id.tv_orderConfirm) {
                // One button carries several actions. The branch is chosen by the text it
                // currently shows, so changing those labels in the adapter changes which dialog
                // opens.
                TextView tv_orderConfirm = view.findViewById(R.id.tv_orderConfirm);
                String btnMsg = tv_orderConfirm.getText().toString();
                if ("联系骑手".equals(btnMsg)) {//联系骑手
                    showCallPhoneDialog(order, CALL_ORDER_RUNERPHONE);

                } else if ("确认送达".equals(btnMsg)) {//确认送达
                    showConfirmFinishDialog(orderId, position);
                } else if ("通知取餐".equals(btnMsg)) {//通知取餐
                    showInformTakeOrderDialog(order.getOrderId());

                } else if ("立即送".equals(btnMsg)) {
                    //选择自行配送
                    showDeliveryBySelfDialog(order.getOrderId());
                }else if("确认完成".equals(btnMsg)){
                    // Confirming self-pickup reuses confirmFinish, so it sends the same request
                    // code 2 as delivery confirmation.
                    showBusinessConfirmFinishDialog(order.getOrderId());
                }
            }
        });
    }

    private void showBusinessConfirmFinishDialog(int orderId) {
        new MaterialDialog.Builder(getActivity()).title("温馨提示").content("是否确认本单用户已取餐 ?").positiveText("确定").onPositive((dialog, which) -> {
            confirmFinish(orderId);
        }).negativeText("取消").show();
    }

    /**
     * 选择自行配送
     * @param orderId
     */
    private void showDeliveryBySelfDialog(int orderId) {
        new MaterialDialog.Builder(getActivity()).title("温馨提示").content("是否确认本单自行配送?").positiveText("确定").onPositive((dialog, which) -> {
            deliveryOrderBySelf(orderId);
        }).negativeText("取消").show();
    }
    /**
     * 自行配送请求
     * @param orderId
     */
    private void deliveryOrderBySelf(int orderId) {
        // Sent with request code 4, so case 4 of httpCallback handles the reply.
        LauEntityRequest<HttpEntity> deliveryOrderBySelfRequest = ApiClient.getDeliveryOrderBySelfRequest(orderId);
        request(4,deliveryOrderBySelfRequest,httpCallback,false,true,"正在操作,请稍等...");

    }

    /**
     * 显示通知取餐对话框
     * @param orderId
     */
    private void showInformTakeOrderDialog(int orderId) {
        new MaterialDialog.Builder(getActivity()).title("温馨提示").content("是否通知下单者取餐? \n请确认餐品已备齐!").positiveText("通知取餐").onPositive((dialog, which) -> {
            informTakeOrderRequest(orderId);
        }).negativeText("取消").show();
    }
    //通知取餐请求
    private void informTakeOrderRequest(int orderId) {
        // Notifying pickup sends the id as a string through confirmCompletionOrder, under request
        // code 3.
        LauEntityRequest<HttpEntity> httpEntity = ApiClient.confirmCompletionOrder(String.valueOf(orderId));
        request(3,httpEntity,httpCallback,false,true,"正在通知取餐...");
    }

    /**
     * 显示确认送达的对话框
     *
     * @param orderId
     */
    private void showConfirmFinishDialog(int orderId, int position) {
        new MaterialDialog.Builder(getActivity()).title("温馨提示").content("是否确认本单商品已全部送达顾客手中?")
                .positiveText("确定").onPositive((dialog, which) -> {
            confirmFinish(orderId);
        })
                .negativeText("取消").show();

    }
    //确认完成
    private void confirmFinish(int orderId) {
        // Request code 2 shares its success and error handling with code 1 in httpCallback.
        LauEntityRequest<HttpEntity> confirmFinishRequest = ApiClient.getConfirmFinishRequest(orderId);
        request(2, confirmFinishRequest, httpCallback, false, true, "确认完成中,请稍等...");
    }
    /**
     * 确认电话
     *
     * @param order
     */
    private void showCallPhoneDialog(final OrderInfoListBean.ListBean order, int callPhoneType) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        if (callPhoneType == 1) {
            mPhoneNumber = order.getOrderUserPhone();
            builder.title("联系TA");
        } else {
            mPhoneNumber = order.getOrderTransportRunerPhone();
            builder.title("联系骑手");
        }
        builder.content(mPhoneNumber).positiveText("拨打").onPositive((dialog, which) -> {
            // Without CALL_PHONE, the tap only asks for the permission (request code 111, API 23
            // and up) and returns. The user must tap dial again after granting it.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                }
                return;
            }
            // ACTION_CALL places the call directly instead of opening the dialer, which is why the
            // permission check above is needed.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber)));
        }).negativeText("取消").show();
    }

    /**
     * Runs on the main thread despite its name. Only flag 7 refreshes this list; all other flags
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackgroundThread(ToRefreshWrap toRefreshWrap) {
        int id = toRefreshWrap.getFlag();
        String message = toRefreshWrap.getMessage();
        if (7 ==id ){
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first load happens when the fragment first becomes visible, through the same refresh
        // listener that resets paging.
        mRefreshLayout.autoRefresh();
    }

    private void startReuqest() {
        // The status string and isNeedAll are fixed, so only pageStart changes between list
        // requests.
        LauEntityRequest<HttpEntity> orderWithPacketListRequest = ApiClient.getOrderWithPacketListRequest("60,70,75,80", pageStart, isNeedAll);
        // Request code 0 sends the reply to the list branch of httpCallback.
        request(0, orderWithPacketListRequest, httpCallback, false, false);
    }

    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int what, Result<HttpEntity> response) {
            // isSucceed covers the transport only. Each branch checks the server's status field
            // separately with NavUtils.requestSuccess.
            if (response.isSucceed()) {
                HttpEntity httpEntity = response.get();
                int status = httpEntity.getStatus();
                switch (what) {
                    case 0:
                        //订单列表
                        if (NavUtils.requestSuccess(status)) {
                            String data = httpEntity.getData();
                            OrderInfoListBean orderInfoListBean = new Gson().fromJson(data, OrderInfoListBean.class);
                            setupListView(orderInfoListBean);
                        } else {
                            if (NavUtils.isNeedReLogin(status)) {
                                //需要重新登录
                                mStateLayout.showLoginView();
                            } else {
                                String message = httpEntity.getMessage();
                                mStateLayout.showErrorView(message);
                            }
                        }
                        // Both spinners are stopped whatever the status was, so a rejected page
                        // never leaves them running.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        break;
                    // Code 1 is never sent from this class; it falls through to the handling for
                    // code 2.
                    case 1:
                    case 2:
                        if (NavUtils.requestSuccess(status)) {
                            // On success the list reloads from page 1, and flags 8 and 9 are
                            // posted so other subscribers reload as well.
                            mRefreshLayout.autoRefresh();
                            //刷新进行中页面
                            EventBus.getDefault().post(new ToRefreshWrap("通知进行中页面刷新",8));
                            //刷新完成页面
                            EventBus.getDefault().post(new ToRefreshWrap("通知已完成页面刷新",9));

                        } else {
                            String message = response.get().getMessage();
                            showErrorCookieBar(message);
                        }
                        break;
                    case 3:
                        //通知取餐的接口
                        if (NavUtils.requestSuccess(status)) {
                            //刷新发货中页面
                            EventBus.getDefault().post(new ToRefreshWrap("通知发货中页面刷新",3));
                            // Notifying pickup does not reload this list; it only posts flag 3 and
                            // shows a success dialog.
                            NavUtils.getSuccessTipDialog(getActivity(),"通知取餐成功","请确认餐品已齐备");
                        } else {
                            String message =  httpEntity.getMessage();
                            NavUtils.getErrorTipDialog(getActivity(),message);
                        }
                        break;
                    case 4:
                        //自行配送
                        if (NavUtils.requestSuccess(status)) {
                            // The count is lowered before autoRefresh, and the list reply then
                            // overwrites mTotalCount with the server's value.
                            mTotalCount--;
                            mRefreshLayout.autoRefresh();
                            //刷新进行中页面
                            EventBus.getDefault().post(new ToRefreshWrap("通知进行中页面刷新",8));
                        } else {
                            String message = response.get().getMessage();
                            showErrorCookieBar(message);
                        }
                        break;
                }
            } else {
                String message = response.error();
                // Only a failed list request switches the page to the no-network view. A failed
                // action just shows a toast.
                if (what == 0) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    mStateLayout.showNoNetworkView(message);
                } else {
                    ToastyUtils.showInfoShortToast(message);
                }
            }
        }
    };


    private void setupListView(OrderInfoListBean orderInfoListBean) {
        List<OrderInfoListBean.ListBean> list = orderInfoListBean.getList();
        // The total and the parent's counts are updated before any emptiness check, so they
        // refresh even when the list is empty.
        mTotalCount = orderInfoListBean.getTotalCount();
        updateTabMsg();
        mStateLayout.showContentView();
        // Only an empty first page shows the empty view. An empty or missing later page just ends
        // paging.
        if (pageStart == 1 && EmptyUtils.isEmpty(list)) {
            mStateLayout.showEmptyView("暂无订单");
            return;
        }
        if (EmptyUtils.isEmpty(list)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        // Example: with pageStart 2 and a page shorter than PAGESIZE, the rows are added,
        // noMoreData becomes true and pageStart moves to 3, so later load-more taps send nothing.
        if (list.size() < ConstantValues.PAGESIZE) {//没有更多
            noMoreData=true;
            mRefreshLayout.setNoMoreData(true);
        }
        mAdapter.addData(list);
        pageStart++;
    }

    private void updateTabMsg() {
        // The parent is cast to OperateOrdersFragment, so this fragment must be nested in one; any
        // other parent throws ClassCastException.
        OperateOrdersFragment operateOrdersFragment = (OperateOrdersFragment) getParentFragment();
        operateOrdersFragment.getOrderAmount();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so refresh events stop reaching the fragment once
        // it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getResourceId() {
        // This layout must contain the recyclerview, state_layout and refreshLayout ids that the
        // view binding looks up.
        return R.layout.fragment_commonlist;
    }

}
