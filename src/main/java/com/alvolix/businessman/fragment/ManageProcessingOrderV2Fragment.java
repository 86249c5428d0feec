/*
 * Shows the merchant a paged order list, filtered by a date range, an order status and an order
 * type picked in a three-tab drop-down menu. initView sets the range to today and restores the
 * saved status and type choices, then builds the menu with the list as its content view. Every
 * filter change, retry or refresh event goes through the refresh layout, whose listener resets
 * paging and calls startReuqest. One shared httpCallback handles every response and tells them
 * apart by request code: 0 loads a list page, 1 starts self delivery and 2 confirms completion.
 * Codes 1 and 2 reload the list and post refresh events to other pages over EventBus.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.HomeMainActivity;
import com.alvolix.businessman.adapter.ManageProcessingOrderAdapter;
import com.alvolix.businessman.entity.CommonBean;
import com.alvolix.businessman.entity.OrderInfoListBean;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.view.dropdownmenu.SimpleDropMenu;
import com.alvolix.businessman.view.dropdownmenu.bean.TabMenuBean;
import com.alvolix.businessman.view.dropdownmenu.views.ChoiceTimeView;
import com.alvolix.businessman.view.dropdownmenu.views.FristViewItemClickListener;
import com.alvolix.businessman.view.dropdownmenu.views.OrderStatusV2View;
import com.alvolix.businessman.view.dropdownmenu.views.OrderTypeViewV2;
import com.alvolix.businessman.view.dropdownmenu.views.SecondViewItemClickListener;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description： 商家 接单的订单管理fragment
 */

