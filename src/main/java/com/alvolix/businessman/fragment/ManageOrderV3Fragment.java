/*
 * Shows a paged, filterable list of orders inside a drop-down menu with tabs for order type, order
 * status and a date range, and lets the user print, update refunds, call, copy or trace single
 * orders. Every network call goes through CallServer with a request code and the one shared
 * httpCallback, which switches on that code to fill the list, show results or fill the tracking
 * dialog. Filters live in fields (mOrderStatus, mCheckOrderType, mStartDateLong, mEndDateLong)
 * that startReuqest reads on each request. Changing a filter calls autoRefresh, whose listener
 * resets paging before requesting. initView must run before loadData, since initDropDownMenuView
 * creates the refresh and state views that loadData uses.
 */
package com.alvolix.businessman.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.SearchOrderV2Activity;
import com.alvolix.businessman.adapter.CommonOrderListNewAdapter;
import com.alvolix.businessman.adapter.OrderTrackingListAdapter;
import com.alvolix.businessman.entity.OrderListBean;
import com.alvolix.businessman.entity.OrderTrackingDateBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.LoginSuccessProcessUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.doubledatepicker.DoubleDateSelectDialog;
import com.alvolix.businessman.view.dropdownmenu.OrderFilterOrderStatusView;
import com.alvolix.businessman.view.dropdownmenu.OrderFilterOrderTypeView;
import com.alvolix.businessman.view.dropdownmenu.SimpleDropMenu;
import com.alvolix.businessman.view.dropdownmenu.bean.TabMenuBean;
import com.alvolix.businessman.view.loadsir.callback.EmptyLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.LoadingLoadSirCallback;
import com.alvolix.businessman.view.loadsir.core.LoadService;
import com.alvolix.businessman.view.loadsir.core.LoadSir;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.module.fragment.FastTitleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * 功能: 订单管理页面(V3 单独的，带日期控件选择订单)
 */
