/*
 * Shows a paged, pull-to-refresh list of orders filtered by status codes, order type and a date
 * range, and handles the actions on each order row. The filter headers open popups or a two-date
 * dialog; these write the shared filter fields (mOrderStatus, mCheckOrderType, mStartDateLong,
 * mEndDateLong) and then call the base class's no-argument loadData(), and loadData(int) reads
 * those fields into the list request. Every network call in the fragment passes the single
 * httpCallback and is told apart by its request code. Row buttons start phone calls, GPRS
 * printing, a refund status update, copying the order number, or an order tracking dialog. The
 * tracking dialog stores its list view and LoadService in fields that the later tracking response
 * relies on.
 */
package com.alvolix.businessman.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.SearchOrderV2Activity;
import com.alvolix.businessman.adapter.CommonOrderListNewAdapter;
import com.alvolix.businessman.adapter.HistoryOrderFilterListAdapter;
import com.alvolix.businessman.adapter.OrderTrackingListAdapter;
import com.alvolix.businessman.entity.CommonBean;
import com.alvolix.businessman.entity.OrderListBean;
import com.alvolix.businessman.entity.OrderTrackingDateBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.doubledatepicker.DoubleDateSelectDialog;
import com.alvolix.businessman.view.loadsir.callback.EmptyLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.LoadingLoadSirCallback;
import com.alvolix.businessman.view.loadsir.core.LoadService;
import com.alvolix.businessman.view.loadsir.core.LoadSir;
import com.alvolix.businessman.view.lvcalendar.DatePickerController;
import com.alvolix.businessman.view.lvcalendar.DayPickerView;
import com.alvolix.businessman.view.lvcalendar.SimpleMonthAdapter;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.FastManager;
import com.alvolix.distributor.fast.module.fragment.FastTitleRefreshLoadFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.widget.QuickPopup;

public class ManageOrderV4Fragment extends FastTitleRefreshLoadFragment {

    /**
     * Builds a new adapter on each call and keeps it in mAdapter.
     */
    @Override
    public BaseQuickAdapter getAdapter() {
        mAdapter = new CommonOrderListNewAdapter(getActivity());
        return mAdapter;
    }

    @Override
    public void loadData(int page) {
        // Sends the current filter state with the page number: comma-separated status codes, the
        // start and end times in epoch millis, the chosen order type (-1 until one is picked), and
        // the fixed isNeedAll and type values.
        LauEntityRequest request = ApiClient.getOrderListByFilterRequest(mOrderStatus, page, isNeedAll, mStartDateLong, mEndDateLong, mCheckOrderType, type);
        // The reply comes back to httpCallback under GET_LIST_DATA.
        CallServer.getInstance().request(GET_LIST_DATA,mContext, request, httpCallback, false, false);
    }

    //外卖筛选条件
    public static final int ORDER_TYPE = 0;//外卖筛选
    /**
     * ORDER_TYPE and ORDER_STATUS choose which option list the filter popup shows and which header
     * text and filter field a selection updates.
     */
    public static final int ORDER_STATUS = 1;//外卖筛选
    /**
     * The request codes are passed as the `what` of each request, and the callback's switch routes
     * replies by them, so each code must be distinct.
     */
    private static final int GET_LIST_DATA = 10000;//获取订单列表数据
    private static final int SEND_PRINT_ORDER = 10001;//gprs向服务器发送打印指令
    private static final int UPDATE_ORDER_REFUND_STATUS = 10002;//更新订单的退款状态
    private static final int GET_ORDER_TRACKING = 10006;//获取订单追踪信息

    private String startDateStr;//开始时间
    private String endDateStr = "";//结束时间
    /**
     * Default is every status code; the status popup narrows it, for example option 2 sets it to
     * "700,901".
     */
    private String mOrderStatus = "90,500,600,610,700,901,800,900,902";
    /**
     * Epoch millis at 00:00:00 of the start day and 23:59:59 of the end day; getDateLong leaves
     * either at 0 when its input does not parse.
     */
    private long mStartDateLong;//开始时间
    private long mEndDateLong;//结束时间
    /**
     * Filled from the nameId of the chosen CommonBean; -1 is also the id used for "all" in the
     * status options.
     */
    private int mCheckOrderType = -1;//检测订单类型
    private int mCheckOrderStates = -1;//检测订单状态
    /**
     * Neither this nor type is reassigned, so every list request sends -1 and 1.
     */
    private int isNeedAll = -1;
    private int type = 1;
    private CommonOrderListNewAdapter mAdapter;

