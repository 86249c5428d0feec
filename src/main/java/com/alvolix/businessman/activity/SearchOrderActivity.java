/*
 * Searches orders by a number typed into the title bar field and lets the user act on each
 * matching order. Confirming a search, with the right title button or the keyboard's search
 * action, stores the text in mSearchText, enables pull-to-refresh and triggers autoRefresh. The
 * refresh listener then resets paging and calls startReuqest, whose own callback hands the parsed
 * page to setupRecyclerView. Buttons on each row open confirmation dialogs that send requests
 * tagged with request codes, and the shared httpCallback switches on that code to refresh the
 * list, show a message or post a ToRefreshWrap event. Cancelling takes two requests: the password
 * check runs first, and only its success sends cancelOrder for the id saved in mChoicedOrderId.
 */
package com.alvolix.businessman.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aries.ui.view.radius.RadiusEditText;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.CommonOrderListNewAdapter;
import com.alvolix.businessman.adapter.OrderTrackingListAdapter;
import com.alvolix.businessman.entity.OrderListBean;
import com.alvolix.businessman.entity.OrderTrackingDateBean;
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
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.lautitle.OnTitleBarListener;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.loadsir.callback.EmptyLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.LoadingLoadSirCallback;
import com.alvolix.businessman.view.loadsir.core.LoadService;
import com.alvolix.businessman.view.loadsir.core.LoadSir;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchOrderActivity extends LauActivity {

    @BindView(R.id.et_search)
    RadiusEditText mEtSearch;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Set only when a search is confirmed, not on each keystroke; refreshes and page loads send
     * this value, so they repeat the last confirmed search even after the field has been edited.
     */
    private String mSearchText = "";
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    /**
     * Request codes handed to request() and returned to httpCallback, which routes on the value,
     * so each must differ from the others.
     */
    private static final int GET_ORDER_TRACKING = 10011;
    /**
     * Both fields belong to the most recently opened tracking dialog; showOrderTrackingDialog
     * replaces them each time, and the tracking reply is drawn into whichever dialog opened last.
     */
    private LoadService mLoadService;
    private RecyclerView mRlvItem;


    /**
     * Saved by showCancelDialog and read only after the password check succeeds, because the
     * verify request carries just the password and not the order.
     */
    private int mChoicedOrderId;
    private static final int ACCEPTORDER = 10001;
    private static final int CANCELORDER = 10002;
    private static final int CONFIRMFINISH = 10003;
    private static final int DELIVERYORDERBYSELF = 10004;
    private static final int INFORMTAKEORDER = 10005;
    private static final int VERIFY_PASSWORD_FOR_CANCEL_ORDER = 10007;
    /**
     * Kept so the positive button's listener can read the typed password and httpCallback can
     * dismiss the dialog once verification succeeds.
     */
    private MaterialDialog mVerfyPasswordDialog;
    private static final int SEND_PRINT_ORDER = 10008;
    private static final int NOTICE_TO_TAKE_MEAL = 10009;
    private static final int NOTICE_TO_TAKE_MEAL_SECOND_STEP = 10010;
    private CommonOrderListNewAdapter mAdapter;
    /**
     * Page counter: reset to 1 on each pull-to-refresh and raised only after a non-empty page;
     * setupRecyclerView treats the value 1 as the first page when deciding whether to show the
     * empty view.
     */
    private int pageStart = 1;

    /**
     * Overwritten with the id of whichever row had a child view clicked last; the confirm-finish
     * and tracking actions read it.
     */
    private int mOrderId;
    /**
     * Comes from the launching Intent and is sent with every search request.
     */
    private int mType;
    /**
     * Once true, load-more only marks the footer as finished instead of sending another request;
     * pull-to-refresh clears it.
     */
    boolean noMoreData = false;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_searchorder;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The launching Intent must carry extras holding an int under "type".
        mType = getIntent().getExtras().getInt("type");
        // Sets up the search field and turns refresh off before the list listeners are attached,
        // so no request can run until a search is confirmed.
        initTitleBar();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerview.setNestedScrollingEnabled(false);

        // Blocks touches on the list while refreshing or loading, so rows can't be clicked while
        // the adapter is cleared and refilled.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);

        mAdapter = new CommonOrderListNewAdapter(this);
        mRecyclerview.setAdapter(mAdapter);

        setupListener();
        // Starting state: no search has run yet, so the empty view shows the prompt text.
        mStateLayout.showEmptyView("请输入订单信息查询相关订单");
    }

    private void setupListener() {
        //自动刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clears paging state and the adapter before requesting, so the first page replaces
            // old results instead of being appended to them.
            noMoreData = false;
            pageStart = 1;
            mAdapter.getData().clear();
            refreshLayout.setNoMoreData(false);
            mAdapter.notifyDataSetChanged();
            startReuqest();
        }).setOnLoadMoreListener(refreshLayout -> {
            // Skips the request once a short or empty page has arrived; the footer is only marked
            // as having no more data.
            if (noMoreData) {
                refreshLayout.setNoMoreData(true);
            } else {
                startReuqest();
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Every child click first records the row's id in mOrderId, so the cases below that
            // use mOrderId get this row's order.
            OrderListBean.ListBean bean = (OrderListBean.ListBean) adapter.getData().get(position);
            mOrderId = bean.getOrderId();
            switch (view.getId()) {
                case R.id.stv_orderNumber:
                    // Copies the order number to the system clipboard as plain text and confirms
                    // with a toast.
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", bean.getOrderNumber());
                    cmb.setPrimaryClip(clipData);
                    ToastyUtils.showSuccessShortToast("订单号复制成功!");
                    break;

                case R.id.iv_printer:
                    confirmWhetherPrintOrder(bean.getOrderId());
                    break;

                case R.id.sbt_confirm:
                    // 按钮文字决定执行的操作
                    String text = ((SuperButton) view.findViewById(R.id.sbt_confirm)).getText().toString();
                    if ("确认送达".equals(text)) {
                        showConfirmFinishDialog(bean.getOrderId());
                    } else if ("立即送".equals(text)) {
                        showDeliveryBySelfDialog(bean.getOrderId());
                    } else if ("确认完成".equals(text)) {
                        showBusinessConfirmFinishDialog(mOrderId);
                    } else if ("立即接单".equals(text)) {
                        acceptOrder(bean.getOrderId());
                    } else if ("通知取餐".equals(text)) {
                        noticeToTakeMeal(bean.getOrderId());
                    }
                    break;

                case R.id.stv_orderDeliveryTimeInfo:
                    showOrderTrackingDialog(mOrderId);
                    break;

                case R.id.sbt_contactCustomer:
                    // Opens the dial dialog only when the customer's phone is present; otherwise a
                    // warning bar explains why nothing happens.
                    if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getOrderUserPhone())) {
                        showCallPhoneDialog(bean.getOrderUserPhone());
                    } else {
                        showWarnCookieBar("用户没有留下电话号码...");
                    }
                    break;

                case R.id.sbt_contactRunner:
                    // Same check as above, but for the rider's phone.
                    if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getOrderTransportRunerPhone())) {
                        showCallPhoneDialog(bean.getOrderTransportRunerPhone());
                    } else {
                        showWarnCookieBar("骑手电话没有留下电话号码...");
                    }
                    break;

                case R.id.sbt_cancel:
                    // Starts the two-step cancel: password prompt first, cancel request only after
                    // verification.
                    showCancelDialog(bean);
                    break;
            }
        });
    }

    /**
     * Builds the dialog first so its inner list and ly_item container can be looked up, then
     * registers ly_item with LoadSir so loading, empty and error states replace its content;
     * retrying from those states re-runs getOrderTracking for the same order id.
     */
    private void showOrderTrackingDialog(int orderId) {
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title("订单追踪")
                .customView(R.layout.dialog_order_tracking, true)
                .positiveText("确定")
                .positiveColor(ColorUtils.getColor(R.color.text_black))
                .build();

        mRlvItem = (RecyclerView) dialog.findViewById(R.id.recyclerview);
        LinearLayout lyItem = (LinearLayout) dialog.findViewById(R.id.ly_item);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Registered after show(), and stored in the field that getOrderTracking and httpCallback
        // use.
        mLoadService = LoadSir.getDefault().register(lyItem, v -> getOrderTracking(orderId));

        getOrderTracking(orderId);
    }

    private void getOrderTracking(int orderId) {
        // Shows loading before the request; the reply arrives in httpCallback under
        // GET_ORDER_TRACKING, which either fills mRlvItem or switches mLoadService to empty or
        // error.
        mLoadService.showCallback(LoadingLoadSirCallback.class);
        request(GET_ORDER_TRACKING, ApiClient.getOrderTrackingRequest(orderId), httpCallback, false, false);
    }

    private void confirmWhetherPrintOrder(int orderId) {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否打印该笔订单")
                .positiveText("打印")
                .onPositive((dialog, which) -> sendPrintOrderRequest(orderId))
                .negativeText("取消")
                .show();
    }

    private void sendPrintOrderRequest(int orderId) {
        // On success httpCallback only shows a bar; the list is not refreshed because printing
        // does not change order state.
        request(SEND_PRINT_ORDER, ApiClient.printOrderOldRequest(orderId), httpCallback, false, true, "正在连接打印机,请稍等...");
    }


    private void noticeToTakeMeal(int orderId) {
        // Success shows a bar, re-runs the search and posts a ToRefreshWrap tagged 16.
        request(NOTICE_TO_TAKE_MEAL, ApiClient.confirmCompletionOrder(String.valueOf(orderId), "orderId"), httpCallback, false, true, "正在通知取餐...");
    }

    private void startReuqest() {
        // Uses request code 0 with its own callback instead of httpCallback, so search replies
        // never go through that switch.
        request(0, ApiClient.getSearchOrderByNumberRequest(mSearchText, mType), (int requestCode, Result<HttpEntity> result) -> {
            // Drops replies that arrive once the activity is finishing, since its views are going
            // away.
            if (isFinishing()) {
                return;
            }
            // Stops both refresh and load-more animations whatever the outcome, because either one
            // may have started this request.
            mRefreshLayout.finishRefresh().finishLoadMore();
            if (result.isSucceed()) {
                String data = result.get().getData();
                Gson gson = new Gson();
                // The reply's data field is a JSON string that Gson parses into the page object.
                OrderListBean orderListBean = gson.fromJson(data, OrderListBean.class);
                setupRecyclerView(orderListBean);
            } else if (result.getLogicCode() == 401) {
                String error = result.error();
                mStateLayout.showLoginView(error);
            } else {
                String error = result.error();
                mStateLayout.showErrorView(error);
            }
        }, false, false);
    }


    private void setupRecyclerView(OrderListBean orderListBean) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        List<OrderListBean.ListBean> list = orderListBean.getList();
        // Content is shown first; the empty check below may replace it with the empty view.
        mStateLayout.showContentView();
        // The empty view is shown only when the first page has no results. On later pages an empty
        // or missing list stops loading more.
        if (pageStart == 1 && EmptyUtils.isEmpty(list)) {
            mStateLayout.showEmptyView("没有相关订单");
            return;
        }
        // Past the first page, an empty list keeps existing rows and only stops further loading.
        if (EmptyUtils.isEmpty(list)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        // A page shorter than ConstantValues.PAGESIZE is still added but ends paging; for example
        // with a page size of 20, a page of 13 rows is appended and noMoreData becomes true, while
        // a full page of 20 leaves loading open.
        if (list.size() < ConstantValues.PAGESIZE) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }
        mAdapter.addData(list);
        // Raised only after rows were added, so an empty reply never advances the page.
        pageStart++;
    }


    /**
     * Sends the same confirmFinish request as showConfirmFinishDialog; only the dialog wording
     * differs, matching the "确认完成" label instead of "确认送达".
     */
    private void showBusinessConfirmFinishDialog(int orderId) {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否确认本单用户已取餐 ?")
                .positiveText("确定")
                .onPositive((dialog, which) -> confirmFinish(orderId))
                .negativeText("取消")
                .show();

    }


    private void showDeliveryBySelfDialog(int orderId) {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否确认本单自行配送?")
                .positiveText("确定")
                .onPositive((dialog, which) -> deliveryOrderBySelf(orderId))
                .negativeText("取消")
                .show();
    }


    private void deliveryOrderBySelf(int orderId) {
        // On success httpCallback re-runs the search and posts a ToRefreshWrap tagged 16.
        request(DELIVERYORDERBYSELF, ApiClient.getDeliveryOrderBySelfRequest1(orderId), httpCallback, false, true, "正在操作,请稍等...");
    }


    /**
     * Confirms before informTakeOrderRequest; that success posts a ToRefreshWrap tagged 3 and
     * shows a tip dialog without refreshing this list.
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
        request(INFORMTAKEORDER, ApiClient.confirmCompletionOrder1(String.valueOf(orderId)), httpCallback, false, true, "正在通知取餐...");
    }


    private void showConfirmFinishDialog(int orderId) {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否确认本单商品已全部送达顾客手中?")
                .positiveText("确定")
                .onPositive((dialog, which) -> confirmFinish(orderId))
                .negativeText("取消")
                .show();
    }

    private void confirmFinish(int orderId) {
        // Success re-runs the search and posts a ToRefreshWrap tagged 9, with no success bar.
        request(CONFIRMFINISH, ApiClient.getConfirmFinishRequest1(orderId), httpCallback, false, true, "确认完成中,请稍等...");
    }

    /**
     * Checks CALL_PHONE directly instead of going through HiPermission; when it is not granted the
     * system request is made and the method returns without dialing, so the user has to tap again
     * after granting.
     */
    private void showCallRunerPhoneDialog(OrderListBean.ListBean bean) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("联系骑手");
        builder.content(bean.getOrderTransportRunerPhone())
                .positiveText("拨打")
                .onPositive((dialog, which) -> {
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // requestPermissions exists only from API 23; below that nothing is
                        // requested.
                        if (Build.VERSION.SDK_INT >= 23)
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                        return;
                    }
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + bean.getOrderTransportRunerPhone())));
                })
                .negativeText("取消")
                .show();
    }

    /**
     * Saves the order id before prompting, because the id cannot travel with the password request
     * and is read back after verification.
     */
    private void showCancelDialog(OrderListBean.ListBean bean) {
        mChoicedOrderId = bean.getOrderId();
        mVerfyPasswordDialog = new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("经常取消订单会降低店铺访问量以及下单率，是否继续取消订单?\n\n请验证登录密码:")
                .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input("请输入登录密码", null, (dialog, input) -> {
                    verifyPasswordForCancelOrder(input.toString());
                })
                .positiveText("确认取消")
                .negativeText("放弃")
                .show();
        // Replacing the positive button's click listener after show() sends taps through the empty
        // check below, so a blank password only warns and the dialog stays open.
        mVerfyPasswordDialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(v -> {
            // Trimmed, so input made only of spaces counts as empty.
            String input = mVerfyPasswordDialog.getInputEditText().getText().toString().trim();
            if (ObjectUtils.isEmpty(input)) {
                showWarnCookieBar("请输入登录密码!");
                return;
            }
            verifyPasswordForCancelOrder(input);
        });

    }

    private void verifyPasswordForCancelOrder(String password) {
        // Success runs cancelOrder for mChoicedOrderId and then dismisses the password dialog;
        // failure shows an error bar and leaves the dialog open for another try.
        request(VERIFY_PASSWORD_FOR_CANCEL_ORDER, ApiClient.verifyPasswordForCancelOrderRequest(password), httpCallback, false, true, "正在验证登录密码,请稍等...");
    }


    /**
     * 立即接单
     */
    private void acceptOrder(int orderId) {
        // Success re-runs the search, shows a success bar and posts a ToRefreshWrap tagged 7.
        request(ACCEPTORDER, ApiClient.acceptOrderRequest(orderId), httpCallback, false, true, "正在接单...");
    }


    private void cancelOrder(int orderId) {
        // Reached only from the password-verification success branch of httpCallback; success
        // shows a bar and re-runs the search.
        request(CANCELORDER, ApiClient.cancelOrderRequest(orderId), httpCallback, false, true, "正在取消订单...");
    }


    private void setUpVerticalStepView(OrderTrackingDateBean orderTrackingDateBean) {
        List<OrderTrackingDateBean.ListBean> list = orderTrackingDateBean.getList();
        // Clears the loading state first; an empty list then switches to the empty callback and
        // returns before any adapter is built.
        mLoadService.showSuccess();
        if (ObjectUtils.isEmpty(list)) {
            mLoadService.showCallback(EmptyLoadSirCallback.class);
            return;
        }
        // A new layout manager and adapter are made on each call, because mRlvItem belongs to a
        // freshly built dialog each time.
        mRlvItem.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mRlvItem.setNestedScrollingEnabled(false);

        OrderTrackingListAdapter trackingListAdapter = new OrderTrackingListAdapter(getActivity(), list);
        mRlvItem.setAdapter(trackingListAdapter);
        trackingListAdapter.addData(list);
    }

    /**
     * Used for both the customer and the rider; the number is shown as the dialog content and
     * dialed only after checkPermission.
     */
    private void showCallPhoneDialog(String orderUserPhone) {
        new MaterialDialog.Builder(getActivity())
                .title("联系TA")
                .content(orderUserPhone)
                .positiveText("拨打")
                .onPositive((dialog, which) -> checkPermission(orderUserPhone))
                .negativeText("取消")
                .show();

    }

    /**
     * Asks for CALL_PHONE through HiPermission; onFinish and onGuarantee both start the call with
     * an ACTION_CALL Intent, while onClose and onDeny do nothing, so a denied permission drops the
     * call without a message.
     */
    private void checkPermission(String orderUserPhone) {
        List<PermissionItem> tmpList = new ArrayList<>();
        PermissionItem callPhone = new PermissionItem
                (Manifest.permission.CALL_PHONE, getString(R.string.permission_callphone),
                        R.drawable.permission_ic_phone);
        tmpList.add(callPhone);

        HiPermission.create(getActivity())
                .title(getString(R.string.permission_cus_title))
                .permissions(tmpList)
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
     * Shared reply handler for every request here except the search. On success it switches on
     * requestCode; autoRefresh runs the refresh listener again, which reloads from page 1 using
     * mSearchText. On failure every request shows an error bar, and a failed tracking request also
     * puts its dialog into the error state so retry is offered.
     */
    private final HttpCallback<HttpEntity> httpCallback = (int requestCode, Result<HttpEntity> result) -> {
        if (result.isSucceed()) {
            switch (requestCode) {
                case GET_ORDER_TRACKING:
                    String data = result.get().getData();
                    // Parsed the same way as search pages: the data string is JSON for
                    // OrderTrackingDateBean.
                    OrderTrackingDateBean orderTrackingDateBean = new Gson().fromJson(data, OrderTrackingDateBean.class);
                    setUpVerticalStepView(orderTrackingDateBean);
                    break;

                case VERIFY_PASSWORD_FOR_CANCEL_ORDER:
                    // Cancel is sent before the password dialog closes; the dismiss is skipped if
                    // no dialog was stored.
                    cancelOrder(mChoicedOrderId);
                    if (ObjectUtils.isNotEmpty(mVerfyPasswordDialog)) {
                        mVerfyPasswordDialog.dismiss();
                    }
                    break;

                case ACCEPTORDER:
                    // Refreshing re-runs the last confirmed search, so the accepted order's row
                    // shows its new state.
                    mRefreshLayout.autoRefresh();
                    showSuccessCookieBar("接单成功,快去备餐吧!");
                    //立即接单成功通知待发货页面刷新
                    EventBus.getDefault().post(new ToRefreshWrap("通知待发货页面刷新", 7));
                    break;

                case CANCELORDER:
                    showSuccessCookieBar("取消订单成功!");
                    mRefreshLayout.autoRefresh();
                    break;

                case SEND_PRINT_ORDER:
                    showSuccessCookieBar("连接成功,等待打印...");
                    break;

                case NOTICE_TO_TAKE_MEAL:
                    showSuccessCookieBar("通知取餐成功!");
                    mRefreshLayout.autoRefresh();
                    //通知待完成页面刷新
                    EventBus.getDefault().post(new ToRefreshWrap("刷新待完成页面", 16));

                    break;
                case CONFIRMFINISH:
                    mRefreshLayout.autoRefresh();
                    //发出通知通知已完成页面刷新
                    EventBus.getDefault().post(new ToRefreshWrap("通知已完成页面刷新", 9));
                    break;

                case DELIVERYORDERBYSELF:
                    mRefreshLayout.autoRefresh();
                    //发出通知通知待送达页面刷新
                    EventBus.getDefault().post(new ToRefreshWrap("通知待送达页面刷新", 16));
                    break;
                // No list refresh in this branch; only the event and the tip dialog.
                case INFORMTAKEORDER:
                    //发出通知通知发货中页面刷新
                    EventBus.getDefault().post(new ToRefreshWrap("通知发货中页面刷新", 3));
                    NavUtils.getSuccessTipDialog(getActivity(), "通知取餐成功", "请确认餐品已齐备");
                    break;
                case NOTICE_TO_TAKE_MEAL_SECOND_STEP:
                    // The only branch that calls dismissLoading itself.
                    dismissLoading();
                    showSuccessCookieBar("通知取餐成功!");
                    mRefreshLayout.autoRefresh();
                    //通知待完成页面刷新
                    EventBus.getDefault().post(new ToRefreshWrap("刷新待完成页面", 16));
                    break;
                default:
                    break;

            }
        } else {
            // Only the tracking request owns a LoadService state to switch; the others rely on the
            // error bar alone.
            if (requestCode == GET_ORDER_TRACKING) {
                mLoadService.showErrorCallback(result.error());
            }
            showErrorCookieBar(result.error());
        }
    };

    private void initTitleBar() {
        // Opens the keyboard on the search field as soon as the screen starts.
        KeyboardUtils.showSoftInput(mEtSearch);
        // setRawInputType asks for a numeric keypad without adding a digits-only filter to the
        // field.
        mEtSearch.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        // Stays off until a non-empty search is confirmed, so pulling down can't send an empty
        // query.
        mRefreshLayout.setEnableRefresh(false);

        mTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                mActivity.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Same logic as the keyboard search action below: a non-empty text enables refresh
                // and triggers it, an empty one warns and resets to the prompt view.
                mSearchText = mEtSearch.getText().toString();
                if (EmptyUtils.isNotEmpty(mSearchText)) {
                    KeyboardUtils.hideSoftInput(mActivity);
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.autoRefresh();
                } else {
                    showWarnCookieBar("请输入订单信息");
                    // Ends any refresh already running, so the list is not left in a loading state
                    // after an empty search.
                    mRefreshLayout.finishRefresh();
                    mStateLayout.showEmptyView("请输入订单信息查询相关订单");

                }

            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“搜索”
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearchText = mEtSearch.getText().toString();
                    if (EmptyUtils.isNotEmpty(mSearchText)) {
                        KeyboardUtils.hideSoftInput(mActivity);
                        mRefreshLayout.setEnableRefresh(true);
                        mRefreshLayout.autoRefresh();
                    } else {
                        showWarnCookieBar("请输入搜索内容");
                        mRefreshLayout.finishRefresh();
                        mStateLayout.showEmptyView("请输入订单信息查询相关订单");
                    }
                }
                // Returning false leaves the action unconsumed, so the field's default handling
                // for it still runs.
                return false;
            }
        });
    }


}
