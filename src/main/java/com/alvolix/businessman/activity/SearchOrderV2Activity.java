/*
 * Searches orders by text typed into the title bar, sending it together with an order type taken
 * from the launching Intent, and lets the user act on each result row. The search text is kept in
 * mSearchText, and loadData turns it into a request whose JSON reply is parsed into OrderListBean
 * and handed to the FastManager request control, which fills the list or shows the empty or error
 * state. Row child clicks dispatch on the clicked view id to confirmation dialogs, calls,
 * clipboard copy or direct requests. Each action request is tagged with a numeric code, and all of
 * them share httpCallback, which switches on that code to show feedback, refresh the list and post
 * EventBus refresh events. The order tracking dialog stores its RecyclerView and LoadService in
 * fields, and these must be assigned before getOrderTracking and its callback use them.
 */
package com.alvolix.businessman.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.CommonOrderListNewAdapter;
import com.alvolix.businessman.adapter.OrderTrackingListAdapter;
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
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.loadsir.callback.EmptyLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.LoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.LoadingLoadSirCallback;
import com.alvolix.businessman.view.loadsir.core.LoadService;
import com.alvolix.businessman.view.loadsir.core.LoadSir;
import com.alvolix.businessman.view.materialdialogs.DialogAction;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.distributor.fast.FastManager;
import com.alvolix.distributor.fast.module.activity.FastRefreshLoadActivity;
import com.alvolix.distributor.fast.util.SizeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Reuses the base class's refresh layout, status manager and list plumbing, and adds a search box
 * plus the per-order actions.
 */
public class SearchOrderV2Activity extends FastRefreshLoadActivity {


    /**
     * Starts empty so that loadData shows the input prompt instead of sending a request before the
     * user has searched. It is updated from the box whenever the search button or the keyboard
     * search action fires.
     */
    private String mSearchText="";

    private RadiusEditText mEtSearch;

    private View mIvScanning;