public class ManageProcessingOrderV2Fragment extends LauFragment implements
        FristViewItemClickListener, SecondViewItemClickListener, ThirdViewItemClickListener {


    @BindView(R.id.dropDownMenu)
    SimpleDropMenu mDropDownMenu;

    Unbinder unbinder;
    /**
     * One-based page number sent with the next list request; the refresh listener sets it back to
     * 1.
     */
    private int pageStart = 1;
    //是否没有更多数据
    boolean noMoreData = false;

    /**
     * Request codes for showCallPhoneDialog; any value other than CALL_ORDER_USERPHONE dials the
     * rider's number.
     */
    private static final int CALL_ORDER_USERPHONE = 1;
    private static final int CALL_ORDER_RUNERPHONE = 2;

    private List<View> popupViews = new ArrayList<>();
    /**
     * Sent unchanged with every list request; nothing in this class changes it.
     */
    private int isNeedAll = 2;
    /**
     * Stays -1 until initView finds a saved match or the user picks an entry; it is sent as a
     * filter in every list request.
     */
    private int checkOrderType = -1;
    private int checkOrderStates = -1;
    /**
     * Used only in initView to build today's range; later date picks write straight to
     * mStartDateLong and mEndDateLong.
     */
    private String startDateStr = "";
    private String endDateStr = "";
    /**
     * Taken from the inflated list layout in initDropDownMenuView, not by view binding, so these
     * are null until initView has run.
     */
    RecyclerView mRecyclerview;
    StateLayout mStateLayout;
    SmartRefreshLayout mRefreshLayout;
    private ArrayList<TabMenuBean> tabMenuTitleList = new ArrayList<>();
    private ManageProcessingOrderAdapter mAdapter;
    private String mCheckOrderStatesName;
    private String mCheckOrderTypeName;
    /**
     * Epoch-millisecond bounds of the date filter: 00:00:00 of the first day to 23:59:59 of the
     * last day, parsed in the default time zone.
     */
    private long mStartDateLong;
    private long mEndDateLong;
    /**
     * Kept in a field so that the dialog's positive-button lambda dials the number that
     * showCallPhoneDialog chose last.
     */
    private String mPhoneNumber;


    @Override
    public int getResourceId() {
        return R.layout.fragment_manageorder;
    }

    /**
     * The isRegistered check matters because EventBus throws if a subscriber registers twice;
     * onDestroy undoes this.
     */
    @Override
    public void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册事件
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView(View view) {
        // Both bounds start at today, so the first load lists only today's orders.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        startDateStr = format.format(new Date());
        endDateStr = format.format(new Date());
        mStartDateLong = getDateLong(startDateStr + " 00:00:00");
        mEndDateLong = getDateLong(endDateStr + " 23:59:59");

        //拿到订单状态和订单类型的集合
        ArrayList<CommonBean> orderStausList = NavUtils.getOrderStausList();
        ArrayList<CommonBean> ordertypeList = NavUtils.getOrdertypeList();

        //按保存的订单状态Id设置默认筛选项
        for (int i = 0; i < orderStausList.size(); i++) {
            CommonBean ordersBean = orderStausList.get(i);
            // Matches by getId against the id saved in SPUtils under ConstantValues.OrderStatusId
            // plus the same filter string that the menu views and the list request use, with 0 as
            // the default. The filter then uses getNameId, not getId. With no match,
            // checkOrderStates stays -1 and the tab title stays null.
            if (ordersBean.getId() == SPUtils.getInstance().getInt(ConstantValues.OrderStatusId + "60,70,75,80", 0)) {
                checkOrderStates = ordersBean.getNameId();//这里是获取到的固定Id
                mCheckOrderStatesName = ordersBean.getName();//设置orderState文字的名称
                // A saved "全部" choice keeps the tab's generic title.
                if (ordersBean.getName().equals("全部")) {
                    mCheckOrderStatesName = "订单状态";
                } else {
                    mCheckOrderStatesName = ordersBean.getName();
                }
            }
        }

        //按保存的订单类型Id设置默认筛选项
        for (int i = 0; i < ordertypeList.size(); i++) {
            CommonBean ordersBean = ordertypeList.get(i);
            // Same matching as the status loop, against the key built from
            // ConstantValues.OrdertypeId.
            if (ordersBean.getId() == SPUtils.getInstance().getInt(ConstantValues.OrdertypeId + "60,70,75,80", 0)) {
                checkOrderType = ordersBean.getNameId();
                mCheckOrderTypeName = ordersBean.getName();//设置orderType文字的名称
                if (ordersBean.getName().equals("全部")) {
                    mCheckOrderTypeName = "订单类型";
                } else {
                    mCheckOrderTypeName = ordersBean.getName();
                }
            }
        }

        initDropDownMenuView();


    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" into epoch milliseconds. On a ParseException it prints the
     * stack trace and returns 0, so a malformed date becomes a bound of 0.
     */
    private long getDateLong(String str) {
        long dataLong = 0;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date d = sdf.parse(str);
            dataLong = TimeUtils.date2Millis(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dataLong;

    }

    /**
     * Adds the popups in tab order (time, status, type). They must stay index-aligned with
     * tabMenuTitleList because setMenuTabText addresses tabs as 0, 1 and 2.
     */
    private void initDropDownMenuView() {
        ChoiceTimeView firstChooserView = new ChoiceTimeView(getActivity());
        // Both views get the same filter string as the list request and the saved-preference keys.
        OrderStatusV2View secondChooserView = new OrderStatusV2View(getActivity(), "60,70,75,80");
        OrderTypeViewV2 thirdChooserView = new OrderTypeViewV2(getActivity(), "60,70,75,80");

        //点击后面要处理的事
        firstChooserView.setListener(this);
        popupViews.add(firstChooserView.choiceTimeView());

        secondChooserView.setListener(this);
        popupViews.add(secondChooserView.orderStatusView());

        thirdChooserView.setListener(this);
        popupViews.add(thirdChooserView.orderTypeView());

        // Inflated without a parent because setDropDownMenu places it in the menu; this is why the
        // list views are looked up in contentView.
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_commonlist, null);
        mRecyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        mStateLayout = (StateLayout) contentView.findViewById(R.id.state_layout);
        mRefreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.refreshLayout);

        tabMenuTitleList.add(new TabMenuBean("时间", true));
        tabMenuTitleList.add(new TabMenuBean("订单状态", true));
        tabMenuTitleList.add(new TabMenuBean("订单类型", true));

        //里面有一共3个
        mDropDownMenu.setDropDownMenu(tabMenuTitleList, popupViews, contentView);

        //设置条样式
        setDefaultDropDownMenuTabView();
        // Must run after the three list views above are assigned, because it uses mRecyclerview,
        // mRefreshLayout and mStateLayout.
        initRecyclerView();
    }

    private void setDefaultDropDownMenuTabView() {
        // Writes the titles chosen in initView onto the status and type tabs; tab 0 keeps "时间".
        mDropDownMenu.setMenuTabText(1, mCheckOrderStatesName);//orderState的标题
        mDropDownMenu.setMenuTabText(2, mCheckOrderTypeName);//orderType的标题
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ManageProcessingOrderAdapter(getActivity());
        mRecyclerview.setAdapter(mAdapter);

        setupListener();

    }

    /**
     * Wires pull-to-refresh, load-more, the state layout's buttons and the item buttons.
     */
    private void setupListener() {
        mRefreshLayout
                .setOnRefreshListener(refreshlayout -> {
                    // Clears the rows and resets paging before requesting page 1, so the new page
                    // isn't appended after stale rows.
                    noMoreData = false;
                    pageStart = 1;
                    mAdapter.getData().clear();
                    refreshlayout.setNoMoreData(false);
                    mAdapter.notifyDataSetChanged();
                    startReuqest();
                })
                //上拉加载
                .setOnLoadMoreListener(refreshlayout -> {
                    //更多数据
                    if (noMoreData) {
                        refreshlayout.setNoMoreData(true);
                    } else {
                        startReuqest();
                    }
                });
        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry goes through autoRefresh so that the refresh listener resets paging first.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                LoginUtil.getInstance().logout(getActivity());
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderInfoListBean.ListBean mOrders = (OrderInfoListBean.ListBean) adapter.getData().get(position);
            int orderId = mOrders.getOrderId();
            switch (view.getId()) {
                //打电话给联系他
                case R.id.iv_callorderuser:
                    showCallPhoneDialog(mOrders, CALL_ORDER_USERPHONE);
                    break;
                //立即送、联系骑手、确认送达、确认完成都在这里操作
                case R.id.tv_orderConfirm:
                    // The action depends on the button's current text, which the adapter sets per
                    // order. "立即送" opens the self-delivery dialog, "联系骑手" calls the rider, and
                    // "确认送达" and "确认完成" both reach confirmFinish through different prompts. Any
                    // other text does nothing.
                    TextView tv_asd = (TextView) view.findViewById(R.id.tv_orderConfirm);
                    String conter = tv_asd.getText().toString();
                    if ("立即送".equals(conter)) {
                        showDeliveryBySelfDialog(orderId, position);
                    } else if ("联系骑手".equals(conter)) {
                        showCallPhoneDialog(mOrders, CALL_ORDER_RUNERPHONE);
                    } else if ("确认送达".equals(conter)) {
                        showConfirmFinishDialog(orderId);
                    } else if ("确认完成".equals(conter)) {
                        showBusinessConfirmFinishDialog(orderId);
                    }
                    break;
                case R.id.iv_orderPrint:
                    ((HomeMainActivity) getActivity()).printStrWireless(mOrders.getOrderId());
                    new Gson().toJson(mOrders);
                    break;
            }
        });
    }

    /**
     * 商家确认完成
     *
     * @param orderId
     */
    private void showBusinessConfirmFinishDialog(int orderId) {
        // Ends at the same confirmFinish call as showConfirmFinishDialog; only the prompt text
        // differs.
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否确认本单用户已取餐 ?")
                .positiveText("确定")
                .onPositive((dialog, which) -> confirmFinish(orderId))
                .negativeText("取消")
                .show();
    }

    /**
     * 商家确认送达
     *
     * @param orderId
     */
    private void showConfirmFinishDialog(int orderId) {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否确认本单商品已全部送达顾客手中?")
                .positiveText("确定")
                .onPositive((dialog, which) -> confirmFinish(orderId))
                .negativeText("取消")
                .show();
    }

    /**
     * 商家确认完成的请求
     *
     * @param orderId
     */
    private void confirmFinish(int orderId) {
        // Request code 2 is handled together with code 1 in httpCallback; the last argument is the
        // wait message shown while the request runs.
        request(2, ApiClient.getConfirmFinishRequest(orderId), httpCallback, false, true, "确认完成中,请稍等...");
    }

    private void showDeliveryBySelfDialog(int orderId, int position) {
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("是否确认本单自行配送?")
                .positiveText("确定")
                .onPositive((dialog, which) -> deliveryOrderBySelf(orderId, position))
                .negativeText("取消")
                .show();
    }

    /**
     * 订单自行配送请求
     *
     * @param orderId
     * @param pos
     */

    private void deliveryOrderBySelf(int orderId, int pos) {
        // Request code 1; on success the whole list reloads rather than updating only the row at
        // pos.
        request(1, ApiClient.getDeliveryOrderBySelfRequest(orderId), httpCallback, false, true, "正在操作,请稍等...");
    }

    /**
     * 弹出打电话弹窗
     *
     * @param Mbean   要被拨号的Bean
     * @param type
     */

    private void showCallPhoneDialog(OrderInfoListBean.ListBean Mbean, int type) {
        // type selects the number: the order's user phone for CALL_ORDER_USERPHONE, otherwise the
        // rider's phone.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        if (type == CALL_ORDER_USERPHONE) {
            mPhoneNumber = Mbean.getOrderUserPhone();
            builder.title("联系TA");
        } else {
            mPhoneNumber = Mbean.getOrderTransportRunerPhone();
            builder.title("联系骑手");
        }

        builder.content(mPhoneNumber)
                .positiveText("拨打")
                .onPositive((dialog, which) -> {
                    // Without CALL_PHONE it asks for the permission (API 23 and up only) and
                    // returns, so this tap never dials. The user has to tap again once the
                    // permission is granted.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            int REQUEST_CODE_CONTACT = 111;
                            String[] permissions = {Manifest.permission.CALL_PHONE};
                            //验证是否许可权限
                            requestPermissions(permissions, REQUEST_CODE_CONTACT);
                        }
                        return;
                    } else {
                        // ACTION_CALL dials straight away without the dialer screen, which is why
                        // the permission check comes first.
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber)));
                    }
                })
                .negativeText("取消")
                .show();

    }


    /**
     * The first list load happens when the fragment first becomes visible, not in initView.
     */
    @Override
    protected void onFragmentFirstVisible() {
        mRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackgroundThread(ToRefreshWrap wrap) {
        int flag = wrap.getFlag();
        String msg = wrap.getMessage();
        //刷新
        if (8 == flag) {
            mRefreshLayout.autoRefresh();
        }
    }


    private void startReuqest() {
        // Request code 0, with the current page and every filter field, so a filter change takes
        // effect on the next request.
        request(0, ApiClient.getOrderWithPacketListByFilterRequest("60,70,75,80", pageStart, isNeedAll, mStartDateLong, mEndDateLong, checkOrderStates, checkOrderType), httpCallback, false, false);

    }

    /**
     * Shared by all three request codes and branches on what; code 0 drives the list state, while
     * codes 1 and 2 only report success or failure.
     */
    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int what, Result<HttpEntity> response) {
            if (response.isSucceed()) {
                HttpEntity httpEntity = response.get();
                int status = httpEntity.getStatus();
                switch (what) {
                    case 0:
                        // On success the data JSON is parsed into OrderInfoListBean. A re-login
                        // status shows the login view, whose button logs out. Any other status
                        // puts the server message in the error view.
                        if (NavUtils.requestSuccess(status)) {
                            String data = httpEntity.getData();
                            OrderInfoListBean orderInfoListBean = new Gson().fromJson(data, OrderInfoListBean.class);
                            setupListView(orderInfoListBean);
                        } else if (NavUtils.isNeedReLogin(status)) {
                            mStateLayout.showLoginView();
                        } else {
                            String mesage = httpEntity.getMessage();
                            mStateLayout.showErrorView(mesage);

                        }
                        // Both finish calls run for every code-0 outcome, so whichever spinner
                        // started the request stops.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();

                        break;
                    case 1:
                    case 2:
                        if (NavUtils.requestSuccess(status)) {
                            // Posts flags 7 and 9 for other pages; this fragment reloads only on
                            // flag 8, so it doesn't reload a second time.
                            mRefreshLayout.autoRefresh();
                            EventBus.getDefault().post(new ToRefreshWrap("通知已接单页面刷新", 7));

                            EventBus.getDefault().post(new ToRefreshWrap("通知已接单页面刷新", 9));
                        } else {
                            String error = response.get().getMessage();
                            showErrorCookieBar(error);
                            break;
                        }
                        break;

                }

            } else {
                // Transport failures: list requests end both spinners and show the no-network
                // view, while action requests only show a toast.
                String error = response.error();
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
     * An empty first page shows the empty view. An empty later page ends paging without appending.
     * A non-empty page is appended, and a page shorter than ConstantValues.PAGESIZE also ends
     * paging: if PAGESIZE were 10, a page of 7 rows is added and load-more stops.
     */
    private void setupListView(OrderInfoListBean orderInfoListBean) {
        List<OrderInfoListBean.ListBean> beanList = orderInfoListBean.getList();

        mStateLayout.showContentView();
        // An empty first page shows the empty view and leaves pageStart at 1. An empty or missing
        // later page ends paging.
        if (pageStart == 1 && EmptyUtils.isEmpty(beanList)) {
            mStateLayout.showEmptyView("暂无订单");
            return;
        } else if (EmptyUtils.isEmpty(beanList)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        } else {
            if (beanList.size() < ConstantValues.PAGESIZE) {//如果当前获取的数据量小于一页显示的条数时 代表数据获取完毕 即最后一页
                noMoreData = true;
                mRefreshLayout.setNoMoreData(true);
            }
        }
        mAdapter.addData(beanList);
        // Only advanced after a non-empty page has been appended.
        pageStart++;
    }

    @Override
    public void onFristItemClick(View v, String startTime, String endTime) {

        KLog.json("选择的开始时间为: " + startTime + "  结束时间为: " + " " + endTime);
        if (v.getId() == R.id.sbt_reset) {
            //重置 时间
            mDropDownMenu.setMenuTabText(0, "时间");
        } else {
            mDropDownMenu.setMenuTabText(0, startTime.substring(5) + " 至 " + endTime.substring(5));
        }
        //关闭全部菜单
        mDropDownMenu.closeAllMenu();
        // Sets the new bounds before autoRefresh, which reloads from page 1.
        mStartDateLong = getDateLong(startTime + " 00:00:00");
        mEndDateLong = getDateLong(endTime + " 23:59:59");
        //请求接口
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onSecondItemClick(View view, String orderStateStr, int orderState) {
        KLog.json("选择的订单状态为: " + orderStateStr);
        String typeStr;
        // "全部" restores the generic tab title, but orderState is still stored and sent on the next
        // request.
        if (orderStateStr.equals("全部")) {
            typeStr = "订单状态";
        } else {
            typeStr = orderStateStr;
        }
        mDropDownMenu.setMenuTabText(1, typeStr);
        checkOrderStates = orderState;

        //关闭全部菜单
        mDropDownMenu.closeAllMenu();
        mRefreshLayout.autoRefresh();

    }

    @Override
    public void onThirdItemClick(View view, String orderTypeStr, int orderType) {
        // Only logs the saved type id; this method doesn't save the new choice.
        KLog.json("保存的订单类型为:   " + SPUtils.getInstance().getInt(ConstantValues.OrdertypeId + "60,70,75,80", 0));
        KLog.json("选择的条件: " + orderTypeStr + "   对应的Id为:  " + orderType);
        String typeStr;
        if (orderTypeStr.equals("全部")) {
            typeStr = "订单类型";
        } else {
            typeStr = orderTypeStr;
        }
        mDropDownMenu.setMenuTabText(2, typeStr);
        checkOrderType = orderType;

        //关闭全部菜单
        mDropDownMenu.closeAllMenu();
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            //注销事件
            EventBus.getDefault().unregister(this);
        }
    }


}
