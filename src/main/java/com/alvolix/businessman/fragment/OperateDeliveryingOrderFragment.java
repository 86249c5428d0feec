/*
 * Shows a paged list of orders in delivery and lets each row call the customer or the rider, print
 * the order, confirm delivery, or notify the customer to pick up. Pull-to-refresh and load-more
 * both go through startReuqest, and one shared HttpCallback dispatches every reply by its request
 * code: 0 fills the list, 2 removes the confirmed row, 3 announces the pickup notice. State passes
 * from a click to its later reply through fields, needRemovePos for the row to drop and
 * mPhoneNumber for the number to dial. An EventBus subscriber reloads the list, and may
 * auto-print, when a flag-3 refresh event arrives.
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
import com.alvolix.businessman.adapter.OperateDeliveryingOrderAdapter;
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

public class OperateDeliveryingOrderFragment extends LauFragment {
    private static final int CALL_ORDER_USERPHONE = 1;//联系下单者
    private static final int CALL_ORDER_RUNERPHONE = 2;//联系跑腿者
    /**
     * Next page to request; reset to 1 on refresh and advanced only after a non-empty page is
     * appended.
     */
    private int pageStart = 1;
    /**
     * Once set, load-more stops issuing requests until a pull-to-refresh clears it.
     */
    boolean noMoreData = false;
    private int mTotalCount;
    /**
     * Adapter position of the row whose delivery confirmation is in flight, read when the
     * request-code-2 reply succeeds.
     */
    private int needRemovePos;
   
    Unbinder unbinder;
    /**
     * Number shown in the most recently opened call dialog; the dial button reads this field, not
     * the row.
     */
    private String mPhoneNumber="";
    boolean isAutoPrint=false;
    private int isNeedAll=  2;
    RecyclerView mRecyclerview;
    StateLayout mStateLayout;
    SmartRefreshLayout mRefreshLayout;


 

    @Override
    public void initView(View view) {
        // The guard keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
       
        initRecyclerView();
    }
    private OperateDeliveryingOrderAdapter mAdapter;
    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        //解决嵌套滑动问题
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new OperateDeliveryingOrderAdapter(getActivity());
        mRecyclerview.setAdapter(mAdapter);
        setupListener();
    }

    private void setupListener() {
        // Refresh clears both the paging state and the adapter before requesting, so page 1
        // replaces the list instead of being appended to old rows.
        mRefreshLayout
        .setOnRefreshListener(
            layout -> {
                noMoreData = false;
                pageStart = 1;
                mAdapter.getData().clear();
                layout.setNoMoreData(false);
                mAdapter.notifyDataSetChanged();
               startReuqest();
            })
        .setOnLoadMoreListener(
            layout -> {
                if (noMoreData) {
                    layout.setNoMoreData(true);
                } else {
                    startReuqest();
                }
            });
      

      // Retry from the error or no-network view goes through autoRefresh, so it takes the same
      // reset path as a manual pull.
      mStateLayout.setRefreshListener(
          new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
              mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
              LoginUtil.getInstance().logout(getActivity());
            }
          });

      mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        OrderInfoListBean.ListBean listBean = (OrderInfoListBean.ListBean) adapter.getData().get(position);
        int orderId = listBean.getOrderId();

        switch (view.getId()) {
          case R.id.iv_callorderuser://联系TA
            showCallPhoneDialog(listBean,CALL_ORDER_USERPHONE);
            break;
          // Printing assumes the host activity is a HomeMainActivity; the cast throws otherwise.
          case R.id.iv_orderPrint://打印
            ((HomeMainActivity) getActivity()).printStrWireless(listBean.getOrderId());
            NavUtils.bluetoothPrintOrderInfoBean(listBean,"orderInfoBean",0);
            break;
          case R.id.tv_orderConfirm://按按钮文字执行对应操作
            TextView orderConfirmBtn = view.findViewById(R.id.tv_orderConfirm);
            
             // The confirm button is split by its current text, so the adapter's labels must match
             // these literals exactly; any other label does nothing.
             String btnDesc = orderConfirmBtn.getText().toString();
             if ("联系骑手".equals(btnDesc)) {
              //拨打电话联系跑腿者
              showCallPhoneDialog(listBean,CALL_ORDER_RUNERPHONE);
             }else if("确认送达".equals(btnDesc)){
               //确认订单已送达
               showConfirmFinishDialog(orderId,position);
             }  else if("通知取餐".equals(btnDesc)){
              showInformTakeOrderDialog(listBean.getOrderId());
             }
            break;
        }
      });
    }
    /* 
    通知用户取餐*/
    private void showInformTakeOrderDialog(int orderId) {
      new MaterialDialog.Builder(getActivity())
      .title("温馨提示")
      .content("是否通知下单者取餐? \n请确认餐品已备齐!")
      .positiveText("通知取餐")
      .onPositive((
          dialog, action) -> {
            informTakeOrderRequest(orderId);
          })
      .negativeText("取消")
      .show();
    }
    
    /* 
    通知下单者取餐*/
    private void informTakeOrderRequest(int orderId) {
      // Sent with request code 3; on success the reply posts a flag-3 event that this fragment
      // receives itself, so its own list reloads, without printing because that message is
      // excluded.
      request(3, ApiClient.confirmCompletionOrder(String.valueOf(orderId)), httpCallback, false,true,"正在通知取餐...");

    }

    //确认送达提示对话框
    private void showConfirmFinishDialog(int orderId,int position) {
        new MaterialDialog.Builder(getActivity())
            .title("温馨提示")
            .content("是否确认本单商品已全部送达顾客手中?")
            .positiveText("确定")
            .onPositive((
                dialog, action) -> {
                  confirmFinish(orderId,position);
                })
            .negativeText("取消")
            .show();
    }
  
    //确认送达请求
    private void confirmFinish(int orderId,int needRemovePos) {
      // The position is saved before the call because the reply arrives later in the shared
      // callback, which has only the request code to go on; a confirmation started before the
      // reply overwrites it.
      this.needRemovePos=needRemovePos;
      request(2, ApiClient.getConfirmFinishRequest(orderId), httpCallback, false,true,"确认完成中,请稍等...");
    }
  
    //联系下单者||联系跑腿者
    private void showCallPhoneDialog(OrderInfoListBean.ListBean listBean,int type) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // Any type other than CALL_ORDER_USERPHONE is treated as the rider number.
        if (type==CALL_ORDER_USERPHONE) {
          mPhoneNumber=listBean.getOrderUserPhone();
          builder.title("联系TA");
        } else {
          mPhoneNumber=listBean.getOrderTransportRunerPhone();
          builder.title("联系骑手");
        }

        builder.content(mPhoneNumber).positiveText("拨打")
            .onPositive((dialog, action) -> {
              // Without CALL_PHONE permission this tap only requests it and returns without
              // dialing.
              if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                  != PackageManager.PERMISSION_GRANTED) {

                //申请CALL_PHONE权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                  requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                }
                return;
              }
              startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber)));
            })
            .negativeText("取消")
            .show();


    }

    /** 刷新订单列表的事件,必要时自动打印订单 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackgroundThread(ToRefreshWrap refreshWrap) {
      int flag = refreshWrap.getFlag();
      String message = refreshWrap.getMessage();
      // Only flag 3 acts. Any non-empty message other than the new-order and notify-pickup
      // notices is printed when autoPrinter is on.
      if (3 == flag) {
        if (!"有新订单了,刷新新订单页面".equals(message) && !"通知发货中页面刷新".equals(message)) {
          if(SPUtils.getInstance().getBoolean("autoPrinter",false) && EmptyUtils.isNotEmpty(message)){
            NavUtils.bluetoothPrintOrderInfo(message, "orderInfo", 0);
          }
        }
        // Any flag-3 event reloads the list, whether or not it printed.
        mRefreshLayout.autoRefresh();

      }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first load starts here rather than in initView, so the request goes out only when
        // the tab is first shown.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_commonlist;
    }

    @Override
    public void init() {

    }

    private void startReuqest() {
        // Request code 0; the filter string and isNeedAll are passed as they stand, with pageStart
        // selecting the page.
        request(0, ApiClient.getOrderWithPacketListRequest("75,80",pageStart, isNeedAll), httpCallback, false,false);
    }
    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int what, Result<HttpEntity> response) {
            // A failed transport is handled at the bottom; a delivered reply is then judged by its
            // status field.
            if (response.isSucceed()) {
                HttpEntity httpEntity = response.get();
                int status = httpEntity.getStatus();
                switch (what) {
                    case 0:
                        if (NavUtils.requestSuccess(status)) {
                          String data = httpEntity.getData();
                            OrderInfoListBean orderInfoListBean = new Gson().fromJson(data, OrderInfoListBean.class);
                            setupListView(orderInfoListBean);
                        } else {
                          // A re-login status shows the login view; any other failure shows the
                          // server message.
                          if(NavUtils.isNeedReLogin(status)) mStateLayout.showLoginView();
                          else {
                            String message = httpEntity.getMessage();
                            mStateLayout.showErrorView(message);
                          }
                        }
                        // Both spinners are stopped whichever one started this request, since the
                        // callback cannot tell refresh from load-more.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        break;
                    case 1:
                    case 2://确认送达
                        if (NavUtils.requestSuccess(status)) {
                         // Removes the row saved in confirmFinish and lowers the total by one
                         // before asking the parent to update its tab counts.
                         mAdapter.remove(needRemovePos);
                          mTotalCount = mTotalCount - 1;
                          updateTabMsg();
                        } else {
                           String message = response.get().getMessage();
                           showErrorCookieBar(message);
                        }
                      break;
                    case 3://通知用户取餐
                      if (NavUtils.requestSuccess(status)) {
                        EventBus.getDefault().post(new ToRefreshWrap("通知发货中页面刷新",3));
                        NavUtils.getSuccessTipDialog(getActivity(),"通知取餐成功","请确认餐品已齐备");
                      } else {
                       String message = httpEntity.getMessage();
                       NavUtils.getErrorTipDialog(getActivity(),message);
                      }
                      break;
                    default:
                        break;
                }
            } else {
                String error = response.error();
                // Only the list request owns the state layout, so only it switches to the
                // no-network view; action failures show a toast.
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

  /**
   * Example: a refresh that returns no items shows the empty view; a later page that returns none
   * marks the end; a page shorter than ConstantValues.PAGESIZE is still appended but marks the
   * end, and pageStart moves from 2 to 3 only when items were added.
   */
  private void setupListView(OrderInfoListBean orderInfoListBean) {
     final List<OrderInfoListBean.ListBean> list = orderInfoListBean.getList();
      mTotalCount = orderInfoListBean.getTotalCount();
      updateTabMsg();
      // The content view is shown first so an earlier error or empty view is cleared before the
      // checks below may replace it.
      mStateLayout.showContentView();
      //判断集合是否为空,为空就显示没有内容
      if (pageStart == 1 && EmptyUtils.isEmpty(list)) {
          mStateLayout.showEmptyView("暂无订单");
          return;
      }
      if (EmptyUtils.isEmpty(list)) {
          noMoreData = true;
          mRefreshLayout.setNoMoreData(true);
          return;
      }

      //判断是否已加载完全部数据
      if (list.size() < ConstantValues.PAGESIZE) {
          noMoreData = true;
          mRefreshLayout.setNoMoreData(true);
      }
    
      mAdapter.addData(list);
      pageStart++;
  }

  private void updateTabMsg() {
    // The fragment must be hosted as a child of OperateOrdersFragment; this cast throws otherwise.
    OperateOrdersFragment fragment = (OperateOrdersFragment) getParentFragment();
    fragment.getOrderAmount();
  }

  @Override
  public void onDestroy() {
    // Unregistering here pairs with the registration in initView so the bus stops delivering to a
    // destroyed fragment.
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }
}
