/*
 * Shows a paged, filterable list of orders fetched with the "700" key, under a drop-down menu with
 * a time tab and an order-type tab. initView sets the date range to today and picks the order type
 * from a saved preference, then builds the menu, the list views and their listeners. Each
 * auto-refresh resets paging and calls startReuqest, and the single httpCallback routes replies by
 * request id. The filter fields are shared state read at every request; the two menu listeners
 * update them and then auto-refresh. The list views are only assigned in initDropDownMenuView, so
 * the listeners and onFragmentFirstVisible depend on initView having run first.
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
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.HomeMainActivity;
import com.alvolix.businessman.adapter.NewSearchOrderAdapter;
import com.alvolix.businessman.entity.CommonBean;
import com.alvolix.businessman.entity.OrderInfoListBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.view.dropdownmenu.SimpleDropMenu;
import com.alvolix.businessman.view.dropdownmenu.bean.TabMenuBean;
import com.alvolix.businessman.view.dropdownmenu.views.ChoiceTimeView;
import com.alvolix.businessman.view.dropdownmenu.views.FristViewItemClickListener;
import com.alvolix.businessman.view.dropdownmenu.views.OrderTypeViewV2;
import com.alvolix.businessman.view.dropdownmenu.views.ThirdViewItemClickListener;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ManageRevokeOrderFragment extends LauFragment implements FristViewItemClickListener, ThirdViewItemClickListener {

    /**
     * These three views are not bound by annotation; initDropDownMenuView looks them up in the
     * inflated list layout.
     */
    RecyclerView mRecyclerview;
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.dropDownMenu)
    SimpleDropMenu mDropDownMenu;
    StateLayout mStateLayout;
    Unbinder unbinder;

    /**
     * One-based number of the next page to request: it rises by one after each non-empty page and
     * goes back to 1 on refresh.
     */
    private int pageStart = 1;

    private NewSearchOrderAdapter mAdapter;

    /**
     * Set once a page comes back empty or shorter than ConstantValues.PAGESIZE; load-more then
     * stops requesting until the next refresh clears it.
     */
    boolean noMoreData = false;
    /**
     * Both start at -1. checkOrderType changes when initView finds the saved type or the type menu
     * is used, while checkOrderStates is never reassigned, so every request sends -1 for it.
     */
    private int checkOrderType = -1;
    private int checkOrderStates = -1;
    /**
     * Epoch milliseconds for the start of the first chosen day and the end of the last one, sent
     * with every list request.
     */
    private long mStartDateLong;
    private long mEndDateLong;
    private String startDateStr = "";
    private String endDateStr = "";
    private String mCheckOrderTypeName;

    private List<View> popupViews = new ArrayList<>();
    private ArrayList<TabMenuBean> tabMenuTitleList = new ArrayList<>();

    /**
     * Passed unchanged as the isNeedAll argument of each list request.
     */
    private int isNeedAll = 2;

    @Override
    public int getResourceId() {
        return R.layout.fragment_manageorder;
    }

    @Override
    public void initView(View rootView) {
        // Both strings hold today's date, so the default range runs from today 00:00:00 to today
        // 23:59:59, one whole day.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        startDateStr = mSimpleDateFormat.format(new Date());
        endDateStr = mSimpleDateFormat.format(new Date());

        mStartDateLong = getDateLong(startDateStr + " 00:00:00");
        mEndDateLong = getDateLong(endDateStr + " 23:59:59");

        // Finds the type whose id equals the saved preference (default 0) and stores its nameId,
        // not its id, as the filter. There is no break, so with duplicate ids the last match wins,
        // and with no match both fields keep their initial values.
        ArrayList<CommonBean> mCommonBeans = NavUtils.getOrdertypeList();
        for (int i = 0; i < mCommonBeans.size(); i++) {
            CommonBean commonBean = mCommonBeans.get(i);
            if (commonBean.getId() == SPUtils.getInstance().getInt(ConstantValues.OrdertypeId + "700", 0)) {
                checkOrderType = commonBean.getNameId();
                // The entry named 全部 leaves the tab with its generic 订单类型 title instead of its own
                // name.
                if (commonBean.getName().equals("全部")) {
                    mCheckOrderTypeName = "订单类型";
                } else {
                    mCheckOrderTypeName = commonBean.getName();
                }

            }
        }

        // Must run after mCheckOrderTypeName is set, because the menu build writes it into tab 1.
        initDropDownMenuView();

    }

    /**
     * 时间转换
     */
    private long getDateLong(String time) {
        // Parses the "yyyy-MM-dd HH:mm:ss" text in the default time zone; on a ParseException it
        // prints the trace and returns 0.
        long timesamp = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date date = format.parse(time);
            Date nowTime = date;
            timesamp = TimeUtils.date2Millis(nowTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timesamp;
    }

    @Override
    public void init() {
    }

    /**
     * 初始化下拉菜单
     */
    private void initDropDownMenuView() {

        // Popup views are added in the same order as the tab titles below, index 0 for time and
        // index 1 for type, which the setMenuTabText indices rely on.
        ChoiceTimeView mOrderTimeView = new ChoiceTimeView(getActivity());
        OrderTypeViewV2 mOrderTypeView = new OrderTypeViewV2(getActivity(), "700");
        mOrderTimeView.setListener(this);
        popupViews.add(mOrderTimeView.choiceTimeView());

        mOrderTypeView.setListener(this);
        popupViews.add(mOrderTypeView.orderTypeView());

        //底下显示的列表 自己定义内容
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_commonlist, null);
        mRecyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        mStateLayout = (StateLayout) contentView.findViewById(R.id.state_layout);
        mRefreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.refreshLayout);

        //设置菜单内容
        tabMenuTitleList.add(new TabMenuBean("时间", true));
        tabMenuTitleList.add(new TabMenuBean("订单类型", true));
        mDropDownMenu.setDropDownMenu(tabMenuTitleList, popupViews, contentView);
        mDropDownMenu.setMenuTabText(1, mCheckOrderTypeName);

        initRecyclerView();

    }

    private void initRecyclerView() {

        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new NewSearchOrderAdapter(getActivity());
        mRecyclerview.setAdapter(mAdapter);

        setupListener();
    }

    private void setupListener() {
        // A refresh clears the paging flag, the page counter and the adapter's rows before asking
        // for page 1, so the first new page is appended to an empty list.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            noMoreData = false;
            pageStart = 1;
            mAdapter.getData().clear();
            refreshLayout.setNoMoreData(false);
            mAdapter.notifyDataSetChanged();
            startReuqest();

        }).setOnLoadMoreListener(refreshLayout -> {
            // Load-more either re-marks the end of data or requests the page that pageStart
            // currently names.
            if (noMoreData) {
                refreshLayout.setNoMoreData(true);
            } else {
                startReuqest();
            }
        });

        // Retry goes through autoRefresh, and so through the refresh listener above, rather than
        // calling startReuqest directly.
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
                // The position indexes the adapter's own data list, so it matches the tapped row.
                List<OrderInfoListBean.ListBean> listBean = adapter.getData();

                OrderInfoListBean.ListBean bean = listBean.get(position);
                int orderId = bean.getOrderId();
                switch (view.getId()) {
                    case R.id.iv_callorderuser:
                        showCallPhoneDialog(bean, CALL_ORDER_USERPHONE);
                        break;
                    case R.id.iv_orderPrint:
                        ((HomeMainActivity) getActivity()).printStrWireless(bean.getOrderId());
                        new Gson().toJson(bean);
                        NavUtils.bluetoothPrintOrderInfoBean(bean, "orderInfoBean", 0);
                        break;
                }
            }
        });
    }


    @Override
    protected void onFragmentFirstVisible() {
        // The first time the fragment is shown, this triggers the refresh listener, which loads
        // page 1.
        mRefreshLayout.autoRefresh();
    }


    private void startReuqest() {
        // Request id 0 routes the reply to the list branch of httpCallback; the filter values are
        // read at call time, so a menu change applies to the next request.
        request(0, ApiClient.getOrderWithPacketListByFilterRequest("700", pageStart, isNeedAll, mStartDateLong, mEndDateLong, checkOrderStates, checkOrderType), httpCallback, false, false);
    }

    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int requestId, Result<HttpEntity> response) {

            // A successful transport is still checked against the server status; a failure status
            // either shows the login view or the server's message.
            if (response.isSucceed()) {
                HttpEntity httpEntity = response.get();
                int status = httpEntity.getStatus();
                switch (requestId) {
                    case 0://订单列表
                        if (NavUtils.requestSuccess(status)) {
                            String data = httpEntity.getData();
                            Gson gson = new Gson();
                            OrderInfoListBean orderInfoListBean = gson.fromJson(data, OrderInfoListBean.class);
                            setupListView(orderInfoListBean);
                        } else {
                            if (NavUtils.isNeedReLogin(status)) {
                                mStateLayout.showLoginView();
                            } else {
                                String message = httpEntity.getMessage();
                                mStateLayout.showErrorView(message);
                            }
                        }
                        // Both spinners are stopped whatever the status, so neither a refresh nor
                        // a load-more is left running.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        break;

                    // Ids 1 and 2 are also the ids used by deliveryOrderBySelf and confirmFinish,
                    // so their replies land here, and a success reloads the list from page 1.
                    case CALL_ORDER_USERPHONE:
                    case CALL_ORDER_RUNERPHONE:
                        if (NavUtils.requestSuccess(status)) {
                            mRefreshLayout.autoRefresh();
                        } else {
                            String message = response.get().getMessage();
                            showErrorCookieBar(message);
                        }
                        break;
                }

            } else {
                // Transport errors on the list show the no-network view; errors on any other
                // request only show a message bar.
                String error = response.error();
                if (requestId == 0) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    mStateLayout.showNoNetworkView(error);
                } else {
                    showErrorCookieBar(error);
                }

            }
        }
    };

    /**
     * Three cases: an empty first page shows the empty view, an empty later page ends paging, and
     * a short page is added but ends paging. If PAGESIZE were 10 and page 2 returned 7 rows, the
     * rows are appended, pageStart becomes 3, and load-more stops.
     */
    private void setupListView(OrderInfoListBean orderInfoListBean) {
        List<OrderInfoListBean.ListBean> listBeans = orderInfoListBean.getList();
        // Content is shown first so that an earlier error or empty view is cleared before the rows
        // are added.
        mStateLayout.showContentView();
        if (pageStart == 1 && EmptyUtils.isEmpty(listBeans)) {
            mStateLayout.showEmptyView("暂无订单");
            return;
        }
        if (EmptyUtils.isEmpty(listBeans)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        if (listBeans.size() < ConstantValues.PAGESIZE) {
            //屏蔽上拉加载
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }
        mAdapter.addData(listBeans);
        pageStart++;
    }


    /**
     * 更多-确认完成
     */
    private void showConfirmFinishDialog(final int orderId, int position) {
        // Asks the user to confirm delivery; only the positive button sends the request.
        new MaterialDialog.Builder(getActivity()).title("温馨提示")
                .content("是否确认本单商品已全部送达顾客手中?").positiveText("确定")
                .onPositive((dialog, which) -> {
                    confirmFinish(orderId, position);
                }).negativeText("取消").show();
    }

    /**
     * List position of the order targeted by the last confirm or self-delivery action.
     */
    private int needRemovePos;

    /**
     * 确认完成
     */
    private void confirmFinish(int orderId, int position) {
        needRemovePos = position;
        // Request id 2 equals CALL_ORDER_RUNERPHONE, so the reply is handled in that branch of
        // httpCallback.
        request(2, ApiClient.getConfirmFinishRequest(orderId), httpCallback, false, true, "确认完成中,请稍等...");
    }

    /**
     * 更多-自行配送
     */
    private void showDeliveryBySelfDialog(final int orderId, int position) {
        new MaterialDialog.Builder(getActivity()).title("温馨提示")
                .content("是否确认本单自行配送?").positiveText("确定")
                .onPositive((dialog, which) -> {
                    deliveryOrderBySelf(orderId, position);
                }).negativeText("取消").show();
    }

    /**
     * 自行配送
     */
    private void deliveryOrderBySelf(int orderId, int position) {
        needRemovePos = position;
        // Request id 1 equals CALL_ORDER_USERPHONE, so the reply is handled in that branch of
        // httpCallback.
        request(1, ApiClient.getDeliveryOrderBySelfRequest(orderId), httpCallback, false, true, "正在操作,请稍等...");
    }

    /**
     * These serve both as flags for showCallPhoneDialog and as response ids in httpCallback.
     */
    private static final int CALL_ORDER_USERPHONE = 1;
    private static final int CALL_ORDER_RUNERPHONE = 2;
    /**
     * Stored in a field so the dial button uses the number chosen when its dialog was built;
     * opening another dialog overwrites it.
     */
    private String mPhoneNumber;

    /**
     * 点击电话图标
     */
    private void showCallPhoneDialog(OrderInfoListBean.ListBean type, int phoneCallFlag) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        if (phoneCallFlag == CALL_ORDER_USERPHONE) {
            mPhoneNumber = type.getOrderUserPhone();
            builder.title("联系TA");
        } else {
            mPhoneNumber = type.getOrderTransportRunerPhone();
            builder.title("联系骑手");
        }
        builder.content(mPhoneNumber).positiveText("拨打")
                .onPositive((dialog, which) -> {
                    // Without CALL_PHONE the tap only requests the permission (request code 111)
                    // and returns, so the user has to tap dial again after granting it.
                    if (ActivityCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                        }
                        return;
                    }
                    // ACTION_CALL places the call directly instead of opening the dialer.
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber)));
                }).negativeText("取消").show();
    }

    @Override
    public void onFristItemClick(View v, String mStartDate, String mEndDate) {
        KLog.json("选择的开始时间为: " + mStartDate + "  结束时间为:  " + mEndDate);

        // Reset restores the tab title, but the dates passed in are still parsed into the range
        // below.
        if (v.getId() == R.id.sbt_reset) {//重置要还原下拉菜单
            mDropDownMenu.setMenuTabText(0, "时间");
        } else {
            // Dates arrive as yyyy-MM-dd, so substring(5) drops the year and the tab reads "MM-dd
            // 至 MM-dd".
            mDropDownMenu.setMenuTabText(0, mStartDate.substring(5) + " 至 " + mEndDate.substring(5));
        }
        mDropDownMenu.closeAllMenu();
        mStartDateLong = getDateLong(mStartDate + " 00:00:00");
        mEndDateLong = getDateLong(mEndDate + " 23:59:59");

        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onThirdItemClick(View view, String data, int mCheckId) {
        KLog.json("保存的订单类型为:   " + SPUtils.getInstance().getInt(ConstantValues.OrdertypeId + "700", 0));
        KLog.json("选择的条件: " + data + "   对应的Id为:  " + mCheckId);

        String titleMenu = data;
        if (data.equals("全部")) {
            titleMenu = "订单类型";
        }
        mDropDownMenu.setMenuTabText(1, titleMenu);
        checkOrderType = mCheckId;
        mDropDownMenu.closeAllMenu();
        mRefreshLayout.autoRefresh();
    }
}
