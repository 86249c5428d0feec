/*
 * Shows a paged list of orders filtered by a status string from the fragment's arguments, and lets
 * the merchant act on each row: copy its number, view tracking, print, cancel after a password
 * check, phone the customer or rider, and move the order forward. Every server call goes through
 * CallServer with a request code, and the single httpCallback switches on that code to parse the
 * data, reload the list, update the tab badge counts and post ToRefreshWrap events. The EventBus
 * subscriber reads those flags back, so other instances with a different status reload when a flag
 * they watch arrives. The clicked row's data is kept in fields, so dialogs and responses that
 * finish later still know which order they act on.
 */
package com.alvolix.businessman.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.ScanCodeForGrabOrdersResultActivity;
import com.alvolix.businessman.adapter.CommonOrderListNewAdapter;
import com.alvolix.businessman.adapter.OrderTrackingListAdapter;
import com.alvolix.businessman.entity.OrderAmountBean;
import com.alvolix.businessman.entity.OrderInfoListBean;
import com.alvolix.businessman.entity.OrderListBean;
import com.alvolix.businessman.entity.OrderTrackingDateBean;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.hipermission.HiPermission;
import com.alvolix.businessman.utils.hipermission.PermissionCallback;
import com.alvolix.businessman.utils.hipermission.PermissionItem;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.loadsir.callback.EmptyLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.LoadingLoadSirCallback;
import com.alvolix.businessman.view.loadsir.core.LoadService;
import com.alvolix.businessman.view.loadsir.core.LoadSir;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.distributor.fast.FastManager;
import com.alvolix.distributor.fast.module.fragment.FastRefreshLoadFragment;
import com.alvolix.distributor.fast.widget.tablayout.CommonTabLayout;
import com.alvolix.distributor.fast.widget.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperateOrderListFragment extends FastRefreshLoadFragment {
    /**
     * Set from the "orderStatus" argument. Its value ("50", "60,70" or "75,80") picks both the
     * list request in loadData and the refresh flags the subscriber reacts to.
     */
    private String mOrderStatus;
    /**
     * Order id of the row clicked last. Each child click overwrites it, so it always refers to the
     * latest row the user touched, not to the row an earlier dialog was opened for.
     */
    private int mOrderId;
    /**
     * Captured when the cancel dialog opens, so a password check that succeeds later cancels that
     * order even if mOrderId has since moved to another row.
     */
    private int mChoicedOrderId;
    private OrderListBean.ListBean adapterItemBean;
    /**
     * Kept so the success branch of the password check can dismiss the dialog. On a failed check
     * the response only shows an error, so the dialog stays up for another try.
     */
    private MaterialDialog mVerfyPasswordDialog;

    /**
     * Registered anew each time a tracking dialog opens. getOrderTracking and the tracking
     * branches of httpCallback use it, so it must exist before a tracking request is sent.
     */
    private LoadService mLoadService;
    private RecyclerView mRlvItem;
    /**
     * Request codes sent with each CallServer request and handed back to httpCallback, which
     * switches on them. Each code must stay distinct, or two kinds of response would fall into the
     * same branch.
     */
    private static final int ACCEPTORDER = 10001;
    private static final int CANCELORDER = 10002;
    private static final int CONFIRMFINISH = 10003;
    private static final int DELIVERYORDERBYSELF = 10004;
    private static final int INFORMTAKEORDER = 10005;
    private static final int GETORDERAMOUNT = 10006;
    private static final int VERIFY_PASSWORD_FOR_CANCEL_ORDER = 10007;
    private static final int SEND_PRINT_ORDER = 10008;
    private static final int NOTICE_TO_TAKE_MEAL = 10009;
    private static final int NOTICE_TO_TAKE_MEAL_SECOND_STEP = 10010;
    private static final int GET_ORDER_TRACKING = 10011;
    private static final int GET_ORDER_LIST = 10012;


    /**
     * Passed as the last argument of every list request. It is not assigned anywhere in this
     * class, so it keeps the int default of 0.
     */
    private int type;
    private LauEntityRequest<HttpEntity> mEntityRequest;

    /**
     * One handler for every request this fragment makes. The success and failure branches each
     * dispatch on the request code, and codes without a case of their own fall to a default.
     */
    private final HttpCallback<HttpEntity> httpCallback = (requestCode, result) -> {
        // Responses can arrive after the fragment is detached or its activity is finishing.
        // Touching views, dialogs or getActivity() then would fail, so such late results are
        // dropped.
        if (isAdded() && !ObjectUtils.isEmpty(getActivity()) && !getActivity().isFinishing()) {
            if (result.isSucceed()) {
                String data = result.get().getData();
                switch (requestCode) {
                    case GET_ORDER_LIST:
                        // Parses the page of orders and hands the list, together with a custom
                        // empty-state text, to the framework's request control, which owns paging
                        // and display.
                        OrderListBean orderListBean = new Gson().fromJson(data, OrderListBean.class);
                        List<OrderListBean.ListBean> listBeans = orderListBean.getList();
                        FastManager.getInstance().getHttpRequestControl()
                                .httpRequestSuccessWithCustomEmptyMsg(getIHttpRequestControl(10), listBeans, "暂时没有订单哟,过会再来看看吧");
                        break;
                    case GET_ORDER_TRACKING:
                        // Fills the open tracking dialog. This relies on mLoadService and mRlvItem
                        // having been set by showOrderTrackingDialog.
                        OrderTrackingDateBean orderTrackingDateBean = new Gson().fromJson(data, OrderTrackingDateBean.class);
                        setUpVerticalStepView(orderTrackingDateBean);
                        break;
                    // Reloads this list, then posts flag 16. The subscriber reloads the "60,70"
                    // and "75,80" instances on that flag.
                    case NOTICE_TO_TAKE_MEAL:
                        showSuccessCookieBar("通知取餐成功!");
                        mRefreshLayout.autoRefresh();
                        EventBus.getDefault().post(new ToRefreshWrap("刷新待完成页面", 16));
                        break;
                    // Refreshes the badge counts and posts flag 3. No branch of this class's
                    // subscriber handles flag 3.
                    case INFORMTAKEORDER:
                        getOrderAmount();
                        EventBus.getDefault().post(new ToRefreshWrap("通知发货中页面刷新", 3));
                        NavUtils.getSuccessTipDialog(getActivity(), "通知取餐成功", "请确认餐品已齐备");
                        break;
                    case SEND_PRINT_ORDER:
                        showSuccessCookieBar("连接成功,等待打印...");
                        break;
                    // The cancel request goes out only after the server accepts the password, and
                    // it targets mChoicedOrderId. The dialog is dismissed only here, on success.
                    case VERIFY_PASSWORD_FOR_CANCEL_ORDER:
                        cancelOrder(mChoicedOrderId);
                        if (ObjectUtils.isNotEmpty(mVerfyPasswordDialog)) {
                            mVerfyPasswordDialog.dismiss();
                        }
                        break;
                    case NOTICE_TO_TAKE_MEAL_SECOND_STEP:
                        showSuccessCookieBar("通知取餐成功!");
                        mRefreshLayout.autoRefresh();
                        EventBus.getDefault().post(new ToRefreshWrap("刷新待完成页面", 16));
                        break;
                    // Turns the three counts into badges on tabs 0, 1 and 2 of the host's tab
                    // layout.
                    case GETORDERAMOUNT:
                        OrderAmountBean orderAmountBean = new Gson().fromJson(data, OrderAmountBean.class);
                        setupTabMsg(orderAmountBean);
                        break;
                    // Flag 7 makes the "60,70" and "75,80" instances reload, so an accepted order
                    // shows up in those lists.
                    case ACCEPTORDER:
                        mRefreshLayout.autoRefresh();
                        showSuccessCookieBar("接单成功,快去备餐吧!");
                        EventBus.getDefault().post(new ToRefreshWrap("刷新待出餐页面", 7));
                        break;
                    // Flag 17, like flag 9 below, matches no branch of this class's subscriber, so
                    // only this list reloads here.
                    case CANCELORDER:
                        showSuccessCookieBar("取消订单成功!");
                        mRefreshLayout.autoRefresh();
                        EventBus.getDefault().post(new ToRefreshWrap("刷新待出餐页面", 17));
                        break;
                    case CONFIRMFINISH:
                        mRefreshLayout.autoRefresh();
                        EventBus.getDefault().post(new ToRefreshWrap("刷新已完成页面", 9));
                        break;
                    case DELIVERYORDERBYSELF:
                        mRefreshLayout.autoRefresh();
                        EventBus.getDefault().post(new ToRefreshWrap("刷新待完成页面", 16));
                        break;
                    default:
                        break;
                }
            } else {
                // The failure branch keeps the same request-code dispatch. logicCode is the
                // server's own code and is compared only for cancellation.
                String errorMessage = result.error();
                int logicCode = result.getLogicCode();
                switch (requestCode) {
                    // Shows the error inside the tracking dialog. The retry handler registered
                    // with LoadSir calls getOrderTracking again.
                    case GET_ORDER_TRACKING:
                        mLoadService.showErrorCallback(errorMessage);
                        break;
                    case GET_ORDER_LIST:
                        FastManager.getInstance().getHttpRequestControl()
                                .httpRequestError(getIHttpRequestControl(10), logicCode, result.error());
                        break;
                    // A failed count request goes through setupTabMsg(null), which sets all three
                    // counts to 0 and so hides every badge.
                    case GETORDERAMOUNT:
                        setupTabMsg(null);
                        break;
                    case NOTICE_TO_TAKE_MEAL:
                        showErrorCookieBar(errorMessage);
                        break;
                    case CANCELORDER:
                        // With logicCode 20000 the list also reloads after the message. Any other
                        // code only shows the message and leaves the list as it was.
                        if (logicCode == 20000) {
                            showErrorCookieBar(errorMessage);
                            mRefreshLayout.autoRefresh();
                        } else {
                            showErrorCookieBar(errorMessage);
                        }
                        break;
                    // Covers accepting, confirming, printing, delivery and password errors. Each
                    // shows only the server message, so nothing reloads and the password dialog
                    // stays open.
                    default:
                        showErrorCookieBar(errorMessage);
                        break;
                }
            }
        }
    };

    @Override
    public void beforeSetContentView() {
        // Reads the status stored by newInstantiate. Without arguments, mOrderStatus stays null.
        if (getArguments() != null) {
            mOrderStatus = getArguments().getString("orderStatus");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new CommonOrderListNewAdapter(getActivity());
    }

    @Override
    public int getContentLayout() {
        return R.layout.fast_layout_refresh_recycler;
    }

    /**
     * Called by the refresh/load-more framework with the page to fetch. For example, status
     * "60,70" with pageIndex 1 sends getOrderWithPacketListRequest1("60,70", 1, 2, type). It also
     * requests the badge counts every time, so they follow each refresh and each page load.
     */
    @Override
    public void loadData(int pageIndex) {
        if (mOrderStatus.equals("50")) {
            mEntityRequest = ApiClient.getOrderWithPacketListRequest1("50", pageIndex, 2, type);
        } else if (mOrderStatus.equals("60,70")) {
            mEntityRequest = ApiClient.getOrderWithPacketListRequest1("60,70", pageIndex, 2, type);
        } else if (mOrderStatus.equals("75,80")) {
            mEntityRequest = ApiClient.getOrderWithPacketListRequest1("75,80", pageIndex, 2, type);
        }
        // The final false arguments differ from the user actions below, which pass true and a
        // progress message. Only those action requests supply text to show while they run.
        CallServer.getInstance().request(GET_ORDER_LIST, mContext, mEntityRequest, httpCallback, false, false);
        getOrderAmount();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    private int operatedItemPos;

    /**
     * Child clicks are debounced by NavUtils.isSingleClick. The row's bean, id and position are
     * stored in fields before the switch on view id, so every action and later response reads the
     * current row.
     */
    @Override
    public void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        if (NavUtils.isSingleClick()) {
            adapterItemBean = (OrderListBean.ListBean) adapter.getData().get(position);
            mOrderId = adapterItemBean.getOrderId();
            operatedItemPos = position;
            switch (view.getId()) {
                case R.id.stv_orderNumber:
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("Label", adapterItemBean.getOrderNumber()));
                    ToastyUtils.showSuccessShortToast("订单号复制成功!");
                    break;
                case R.id.stv_orderDeliveryTimeInfo:
                    showOrderTrackingDialog(mOrderId);
                    break;
                case R.id.iv_printer:
                    confirmWhetherPrintOrder(adapterItemBean.getOrderId());
                    break;
                case R.id.sbt_cancel:
                    showCancelDialog(adapterItemBean);
                    break;
                case R.id.sbt_contactCustomer:
                    // Both the bean and its phone must be non-empty. Otherwise the user gets a
                    // warning and no dialog opens.
                    if (ObjectUtils.isNotEmpty(adapterItemBean) && ObjectUtils.isNotEmpty(adapterItemBean.getOrderUserPhone())) {
                        showCallPhoneDialog(adapterItemBean.getOrderUserPhone());
                    } else {
                        showWarnCookieBar("用户没有留下电话号码...");
                    }
                    break;
                case R.id.sbt_contactRunner:
                    //联系骑手
                    if (ObjectUtils.isNotEmpty(adapterItemBean) && ObjectUtils.isNotEmpty(adapterItemBean.getOrderTransportRunerPhone())) {
                        showCallPhoneDialog(adapterItemBean.getOrderTransportRunerPhone());
                    } else {
                        showWarnCookieBar("骑手电话没有留下电话号码...");
                    }
                    break;
                case R.id.sbt_confirm:
                    // The button's current text chooses the action, so these labels must match
                    // exactly what the row shows. Any other text falls through and nothing
                    // happens. "确认送达" and "确认完成" both end in confirmFinish, but only after their
                    // own confirmation dialog.
                    String stringExtra = ((SuperButton) view.findViewById(R.id.sbt_confirm)).getText().toString();
                    if ("确认送达".equals(stringExtra)) {
                        showConfirmFinishDialog(adapterItemBean.getOrderId());
                    } else if ("立即送".equals(stringExtra)) {
                        showDeliveryBySelfDialog(adapterItemBean.getOrderId());
                    } else if ("确认完成".equals(stringExtra)) {
                        showBusinessConfirmFinishDialog(mOrderId);
                    } else if ("立即接单".equals(stringExtra)) {
                        acceptOrder(adapterItemBean.getOrderId());
                    } else if ("通知取餐".equals(stringExtra)) {
                        noticeToTakeMeal(adapterItemBean.getOrderId());
                    }
                    break;
            }
        }
    }


    /**
     * Builds the fragment with its status in the arguments Bundle. Android restores arguments when
     * it recreates a fragment, so the status survives that, unlike a value passed to a
     * constructor.
     */
    public static OperateOrderListFragment newInstantiate(String orderStatus) {
        OperateOrderListFragment operateOrderListFragment = new OperateOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderStatus", orderStatus);
        operateOrderListFragment.setArguments(bundle);
        return operateOrderListFragment;
    }

    /**
     * Builds and shows the tracking dialog, then registers LoadSir on its container before the
     * first request. getOrderTracking uses mLoadService, so the registration must come first.
     * Tapping the LoadSir view retries with the same orderId.
     */
    private void showOrderTrackingDialog(int orderId) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .title("订单追踪")
                .customView(R.layout.dialog_order_tracking, true)
                .positiveText("确定")
                .positiveColor(ColorUtils.getColor(R.color.text_black))
                .build();
        // Views are found in the dialog's custom layout and kept in fields, because the response
        // that fills them arrives later in httpCallback.
        mRlvItem = materialDialog.findViewById(R.id.recyclerview);
        LinearLayout linearLayout = materialDialog.findViewById(R.id.ly_item);

        materialDialog.setCanceledOnTouchOutside(true);
        materialDialog.show();
        mLoadService = LoadSir.getDefault().register(linearLayout, v -> getOrderTracking(orderId));
        getOrderTracking(orderId);
    }

    /**
     * 获取订单追踪
     */
    private void getOrderTracking(int orderId) {
        // Shows the loading state before sending. The tracking branches of httpCallback replace it
        // with success, empty or error.
        mLoadService.showCallback(LoadingLoadSirCallback.class);
        LauEntityRequest<HttpEntity> orderTrackingRequest = ApiClient.getOrderTrackingRequest(orderId);
        CallServer.getInstance().request(GET_ORDER_TRACKING, mContext, orderTrackingRequest, httpCallback, false, false);
    }

    /**
     * Switches to success first, then back to the empty view when the list is null or empty. Only
     * a non-empty list gets a layout manager and adapter.
     */
    private void setUpVerticalStepView(OrderTrackingDateBean orderTrackingDateBean) {
        List<OrderTrackingDateBean.ListBean> listBeans = orderTrackingDateBean.getList();
        mLoadService.showSuccess();
        if (ObjectUtils.isEmpty(listBeans)) {
            mLoadService.showCallback(EmptyLoadSirCallback.class);
            return;
        }
        mRlvItem.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        //禁用RecycleView嵌套滑动
        mRlvItem.setNestedScrollingEnabled(false);
        OrderTrackingListAdapter mRoundListAdapter = new OrderTrackingListAdapter(getActivity(), listBeans);
        mRlvItem.setAdapter(mRoundListAdapter);
        mRoundListAdapter.addData(listBeans);
    }

    /**
     * 通知取餐
     */
    private void noticeToTakeMeal(int orderId) {
        // Unlike informTakeOrderRequest, this uses confirmCompletionOrder with the id as a string
        // plus a second "orderId" argument. Its success reloads the list and posts flag 16.
        LauEntityRequest<HttpEntity> entityRequest = ApiClient.confirmCompletionOrder(String.valueOf(orderId), "orderId");
        CallServer.getInstance().request(NOTICE_TO_TAKE_MEAL, mContext, entityRequest, httpCallback, false, true, "正在通知取餐...");

    }

    /**
     * 询问打印小票
     *
     * @param orderId 订单号
     */
    private void confirmWhetherPrintOrder(int orderId) {
        // Asks before printing. Only the positive button sends the print request, and "取消" just
        // closes the dialog.
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否打印该笔订单")
                .positiveText("打印")
                .onPositive((dialog1, which1) -> {
                    sendPrintOrderRequest(orderId);
                })
                .negativeText("取消")
                .show();
    }

    /**
     * 发送打印请求
     *
     * @param orderId 订单号
     */
    private void sendPrintOrderRequest(int orderId) {
        // Success only shows a status bar. A failure goes to the default branch and shows the
        // server message.
        LauEntityRequest<HttpEntity> entityRequest = ApiClient.printOrderOldRequest(orderId);
        CallServer.getInstance().request(SEND_PRINT_ORDER, mContext, entityRequest, httpCallback, false, true, "正在连接打印机,请稍等...");
    }

    /**
     * Same outcome as showConfirmFinishDialog, namely confirmFinish on the positive button. Only
     * the prompt text differs, matching the "确认完成" label.
     */
    private void showBusinessConfirmFinishDialog(int id) {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("请确认用户是否已取餐 !")
                .positiveText("确定")
                .onPositive((dialog1, which) -> {
                    confirmFinish(id);
                }).negativeText("取消").show();
    }

    /**
     * Shown for the "立即送" label. Confirming sends the self-delivery request, and its success posts
     * flag 16.
     */
    private void showDeliveryBySelfDialog(int id) {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否确认本单自行配送?")
                .positiveText("确定")
                .onPositive((dialog1, which) -> {
                    deliveryOrderBySelf(id);
                }).negativeText("取消").show();
    }

    private void deliveryOrderBySelf(int orderId) {
        LauEntityRequest<HttpEntity> entityRequest = ApiClient.getDeliveryOrderBySelfRequest1(orderId);
        CallServer.getInstance().request(DELIVERYORDERBYSELF, mContext, entityRequest, httpCallback, false, true, "正在操作,请稍等...");

    }

    private void showInformTakeOrderDialog(int orderId) {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否通知下单者取餐? \n请确认餐品已备齐!")
                .positiveText("通知取餐")
                .onPositive((dialog1, which) -> {
                    informTakeOrderRequest(orderId);
                }).negativeText("取消").show();
    }

    private void informTakeOrderRequest(int orderId) {
        LauEntityRequest<HttpEntity> entityRequest = ApiClient.confirmCompletionOrder1(String.valueOf(orderId));
        CallServer.getInstance().request(INFORMTAKEORDER, mContext, entityRequest, httpCallback, false, true, "正在通知取餐...");
    }

    private void showConfirmFinishDialog(int id) {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否确认本单商品已全部送达顾客手中?")
                .positiveText("确定")
                .onPositive((dialog1, which) -> {
                    confirmFinish(id);
                }).negativeText("取消").show();
    }

    /**
     * Success reloads this list and posts flag 9. Failures fall to the default branch.
     */
    private void confirmFinish(int orderId) {
        LauEntityRequest<HttpEntity> entityRequest = ApiClient.getConfirmFinishRequest1(orderId);
        CallServer.getInstance().request(CONFIRMFINISH, mContext, entityRequest, httpCallback, false, true, "确认完成中,请稍等...");
    }

    private void showCallRunerPhoneDialog(OrderInfoListBean.ListBean data) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("联系骑手");
        builder.content(data.getOrderTransportRunerPhone())
                .positiveText("拨打")
                .onPositive((dialog1, which) -> {
                    // 检查是否获得了权限（Android6.0运行时权限）
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // 没有获得授权，申请授权
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // 申请授权。
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                        }
                        return;
                    } else {
                        // 拨打电话
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.getOrderTransportRunerPhone())));
                    }
                })
                .negativeText("取消")
                .show();
    }

    /**
     * Stores the order id, then opens a dialog with a password input. After show() the positive
     * button's listener is replaced, so its click runs the empty check below before verification.
     * The dialog field is kept so the success branch can close it.
     */
    private void showCancelDialog(OrderListBean.ListBean orderListBean) {
        mChoicedOrderId = orderListBean.getOrderId();
        mVerfyPasswordDialog = new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("经常取消订单会降低店铺访问量以及下单率，是否继续取消订单?\n\n请验证登录密码:")
                .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input("请输入登录密码", null, (dialog, input) -> verifyPasswordForCancelOrder(input.toString()))
                .positiveText("确认取消")
                .negativeText("放弃")
                .show();
        mVerfyPasswordDialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(v -> {
            // Trimmed first, so a password made only of spaces counts as empty and is rejected
            // without a request.
            String password = mVerfyPasswordDialog.getInputEditText().getText().toString().trim();
            if (ObjectUtils.isEmpty(password)) {
                showWarnCookieBar("请输入登录密码!");
                return;
            }
            verifyPasswordForCancelOrder(password);
        });
    }

    /**
     * The result comes back as VERIFY_PASSWORD_FOR_CANCEL_ORDER. Only success goes on to
     * cancelOrder, so the order can't be cancelled without a server-accepted password.
     */
    private void verifyPasswordForCancelOrder(String password) {
        LauEntityRequest<HttpEntity> entityRequest = ApiClient.verifyPasswordForCancelOrderRequest(password);
        CallServer.getInstance().request(VERIFY_PASSWORD_FOR_CANCEL_ORDER, mContext, entityRequest, httpCallback, false, true, "正在验证登录密码,请稍等...");
    }

    /**
     * Sent directly from the "立即接单" button with no confirmation dialog. Success posts flag 7.
     */
    private void acceptOrder(int orderId) {
        LauEntityRequest<HttpEntity> entityRequest = ApiClient.acceptOrderRequest(orderId);
        CallServer.getInstance().request(ACCEPTORDER, mContext, entityRequest, httpCallback, false, true, "正在接单...");
    }

    /**
     * Reached only from a successful password check, with mChoicedOrderId as its argument.
     */
    private void cancelOrder(int orderId) {
        LauEntityRequest<HttpEntity> entityRequest = ApiClient.cancelOrderRequest(orderId);
        CallServer.getInstance().request(CANCELORDER, mContext, entityRequest, httpCallback, false, true, "正在取消订单...");
    }

    private void toScanCodeForGrabOrdersResultActivity(int alertType, String msg) {
        Intent intent = new Intent(getActivity(), ScanCodeForGrabOrdersResultActivity.class);
        intent.putExtra("alertType", alertType);
        intent.putExtra("msg", msg);
        startActivity(intent);
    }

    private void noticeToTakeMealSecondStep() {
        LauEntityRequest<HttpEntity> entityRequest = ApiClient.getDeliveryOrderBySelfRequest1(mOrderId);
        CallServer.getInstance().request(NOTICE_TO_TAKE_MEAL_SECOND_STEP, mContext, entityRequest, httpCallback, false, false);
    }

    /**
     * Shows the number first. Only the positive button goes on to the permission check, which then
     * dials.
     */
    private void showCallPhoneDialog(String receiverPhone) {
        new MaterialDialog.Builder(getActivity())
                .title("联系TA")
                .content(receiverPhone)
                .positiveText("拨打")
                .onPositive((dialog, which) -> checkPermission(receiverPhone))
                .negativeText("取消")
                .show();
    }

    /**
     * Requests CALL_PHONE through HiPermission with custom title, message and styles. Two of the
     * four callbacks, onFinish and onGuarantee, start ACTION_CALL with a "tel:" URI for the given
     * number. onClose and onDeny are empty, so those outcomes end without a call.
     */
    private void checkPermission(String orderUserPhone) {
        List<PermissionItem> permissons = new ArrayList<>();
        PermissionItem permissionItem = new PermissionItem(Manifest.permission.CALL_PHONE, getString(R.string.permission_callphone), R.drawable.permission_ic_phone);
        permissons.add(permissionItem);
        HiPermission.create(getActivity())
                .title(getString(R.string.permission_cus_title))
                .permissions(permissons)
                .msg(getString(R.string.permission_cus_msg))
                .animStyle(R.style.PermissionAnimModal)
                .style(R.style.PermissionDefaultNormalStyle)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onFinish() {
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + orderUserPhone)));
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + orderUserPhone)));
                    }
                });
    }


    /**
     * Runs on the main thread, as the annotation states, so it may call autoRefresh directly. Each
     * instance filters the flag by its own status. For example, flag 7 from ACCEPTORDER reloads
     * the "60,70" and "75,80" instances while "50" ignores it, and flag 1 reloads only "50".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackgroundThread(ToRefreshWrap toRefreshWrap) {
        int refreshFlag = toRefreshWrap.getFlag();
        if (mOrderStatus.equals("50")) {
            if (1 == refreshFlag) {
                mRefreshLayout.autoRefresh();
            }
        } else if (mOrderStatus.equals("60,70") || mOrderStatus.equals("75,80")) {
            if (7 == refreshFlag || 16 == refreshFlag) {
                KLog.json("订单状态: " + mOrderStatus + "   " + refreshFlag);
                mRefreshLayout.autoRefresh();
            }
        } else if (mOrderStatus.equals("75,80")) {
            if (16 == refreshFlag) {
                mRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Public, and fired without a progress message on every loadData and after informing pickup.
     * The response is handled in the GETORDERAMOUNT branches.
     */
    public void getOrderAmount() {
        LauEntityRequest<HttpEntity> entityRequest = ApiClient.getOrderAmountRequest();
        CallServer.getInstance().request(GETORDERAMOUNT, mContext, entityRequest, httpCallback, false, false);
    }

    /**
     * Maps first, second and third to tabs 0, 1 and 2. A null bean sets all three to 0, which
     * hides every badge. Integer.valueOf throws on null or non-numeric text, and the catch stops
     * the remaining updates. For example, "3", "x", "5" shows 3 on tab 0 and leaves tabs 1 and 2
     * unchanged.
     */
    private void setupTabMsg(OrderAmountBean orderAmountBean) {
        try {
            String daiChuCan;
            String daiWanCheng;
            String yiWanCheng;
            if (EmptyUtils.isNotEmpty(orderAmountBean)) {
                daiChuCan = orderAmountBean.getFirst();
                daiWanCheng = orderAmountBean.getSecond();
                yiWanCheng = orderAmountBean.getThird();
                showSlidingtablayoutMsg(0, Integer.valueOf(daiChuCan));
                showSlidingtablayoutMsg(1, Integer.valueOf(daiWanCheng));
                showSlidingtablayoutMsg(2, Integer.valueOf(yiWanCheng));
            } else {
                showSlidingtablayoutMsg(0, 0);
                showSlidingtablayoutMsg(1, 0);
                showSlidingtablayoutMsg(2, 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 给标签栏设置消息数
     *
     * @param position 哪个Item
     * @param num      显示的数字.等于0隐藏
     */
    public void showSlidingtablayoutMsg(int position, int num) {
        // Looks the tab layout up in the host activity, not in this fragment. If the host has no
        // view with that id, or the fragment is detached, nothing changes.
        if (isAdded() && !ObjectUtils.isEmpty(getActivity()) && !getActivity().isFinishing()) {
            CommonTabLayout slidingtablayout = getActivity().findViewById(R.id.slidingtablayout);
            if (EmptyUtils.isNotEmpty(slidingtablayout)) {
                // A count of 0 hides the badge. Any other count is shown and its badge background
                // is recolored after showMsg, so the MsgView must exist at that point.
                if (num == 0) {
                    slidingtablayout.hideMsg(position);
                } else {
                    slidingtablayout.showMsg(position, num);
                    MsgView msgView = slidingtablayout.getMsgView(position);
                    if (msgView != null) {
                        msgView.setBackgroundColor(Color.parseColor("#FD4A2E"));
                    }
                }
            }
        }
    }

    @Override
    public View.OnClickListener getCustomerClickListener() {
        // The framework's custom click action here logs the user out through LoginUtil with this
        // fragment's context.
        return v -> LoginUtil.getInstance().logout(mContext);
    }
}