    /**
     * Read once before the content view is set and sent with every search request. Nothing in this
     * class changes it afterwards.
     */
    private int mType;

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each call builds a fresh adapter bound to this activity, so its row child clicks arrive
        // in onItemChildClicked.
        return new CommonOrderListNewAdapter(this);
    }

    @Override
    public void beforeSetContentView() {
        // The launching Intent must carry extras, or getExtras() returns null here. getInt yields
        // 0 when the "type" key is missing.
        mType= getIntent().getExtras().getInt("type");
    }

    @Override
    public void initView(Bundle bundle) {


    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        // The main title is blanked because the center slot is given to the inflated search layout
        // instead.
        titleBar.setTitleMainText("");
        // Inflated with no parent, so the layout params are set by hand below: full width, 32dp
        // high, with a 4dp right margin.
        @SuppressLint("InflateParams") View inflate =
                View.inflate(mContext, R.layout.titlebar_layout_order_search, null);
        ViewGroup.MarginLayoutParams params
                = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, SizeUtil.dp2px(32.0F));
        params.rightMargin = SizeUtil.dp2px(4.0F);
        inflate.setLayoutParams(params);
        titleBar.addCenterAction(titleBar.new ViewAction(inflate));
        mEtSearch = inflate.findViewById(R.id.et_search);
        mIvScanning = inflate.findViewById(R.id.iv_scanning);
        // Opens the soft keyboard on the box so the user can type straight away.
        KeyboardUtils.showSoftInput(mEtSearch);
        // setRawInputType asks the keyboard for a numeric layout without installing a digits-only
        // key listener, so the box itself does not filter characters.
        mEtSearch.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // Puts any earlier search text back into the box when the title bar is built again.
        if(ObjectUtils.isNotEmpty(mSearchText)){
            mEtSearch.setText(mSearchText);
        }
        // Search button: reads the box, and if it is non-empty hides the keyboard and reloads.
        // Blank input instead shows a warning and the empty prompt layout, and no request is sent.
        titleBar.setRightText("搜索").setOnRightTextClickListener(v -> {
            // requireNonNull throws if the EditText returns a null Editable instead of passing
            // null on.
            mSearchText=Objects.requireNonNull(mEtSearch.getText()).toString();
            if(EmptyUtils.isNotEmpty(mSearchText)){
                KeyboardUtils.hideSoftInput(mContext);
                loadData();
            }else {
                showWarnCookieBar("请输入搜索内容");
                mStatusManager.showEmptyLayout("请输入订单信息查询相关订单");
            }
        });

        // Mirrors the search button but reacts only to IME_ACTION_SEARCH, and it leaves the
        // keyboard open. Returning false lets the editor's default handling of the action
        // continue.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            KLog.json(actionId+"      事件Id");
            if(actionId==EditorInfo.IME_ACTION_SEARCH){
                mSearchText=mEtSearch.getText().toString();
                if(EmptyUtils.isNotEmpty(mSearchText)){
                    loadData();
                }else {
                    showWarnCookieBar("请输入搜索内容");
                    mStatusManager.showEmptyLayout("请输入订单信息查询相关订单");
                }
            }
            return false;
        });

    }

    @Override
    public void loadData(int what) {

        // Guard shared by every reload path: with no search text only the prompt is shown. The
        // what argument is not used by this method.
        if(ObjectUtils.isEmpty(mSearchText)){
            mStatusManager.showEmptyLayout("请输入订单信息查询相关订单");
            return;
        }

        // The loading layout is shown first, then replaced by whatever the request control shows
        // when the reply arrives.
        mStatusManager.showLoadingLayout();
        LauEntityRequest searchOrderByNumberRequest = ApiClient.getSearchOrderByNumberRequest(mSearchText,mType);

        // Uses request code 0 and an inline callback rather than the shared httpCallback, so
        // search results never go through that switch.
        CallServer.getInstance().request(0, mContext, searchOrderByNumberRequest, (requestWhat, result) -> {

            // A reply that arrives after the activity has started finishing is dropped, so no
            // views are touched.
            if (isFinishing()) return;
            // Both the refresh and the load-more indicators are stopped whatever the outcome.
            mRefreshLayout.finishRefresh().finishLoadMore();
            if (result.isSucceed()) {
                // The payload is a JSON string. Its list may be empty, in which case the custom
                // message "未搜索出相关订单" is what the request control is given for display.
                String data = ((HttpEntity) result.get()).getData();
                OrderListBean orderListBean = new Gson().fromJson(data, OrderListBean.class);
                List<OrderListBean.ListBean> list = orderListBean.getList();
                FastManager.getInstance().getHttpRequestControl().httpRequestSuccessWithCustomEmptyMsg(getIHttpRequestControl(10),
                        list,
                        "未搜索出相关订单");

            } else {
                // On failure the server's logic code and error text are forwarded so the request
                // control can choose the error state.
                int logicCode = result.getLogicCode();
                FastManager.getInstance().getHttpRequestControl().httpRequestError(getIHttpRequestControl(10),
                        logicCode,
                        result.error());
            }
        }, false, false);

    }

    @Override
    public int getContentLayout() {
        // Layout with a title bar, a refresh layout and a recycler view, which the base class uses
        // to host this list.
        return R.layout.fast_layout_title_refresh_recycler;
    }




    /**
     * item中的子控件点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        // The row bean is fetched by adapter position. mOrderId is set before the switch so that
        // the tracking and business-confirm branches can read it.
        OrderListBean.ListBean listBean = (OrderListBean.ListBean) adapter.getData().get(position);
        mOrderId = listBean.getOrderId();
        switch (view.getId()) {
            case R.id.sbt_contactCustomer:
                // The call dialog opens only when the customer phone is non-empty. Otherwise a
                // warning is shown and nothing is dialled.
                if(ObjectUtils.isNotEmpty(listBean)
                        &&
                        ObjectUtils.isNotEmpty(listBean.getOrderUserPhone())){
                    showCallPhoneDialog(listBean.getOrderUserPhone());
                }else {
                    showWarnCookieBar("用户没有留下电话号码...");

                }
                break;
            case R.id.sbt_contactRunner:
                // The same check as above, applied to the rider phone field.
                if(ObjectUtils.isNotEmpty(listBean)
                        &&
                        ObjectUtils.isNotEmpty(listBean.getOrderTransportRunerPhone())){
                    showCallPhoneDialog(listBean.getOrderTransportRunerPhone());
                }else {
                    showWarnCookieBar("骑手电话没有留下电话号码...");

                }
                break;
            case R.id.stv_orderDeliveryTimeInfo:
                showOrderTrackingDialog(mOrderId);
                break;
            case R.id.stv_orderNumber:
                // Copies the order number to the system clipboard as plain text under the label
                // "Label".
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", listBean.getOrderNumber());
                cm.setPrimaryClip(clipData);
                ToastyUtils.showSuccessShortToast("订单号复制成功!");
                break;
            case R.id.sbt_confirm:
                // The action depends on the button's current text, not on its id. For example,
                // "立即接单" and "通知取餐" send their requests at once, while "确认送达", "立即送" and "确认完成"
                // first ask for confirmation. Any other text does nothing.
                SuperButton superButton1 = view.findViewById(R.id.sbt_confirm);
                String buttonText = superButton1.getText().toString();
                if("确认送达".equals(buttonText)){

                    showConfirmFinishDialog(listBean.getOrderId());
                }else if("立即送".equals(buttonText)){

                    showDeliveryBySelfDialog(listBean.getOrderId());
                }else if("确认完成".equals(buttonText)){

                    // mOrderId equals listBean.getOrderId() here because it was assigned at the
                    // top of this method.
                    showBusinessConfirmFinishDialog(mOrderId);
                }else if("立即接单".equals(buttonText)){

                    acceptOrder(listBean.getOrderId());
                } else if("通知取餐".equals(buttonText)){

                    noticeToTakeMeal(listBean.getOrderId());
                }
                break;
            case R.id.sbt_cancel:
                showCancelDialog(listBean);
                break;
            case R.id.iv_printer:
                // Printing asks for confirmation before the request is sent.
                confirmWhetherPrintOrder(listBean.getOrderId());
                break;

        }
    }



    /*-------------------------------------各种订单操作-------------------------*/


    /*-------------------------------------订单追踪-----------------------------*/
    private void showOrderTrackingDialog(int orderId) {
        // The dialog uses a custom view whose recycler view and container are looked up below, so
        // results can be loaded into it after it is shown.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        builder.title("订单追踪");
        builder.customView(R.layout.dialog_order_tracking, true)
                .positiveText("确定")
                .positiveColor(ColorUtils.getColor(R.color.text_black))
        ;
        MaterialDialog dialog = builder.build();

        // Stored in a field because setUpVerticalStepView fills it later from the shared callback.
        // Opening another tracking dialog overwrites it, so only the newest dialog receives data.
        mRlvItem = (RecyclerView) dialog.findViewById(R.id.recyclerview);
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.ly_item);
        //设置点击对话框外部可取消。
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before LoadSir is registered on its container. The reload listener
        // calls getOrderTracking again for the same order.
        dialog.show();
        //LoadSir初始化
        mLoadService = LoadSir.getDefault().register(linearLayout, (LoadSirCallback.OnReloadListener) v -> getOrderTracking(orderId));
        //加载数据
        getOrderTracking(orderId);

    }

    /**
     * 获取到订单追踪信息列表
     * @param orderId
     */
    private void getOrderTracking(int orderId) {
        //显示正在加载订单追踪的
        mLoadService.showCallback(LoadingLoadSirCallback.class);
        // Tagged GET_ORDER_TRACKING so that httpCallback routes the reply to
        // setUpVerticalStepView, or on failure to mLoadService's error state.
        LauEntityRequest request = ApiClient.getOrderTrackingRequest(orderId);

        CallServer.getInstance().request(GET_ORDER_TRACKING, mContext, request, httpCallback,
                false, false);
    }

    /**
     * 初始化订单追踪的列表
     * @param bean
     */
    private void setUpVerticalStepView(OrderTrackingDateBean bean) {

        // The success state is shown first and then swapped for the empty callback when the list
        // is empty, so an empty reply never leaves the loading view up.
        final List<OrderTrackingDateBean.ListBean> list = bean.getList();
        mLoadService.showSuccess();
        if(ObjectUtils.isEmpty(list)){
            mLoadService.showCallback(EmptyLoadSirCallback.class);
            return;
        }
        // The layout manager is attached on every load. Nested scrolling is turned off so the list
        // scrolls together with the dialog's custom view.
        mRlvItem.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        mRlvItem.setNestedScrollingEnabled(false);
        OrderTrackingListAdapter adapter = new OrderTrackingListAdapter(mContext, list);
        mRlvItem.setAdapter(adapter);
        adapter.addData(list);
    }

    /*--------------------------订单追踪----------------------------*/

    private void showCallPhoneDialog(String orderUserPhone) {
        // Shows the number as the dialog content. Only the positive button moves on to the
        // permission check and the call.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        builder.title("联系TA");
        builder.content(orderUserPhone)
                .positiveText("拨打")
                .onPositive((dialog, which) -> checkPermission(orderUserPhone))
                .negativeText("取消");
        builder.show();
    }
    //获取拨打电话权限
    private void checkPermission(String orderUserPhone) {
        // Requests only CALL_PHONE, with its rationale text and icon, because ACTION_CALL dials
        // without user confirmation and needs that permission.
        List<PermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new PermissionItem(Manifest.permission.CALL_PHONE, getString(R.string.permission_callphone), R.drawable.permission_ic_phone));
        // 获取相应的权限
        HiPermission.create(mContext)
                .title(getString(R.string.permission_cus_title))
                .permissions(permissionItems)
                .msg(getString(R.string.permission_cus_msg))
                .animStyle(R.style.PermissionAnimModal)
                .style(R.style.PermissionDefaultNormalStyle)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {

                    }

                    // Reached when the permission request finishes. The call is placed straight
                    // away to the number captured by this closure.
                    @Override
                    public void onFinish() {
                        // 拨打电话
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + orderUserPhone)));
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                    }

                    // Starts the same call as onFinish. onClose and onDeny leave it out, so no
                    // call is made on those paths.
                    @Override
                    public void onGuarantee(String permission, int position) {
                        // 拨打电话
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + orderUserPhone)));
                    }
                });
    }

    /**
     * 取消订单
     * @param listBean
     */
    private void showCancelDialog(OrderListBean.ListBean listBean) {
        // Remembered in a field because the password check replies through httpCallback, which
        // then cancels this order.
        this.mChoicedOrderId = listBean.getOrderId();
        // Kept in a field so that httpCallback can dismiss the dialog once the password has been
        // verified.
        verfyPasswordDialog = new MaterialDialog.Builder(mContext)
                .title("温馨提示")
                .content("经常取消订单会降低店铺访问量以及下单率，是否继续取消订单?\n\n请验证登录密码:")
                .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input("请输入登录密码", null, (dialog, input) -> verifyPasswordForCancelOrder(input.toString()))
                .positiveText("确认取消")
                .negativeText("放弃")
                .show();
        // A new click listener on the positive button replaces the one it had, so a tap runs this
        // check: blank input only warns and keeps the dialog open.
        verfyPasswordDialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(v -> {
            // 验证密码
            String inputPwd = verfyPasswordDialog.getInputEditText().getText().toString().trim();
            if (ObjectUtils.isEmpty(inputPwd)) {
                showWarnCookieBar("请输入登录密码!");
                return;
            }
            // The dialog stays open while the request runs. Only a successful verification
            // dismisses it and goes on to cancel the order.
            verifyPasswordForCancelOrder(inputPwd);
        });

    }


    /**
     * 请求验证密码网络请求
     * @param pwd
     */
    private void verifyPasswordForCancelOrder(String pwd) {
        // On success, the VERIFY_PASSWORD_FOR_CANCEL_ORDER branch of httpCallback chains straight
        // into cancelOrder.
        LauEntityRequest request = ApiClient.verifyPasswordForCancelOrderRequest(pwd);
        CallServer.getInstance().request(VERIFY_PASSWORD_FOR_CANCEL_ORDER, mContext, request, httpCallback,
                false, true, "正在验证登录密码,请稍等...");
    }

    /**
     * 接单网络请求
     * @param orderId
     */
    private void acceptOrder(int orderId) {
        // On success the list is refreshed, and an EventBus event with tag 7 is posted for other
        // pages.
        LauEntityRequest request = ApiClient.acceptOrderRequest(orderId);
        CallServer.getInstance().request(ACCEPTORDER, mContext, request, httpCallback,
                false, true, "正在接单...");
    }

    /**
     * 取消订单网络请求
     * @param orderId
     */
    private void cancelOrder(int orderId) {
        // Sent only after the password has been verified. On success the list is refreshed with no
        // EventBus event.
        LauEntityRequest request = ApiClient.cancelOrderRequest(orderId);
        CallServer.getInstance().request(CANCELORDER, mContext, request, httpCallback,
                false, true, "正在取消订单...");
    }

    /**
     * 联系骑手的对话框
     * @param listBean
     */
    private void showCallRunerPhoneDialog(OrderListBean.ListBean listBean) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        builder.title("联系骑手");
        builder.content(listBean.getOrderTransportRunerPhone())
                .positiveText("拨打")
                .onPositive((dialog, which) -> {
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                        }
                        return;
                    }
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + listBean.getOrderTransportRunerPhone())));
                })
                .negativeText("取消");
        builder.show();
    }

    /**
     * Shared by the "确认送达" and "确认完成" flows. Both end in the CONFIRMFINISH branch, which shows no
     * success message.
     */
    private void confirmFinish(int orderId) {
        LauEntityRequest request = ApiClient.getConfirmFinishRequest1(orderId);
        CallServer.getInstance().request(CONFIRMFINISH, mContext, request, httpCallback,
                false, true, "确认完成中,请稍等...");
    }

    private void showConfirmFinishDialog(int orderId) {
        new MaterialDialog.Builder(mContext)
                .title("温馨提示")
                .content("是否确认本单商品已全部送达顾客手中?")
                .positiveText("确定")
                .onPositive((dialog, which) -> confirmFinish(orderId))
                .negativeText("取消")
                .show();
    }

    private void informTakeOrderRequest(int orderId) {
        LauEntityRequest request = ApiClient.confirmCompletionOrder1(String.valueOf(orderId));
        CallServer.getInstance().request(INFORMTAKEORDER, mContext, request, httpCallback,
                false, true, "正在通知取餐...");
    }

    private void showInformTakeOrderDialog(int orderId) {
        new MaterialDialog.Builder(mContext)
                .title("温馨提示")
                .content("是否通知下单者取餐? \n请确认餐品已备齐!")
                .positiveText("通知取餐")
                .onPositive((dialog, which) -> informTakeOrderRequest(orderId))
                .negativeText("取消")
                .show();
    }


    private void deliveryOrderBySelf(int orderId) {
        // On success the list is refreshed and an EventBus event with tag 16 is posted.
        LauEntityRequest request = ApiClient.getDeliveryOrderBySelfRequest1(orderId);
        CallServer.getInstance().request(DELIVERYORDERBYSELF, mContext, request, httpCallback,
                false, true, "正在操作,请稍等...");
    }

    private void showDeliveryBySelfDialog(int orderId) {
        new MaterialDialog.Builder(mContext)
                .title("温馨提示")
                .content("是否确认本单自行配送?")
                .positiveText("确定")
                .onPositive((dialog, which) -> deliveryOrderBySelf(orderId))
                .negativeText("取消")
                .show();
    }

    private void showBusinessConfirmFinishDialog(int orderId) {
        new MaterialDialog.Builder(mContext)
                .title("温馨提示")
                .content("是否确认本单用户已取餐 ?")
                .positiveText("确定")
                .onPositive((dialog, which) -> confirmFinish(orderId))
                .negativeText("取消")
                .show();
    }
