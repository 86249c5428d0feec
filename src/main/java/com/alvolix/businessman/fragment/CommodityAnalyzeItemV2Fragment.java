/*
 * Shows the same per-product sales list as the older fragment, but paging, refresh, empty and
 * error states are left to the FastRefreshLoadFragment base. The base gets its adapter from
 * getAdapter and asks for pages through loadData, whose reply is handed to FastManager's shared
 * request control. The two sort headers only change mSortValueId and call autoRefresh, so the next
 * loadData call carries the new order.
 */
package com.alvolix.businessman.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.CommoditySellListAdapter;
import com.alvolix.businessman.entity.CommoditySellListDataBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.FastManager;
import com.alvolix.distributor.fast.module.fragment.FastRefreshLoadFragment;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class CommodityAnalyzeItemV2Fragment extends FastRefreshLoadFragment {

    private final static int GET_TRADE_DATA_ANALYZE = 10000;

    @BindView(R.id.stv_salesAmount)
    SuperTextView mStvSalesAmount;
    @BindView(R.id.stv_salesCount)
    SuperTextView mStvSalesCount;

    private LocalDate mStartDate, mEndDate;

    /**
     * Stays -1 unless beforeSetContentView reads a store id; the value is sent with each request
     * as it is.
     */
    private int mStoreId = -1;

    private int mFragmentType; //分析页面类型

    /**
     * Sort code read by loadData: 1 or -1 for sales amount, 2 or -2 for sales count.
     */
    private int mSortValueId = 1;

    //此字段用于销售额升序降序的开关
    boolean salesAmountOrderSwitch = true;

    boolean salesCountOrderSwitch = false;

    /**
     * The type is stored in the arguments under "type" and read back in beforeSetContentView.
     */
    public static CommodityAnalyzeItemV2Fragment newInstantiate(int fragmentType) {
        CommodityAnalyzeItemV2Fragment fragment = new CommodityAnalyzeItemV2Fragment();
        Bundle arguments = new Bundle();
        arguments.putInt("type", fragmentType);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void beforeSetContentView() {
        // initView reads mFragmentType, so it has to be set here before the dates are computed.
        if (getArguments() != null)
            mFragmentType = getArguments().getInt("type");
        mStoreId = NavUtils.getStoreId();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Yesterday sets both ends to yesterday; Week and Month start 6 or 29 days before today.
        // Any other type leaves mStartDate null.
        mEndDate = new DateTime().toLocalDate();
        // The chained assignment puts both ends on yesterday, giving a one-day range.
        if (mFragmentType == ConstantValues.TradeDataAnalyze.Yesterday)
            mEndDate = mStartDate = mEndDate.minusDays(1);
        else if (mFragmentType == ConstantValues.TradeDataAnalyze.Week)
            mStartDate = mEndDate.minusDays(6);
        else if (mFragmentType == ConstantValues.TradeDataAnalyze.Month)
            mStartDate = mEndDate.minusDays(29);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each call builds a new adapter; the base decides when to call it.
        return new CommoditySellListAdapter(getActivity());
    }

    @Override
    public void loadData(int page) {
        // The page number comes from the base; the sort code and dates are read at call time.
        LauEntityRequest<HttpEntity> commoditySellDataRequest = ApiClient.getCommoditySellDataRequest(mStoreId, String.valueOf(mStartDate), String.valueOf(mEndDate),
                page, mSortValueId);
        CallServer.getInstance().request(GET_TRADE_DATA_ANALYZE, mContext, commoditySellDataRequest, (requestCode, result) -> {
            // Returns before touching any view if the fragment is detached or its activity is gone
            // or finishing.
            if (!isAdded()) return;
            if (ObjectUtils.isEmpty(getActivity()) || getActivity().isFinishing()) return;
            if (result.isSucceed()) {
                // The reply's data field is a JSON string parsed again into the list bean.
                String jsonstr = result.get().getData();
                Gson gson = new Gson();
                CommoditySellListDataBean commoditySellListDataBean = gson.fromJson(jsonstr, CommoditySellListDataBean.class);
                List<CommoditySellListDataBean.DataBean> data = commoditySellListDataBean.getData();
                // The rows and a custom empty message go to the shared request control, which is
                // given this fragment's control from getIHttpRequestControl.
                FastManager.getInstance().getHttpRequestControl().httpRequestSuccessWithCustomEmptyMsg(getIHttpRequestControl(10), data, "暂时没有销售数据!");
            } else {
                // The server's logic code and message are forwarded so the shared control can
                // choose the error display.
                int errorCode = result.getLogicCode();
                FastManager.getInstance().getHttpRequestControl().httpRequestError(getIHttpRequestControl(10), errorCode, result.error());
            }
        }, false, false);
    }


    @OnClick({R.id.stv_salesAmount, R.id.stv_salesCount})
    public void onClick(View v) {
        // Works like the older fragment's handler: amount sends 1 or -1 and count 2 or -2, a
        // positive code pairs with the down icon and a negative with the up icon, and tapping one
        // header resets the other's switch. Colours come from ColorUtils instead of the activity's
        // resources.
        switch (v.getId()) {
            case R.id.stv_salesAmount:
                mStvSalesCount.setLeftTextColor(ColorUtils.getColor(R.color.text_gray));
                mStvSalesAmount.setLeftTextColor(ColorUtils.getColor(R.color.background_theme_color));
                mStvSalesAmount
                        .setDividerLineType(2)
                        .setBottomDividerLineColor(ColorUtils.getColor(R.color.background_theme_color));
                mStvSalesCount.setDividerLineType(0);
                mStvSalesCount.setRightIcon(R.mipmap.ic_nochoice);
                salesCountOrderSwitch = false;
                if (salesAmountOrderSwitch) {
                    mSortValueId = -1;
                    salesAmountOrderSwitch = false;
                    mStvSalesAmount.setRightIcon(R.mipmap.ic_up);
                } else {
                    mSortValueId = 1;
                    salesAmountOrderSwitch = true;
                    mStvSalesAmount.setRightIcon(R.mipmap.ic_down);
                }

                KLog.json("选择的排序值:" + mSortValueId);
                // Only requests a refresh; the new mSortValueId reaches the server on the next
                // loadData call.
                mRefreshLayout.autoRefresh();
                break;
            case R.id.stv_salesCount:
                mStvSalesAmount.setRightIcon(R.mipmap.ic_nochoice);
                mStvSalesAmount.setLeftTextColor(ColorUtils.getColor(R.color.text_gray));
                mStvSalesCount.setLeftTextColor(ColorUtils.getColor(R.color.background_theme_color));
                mStvSalesCount
                        .setDividerLineType(2)
                        .setBottomDividerLineColor(ColorUtils.getColor(R.color.background_theme_color));
                mStvSalesAmount.setDividerLineType(0);
                salesAmountOrderSwitch = false;
                if (salesCountOrderSwitch) {
                    mSortValueId = -2;
                    salesCountOrderSwitch = false;
                    mStvSalesCount.setRightIcon(R.mipmap.ic_up);
                } else {
                    mSortValueId = 2;
                    salesCountOrderSwitch = true;
                    mStvSalesCount.setRightIcon(R.mipmap.ic_down);
                }
                mRefreshLayout.autoRefresh();
                KLog.json("选择的排序值:" + mSortValueId);
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_commodity_analyze_item;
    }
}
