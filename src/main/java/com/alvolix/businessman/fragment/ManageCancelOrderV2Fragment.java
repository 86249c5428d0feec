/*
 * Shows a paged list of orders filtered by a date range and an order type, chosen from a two-tab
 * dropdown menu whose content area is the list. initView sets the range to today and restores the
 * saved type, then builds the menu, the list and its listeners. A refresh resets pageStart to 1,
 * clears the adapter and requests again, and load-more requests the next page until noMoreData is
 * set. httpCallback dispatches on the request code: 0 fills the list, while 1 and 2 trigger a
 * refresh on success. The filter callbacks update the shared filter fields and then refresh.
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
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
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

public class ManageCancelOrderV2Fragment extends LauFragment implements FristViewItemClickListener, ThirdViewItemClickListener {

	/**
	 * Chooses which number showCallPhoneDialog dials; any value other than CALL_ORDER_USERPHONE
	 * takes the rider's phone.
	 */
	private static final int CALL_ORDER_USERPHONE = 1;
	private static final int CALL_ORDER_RUNERPHONE = 2;

	@BindView(R.id.dropDownMenu)
	SimpleDropMenu mDropDownMenu;

	Unbinder unbinder;
	RecyclerView mRecyclerview;
	StateLayout mStateLayout;
	SmartRefreshLayout mRefreshLayout;

	private NewSearchOrderAdapter mAdapter;


	/**
	 * Adapter position of the order acted on by confirmFinish or deliveryOrderBySelf.
	 */
	private int needRemovePos;
	/**
	 * One-based page sent with each list request; reset to 1 on refresh and advanced only after a
	 * non-empty page is appended.
	 */
	private int pageStart = 1;
	/**
	 * Set once a page comes back empty or shorter than PAGESIZE; load-more then only shows the
	 * no-more-data footer instead of requesting.
	 */
	boolean noMoreData = false;
	/**
	 * Kept in a field so the dialog's dial button uses the number chosen when the dialog was
	 * built.
	 */
	private String mPhoneNumber;
	/**
	 * Both stay -1 unless set: checkOrderType by initView or onThirdItemClick, while
	 * checkOrderStates is never reassigned here.
	 */
	private int checkOrderType = -1;
	private int checkOrderStates = -1;
	/**
	 * Epoch-millisecond bounds sent with the list request; initView starts them at today's
	 * 00:00:00 and 23:59:59.
	 */
	private long mStartDateLong;// 开始时间
	private long mEndDateLong;// 结束时间
	private String startDateStr = "";
	private String endDateStr = "";

	private List<View> popupViews = new ArrayList<>();
	private String mCheckOrderTypeName;
	private ArrayList<TabMenuBean> tabMenuTitleList = new ArrayList<>();
	private int isNeedAll = 2;

	@Override
	public int getResourceId() {
		return R.layout.fragment_manageorder;
	}

	@Override
	public void init() {

	}

	@Override
	public void initView(View view) {
		// Both day strings hold today, so the default range is the current day.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		startDateStr = format.format(new Date());
		endDateStr = format.format(new Date());

		mStartDateLong = getDateLong(startDateStr + " 00:00:00");
		mEndDateLong = getDateLong(endDateStr + " 23:59:59");

		ArrayList<CommonBean> ordertypeList = NavUtils.getOrdertypeList();
		// The saved id, which defaults to 0, is compared with each entry's id; a match sets the
		// filter from its nameId and the tab title from its name, and if nothing matches the title
		// stays null.
		for (int i = 0; i < ordertypeList.size(); i++) {
			CommonBean commonBean = ordertypeList.get(i);
			int orderTypeId = SPUtils.getInstance().getInt(ConstantValues.OrdertypeId + "800,900", 0);
			if (commonBean.getId() == orderTypeId) {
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
	 * Parses with the device's default time zone; appending " 00:00:00" or " 23:59:59" to a
	 * yyyy-MM-dd day gives that day's bounds, and a parse failure yields 0.
	 */
	private long getDateLong(String time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		try {
			return TimeUtils.date2Millis(format.parse(time));
		} catch (ParseException e) {
			e.printStackTrace();
			return 0L;
		}
	}


	private void initDropDownMenuView() {
		// popupViews must follow the tab title order, time at index 0 and type at index 1, which
		// setMenuTabText(1, ...) relies on.
		ChoiceTimeView mChoiceView = new ChoiceTimeView(getActivity());
		OrderTypeViewV2 mOrderTypeView = new OrderTypeViewV2(getActivity(), "800,900");

		mChoiceView.setListener(this);
		popupViews.add(mChoiceView.choiceTimeView());

		mOrderTypeView.setListener(this);
		popupViews.add(mOrderTypeView.orderTypeView());

		// The list layout is inflated without a parent and handed to the menu as its content; its
		// child views are looked up here, so initRecyclerView must run afterwards.
		View recyclerview_list = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_commonlist, null);
		mRecyclerview = recyclerview_list.findViewById(R.id.recyclerview);
		mStateLayout = recyclerview_list.findViewById(R.id.state_layout);
		mRefreshLayout = recyclerview_list.findViewById(R.id.refreshLayout);


		tabMenuTitleList.add(new TabMenuBean("时间", true));
		tabMenuTitleList.add(new TabMenuBean("订单类型", true));
		mDropDownMenu.setDropDownMenu(tabMenuTitleList, popupViews, recyclerview_list);
		// Only valid after setDropDownMenu has created the tabs.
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
		//设置刷新监听
		mRefreshLayout.setOnRefreshListener(refreshLayout -> {
			noMoreData = false;
			pageStart = 1;
			mAdapter.getData().clear();
			refreshLayout.setNoMoreData(false);
			mAdapter.notifyDataSetChanged();
			startReuqest();
		}).setOnLoadMoreListener(refreshLayout -> {
			// Once the last page is reached, load-more only re-marks the footer instead of
			// requesting past the end.
			if (noMoreData) {
				refreshLayout.setNoMoreData(true);
			} else {
				startReuqest();
			}
		});

		mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
			@Override
			public void refreshClick() {
				// autoRefresh runs the refresh listener above, so retrying reloads from page 1.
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
				// The call icon dials the customer. The print icon casts the host to
				// HomeMainActivity, which throws ClassCastException under any other activity, and
				// also hands the bean to the Bluetooth print helper.
				OrderInfoListBean.ListBean orderBean = (OrderInfoListBean.ListBean) adapter.getData().get(position);
				final int orderId = orderBean.getOrderId();
				switch (view.getId()) {
					case R.id.iv_callorderuser:
						showCallPhoneDialog(orderBean, CALL_ORDER_USERPHONE);
						break;
					case R.id.iv_orderPrint:

						((HomeMainActivity) getActivity()).printStrWireless(orderBean.getOrderId());

						Gson gson = new Gson();
						String jsonData = gson.toJson(orderBean);
						NavUtils.bluetoothPrintOrderInfoBean(orderBean, "orderInfoBean", 0);
						break;
				}

			}
		});


	}

	private void showConfirmFinishDialog(final int orderId, final int pos) {
		// Confirming runs confirmFinish for the given order and position.
		new MaterialDialog.Builder(getActivity())
				.title("温馨提示")
				.content("是否确认本单商品已全部送达顾客手中?")
				.positiveText("确定")
				.onPositive((dialog, which) -> confirmFinish(orderId, pos))
				.negativeText("取消")
				.show();
	}

	/**
	 * 本单配送完毕,请求服务器
	 *
	 * @param orderId
	 * @param pos
	 */
	private void confirmFinish(final int orderId, int pos) {
		this.needRemovePos = pos;
		// Uses request code 2, and a success refreshes the list from page 1.
		this.request(2, ApiClient.getConfirmFinishRequest(orderId), httpCallback, false, true, "确认完成中,请稍等...");
	}


	private void showDeliveryBySelfDialog(final int orderId, final int pos) {
		new MaterialDialog.Builder(getActivity())
				.title("温馨提示")
				.content("是否确认本单自行配送?")
				.positiveText("确定")
				.onPositive((dialog, which) -> deliveryOrderBySelf(orderId, pos))
				.negativeText("取消")
				.show();

	}

	/**
	 * 自行配送
	 *
	 * @param orderId
	 * @param pos
	 */
	private void deliveryOrderBySelf(final int orderId, int pos) {
		this.needRemovePos = pos;
		// Uses request code 1, handled the same way as code 2 on success.
		this.request(1, ApiClient.getDeliveryOrderBySelfRequest(orderId), httpCallback, false, true, "正在操作,请稍等...");
	}

	private void showCallPhoneDialog(OrderInfoListBean.ListBean orderBean, int callType) {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
		if (callType == CALL_ORDER_USERPHONE) {
			mPhoneNumber = orderBean.getOrderUserPhone();
			builder.title("联系TA");
		} else {
			mPhoneNumber = orderBean.getOrderTransportRunerPhone();
			builder.title("联系骑手");
		}
		builder.content(mPhoneNumber)
				.positiveText("拨打")
				.onPositive((dialog, which) -> {
					// Without CALL_PHONE the tap returns without dialing, requesting the
					// permission with code 111 only on M and above, so the user must tap again
					// after granting it.
					if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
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

	@Override
	protected void onFragmentFirstVisible() {
		// The first time the fragment becomes visible, it triggers the initial page-1 load through
		// the refresh listener.
		mRefreshLayout.autoRefresh();
	}


	private void startReuqest() {
		// Request code 0 carries the current page and every filter field, so filters must be set
		// before a refresh starts.
		this.request(0, ApiClient.getOrderWithPacketListByFilterRequest("800,900", pageStart, isNeedAll, mStartDateLong, mEndDateLong, checkOrderStates, checkOrderType), httpCallback, false, false);
	}

	/**
	 * A page-1 empty result shows the empty view. A later empty page only marks the end. A page
	 * shorter than PAGESIZE is appended and marks the end.
	 */
	private void setupListView(OrderInfoListBean mSearchOrderBeanWithPager) {

		List<OrderInfoListBean.ListBean> list = mSearchOrderBeanWithPager.getList();

		// Clears any earlier empty, error or login view before the new page is judged.
		mStateLayout.showContentView();
		// 返回的是空数据  并且是开始位置
		if (pageStart == 1 && EmptyUtils.isEmpty(list)) {
			mStateLayout.showEmptyView("暂无订单");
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

		mAdapter.addData(list);
		// Advancing only after an append keeps the next request on the page that follows the rows
		// already shown.
		pageStart++;
	}


	/**
	 * The what code tells which request answered: 0 is the list, 1 self-delivery and 2
	 * confirm-delivered.
	 */
	private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
		@Override
		public void onResponse(int what, Result<HttpEntity> response) {
			// isSucceed reflects the transport, while getStatus is the server's own result code
			// checked per branch.
			if (response.isSucceed()) {
				HttpEntity data = response.get();
				int errcode = data.getStatus();
				switch (what) {
					case 0: //获取订单列表
						if (NavUtils.requestSuccess(errcode)) {
							String listdata = data.getData();
							Gson gson = new Gson();
							OrderInfoListBean mSearchOrderBeanWithPager = gson.fromJson(listdata, OrderInfoListBean.class);
							setupListView(mSearchOrderBeanWithPager);
						} else if (NavUtils.isNeedReLogin(errcode)) {
							mStateLayout.showLoginView();
						} else {
							String message = data.getMessage();
							mStateLayout.showErrorView(message);
						}
						// Stops whichever spinner started the request, whatever the outcome.
						mRefreshLayout.finishRefresh();
						mRefreshLayout.finishLoadMore();
						break;

					case 1://自行配送
						if (NavUtils.requestSuccess(errcode)) {
							mRefreshLayout.autoRefresh();
						} else {
							String msg = response.get().getMessage();
							showErrorCookieBar(msg);
						}
						break;
					case 2://商品送达顾客手中
						if (NavUtils.requestSuccess(errcode)) {
							mRefreshLayout.autoRefresh();
						} else {
							String msg = response.get().getMessage();
							showErrorCookieBar(msg);
						}
						break;

				}
			} else {
				// A transport failure on the list shows the no-network view; the action requests
				// only toast.
				String msg = response.error();
				if (what == 0) {
					mRefreshLayout.finishRefresh();
					mRefreshLayout.finishLoadMore();
					mStateLayout.showNoNetworkView(msg);
				} else {
					ToastyUtils.showInfoShortToast(msg);
				}
			}
		}
	};


	@Override
	public void onFristItemClick(View view, String startDate, String endDate) {
		KLog.json("选择的开始时间为: " + startDate + "  结束时间为:  " + endDate);
		if (view.getId() == R.id.sbt_reset) {
			mDropDownMenu.setMenuTabText(0, "时间");
		} else {
			mDropDownMenu.setMenuTabText(0, startDate.substring(5) + " 至 " + endDate.substring(5));
		}
		mDropDownMenu.closeAllMenu();
		mStartDateLong = getDateLong(startDate + " 00:00:00");
		mEndDateLong = getDateLong(endDate + " 23:59:59");
		mRefreshLayout.autoRefresh();
	}

	@Override
	public void onThirdItemClick(View item, String orderTypeName, int orderTypeNameId) {
		KLog.json("保存的订单类型为:   " + SPUtils.getInstance().getInt(ConstantValues.OrdertypeId + "800,900", 0));
		KLog.json("选择的条件: " + orderTypeName + "   对应的Id为:  " + orderTypeNameId);
		if (orderTypeName.equals("全部")) {
			orderTypeName = "订单类型";
		}
		mDropDownMenu.setMenuTabText(1, orderTypeName);
		checkOrderType = orderTypeNameId;
		mDropDownMenu.closeAllMenu();
		mRefreshLayout.autoRefresh();
	}
}
