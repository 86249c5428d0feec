/*
 * Shows a paged list of orders inside a drop-down menu with two tabs, one filtering by date range
 * and one by order type. initView sets the range to today, picks the saved order type and builds
 * the menu, list and refresh layout. The first time the fragment becomes visible, autoRefresh
 * fires the refresh listener, which resets paging and calls startReuqest. The response comes back
 * through httpCallback, is parsed with Gson and appended by setupListView, which advances
 * pageStart. Filter choices, the state layout's retry button and an EventBus event with flag 9 all
 * go back through autoRefresh, so each change reloads from page 1.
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

import butterknife.Unbinder;

import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.HomeMainActivity;
import com.alvolix.businessman.adapter.NewSearchOrderAdapter;
import com.alvolix.businessman.entity.CommonBean;
import com.alvolix.businessman.entity.OrderInfoListBean;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.LoginSuccessProcessUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class ManageCompleteOrderV2Fragment extends LauFragment implements FristViewItemClickListener, ThirdViewItemClickListener {


    /**
     * Assigned by ManageCompleteOrderV2Fragment_ViewBinding; initDropDownMenuView dereferences it,
     * so the binding must exist before initView runs.
     */
    SimpleDropMenu mDropDownMenu;
    private NewSearchOrderAdapter mAdapter;
    /**
     * Not taken from the fragment's own layout: this and the two fields below are looked up in the
     * list view inflated in initDropDownMenuView.
     */
    RecyclerView mRecyclerview;
    SmartRefreshLayout mRefreshLayout;
    StateLayout mStateLayout;
    Unbinder unbinder;
    @Override
    public int getResourceId() {
        return R.layout.fragment_managecompleteorder;
    }

    /**
     * 1-based page sent with the next request; reset to 1 on refresh and incremented only after a
     * non-empty page has been added.
     */
    private int pageStart = 1;
    /**
     * Set once a page comes back short or empty; load-more then only marks the refresh layout as
     * finished instead of sending a request.
     */
    boolean noMoreData = false;


    /**
     * Millisecond bounds of the date filter, running from 00:00:00 of the first day to 23:59:59 of
     * the last; getDateLong leaves 0 if parsing fails.
     */
    private long mStartDateLong;
    private long mEndDateLong;
    /**
     * Order type sent with every request; stays -1 unless initView or onThirdItemClick sets it.
     * checkOrderStates is never changed here, so it is always sent as -1.
     */
    private int checkOrderType = -1;
    private int checkOrderStates = -1;



    /**
     * Only used to seed the initial range, formatted as yyyy-MM-dd.
     */
    private String startDateStr = "";
    private String endDateStr = "";

    /**
     * Popup contents in tab order: index 0 holds the time picker and index 1 the order type list,
     * matching tabMenuTitleList.
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * Title for tab 1; stays null if no order type's id equals the saved one.
     */
    private String mCheckOrderTypeName;
    private ArrayList<TabMenuBean> tabMenuTitleList = new ArrayList<>();

    @Override
    public void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Passed unchanged as a request parameter.
     */
    private int isNeedAll = 2;

    @Override
    public void initView(View view) {
        // Both strings are today's date, so the first load covers a single day, from that day's
        // 00:00:00 to its 23:59:59.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        startDateStr = sf.format(new Date());
        endDateStr = sf.format(new Date());
        mStartDateLong = getDateLong(startDateStr + " 00:00:00");
        mEndDateLong = getDateLong(endDateStr + " 23:59:59");

        ArrayList<CommonBean> ordertypeList = NavUtils.getOrdertypeList();

        // Finds the order type whose id equals the value saved under OrdertypeId plus the same id
        // string the request uses, with 0 as the default. If several match, the last one wins; the
        // "全部" (all) entry gets the generic tab title "订单类型" instead of its own name.
        for (int i = 0; i < ordertypeList.size(); i++) {
            CommonBean commonBean = ordertypeList.get(i);
            if (commonBean.getId() ==
                    SPUtils.getInstance().getInt(ConstantValues.OrdertypeId + "90,500,600,610", 0)) {
                checkOrderType = commonBean.getNameId();
                if (commonBean.getName().equals("全部")) {
                    mCheckOrderTypeName = "订单类型";
                } else {
                    mCheckOrderTypeName = commonBean.getName();
                }
            }

        }
        initDropDownMenuView();
    }

    /**
     * Delivered on the main thread, so the refresh layout can be touched directly; events with any
     * flag other than 9 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackgroundThread(ToRefreshWrap wrap) {
        if (9 == wrap.getFlag()) {
            mRefreshLayout.autoRefresh();
        }
    }


    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string in the device's default time zone into epoch
     * milliseconds, or returns 0 if the string does not parse.
     */
    private long getDateLong(String timeStr) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long timeMill = 0L;
        try {
            Date date = sf.parse(timeStr);
            timeMill = TimeUtils.date2Millis(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeMill;
    }

    /**
     * setDropDownMenu pairs titles and popups by index, so the two add calls and the two title
     * entries must stay in the same order. The inflated list view becomes the menu's content area.
     */
    private void initDropDownMenuView() {

        ChoiceTimeView choiceTimeView = new ChoiceTimeView(getActivity());
        OrderTypeViewV2 orderTypeView = new OrderTypeViewV2(getActivity(), "90,500,600,610");

        choiceTimeView.setListener(this);
        popupViews.add(choiceTimeView.choiceTimeView());

        orderTypeView.setListener(this);
        popupViews.add(orderTypeView.orderTypeView());


        View ListView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_commonlist, null);
        mRecyclerview = ListView.findViewById(R.id.recyclerview);
        mStateLayout = ListView.findViewById(R.id.state_layout);
        mRefreshLayout = ListView.findViewById(R.id.refreshLayout);


        tabMenuTitleList.add(new TabMenuBean("时间",true));
        tabMenuTitleList.add(new TabMenuBean("订单类型",true));

        mDropDownMenu.setDropDownMenu(tabMenuTitleList, popupViews, ListView);

        //需要放在 setDropDownMenu 设置完之后
        mDropDownMenu.setMenuTabText(1,mCheckOrderTypeName);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new NewSearchOrderAdapter(getActivity());
        mRecyclerview.setAdapter(mAdapter);
        // setupListener attaches a listener to mAdapter, so it must run after the adapter is
        // created.
        setupListener();
    }

    private void setupListener() {
        // Refresh clears the adapter and resets paging before requesting, so page 1 replaces the
        // old rows instead of being appended to them.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            noMoreData = false;
            pageStart = 1;
            mAdapter.getData().clear();
            refreshlayout.setNoMoreData(false);
            mAdapter.notifyDataSetChanged();
            startReuqest();
        }).setOnLoadMoreListener(refreshlayout -> {
            if (noMoreData) {
                refreshlayout.setNoMoreData(true);
            } else {
                startReuqest();
            }
        });

        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                LoginSuccessProcessUtils.getInstance().logout(getActivity());
            }
        });

        // The position indexes the adapter's data, which holds the ListBean items added by
        // setupListView.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            OrderInfoListBean.ListBean listBean = (OrderInfoListBean.ListBean) adapter.getData().get(position);
            int orderId = listBean.getOrderId();

            switch (view.getId()) {
                //蓝牙打印
                case R.id.iv_orderPrint:
                    ((HomeMainActivity) getActivity()).printStrWireless(listBean.getOrderId());
                    // The cast requires the hosting activity to be a HomeMainActivity; any other
                    // host throws ClassCastException.
                    NavUtils.bluetoothPrintOrderInfoBean(listBean, "orderInfoBean", 0);
                    break;

                //联系客户
                case R.id.iv_callorderuser:
                    showCallPhoneDialog(listBean, 1);
                    break;

                //联系骑手
                case R.id.tv_orderConfirm:
                    // The same view also shows other labels; only when its text is "联系骑手" does a
                    // tap open the rider call dialog.
                    TextView showTextView = view.findViewById(R.id.tv_orderConfirm);
                    if ("联系骑手".equals(showTextView.getText().toString())) {
                        showCallPhoneDialog(listBean, 2);
                    }
                    break;


                default:
                    break;
            }
        });
    }

    /**
     * Number shown in the most recently built dialog; the dial action reads this field when tapped
     * rather than the bean.
     */
    private String mPhoneNumber;
    private static final int CALL_ORDER_USERPHONE = 1;
    private static final int CALL_ORDER_RUNERPHONE = 2;

    /**
     * type 1 uses the customer's phone; any other value uses the rider's phone.
     */
    private void showCallPhoneDialog(OrderInfoListBean.ListBean listBean, int type) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        if (type == CALL_ORDER_USERPHONE) {
            mPhoneNumber = listBean.getOrderUserPhone();
            builder.title("联系TA");
        } else {
            mPhoneNumber = listBean.getOrderTransportRunerPhone();
            builder.title("联系骑手");
        }
        builder
                .content(mPhoneNumber)
                .positiveText("拨打")
                .onPositive((dialog, which) -> {
                    // Without CALL_PHONE, the action only requests the permission on API 23 and
                    // above and then returns, so no call is placed; the user must tap again after
                    // granting it. Below API 23 it simply returns.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                        }
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber));
                    startActivity(intent);
                })
                .negativeText("取消")
                .show();
    }


    /**
     * Loading is deferred until first visibility; autoRefresh runs the refresh listener, which
     * sends the first request.
     */
    @Override
    protected void onFragmentFirstVisible() {
        mRefreshLayout.autoRefresh();
    }

    /**
     * Request id 0 routes the reply to case 0 of httpCallback; it sends the current page together
     * with the date bounds and both filters.
     */
    private void startReuqest() {
        request(0,
                ApiClient.getOrderWithPacketListByFilterRequest("90,500,600,610", pageStart,
                        isNeedAll, mStartDateLong,
                        mEndDateLong, checkOrderStates, checkOrderType), httpCallback, false, false);
    }


    /**
     * what 0 is the list request; ids 1 and 2 reload the list on success and otherwise show the
     * server message in a cookie bar. On transport failure only id 0 switches to the no-network
     * view; other ids show a toast.
     */
    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int what, Result<HttpEntity> result) {
            if (result.isSucceed()) {
                HttpEntity httpEntity = result.get();
                int status = httpEntity.getStatus();
                switch (what) {
                    case 0:
                        if (!NavUtils.requestSuccess(status)) {
                            String info = httpEntity.getMessage();
                            if (NavUtils.isNeedReLogin(status)) {
                                mStateLayout.showLoginView();
                            } else {
                                mStateLayout.showErrorView(info);
                            }
                        } else {
                            String data = httpEntity.getData();
                            Gson gson = new Gson();
                            OrderInfoListBean orderInfoListBean = gson.fromJson(data,OrderInfoListBean.class);
                            setupListView(orderInfoListBean);
                        }
                        // Both spinners are stopped, since the same request serves pull-to-refresh
                        // and load-more.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        break;

                    case 1:
                    case 2:
                        if (NavUtils.requestSuccess(status)) {
                            mRefreshLayout.autoRefresh();
                        } else {
                            String info = result.get().getMessage();
                            showErrorCookieBar(info);
                        }
                        break;
                }
            } else {
                String errorMsg = result.error();
                switch (what) {
                    case 0:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        mStateLayout.showNoNetworkView(errorMsg);
                        break;
                    default:
                        ToastyUtils.showInfoShortToast(errorMsg);
                        break;
                }
            }

        }

    };

    /**
     * The content view is shown before the checks, so an empty later page keeps the existing rows
     * visible.
     */
    private void setupListView(OrderInfoListBean orderInfoListBean) {
        List<OrderInfoListBean.ListBean> list = orderInfoListBean.getList();
        mStateLayout.showContentView();
        // An empty first page shows the empty view and leaves pageStart at 1. An empty or missing
        // later page ends paging.
        if (pageStart == 1 && EmptyUtils.isEmpty(list)) {
            mStateLayout.showEmptyView("暂无订单");
            return;
        }
        if (EmptyUtils.isEmpty(list)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        // A page shorter than PAGESIZE is still added but marks the end; a full page leaves
        // load-more active, and pageStart moves to the next page, for example 1 to 2.
        if (list.size() < ConstantValues.PAGESIZE) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }
        mAdapter.addData(list);
        pageStart++;
    }


    @Override
    public void onFristItemClick(View view, String startDate, String endDate) {
        KLog.json("选择的开始时间为: " + startDate + "  结束时间为:  " + endDate);

        if (view.getId() == R.id.sbt_reset) {
            mDropDownMenu.setMenuTabText(0,"时间");

        } else {
            String startFormat = startDate.substring(5);
            String endFormat = endDate.substring(5);
            mDropDownMenu.setMenuTabText(0,startFormat + " 至 " + endFormat);
        }

        mDropDownMenu.closeAllMenu();

        mStartDateLong = getDateLong(startDate + " 00:00:00");
        mEndDateLong = getDateLong(endDate + " 23:59:59");
        KLog.json("开始时间:  " + mStartDateLong + "   结束时间:  " + mEndDateLong);

        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onThirdItemClick(View view, String itemText, final int checkOrderType) {
        KLog.json("保存的订单类型为:   " +
                SPUtils.getInstance().getInt(ConstantValues.OrdertypeId + "90,500,600,610", 0));
        KLog.json("选择的条件: " + itemText + "   对应的Id为:  " + checkOrderType);

        if (itemText.equals("全部")) {
            itemText = "订单类型";
        }

        mDropDownMenu.setMenuTabText(1,itemText);

        this.checkOrderType = checkOrderType;

        mDropDownMenu.closeAllMenu();

        mRefreshLayout.autoRefresh();
    }


}
