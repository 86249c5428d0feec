/*
 * Lists check-up bill records for the current store over a chosen date range, either unsettled
 * (type 1) or settled (type 2), in a refreshable paged list with a summary header. newInstantiate
 * stores the range and the type as arguments, and beforeSetContentView reads them back together
 * with the store id. getAdapter picks the adapter and adds the header, and loadData fetches one
 * page and fills both the list and the header. Tapping a row opens the matching detail screen for
 * that row's date, and a sticky event with code 10001 replaces the range and reloads.
 */
package com.alvolix.businessman.fragment;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.CheckUpBillSettledmentDetailListActivity;
import com.alvolix.businessman.activity.CheckUpBillUnSettledmentDetailListActivity;
import com.alvolix.businessman.adapter.CheckBillSettledmentListAdapter;
import com.alvolix.businessman.adapter.CheckBillUnsettlementListAdapter;
import com.alvolix.businessman.entity.CheckUpBillPoolListBean;
import com.alvolix.businessman.entity.eventbus.RefreshCheckUpBillBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.FastManager;
import com.alvolix.distributor.fast.module.fragment.FastRefreshLoadFragment;
import com.alvolix.distributor.fast.util.eventbusutils.EventMessage;

import java.util.List;

public class SettledmentFragment extends FastRefreshLoadFragment {
    private int mStoreId;
    /**
     * 结算总金额
     */
    private double mSettlementAmountCount = 0d;
    /**
     * 结算总订单数
     */
    private int mSettlementOrderCount;
    private String mChoiceStartTime;
    private String mChoiceEndTime;
    private BaseQuickAdapter mAdapter;
    public static boolean isUseCache = true;
    /**
     * 1:待结算 2:已结算
     */
    private int mCheckUpBillType = 1;
    private SuperTextView mStvForecast;
    private SuperTextView mStvAlready;
    private SuperTextView mHeadSummary;

    /**
     * The three argument keys must match the ones read in beforeSetContentView. A checkUpBillType
     * other than 1 or 2 gets the unsettled adapter, and row taps then open nothing.
     */
    public static SettledmentFragment newInstantiate(String choiceStartTime, String choiceEndTime, int checkUpBillType) {
        SettledmentFragment settledmentFragment = new SettledmentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("choiceStartTime", choiceStartTime);
        bundle.putString("choiceEndTime", choiceEndTime);
        bundle.putInt("checkUpBillType", checkUpBillType);
        settledmentFragment.setArguments(bundle);
        return settledmentFragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Only type 2 selects the settled adapter; every other value, including the default 1,
        // falls to the unsettled one, so the type must already be read from the arguments when
        // this runs.
        if (mCheckUpBillType == 2) {
            mAdapter = new CheckBillSettledmentListAdapter(getActivity(), mCheckUpBillType);
        } else {
            mAdapter = new CheckBillUnsettlementListAdapter(getActivity());
        }
        // The header is inflated without a parent and inserted at header index 0. Its two
        // SuperTextViews are kept in fields so setupHeadView can fill them after each successful
        // load.
        View view = View.inflate(mContext, R.layout.headview_check_bill, null);
        mStvForecast = (SuperTextView) view.findViewById(R.id.stv_forecast);
        mStvAlready = (SuperTextView) view.findViewById(R.id.stv_already);
        mAdapter.addHeaderView(view, 0);

        return mAdapter;
    }