/*--------------------------请进行订单确认---------------------------------------------*/

    /**
     * 确认厨打订单并打印
     *
     * @param orderId
     */
    private void confirmWhetherPrintOrder(int orderId) {
        // Printing waits for this confirmation. Cancelling sends nothing.
        MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(mContext);
        materialDialog.title("温馨提示")
                .content("是否打印该笔订单")
                .positiveText("打印")
                .onPositive((dialog, which) -> sendPrintOrderRequest(orderId))
                .negativeText("取消");

        materialDialog.show();
    }


    /**
     * 请求打印订单,需要发送订单id
     */
    private void sendPrintOrderRequest(int orderId) {

        // Success only means the request was accepted. The callback reports that printing is
        // pending, not that it is done.
        LauEntityRequest request = ApiClient.printOrderOldRequest(orderId);
        CallServer.getInstance().request(SEND_PRINT_ORDER, mContext, request, httpCallback,
                false, true, "正在连接打印机,请稍等...");
    }

    /**
     * 通知取餐
     */
    private void noticeToTakeMeal(int orderId) {

        // Sent with no confirmation dialog. The id goes as a string together with the key name
        // "orderId".
        LauEntityRequest request = ApiClient.confirmCompletionOrder(String.valueOf(orderId), "orderId");
        CallServer.getInstance().request(NOTICE_TO_TAKE_MEAL, mContext, request, httpCallback,
                false, true, "正在通知取餐...");
    }

    /**
     * Refers to the most recent cancel dialog, which httpCallback dismisses after the password
     * check succeeds.
     */
    private MaterialDialog verfyPasswordDialog;

    private RecyclerView mRlvItem;

    /**
     * Replaced each time a tracking dialog opens. getOrderTracking and setUpVerticalStepView need
     * it to be assigned first.
     */
    private LoadService mLoadService;

    /**
     * Request codes passed as "what" to CallServer. They must stay distinct from each other,
     * because httpCallback picks its branch by these values.
     */
    private static final int ACCEPTORDER = 10001;
    private static final int CANCELORDER = 10002;
    private static final int CONFIRMFINISH = 10003;
    private static final int DELIVERYORDERBYSELF = 10004;
    private static final int INFORMTAKEORDER = 10005;
    //选中要操作的order
    private int mChoicedOrderId;
    private static final int VERIFY_PASSWORD_FOR_CANCEL_ORDER = 10007;
    private static final int SEND_PRINT_ORDER = 10008;
    private static final int NOTICE_TO_TAKE_MEAL = 10009;
    private static final int NOTICE_TO_TAKE_MEAL_SECOND_STEP = 10010;
    private static final int GET_ORDER_TRACKING = 10011;

    /**
     * Set on every row child click and read by the tracking and business-confirm branches.
     */
    private int mOrderId;

    //网络请求返回结果
    private final HttpCallback<HttpEntity> httpCallback = (what, result) -> {
        // Success replies are dispatched by request code. A code that matches no case is ignored.
        if (result.isSucceed()) {
            switch (what) {
                case GET_ORDER_TRACKING:
                    // The payload is parsed as JSON into the tracking bean and handed to the
                    // dialog's list.
                    final String data1 = result.get().getData();
                    final OrderTrackingDateBean orderTrackingDateBean = new Gson().fromJson(data1, OrderTrackingDateBean.class);
                    setUpVerticalStepView(orderTrackingDateBean);
                    break;
                case SEND_PRINT_ORDER://发送订单给打印机进行打印
                    showSuccessCookieBar("连接成功,等待打印...");
                    break;
                case NOTICE_TO_TAKE_MEAL_SECOND_STEP:
                    showSuccessCookieBar("通知取餐成功!");
                    // autoRefresh reloads the search results so that the row reflects the new
                    // order state.
                    mRefreshLayout.autoRefresh();
                    EventBus.getDefault().post(new ToRefreshWrap("刷新待完成页面",16));
                    break;
                case NOTICE_TO_TAKE_MEAL:
                    showSuccessCookieBar("通知取餐成功!");
                    mRefreshLayout.autoRefresh();
                    EventBus.getDefault().post(new ToRefreshWrap("刷新待完成页面",16));
                    break;
                case VERIFY_PASSWORD_FOR_CANCEL_ORDER://验证密码返回的结果
                    // The cancel request is sent before the password dialog is dismissed. The null
                    // check allows for the dialog field never having been set.
                    cancelOrder(mChoicedOrderId);
                    if (ObjectUtils.isNotEmpty(verfyPasswordDialog)) {
                        verfyPasswordDialog.dismiss();
                    }
                    break;
                case ACCEPTORDER://接单
                    mRefreshLayout.autoRefresh();
                    showSuccessCookieBar("接单成功,快去备餐吧!");
                    EventBus.getDefault().post(new ToRefreshWrap("通知待发货页面刷新", 7));
                    break;

                case CANCELORDER://取消订单
                    showSuccessCookieBar("取消订单成功!");
                    mRefreshLayout.autoRefresh();
                    break;

                case CONFIRMFINISH://确认完成
                    mRefreshLayout.autoRefresh();
                    EventBus.getDefault().post(new ToRefreshWrap("通知已完成页面刷新", 9));
                    break;
                // Unlike the other order actions, this one does not refresh the list. It posts an
                // event with tag 3 and shows a tip dialog.
                case INFORMTAKEORDER:
                    EventBus.getDefault().post(new ToRefreshWrap("通知发货中页面刷新", 3));

                    NavUtils.getSuccessTipDialog(mContext,"通知取餐成功","请确认餐品已齐备");
                    break;
                case DELIVERYORDERBYSELF:
                    mRefreshLayout.autoRefresh();
                    EventBus.getDefault().post(new ToRefreshWrap("通知待送达页面刷新", 16));
                    break;
            }
        } else {
            // A tracking failure is also shown inside the dialog through its LoadService, whose
            // reload retries the request. Every failure shows the error text in a cookie bar.
            if (what == GET_ORDER_TRACKING) {
                mLoadService.showErrorCallback(result.error());
            }
            showErrorCookieBar(result.error());
        }
    };

}
