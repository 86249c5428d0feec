/*
 * Shows a paged, pull-to-refresh list of orders for one order tab, and lets the operator print an
 * order, phone the customer or rider, confirm delivery or notify pickup. Each network call goes
 * through request() with a numeric code, and the single httpCallback switches on that code: 0
 * fills the list, 2 removes the confirmed row and 3 posts a refresh event. Pull-to-refresh resets
 * the paging state in pageStart and noMoreData, and setupListView advances it. An EventBus
 * subscription, registered in initView and released in onDestroy, refreshes the list and may
 * auto-print on flag-3 events.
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

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.HomeMainActivity;
import com.alvolix.businessman.adapter.OperateHasRevokeOrderAdapter;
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
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperateHasRevokeOrderFragment extends LauFragment{

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Next 1-based page to request; pull-to-refresh resets it to 1, and it is incremented only
     * after a non-empty page has been appended.
     */
    private int pageStart = 1;
    /**
     * Set once a short or empty page arrives; after that, load-more only re-marks the footer
     * instead of sending a request.
     */
    boolean noMoreData = false;
     private OperateHasRevokeOrderAdapter mAdapter;
    /**
     * Number shown in the call dialog and dialed by its positive button; the lambda reads this
     * field, so it holds whatever the most recent showCallPhoneDialog set.
     */
    private String mPhoneNumber = "";
    private static final int CALL_ORDER_USERPHONE = 1;
    private static final int CALL_ORDER_RUNERPHONE = 2;
    Unbinder unbinder;
    boolean isAutoPrint =false;
    private int isNeedAll = 3;
    /**
     * Total order count reported by the server; it is decremented locally when a row is removed,
     * so the parent tab can be updated without reloading.
     */
    private int mTotalCount;
    /**
     * Adapter position to remove when the confirm-finish response arrives; it is kept in a field
     * because the callback receives only the request code.
     */
    private int needRemovePos;

    @Override
    public int getResourceId() {
        return R.layout.fragment_commonlist;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView(View mView) {
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice, which would happen if initView ran more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initRecyclerView();
    }

    private void initRecyclerView() {

        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new OperateHasRevokeOrderAdapter(getActivity());
        mRecyclerview.setAdapter(mAdapter);
        setupListener();
    }

    private void setupListener() {

        // Refresh clears the adapter and the paging flags before requesting page 1, so the first
        // response fills an empty list rather than appending to old rows.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            noMoreData = false;
            pageStart = 1;
            mAdapter.getData().clear();
            refreshLayout.setNoMoreData(false);
            mAdapter.notifyDataSetChanged();
            startReuqest();
        }).setOnLoadMoreListener(refreshLayout -> {
            // After the last page, load-more sends no request and only keeps the footer in its
            // no-more-data state.
            if (noMoreData) {
                refreshLayout.setNoMoreData(true);
            } else {
                startReuqest();
            }
        });


        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the error or no-network view reuses the pull-to-refresh path, so
                // paging is reset as well.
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
                OrderInfoListBean.ListBean mListBean = (OrderInfoListBean.ListBean) adapter.getData().get(position);
                int orderId = mListBean.getOrderId();
                switch (view.getId()){
                    case R.id.iv_orderPrint:
                        ((HomeMainActivity)getActivity()).printStrWireless(mListBean.getOrderId());
                        break;
                    case R.id.iv_callorderuser:
                        showCallPhoneDialog(mListBean,CALL_ORDER_USERPHONE);
                        break;
                    case R.id.tv_orderConfirm:
                        // The confirm button has one id but three roles: the action is chosen by
                        // its current label (contact rider, confirm delivery or notify pickup),
                        // and any other label does nothing.
                        TextView tvConfirm = view.findViewById(R.id.tv_orderConfirm);
                        String strConfim = tvConfirm.getText().toString();
                        if("联系骑手".equals(strConfim)){
                            showCallPhoneDialog(mListBean,CALL_ORDER_RUNERPHONE);
                        }else if("确认送达".equals(strConfim)){
                            showConfirmFinishDialog(orderId,position);
                        }else if("通知取餐".equals(strConfim)){
                            showInformTakeOrderDialog(mListBean.getOrderId());
                        }


                        break;
                }

            }
        });
    }

    /**
     * 通知取餐
     * @param orderId
     */
    private void showInformTakeOrderDialog(int orderId) {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否通知下单者取餐? \n请确认餐品已备齐!")
                .positiveText("通知取餐")
                .onPositive((dialog, which) -> informTakeOrderRequest(orderId))
                .negativeText("取消")
                .show();
    }

    private void informTakeOrderRequest(int orderId) {
        // Request code 3; on success the callback posts a flag-3 refresh event that this fragment
        // also receives, and the list reloads without printing because that message is excluded
        // there.
        request(3, ApiClient.confirmCompletionOrder(String.valueOf(orderId)), httpCallback,false,true,"正在通知取餐...");
    }

    /**
     * 确认送达
     * @param orderId
     */
    private void showConfirmFinishDialog(int orderId, int position) {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否确认本单商品已全部送达顾客手中?")
                .positiveText("确定")
                .onPositive((dialog, which) -> confirmFinish(orderId,position))
                .negativeText("取消")
                .show();
    }

    private void confirmFinish(int orderId,int needRemovePos) {
        // Remembers the row position from the moment the dialog was confirmed; the success branch
        // for code 2 removes that position.
        this.needRemovePos = needRemovePos;
        request(2, ApiClient.getConfirmFinishRequest(orderId), httpCallback,false,true,"确认完成中,请稍等...");
    }



    private void showCallPhoneDialog(OrderInfoListBean.ListBean mListBean, int phoneType) {
        MaterialDialog.Builder mMaterialDialogBulder = new MaterialDialog.Builder(getActivity());

        // Any phoneType other than CALL_ORDER_USERPHONE is treated as the rider's phone.
        if(phoneType == CALL_ORDER_USERPHONE){
            mPhoneNumber = mListBean.getOrderUserPhone();
            mMaterialDialogBulder.title("联系TA");
        }else{
            mPhoneNumber = mListBean.getOrderTransportRunerPhone();
            mMaterialDialogBulder.title("联系骑手");
        }
        mMaterialDialogBulder
                .content(mPhoneNumber)
                .positiveText("拨打")
                .onPositive((dialog, which) -> {

                    int mPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
                    // Without CALL_PHONE, the tap only asks for the permission (on API 23 and
                    // above) and returns without dialing on this tap.
                    if (mPermission != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            String[] mNeedRequests = {Manifest.permission.CALL_PHONE};
                            requestPermissions(mNeedRequests, 111);
                        }
                        return;
                    }

                    // ACTION_CALL places the call directly instead of opening the dialer, which is
                    // why the CALL_PHONE check above is needed.
                    Intent intentCall = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber));
                    startActivity(intentCall);
                }).negativeText("取消").show();

    }

    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int what, Result<HttpEntity> result) {
            if (result.isSucceed()) {
                HttpEntity mHttpEntity = result.get();
                int status = mHttpEntity.getStatus();
                switch (what) {
                    case 0://订单列表接口请求
                        // The data string is parsed into the page model; finishRefresh and
                        // finishLoadMore run after every status, so the spinners always stop.
                        if (NavUtils.requestSuccess(status)) {
                            String data = mHttpEntity.getData();
                            OrderInfoListBean mOrderInfoListBean = new Gson().fromJson(data, OrderInfoListBean.class);
                                setupListView(mOrderInfoListBean);

                        } else if (NavUtils.isNeedReLogin(status)) {
                            mStateLayout.showLoginView();
                        } else {
                            String message = mHttpEntity.getMessage();
                            mStateLayout.showErrorView(message);
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        break;
                    case 1:
                        if(NavUtils.requestSuccess(status)){
                            mAdapter.remove(needRemovePos);
                            mTotalCount -= 1;
                            updateTabMsg();
                        }else{
                            String errMessage = result.get().getMessage();
                            showErrorCookieBar(errMessage);
                        }
                        break;
                    case 2://确认完成接口请求
                        if(NavUtils.requestSuccess(status)){
                            // Removes the row locally and lowers the total by one instead of
                            // reloading the list, then tells the parent tab to update its count.
                            mAdapter.remove(needRemovePos);
                            mTotalCount -= 1;
                            updateTabMsg();
                        }else{
                            String errMessage = result.get().getMessage();
                            showErrorCookieBar(errMessage);
                        }
                        break;
                    case  3 ://通知取餐
                        if(NavUtils.requestSuccess(status)){
                            EventBus.getDefault().post(new ToRefreshWrap("通知发货中页面刷新",3));
                            NavUtils.getSuccessTipDialog(getActivity(),"通知取餐成功","请确认餐品已齐备");
                        }else{
                            String message = mHttpEntity.getMessage();
                            NavUtils.getErrorTipDialog(getActivity(),message);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                String error = result.error();
                // When the list request fails in transport, the list is replaced with the
                // no-network view and the spinners stop; when an action request fails, only a
                // toast is shown.
                if(what==0){
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    mStateLayout.showNoNetworkView(error);
                }else{
                    ToastyUtils.showInfoShortToast(error);
                }

            }

        }

    };

    /**
     * Despite its name, this handler runs on the main thread, as ThreadMode.MAIN sets, so it can
     * touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackgroundThread(ToRefreshWrap headWrap) {
        int flag = headWrap.getFlag();
        String message = headWrap.getMessage();
        if(3 == flag){
            // Any flag-3 message other than the new-order and notify-pickup notices is treated as
            // order text to print when the autoPrinter preference is on. The list refreshes for
            // every flag-3 event.
            if(!"有新订单了,刷新新订单页面".equals(message) && !"通知发货中页面刷新".equals(message)){
                if(SPUtils.getInstance().getBoolean("autoPrinter",false)){
                    if(EmptyUtils.isNotEmpty(message)){
                        NavUtils.bluetoothPrintOrderInfo(message,"orderInfo",0);//蓝牙打印
                    }}
            }
            mRefreshLayout.autoRefresh();
        }

    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first load happens when the fragment first becomes visible, through the same refresh
        // path a user pull would take.
        mRefreshLayout.autoRefresh();
    }

    private void startReuqest() {
        // Request code 0 selects the list branch of httpCallback; pageStart supplies the page,
        // while the literal first argument and isNeedAll are passed through unchanged.
        request(0, ApiClient.getOrderWithPacketListRequest("700", pageStart,isNeedAll), httpCallback,false,false);
    }

    private void setupListView(OrderInfoListBean mOrderInfoListBean) {
        List<OrderInfoListBean.ListBean> listTemp = mOrderInfoListBean.getList();
        // The total is stored and pushed to the parent tab even when the page turns out to be
        // empty.
        mTotalCount = mOrderInfoListBean.getTotalCount();
        updateTabMsg();

        mStateLayout.showContentView();

        // Only an empty first page shows the empty view. An empty or missing later page sets
        // noMoreData and appends nothing.
        if (pageStart == 1 && EmptyUtils.isEmpty(listTemp)) {
            mStateLayout.showEmptyView("暂无订单");
            return;
        }
        if (EmptyUtils.isEmpty(listTemp)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }

        // A page shorter than PAGESIZE is still appended but marks the end. For example, a full
        // page 1 is appended and pageStart becomes 2; a shorter page 2 is appended, noMoreData is
        // set and pageStart becomes 3, with no further requests.
        if (listTemp.size() < ConstantValues.PAGESIZE) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }

        mAdapter.addData(listTemp);
        pageStart++;

    }

    private void updateTabMsg() {
        // Casts getParentFragment to OperateOrdersFragment, so this fragment has to be nested in
        // one; getOrderAmount is called after each list load and each row removal.
        OperateOrdersFragment mParentFragment = (OperateOrdersFragment) getParentFragment();
         mParentFragment.getOrderAmount();
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        // Unregisters here to pair with the registration in initView, so events stop reaching a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