    @BindView(R.id.stv_title)
    SuperTextView mStvTitle;
    @BindView(R.id.stv_dateAndTime)
    SuperTextView mStvDateAndTime;
    @BindView(R.id.stv_orderType)
    SuperTextView mStvOrderType;
    @BindView(R.id.stv_orderStatus)
    SuperTextView mStvOrderStatus;

    @BindView(R.id.smartLayout_rootFastLib)
    SmartRefreshLayout mSmartLayoutRootFastLib;
    @BindView(R.id.rv_contentFastLib)
    RecyclerView mRvContentFastLib;
    private RecyclerView mRvOrderType;
    private QuickPopup mQuickPopup;
    private DayPickerView mCalendarView;
    /**
     * Shared by the list, print, tracking and refund requests; each reply is handled by the case
     * that matches its request code.
     */
    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int what, Result<HttpEntity> response) {
            // A reply can arrive after the fragment is detached or its activity is finishing; it
            // is dropped so that views and dialogs are not touched.
            if (!isAdded() || ObjectUtils.isEmpty(getActivity()) || getActivity().isFinishing())
                return;
            boolean success = response.isSucceed();
            switch (what) {
                case GET_LIST_DATA://获取订单列表数据  带搜索
                    if (success) {
                        String string = response.get().getData();
                        // The data field is a JSON string holding an OrderListBean, and only its
                        // list is kept.
                        List<OrderListBean.ListBean> listBeans = new Gson().fromJson(string, OrderListBean.class).getList();
                        String orderTypeStr = mStvOrderType.getCenterString();
                        String orderStatusStr = mStvOrderStatus.getCenterString();
                        // The two header texts serve as placeholders when no filter is set, and
                        // the empty-list message follows from them. For example, with the status
                        // header still on its placeholder and the type header showing a type T,
                        // the message becomes "暂无T的订单数据!".
                        String weiboString = "订单状态".equals(orderStatusStr) && "订单类型".equals(orderTypeStr) ? "暂无相关数据!" :
                                "订单状态".equals(orderStatusStr) && !"订单类型".equals(orderTypeStr) ? "暂无" + orderTypeStr + "的订单数据!" :
                                        !"订单状态".equals(orderStatusStr) && "订单类型".equals(orderTypeStr) ? "暂无" + orderStatusStr + "的订单数据!" :
                                                "暂无" + orderStatusStr + "的" + orderTypeStr + "订单数据";
                        // Passes the list and the custom empty message to FastManager's request
                        // control, which handles displaying the page.
                        FastManager.getInstance().getHttpRequestControl().httpRequestSuccessWithCustomEmptyMsg(getIHttpRequestControl(10), listBeans, weiboString, true);
                    } else {
                        // The logic code from the reply is passed on as the error type.
                        int errorType = response.getLogicCode();
                        FastManager.getInstance().getHttpRequestControl().httpRequestError(getIHttpRequestControl(10), errorType, response.error());
                    }
                    break;
                case SEND_PRINT_ORDER://向服务器发送打印指令  gprs打印
                    if (success) {
                        KLog.json("GPRS打印机打印数据: " + response.get().getData());

                        // The server has accepted the print job; the printing itself happens
                        // elsewhere.
                        showSuccessCookieBar("连接成功,等待打印.");
                    } else {
                        String message = response.get().getMessage();
                        showErrorCookieBar(message);
                    }
                    break;
                case GET_ORDER_TRACKING://获取订单跟踪
                    if (success) {
                        String orderTracking = response.get().getData();
                        OrderTrackingDateBean trackingBean = new Gson().fromJson(orderTracking, OrderTrackingDateBean.class);
                        // Depends on mRlvItem and mLoadService, which showOrderTrackingDialog set
                        // before sending the request.
                        setUpVerticalStepView(trackingBean);
                    } else {
                        String error = response.error();
                        // The error is shown inside the tracking dialog's LoadService, not on the
                        // list.
                        mLoadService.showErrorCallback(error);
                    }
                    break;
                case UPDATE_ORDER_REFUND_STATUS://更新退款订单的状态
                    if (success) {
                        //更新退款状态
                        showSuccessCookieBar("退款成功!");
                        // Reloads the list so that the row shows its new refund state.
                        mRefreshLayout.autoRefresh();
                    } else {
                        String message = response.get().getMessage();
                        showErrorCookieBar(message);
                    }
                    break;
            }
        }
    };
    /**
     * 日期选择允许的最小日期
     */
    private String allowedSmallestTime;

    /**
     * 日期选择允许的最大日期
     */
    private String allowedBiggestTime;
    /**
     * 日期选择默认选中的日期
     */
    private String defaultChooseDate;
    /**
     * 弹出自定义的日期选项窗口
     */
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The right-hand group of the title bar opens the order search screen with type 1.
        mStvTitle.setLeftTextIsBold(true)
                .setRightTextGroupClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    ActivityUtils.startActivity(bundle, SearchOrderV2Activity.class);
                });
        // Date fields must be set here, before any list request, because loadData reads
        // mStartDateLong and mEndDateLong.
        initDate();
    }

    /**
     * 初始化日期筛选参数
     */
    private void initDate() {
        // Start and end are both today, so the first query covers the whole current day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        startDateStr = simpleDateFormat.format(new Date());
        endDateStr = simpleDateFormat.format(new Date());
        mStartDateLong = getDateLong(startDateStr + " 00:00:00");
        mEndDateLong = getDateLong(endDateStr + " 23:59:59");
        KLog.json("默认的时间为: " + startDateStr + "      " + endDateStr);

        // Joda DateTime sets the dialog's selectable range to the last three months up to today,
        // with today preselected.
        DateTime currentData = new DateTime();//只显示近三个月的数据
        allowedSmallestTime = currentData.minusMonths(3).toString("yyyy-MM-dd");
        allowedBiggestTime = currentData.toString("yyyy-MM-dd");
        defaultChooseDate = currentData.toString("yyyy-MM-dd");

        // substring(5) drops the four-digit year and its dash, which leaves MM-dd in the header.
        mStvDateAndTime.setCenterString(startDateStr.substring(5) + " - " + endDateStr.substring(5));
    }

    /**
     * 显示自定义的时间选择器
     */
    public void showCustomTimePicker() {
        // Creates a new dialog on each call with the range computed in initDate.
        mDoubleTimeSelectDialog = new DoubleDateSelectDialog(getActivity(), allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
        // The callback's strings must be in yyyy-MM-dd form, because the time of day is appended
        // to them for getDateLong and substring(5) cuts off the year.
        mDoubleTimeSelectDialog.setOnDateSelectFinished((startTime, endTime) -> {
            mStvDateAndTime.setCenterString(startTime.substring(5) + " 至 " + endTime.substring(5));
            mStartDateLong = getDateLong(startTime + " 00:00:00");
            mEndDateLong = getDateLong(endTime + " 23:59:59");
            KLog.json("开始时间:  " + mStartDateLong + "   结束时间:  " + mEndDateLong);

            // Reloads the list with the new range; the type and status filters stay as they are.
            loadData();
        });
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }

    @Override
    public void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's bean is looked up by position in the adapter's data.
        OrderListBean.ListBean listBean = (OrderListBean.ListBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.sbt_contactCustomer://联系客户
                // Both the bean and the phone must be non-empty; otherwise a warning bar is shown
                // and no dialog opens.
                if (ObjectUtils.isNotEmpty(listBean) && ObjectUtils.isNotEmpty(listBean.getOrderUserPhone())) {
                    String orderUserPhone = listBean.getOrderUserPhone();
                    showCallPhoneDialog(orderUserPhone);
                } else {
                    showWarnCookieBar("用户没有留下电话号码...");
                }
                break;
            case R.id.sbt_contactRunner://联系骑手
                if (ObjectUtils.isNotEmpty(listBean) && ObjectUtils.isNotEmpty(listBean.getOrderTransportRunerPhone())) {
                    showCallPhoneDialog(listBean.getOrderTransportRunerPhone());
                } else {
                    showWarnCookieBar("骑手电话没有留下电话号码...");
                }
                break;
            case R.id.iv_printer://item上的打印按钮
                confirmWhetherPrintOrder(listBean.getOrderId());
                break;
            case R.id.stv_orderDeliveryTimeInfo://订单配送信息
                int orderId = listBean.getOrderId();
                showOrderTrackingDialog(orderId);
                break;
            case R.id.sbt_confirm://退款状态
                // The clicked child is this same button, so its current label decides the action;
                // only the label "更新" sends a refund update.
                SuperButton confirmButton = view.findViewById(R.id.sbt_confirm);
                String confirmString = confirmButton.getText().toString();
                if ("更新".equals(confirmString)) {
                    updateOrderRefundStatus(listBean);
                }
                break;
            case R.id.stv_orderNumber:
                //复制订单号
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", listBean.getOrderNumber());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastyUtils.showSuccessShortToast("订单号复制成功!");
                break;
        }
    }


    /**
     * Set again each time a tracking dialog opens and read by the callback when the tracking reply
     * arrives.
     */
    private LoadService mLoadService;
    private RecyclerView mRlvItem;

    /**
     * 订单追踪数据
     *
     * @param orderId
     */
    private void showOrderTrackingDialog(int orderId) {
        // The dialog cannot be cancelled; it closes only through its confirm button.
        MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .title("订单追踪")
                .customView(R.layout.dialog_order_tracking, true)
                .positiveText("确定")
                .positiveColor(ColorUtils.getColor(R.color.text_black))
                .build();
        // Kept in a field so that setUpVerticalStepView can fill it later from the callback.
        mRlvItem = (RecyclerView) materialDialog.findViewById(R.id.recyclerview);
        LinearLayout mRootLayout = (LinearLayout) materialDialog.findViewById(R.id.ly_item);
        materialDialog.setCancelable(false);
        materialDialog.show();
        // LoadSir wraps the dialog's item layout; a tap on a retry state sends the tracking
        // request again for the same order.
        mLoadService = LoadSir.getDefault().register(mRootLayout, v -> getOrderTracking(orderId));
        // Must follow the register call, because getOrderTracking shows the loading state on
        // mLoadService.
        getOrderTracking(orderId);
    }

    private void getOrderTracking(int orderId) {
        // Shows loading first; the callback then switches to the list, the empty state or the
        // error state.
        mLoadService.showCallback(LoadingLoadSirCallback.class);
        LauEntityRequest request = ApiClient.getOrderTrackingRequest(orderId);
        CallServer.getInstance().request(GET_ORDER_TRACKING, mContext, request, httpCallback, false, false);
    }

    private void setUpVerticalStepView(OrderTrackingDateBean orderTrackingDateBean) {
        List<OrderTrackingDateBean.ListBean> listBeans = orderTrackingDateBean.getList();
        // Clears the loading state before the empty check, which then replaces it with the empty
        // view when there are no entries.
        mLoadService.showSuccess();

        if (ObjectUtils.isEmpty(listBeans)) {
            mLoadService.showCallback(EmptyLoadSirCallback.class);
            return;
        }
        // WrapContentLinearLayoutManager and disabled nested scrolling let the list size itself
        // inside the dialog's custom view.
        mRlvItem.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mRlvItem.setNestedScrollingEnabled(false);
        OrderTrackingListAdapter listAdapter = new OrderTrackingListAdapter(getActivity(), listBeans);
        mRlvItem.setAdapter(listAdapter);
        listAdapter.addData(listBeans);
    }

    /**
     * 更新退款状态
     *
     * @param listBean 当前item对象
     */
    private void updateOrderRefundStatus(OrderListBean.ListBean listBean) {
        //退款的订单号
        String orderNumber = listBean.getOrderNumber();
        //当前订单id
        int orderId = listBean.getOrderId();
        //当前订单的店铺id
        int storeId = listBean.getStoreId();
        //订单的配送id
        String orderTransportId = listBean.getOrderTransportId();
        // Sends the order number, order id, store id, refund number and transport id with a wait
        // message string; on success the callback refreshes the list.
        LauEntityRequest request = ApiClient.updateOrderRefundStatusRequest(orderNumber, orderId, storeId, listBean.getRefundNumber(), orderTransportId);
        CallServer.getInstance().request(UPDATE_ORDER_REFUND_STATUS,mContext, request, httpCallback, false, true, "正在更新退款状态,请稍等...");
    }


    /**
     * 询问用户是否打印订单
     *
     * @param orderId 订单id
     */
    private void confirmWhetherPrintOrder(int orderId) {
        // Asks for confirmation first; the print request is sent only from the positive button.
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否打印该笔订单")
                .positiveText("打印")
                .onPositive((dialog, which) -> sendPrintOrderRequest(orderId))
                .negativeText("取消")
                .show();
    }

    /**
     * 点击打印按钮:发送请求到服务器告知服务器要打印订单
     *
     * @param orderId 订单Id
     */
    private void sendPrintOrderRequest(int orderId) {
        LauEntityRequest request = ApiClient.printOrderOldRequest(orderId);
        // The wait message string is passed with the print request; the outcome appears as a
        // cookie bar from the callback.
        CallServer.getInstance().request(SEND_PRINT_ORDER,mContext, request, httpCallback, false, true, "正在连接打印机,请稍等...");
    }

    /**
     * 拨打用户的电话
     *
     * @param contactPhoneNumber 电话号码
     */
    private void showCallPhoneDialog(final String contactPhoneNumber) {
        // An empty number shows an error bar instead of the dialog.
        if (ObjectUtils.isNotEmpty(contactPhoneNumber)) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            builder.title("联系TA");
            builder.content(contactPhoneNumber).positiveText("拨打")
                    .onPositive((dialog, which) -> {
                        // The permission is checked when "拨打" is tapped, not when the dialog
                        // opens.
                        int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            // Runtime permission requests exist only from Android M, so on older
                            // versions this branch just returns.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                // Request code 111; after asking, this method returns without
                                // calling, so the call is placed only on a tap made once the
                                // permission is already granted.
                                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                            }
                            return;
                        }
                        // ACTION_CALL dials the number directly rather than opening the dialer.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contactPhoneNumber));
                        startActivity(intent);
                    }).negativeText("取消")
                    .show();
        } else {
            showErrorCookieBar("手机号码错误!");
        }
    }

    /**
     * 将日期转换为时间戳
     *
     * @param date:yyyy-MM-dd HH:mm:ss
     */
    private long getDateLong(String date) {
        // The pattern needs a full date and time; a string that does not parse logs the exception
        // and returns 0, which then acts as an epoch-zero bound.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date time = sdf.parse(date);
            long millisLong = TimeUtils.date2Millis(time);
            return millisLong;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 根据时间戳返回日期
     *
     * @param time
     */
    private String getTimeByLong(long time) {
        try {
            // Formats epoch millis as MM-dd, and returns an empty string if formatting throws.
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.CHINA);
            return TimeUtils.millis2String(time, sdf);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Each header opens its own picker, shows itself bold in black and resets the other two to the
     * content colour.
     */
    @OnClick({R.id.stv_dateAndTime, R.id.stv_orderStatus, R.id.stv_orderType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_dateAndTime://日期选择
                showCustomTimePicker();
                mStvDateAndTime.setCenterTextIsBold(true).setCenterTextColor(ColorUtils.getColor(R.color.text_black));
                mStvOrderStatus.setCenterTextIsBold(false).setCenterTextColor(ColorUtils.getColor(R.color.text_content));
                mStvOrderType.setCenterTextIsBold(false).setCenterTextColor(ColorUtils.getColor(R.color.text_content));
                break;
            case R.id.stv_orderType://全部订单类型筛选
                showOrderFilterListPopup(ORDER_TYPE);
                mStvOrderType.setCenterTextIsBold(true).setCenterTextColor(ColorUtils.getColor(R.color.text_black));
                mStvOrderStatus.setCenterTextIsBold(false).setCenterTextColor(ColorUtils.getColor(R.color.text_content));
                mStvDateAndTime.setCenterTextIsBold(false).setCenterTextColor(ColorUtils.getColor(R.color.text_content));
                break;
            case R.id.stv_orderStatus://全部订单状态筛选
                showOrderFilterListPopup(ORDER_STATUS);
                mStvOrderStatus.setCenterTextIsBold(true).setCenterTextColor(ColorUtils.getColor(R.color.text_black));
                mStvOrderType.setCenterTextIsBold(false).setCenterTextColor(ColorUtils.getColor(R.color.text_content));
                mStvDateAndTime.setCenterTextIsBold(false).setCenterTextColor(ColorUtils.getColor(R.color.text_content));
                break;
        }
    }

    /*
     * > ================================ < /
     * 弹出订单筛选日期框
     * > ================================ < /
     */
    private void showSelectDatePopup() {
        mQuickPopup = QuickPopupBuilder.with(mContext).contentView(R.layout.popup_history_order_select_date).build();
        mCalendarView = (DayPickerView) mQuickPopup.findViewById(R.id.calendar_view);
        SuperButton cancel = (SuperButton) mQuickPopup.findViewById(R.id.sbt_cancel);
        SuperButton backToToday = (SuperButton) mQuickPopup.findViewById(R.id.sbt_backToToday);
        SuperButton confirm = (SuperButton) mQuickPopup.findViewById(R.id.sbt_confirm);

        cancel.setOnClickListener(v -> {
            if (ObjectUtils.isNotEmpty(mQuickPopup)) {
                mQuickPopup.dismissWithOutAnimate();
            }
        });

        // Only scrolls the calendar; the date fields change only when a day or range is selected.
        backToToday.setOnClickListener(v -> mCalendarView.scrollToToday());

        confirm.setOnClickListener(v -> {
            if (ObjectUtils.isNotEmpty(mQuickPopup)) {
                mQuickPopup.dismissWithOutAnimate();
                // The header is rebuilt from the stored millis, so it shows the last selection
                // even if confirm is pressed without a new one.
                String dateAndTime = getTimeByLong(mStartDateLong) + " - " + getTimeByLong(mEndDateLong);
                mStvDateAndTime.setCenterString(dateAndTime);
                loadData();
            }
        });

        mCalendarView.setController(new DatePickerController() {
            @Override
            public int getMaxYear() {
                return 0;
            }

            @Override
            public void onDayOfMonthSelected(int year, int month, int day) {
                KLog.d("onDayOfMonthSelected:  ", year + "--" + month + "--" + day);
                mStartDateLong = getDateLong(year + "-" + month + "-" + day + "  00:00:00");
                mEndDateLong = getDateLong(year + "-" + month + "-" + day + "  00:00:00");
                KLog.json("开始时间:  " + year + "-" + month + "-" + day + "   结束时间:  " + year + "-" + month + "-" + day);
            }

            @Override
            public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
                SimpleMonthAdapter.CalendarDay startDay = selectedDays.getFirst();
                // One is added to the month as returned by the calendar, so getMonth() 0 becomes 1
                // in the parsed date string.
                int startMonth = startDay.getMonth() + 1;
                SimpleMonthAdapter.CalendarDay endDay = selectedDays.getLast();
                int endMonth = endDay.getMonth() + 1;
                mStartDateLong = getDateLong(startDay.getYear() + "-" + startMonth + "-" + startDay.getDay() + "  00:00:00");
                // The end day runs to 23:59:59 so that orders placed during the last selected day
                // are included.
                mEndDateLong = getDateLong(endDay.getYear() + "-" + endMonth + "-" + endDay.getDay() + "  23:59:59");
                KLog.d("开始日期:  ", startDay.getYear() + "-" + startMonth + "-" + startDay.getDay() + "     结束日期: " + endDay.getYear() + "-" + endMonth + "-" + endDay.getDay());
            }
        });

        mQuickPopup.setBlurBackgroundEnable(false);
        mQuickPopup.setAlignBackground(true);
        mQuickPopup.setPopupGravity(Gravity.BOTTOM);
        mQuickPopup.setShowAnimation(NavUtils.createPopupShowAnimation());
        mQuickPopup.setDismissAnimation(NavUtils.createPopupDismissAnimation());
        mQuickPopup.showPopupWindow(mStvDateAndTime);
    }


    /**
     * 筛选订单类型
     *
     * @param type
     */
    private void showOrderFilterListPopup(int type) {
        // Builds a new popup on each call and replaces mQuickPopup, which the item click handler
        // later dismisses.
        mQuickPopup = QuickPopupBuilder.with(mContext).contentView(R.layout.popup_history_order_filter_list).build();
        mRvOrderType = (RecyclerView) mQuickPopup.findViewById(R.id.rv_filterCondition);
        initRvOrderTypeData(type);

        mQuickPopup.setBlurBackgroundEnable(false);
        mQuickPopup.setAlignBackground(true);
        mQuickPopup.setPopupGravity(Gravity.BOTTOM);//popGravity 位置
        mQuickPopup.setShowAnimation(NavUtils.createPopupShowAnimation());
        mQuickPopup.setDismissAnimation(NavUtils.createPopupDismissAnimation());
        // For both filter kinds the popup is anchored to the order type header.
        mQuickPopup.showPopupWindow(mStvOrderType);
    }

    private void initRvOrderTypeData(int type) {
        mRvOrderType.setLayoutManager(new LinearLayoutManager(mContext));
        String orderType = "";
        if (type == ORDER_TYPE) {//订单类型
            orderType = mStvOrderType.getCenterString();
        } else if (type == ORDER_STATUS) {//订单状态
            orderType = mStvOrderStatus.getCenterString();
        } else {
            orderType = "全部";
        }
        // A header that still shows its placeholder text is passed to the adapter as "全部", the
        // option for no filter.
        orderType = "订单类型".equals(orderType) || "订单状态".equals(orderType) ? "全部" : orderType;
        HistoryOrderFilterListAdapter historyOrderFilterListAdapter = new HistoryOrderFilterListAdapter(mContext, orderType, type);
        mRvOrderType.setAdapter(historyOrderFilterListAdapter);

        if (type == ORDER_TYPE) {//外卖订单类型
            // Only the list for the given type is loaded; any other value leaves the adapter
            // empty.
            historyOrderFilterListAdapter.addData(NavUtils.getOrderTypeList());
        } else if (type == ORDER_STATUS) {//订单状态
            historyOrderFilterListAdapter.addData(NavUtils.getOrderStausList());
        }

        historyOrderFilterListAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommonBean item1 = (CommonBean) adapter.getData().get(position);
            String orderTypeIdName = item1.getName();
            int orderTypeId = item1.getNameId();
            if (type == ORDER_TYPE) {//订单类型
                // Choosing "全部" puts the placeholder back in the header, which the empty message
                // logic in the callback tests for.
                mStvOrderType.setCenterString("全部".equals(orderTypeIdName) ? "订单类型" : orderTypeIdName);
                mCheckOrderType = orderTypeId;
            } else if (type == ORDER_STATUS) {//订单状态
                mStvOrderStatus.setCenterString("全部".equals(orderTypeIdName) ? "订单状态" : orderTypeIdName);
                // Maps the option id to a set of status codes; an id outside -1, 1, 2 and 3 leaves
                // mOrderStatus unchanged.
                switch (orderTypeId) {
                    case -1://全部
                        mOrderStatus = "90,500,600,610,700,901,800,900,902";
                        break;
                    case 1:
                        mOrderStatus = "90,500,600,610";
                        break;
                    case 2:
                        mOrderStatus = "700,901";
                        break;
                    case 3:
                        mOrderStatus = "800,900,902";
                        break;
                }
            }
            // The popup is dismissed and the list reloaded only when mQuickPopup is set, which
            // showOrderFilterListPopup does before this listener can run.
            if (ObjectUtils.isNotEmpty(mQuickPopup)) {
                mQuickPopup.dismissWithOutAnimate();
                loadData();
            }
        });
    }

    /**
     * The pivot values are fractions of the view's own size, for example 0.5f and 0.5f scale
     * around its centre; the animation runs for 500 ms.
     */
    private Animation createScaleAnimation(float startScaleX, float endScaleX, float startScaleY, float endScaleY, float pivotX, float pivotY) {
        Animation scaleAnimation = new ScaleAnimation(startScaleX, endScaleX, startScaleY, endScaleY,
                Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
        scaleAnimation.setDuration(500);
        return scaleAnimation;
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {

    }

    @Override
    public View.OnClickListener getCustomerClickListener() {
        // The base class's customer click listener logs the user out using the fragment context.
        return v -> LoginUtil.getInstance().logout(mContext);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_fragment_manage_order_v4;
    }
}