    @Override
    public void loadData(int pageNo) {
        // Each call sends the store id, the current start and end times, the requested page and
        // the bill type, so a changed range takes effect only on the next call.
        LauEntityRequest<HttpEntity> request = ApiClient.getCheckBillPoolRequest(mStoreId, mChoiceStartTime, mChoiceEndTime, pageNo, mCheckUpBillType);
        CallServer.getInstance().request(0,
                mContext,
                request,
                (what, result) -> {
                    // The callback may arrive after the fragment is detached or while its activity
                    // is finishing; in that case the result is dropped without touching any view.
                    if (isAdded() && !ObjectUtils.isEmpty(getActivity())
                            && !getActivity().isFinishing()) {
                        if (result.isSucceed()) {
                            String dataStr = result.get().getData();
                            // The payload's data field is itself a JSON string, parsed again into
                            // CheckUpBillPoolListBean. Its list goes to the shared request control
                            // with the empty-list message, and its summary goes to the header.
                            CheckUpBillPoolListBean checkUpBillListBean = new Gson().fromJson(dataStr, CheckUpBillPoolListBean.class);
                            List<CheckUpBillPoolListBean.DataBean> data = checkUpBillListBean.getData();
                            FastManager.getInstance().getHttpRequestControl().httpRequestSuccessWithCustomEmptyMsg(getIHttpRequestControl(10), data, "暂无对账数据！");
                            setupHeadView(checkUpBillListBean);

                        } else {
                            int logicCode = result.getLogicCode();
                            // On failure the logic code and error text go to the same request
                            // control, and the header keeps its previous values.
                            FastManager.getInstance().getHttpRequestControl().httpRequestError(getIHttpRequestControl(10), logicCode, result.error());
                        }
                    }
                },
                false,
                false);
    }


    /**
     * The forecast row shows the unsettled estimated amount sum with the RMB mark and the
     * unsettled order count under it. The already row shows the settled amount sum on the left and
     * the settled order count in the centre, both in bold.
     */
    private void setupHeadView(CheckUpBillPoolListBean checkUpBillListBean) {
        CheckUpBillPoolListBean.SummaryDataBean summaryData = checkUpBillListBean.getSummaryData();
        mStvForecast.setLeftString(NavUtils.addRmbNotation(NavUtils.formattingAmount(summaryData.getUnOrderEstimateAmountSum()), 12)).setLeftTextIsBold(true);
        mStvForecast.setLeftBottomString("待结算订单 " + NavUtils.addOrderUnit(String.valueOf(summaryData.getUnOrderCount()), 12));

        mStvAlready.setLeftString(NavUtils.addRmbNotation(NavUtils.formattingAmount(summaryData.getOrderSettlementAmountSum()), 12)).setLeftTextIsBold(true);
        mStvAlready.setCenterString(NavUtils.addOrderUnit(String.valueOf(summaryData.getOrderCount()), 12)).setCenterTextIsBold(true);
    }


    @Override
    public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // The tap is handled only when NavUtils.isSingleClick returns true. Only the row's date is
        // passed on, under the key "date"; type 2 opens the settled detail list, 1 opens the
        // unsettled one, and any other value opens nothing.
        if (NavUtils.isSingleClick()) {
            List<CheckUpBillPoolListBean.DataBean> data = (List<CheckUpBillPoolListBean.DataBean>) adapter.getData();
            CheckUpBillPoolListBean.DataBean dataBean = data.get(position);
            String date = dataBean.getDate();
            Bundle bundle = new Bundle();
            bundle.putString("date", date);
            if (mCheckUpBillType == 2) {
                ActivityUtils.startActivity(bundle, CheckUpBillSettledmentDetailListActivity.class);
            } else if (mCheckUpBillType == 1) {
                ActivityUtils.startActivity(bundle, CheckUpBillUnSettledmentDetailListActivity.class);
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fast_layout_refresh_recycler;
    }

    @Override
    public void beforeSetContentView() {
        mStoreId = NavUtils.getStoreId();
        mChoiceStartTime = getArguments().getString("choiceStartTime");
        mChoiceEndTime = getArguments().getString("choiceEndTime");
        mCheckUpBillType = getArguments().getInt("checkUpBillType");

    }


    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public void onReceiveStickyEvent(EventMessage event) {
        // 10001: refresh the check-up bill date range
        if (event.getCode() == 10001) {
            // The event data must be a RefreshCheckUpBillBean or the cast throws. The store id and
            // bill type stay as they were, and the no-argument loadData runs again with the new
            // range.
            RefreshCheckUpBillBean refreshCheckUpBillBean = (RefreshCheckUpBillBean) event.getData();
            mChoiceStartTime = refreshCheckUpBillBean.startTime;
            mChoiceEndTime = refreshCheckUpBillBean.endTime;
            loadData();
        }
    }
}