public class ManageOrderV3Fragment extends FastTitleFragment implements OrderFilterOrderTypeView.OrderFilterOrderTypeViewClickListener, OrderFilterOrderStatusView.OrderFilterOrderStatusViewClickListener {
    /**
     * Request codes passed to CallServer and handed back as what in httpCallback; each must stay
     * distinct so the switch routes the response to the right branch.
     */
    private static final int SEND_PRINT_ORDER = 10001;
    private static final int UPDATE_ORDER_REFUND_STATUS = 10002;
    private static final int GET_LIST_DATA = 10000;
    private static final int GET_ORDER_TRACKING = 10006;
    @BindView(R.id.stv_title)
    SuperTextView mStvTitle;
    @BindView(R.id.dropDownMenu)
    SimpleDropMenu mDropDownMenu;
    /**
     * 订单状态
     */
    private String mOrderStatus = "90,500,600,610,700,901,800,900,902";
    /**
     * Today's date as yyyy-MM-dd, set by initDate and only read there to build the first range
     * bounds.
     */
    private String startDateStr;
    private String endDateStr = "";
    /**
     * Passed unchanged to every list request; nothing in this class changes it from -1.
     */
    private int isNeedAll = -1;
    /**
     * Order type chosen in the first tab, -1 until a choice is made; sent with every list request.
     */
    private int mCheckOrderType = -1;
    private int mCheckOrderStates = -1;
    /**
     * Next page to request, starting at 1; a refresh resets it to 1 and setupListView increments
     * it after each non-empty page is shown.
     */
    private int pageStart = 1;
    /**
     * Set when the last page was shorter than a full page or empty. It starts true, so a load-more
     * before the first refresh only marks the list finished; the refresh listener clears it.
     */
    private boolean noMoreData = true;
    /**
     * Filter panels in tab order: index 0 type, 1 status, 2 a placeholder for the time tab, which
     * opens a dialog instead of a panel.
     */
    private List<View> popupViews = new ArrayList<>();
    private ArrayList<TabMenuBean> tabMenuTitleList = new ArrayList<>();
    private CommonOrderListNewAdapter mAdapter;
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    /**
     * 用于下拉菜单
     */
    private RecyclerView mRecyclerview;
    /**
     * These layouts come from the inflated fragment_commonlist view, not from the fragment layout,
     * and stay null until initDropDownMenuView runs.
     */
    private StateLayout mStateLayout;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * 用于放订单跟踪路由的
     */
    private RecyclerView mRlvItem;
    /**
     * Loading, empty and error holder for the tracking dialog opened last; reassigned by each
     * showOrderTrackingDialog, so tracking responses always go to the latest dialog.
     */
    private LoadService mLoadService;
    /**
     * Passed as the last argument of every list request and never changed here.
     */
    private int type = 1;
    /**
     * Selected range bounds in epoch milliseconds, from the start of the first day to 23:59:59 of
     * the last day; 0 if parsing a bound failed.
     */
    private long mStartDateLong;
    private long mEndDateLong;
    /**
     * Single callback for every request in this fragment; the what code picks the branch.
     */
    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int what, Result<HttpEntity> result) {
            // Responses can arrive after the fragment is detached or its activity is closing;
            // touching views then would fail, so the result is dropped.
            if (!isAdded()) {
                return;
            }
            if (ObjectUtils.isEmpty(getActivity()) || getActivity().isFinishing()) {
                return;
            }
            boolean success = result.isSucceed();
            switch (what) {
                case GET_LIST_DATA:
                    if (success) {
                        // The payload is a JSON string parsed into OrderListBean, which
                        // setupListView pages into the adapter.
                        String data = result.get().getData();
                        OrderListBean bean = new Gson().fromJson(data, OrderListBean.class);
                        setupListView(bean);
                    } else if (NavUtils.isOffSiteLogin(result.getLogicCode())) {
                        mStateLayout.showLoginView();
                    } else {
                        String error = result.error();
                        mStateLayout.showErrorView(error);
                    }
                    // Both the refresh and the load-more indicators are stopped on every outcome,
                    // since either gesture may have started this request.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    break;
                case SEND_PRINT_ORDER:
                    if (success) {
                        KLog.json("GPRS打印机打印数据: " + result.get().getData());
                        showSuccessCookieBar("连接成功,等待打印.");
                    } else {
                        String failMsg = result.get().getMessage();
                        showErrorCookieBar(failMsg);
                    }
                    break;
                case UPDATE_ORDER_REFUND_STATUS:
                    if (success) {
                        // A successful refund update reloads the list from page one so the order
                        // shows its new state.
                        showSuccessCookieBar("退款成功!");
                        //刷新列表
                        mRefreshLayout.autoRefresh();
                    } else {
                        String failMsg = result.get().getMessage();
                        showErrorCookieBar(failMsg);
                    }
                    break;
                case GET_ORDER_TRACKING:
                    if (success) {
                        String data = result.get().getData();
                        OrderTrackingDateBean bean = new Gson().fromJson(data, OrderTrackingDateBean.class);
                        setUpVerticalStepView(bean);
                    } else {
                        String error = result.error();
                        mLoadService.showErrorCallback(error);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getContentLayout() {
        return R.layout.fragment_fragment_manage_order_v3;
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
    }

    /**
     * initDate runs before the menu is built so the date range and picker bounds exist before any
     * request is sent or the picker opens.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        //搜索跳转
        mStvTitle.setLeftTextIsBold(true).setRightTextGroupClickListener(v -> {
            // The search screen receives type 1 in its bundle.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            ActivityUtils.startActivity(bundle, SearchOrderV2Activity.class);
        });
        //初始化日期数据
        initDate();
        //初始化下拉菜单
        initDropDownMenuView();
    }

    @Override
    public void loadData() {
        // autoRefresh fires the refresh listener, which resets paging and sends the first list
        // request; the loading view covers the list until httpCallback replaces it.
        mRefreshLayout.autoRefresh();
        mStateLayout.showLoadingView();
    }

    private void initDropDownMenuView() {
        OrderFilterOrderTypeView orderFilterOrderTypeView = new OrderFilterOrderTypeView(getActivity());
        OrderFilterOrderStatusView orderFilterOrderStatusView = new OrderFilterOrderStatusView(getActivity());
        orderFilterOrderTypeView.setListener(this);
        orderFilterOrderStatusView.setListener(this);

        popupViews.add(orderFilterOrderTypeView.getOrderFilterOrderTypeView());
        popupViews.add(orderFilterOrderStatusView.getOrderFilterOrderStatusView());
        popupViews.add(mDropDownMenu.createHolderView());

        // The list layout is inflated here and handed to the drop-down menu as its content, so its
        // views are found from this root rather than bound by id.
        View orderListViewMaster = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_commonlist, null);
        mRecyclerview = orderListViewMaster.findViewById(R.id.recyclerview);
        mStateLayout = orderListViewMaster.findViewById(R.id.state_layout);
        mRefreshLayout = orderListViewMaster.findViewById(R.id.refreshLayout);

        // Titles match popupViews by index; setMenuTabText later writes into index 0, 1 or 2.
        tabMenuTitleList.add(new TabMenuBean("订单类型", true));
        tabMenuTitleList.add(new TabMenuBean("订单状态", true));
        tabMenuTitleList.add(new TabMenuBean("时间", false));
        mDropDownMenu.setDropDownMenu(tabMenuTitleList, popupViews, orderListViewMaster);
        mDropDownMenu.setOnDropDownMenuCallBack(new SimpleDropMenu.OnDropDownMenuCallBack() {
            @Override
            public void onTabClick(int position, String iconImageName) {
                // The time tab has no panel of its own: it closes any open panel and opens the
                // date dialog.
                if (position == 2) {
                    mDropDownMenu.closeAllMenu();
                    showCustomTimePicker();
                }
            }

            @Override
            public void onTabMenuStatusChanged(int position, boolean open) {

            }
        });

        // Must follow the inflation above, since it uses mRecyclerview, mRefreshLayout and
        // mStateLayout.
        initRecyclerView();
    }

    /**
     * 展示自定义的时间选择器
     */
    public void showCustomTimePicker() {
        // A new dialog is built on each open with the bounds set by initDate: three months back up
        // to today, defaulting to today.
        mDoubleTimeSelectDialog = new DoubleDateSelectDialog(getActivity(), allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
        mDoubleTimeSelectDialog.setOnDateSelectFinished((startDate, endDate) -> {
            //结束选择(yyyy-MM-dd)
            mDropDownMenu.setMenuTabText(2, startDate.substring(5) + " 至 " + endDate.substring(5));
            // Dates come back as yyyy-MM-dd; substring(5) keeps MM-dd for the tab text, and the
            // range is widened to whole days before refreshing.
            mStartDateLong = getDateLong(startDate + " 00:00:00");
            mEndDateLong = getDateLong(endDate + " 23:59:59");
            KLog.json("开始时间" + ":  " + mStartDateLong + "   结束时间" + ":  " + mEndDateLong);
            mRefreshLayout.autoRefresh();
        });
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new CommonOrderListNewAdapter(getActivity());
        mRecyclerview.setAdapter(mAdapter);

        setupListener();
    }

    private void setupListener() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh always restarts at page 1 and clears the no-more-data state on both the
            // field and the layout.
            noMoreData = false;
            pageStart = 1;
            refreshLayout.setNoMoreData(false);
            startReuqest();
        }).setOnLoadMoreListener(refreshLayout -> {
            // Load-more only requests when the last page was full; otherwise it just keeps the
            // footer in its finished state.
            if (noMoreData) {
                refreshLayout.setNoMoreData(true);
            } else {
                startReuqest();
            }
        });

        // StateLayout 点击重试回调
        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                //触发重新加载
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                if (NavUtils.isSingleClick()) {
                    LoginSuccessProcessUtils.getInstance().logout(getActivity());
                }
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Position indexes the adapter's current data, which holds the OrderListBean.ListBean
            // rows added by setupListView.
            OrderListBean.ListBean orderBean = (OrderListBean.ListBean) adapter.getData().get(position);
            int orderId = orderBean.getOrderId();
            switch (view.getId()) {
                case R.id.iv_printer:
                    //打印小票
                    confirmWhetherPrintOrder(orderId);
                    break;
                case R.id.sbt_contactCustomer:
                    //联系用户
                    if (ObjectUtils.isNotEmpty(orderBean) && ObjectUtils.isNotEmpty(orderBean.getOrderUserPhone())) {
                        showCallPhoneDialog(orderBean.getOrderUserPhone());
                    } else {
                        showWarnCookieBar("用户没有留下电话号码...");
                    }
                    break;
                case R.id.sbt_contactRunner:
                    //联系骑手
                    if (ObjectUtils.isNotEmpty(orderBean) && ObjectUtils.isNotEmpty(orderBean.getOrderTransportRunerPhone())) {
                        showCallPhoneDialog(orderBean.getOrderTransportRunerPhone());
                    } else {
                        showWarnCookieBar("骑手电话没有留下电话号码...");
                    }
                    break;
                case R.id.sbt_confirm:
                    // The confirm button acts only when its label reads 更新; any other label sends
                    // no request.
                    String buttonText = ((SuperButton) view.findViewById(R.id.sbt_confirm)).getText().toString();
                    if ("更新".equals(buttonText)) {
                        //更新退款状态
                        updateOrderRefundStatus(orderBean);
                    }
                    break;
                case R.id.stv_orderNumber:
                    //复制订单号:
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("Label", orderBean.getOrderNumber()));
                    ToastyUtils.showSuccessShortToast("订单号复制成功!");
                    break;
                case R.id.stv_orderDeliveryTimeInfo:
                    //订单跟踪路由图
                    showOrderTrackingDialog(orderBean.getOrderId());
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 展示订单跟踪路由弹框
     */
    private void showOrderTrackingDialog(int orderId) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .title("订单追踪")
                .customView(R.layout.dialog_order_tracking, true)
                .positiveText("确定")
                .positiveColor(ColorUtils.getColor(R.color.text_black));
        MaterialDialog dialog = builder.build();
        // The built dialog's custom views are kept in fields, so setUpVerticalStepView fills the
        // dialog opened last.
        mRlvItem = dialog.findViewById(R.id.recyclerview);
        LinearLayout lyItem = dialog.findViewById(R.id.ly_item);
        // setCancelable(false) blocks dismissal by back press or an outside tap.
        dialog.setCancelable(false);
        dialog.show();
        // LoadSir wraps lyItem so loading, empty and error states show inside the dialog. It must
        // be registered before getOrderTracking, which uses mLoadService at once.
        mLoadService = LoadSir.getDefault().register(lyItem, v -> {
            getOrderTracking(orderId);
        });
        getOrderTracking(orderId);
    }

    /**
     * 订单追踪路由
     */
    private void getOrderTracking(int orderId) {
        mLoadService.showCallback(LoadingLoadSirCallback.class);
        LauEntityRequest request = ApiClient.getOrderTrackingRequest(orderId);
        CallServer.getInstance().request(GET_ORDER_TRACKING, mContext, request, httpCallback, false, false);
    }

    /**
     * 竖向步骤条
     */
    private void setUpVerticalStepView(OrderTrackingDateBean bean) {
        List<OrderTrackingDateBean.ListBean> list = bean.getList();
        // showSuccess is called first; an empty list then switches to the empty callback and stops
        // before the adapter is set.
        mLoadService.showSuccess();
        if (ObjectUtils.isEmpty(list)) {
            mLoadService.showCallback(EmptyLoadSirCallback.class);
            return;
        }
        mRlvItem.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mRlvItem.setNestedScrollingEnabled(false);
        OrderTrackingListAdapter adapter = new OrderTrackingListAdapter(getActivity(), list);
        mRlvItem.setAdapter(adapter);
        adapter.addData(list);
    }

    /**
     * 更新订单的退款状态
     */
    private void updateOrderRefundStatus(OrderListBean.ListBean orderBean) {
        // All five identifiers come from the list row and are sent together, with a waiting
        // message passed to CallServer.
        String orderNumber = orderBean.getOrderNumber();
        int orderId = orderBean.getOrderId();
        int storeId = orderBean.getStoreId();
        String refundNumber = orderBean.getRefundNumber();
        String orderTransportId = orderBean.getOrderTransportId();
        LauEntityRequest request = ApiClient.updateOrderRefundStatusRequest(orderNumber, orderId, storeId, refundNumber, orderTransportId);
        CallServer.getInstance().request(UPDATE_ORDER_REFUND_STATUS, mContext, request, httpCallback, false, true, "正在更新退款状态,请稍等...");
    }

    /**********************点击打印小票**********************************/
    private void confirmWhetherPrintOrder(int orderId) {
        // Printing only starts from the dialog's positive button; cancelling sends nothing.
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否打印该笔订单")
                .positiveText("打印")
                .onPositive((dialog, which) -> {
                    sendPrintOrderRequest(orderId);
                })
                .negativeText("取消")
                .show();
    }

    /**
     * 连接打印机,发送打印数据请求
     *
     * @param orderId 订单ID
     */
    private void sendPrintOrderRequest(int orderId) {
        LauEntityRequest request = ApiClient.printOrderOldRequest(orderId);
        CallServer.getInstance().request(SEND_PRINT_ORDER, mContext, request, httpCallback, false, true, "正在连接打印机,请稍等...");
    }

    /**
     * 拨打电话弹出框
     */
    private void showCallPhoneDialog(String tradePhone) {
        if (ObjectUtils.isNotEmpty(tradePhone)) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            builder.title("联系TA");
            builder.content(tradePhone);
            builder.positiveText("拨打");
            builder.onPositive((dialog, which) -> {
                // Without CALL_PHONE, API 23 and above requests it with code 111 and this tap
                // returns without dialing; below 23 it just returns.
                int checkCallPhonePermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                    }
                    return;
                }
                // ACTION_CALL dials the tel: URI directly rather than opening the dialer.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tradePhone)));
            });
            builder.negativeText("取消");
            builder.show();
        } else {
            showErrorCookieBar("手机号码错误!");
        }
    }

    /**
     * 根据不同的条件请求不同的数据
     */
    private void startReuqest() {
        // Reads every filter field at call time, so filter changes must be stored before
        // autoRefresh triggers this.
        LauEntityRequest request = ApiClient.getOrderListByFilterRequest(mOrderStatus, pageStart, isNeedAll, mStartDateLong, mEndDateLong, mCheckOrderType, type);
        CallServer.getInstance().request(GET_LIST_DATA, mContext, request, httpCallback, false, false);
    }

    /**
     * 将数据填充到ListView上
     */
    private void setupListView(OrderListBean bean) {
        // Example: a full first page goes through setNewData, replacing all rows, and pageStart
        // becomes 2; a later page shorter than PAGESIZE is appended and sets noMoreData, so the
        // next pull-up sends nothing.
        List<OrderListBean.ListBean> list = bean.getList();
        // Content is shown before the empty checks. An empty first page then switches to the empty
        // view, while an empty later page only ends paging and keeps the rows already shown.
        mStateLayout.showContentView();
        if (pageStart == 1 && EmptyUtils.isEmpty(list)) {
            mStateLayout.showEmptyView("暂无数据");
            return;
        }
        if (EmptyUtils.isEmpty(list)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        if (list.size() < ConstantValues.PAGESIZE) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }
        if (pageStart == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // pageStart advances only when rows were added, so an empty or failed response leaves the
        // same page to be requested again.
        pageStart++;
    }

    /**
     * 选择的开始时间，和结束时间
     */
    private String allowedSmallestTime;
    /**
     * All three are yyyy-MM-dd strings filled by initDate and read when the date dialog is built.
     */
    private String allowedBiggestTime;
    private String defaultChooseDate;

    /**
     * 初始化日期
     */
    private void initDate() {
        // Both bounds start at today, so the first request covers the current day only.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        startDateStr = simpleDateFormat.format(new Date());
        endDateStr = simpleDateFormat.format(new Date());
        // Starting at 00:00:00 and ending at 23:59:59 makes the range cover whole days
        // inclusively.
        mStartDateLong = getDateLong(startDateStr + " 00:00:00");
        mEndDateLong = getDateLong(endDateStr + " 23:59:59");
        // 获取现在时间
        DateTime nowTime = new DateTime();
        //最小可选三个月前的时间
        allowedSmallestTime = nowTime.minusMonths(3).toString("yyyy-MM-dd");
        //最大可选当前时间
        allowedBiggestTime = nowTime.toString("yyyy-MM-dd");
        //默认初始化今天的时间
        defaultChooseDate = nowTime.toString("yyyy-MM-dd");
    }

    /**
     * 格式化日期
     */
    private long getDateLong(String time) {
        // Parses in the device's default time zone; the locale only fixes how the text is read.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date;
        try {
            date = format.parse(time);
            long longDate = TimeUtils.date2Millis(date);
            return longDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails; the 0 bound is then sent as-is in list requests.
        return 0L;
    }


    /**
     * 筛选订单类型回调
     */
    @Override
    public void onOrderTypeItemClick(View v, String typeName, int checkOrderType) {
        // 全部 restores the tab's own label instead of showing that word; checkOrderType is stored
        // unchanged, including the value sent for it.
        if ("全部".equals(typeName)) {
            typeName = "订单类型";
        }
        mDropDownMenu.setMenuTabText(0, typeName);
        mCheckOrderType = checkOrderType;
        mDropDownMenu.closeAllMenu();
        // autoRefresh runs the refresh listener, so the new type is requested from page 1.
        mRefreshLayout.autoRefresh();
    }

    /**
     * 筛选订单状态回调
     */
    @Override
    public void onOrderStatusItemClick(View v, String statusName, int checkedOrderStatus) {
        if ("全部".equals(statusName)) {
            statusName = "订单状态";
        }
        mDropDownMenu.setMenuTabText(1, statusName);

        // -1 means all statuses and restores the full code list; 1, 2 and 3 each select a group of
        // status codes; any other value leaves mOrderStatus as it was. Example: 2 sends 700,901.
        if (checkedOrderStatus != -1) {
            switch (checkedOrderStatus) {
                case 1:
                    mOrderStatus = "90,500,600,610";
                    break;
                case 2:
                    mOrderStatus = "700,901";
                    break;
                case 3:
                    mOrderStatus = "800,900,902";
                    break;
                default:
            }
        } else {
            //全部订单
            mOrderStatus = "90,500,600,610,700,901,800,900,902";
        }
        //记录上一次选中的下标
        mCheckOrderStates = checkedOrderStatus;
        mDropDownMenu.closeAllMenu();
        mRefreshLayout.autoRefresh();
    }
}
