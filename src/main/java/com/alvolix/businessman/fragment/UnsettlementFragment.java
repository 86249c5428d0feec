/*
 * Lists unsettled bill summaries for a chosen start and end time by filling the hooks of
 * LauCommonListFragment. init reads the store id and the time range, returnRequest builds the
 * request from them, and parsingJson pulls the summary list out of the response. Tapping a child
 * view in a row opens the detail screen for that row's date. refresh swaps in a new time range and
 * triggers the layout's auto refresh.
 */
package com.alvolix.businessman.fragment;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.activity.CheckBillIHaveNoSettleDetailListActivity;
import com.alvolix.businessman.adapter.CheckBillUnsettlementListAdapter;
import com.alvolix.businessman.entity.CheckBillHaveNoSettleListBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.NavUtils;

import java.util.List;

/**
 * 未结算的fragment
 */

public class UnsettlementFragment extends LauCommonListFragment {
    /**
     * Read in init from NavUtils.getStoreId() and sent with every list request.
     */
    public int mStoreId;
    private String mChoiceStartTime;
    private String mChoiceEndTime;

    public static UnsettlementFragment newInstantiate(String choiceStartTime, String choiceEndTime) {
        UnsettlementFragment f = new UnsettlementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("choiceStartTime", choiceStartTime);
        bundle.putString("choiceEndTime", choiceEndTime);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void init() {
        mStoreId = NavUtils.getStoreId();
        // Relies on arguments set by newInstantiate; with no arguments, getArguments() returns
        // null here.
        mChoiceStartTime = getArguments().getString("choiceStartTime");
        mChoiceEndTime = getArguments().getString("choiceEndTime");
    }

    @Override
    protected BaseQuickAdapter getOwnAdapter() {
        return new CheckBillUnsettlementListAdapter(getActivity());
    }

    @Override
    protected Object parsingJson(String json) {
        final CheckBillHaveNoSettleListBean checkBillHaveNoSettleListBean = new Gson().fromJson(json, CheckBillHaveNoSettleListBean.class);
        // Returns only the summary list, and no other part of the response, as the list data.
        final List<CheckBillHaveNoSettleListBean.DataBean.SummaryListViewModelsBean> summaryListViewModels = checkBillHaveNoSettleListBean.getData().getSummaryListViewModels();
        return summaryListViewModels;
    }

    @Override
    protected LauEntityRequest<HttpEntity> returnRequest(boolean up, int page) {
        // up and page are ignored, so each call asks for the same full time range.
        return ApiClient.getCheckBillHaveNoSettleListRequest(mChoiceStartTime, mChoiceEndTime, mStoreId);
    }

    @Override
    protected int getPageSize() {
        // Integer.MAX_VALUE is returned as the page size, matching a request that carries no page.
        int PAGE_SIZE = Integer.MAX_VALUE;
        return PAGE_SIZE;
    }

    @Override
    protected void setupItemClickListener(BaseQuickAdapter adapter) {
        // One bundle is shared by all clicks; each click overwrites "date" before starting the
        // detail screen.
        final Bundle bundle = new Bundle();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken by position from the adapter's current data, so it matches the
                // row that was tapped.
                final CheckBillHaveNoSettleListBean.DataBean.SummaryListViewModelsBean summaryListViewModelsBean = (CheckBillHaveNoSettleListBean.DataBean.SummaryListViewModelsBean) adapter.getData().get(position);
                final String date = summaryListViewModelsBean.getDate();
                bundle.putString("date", date);
                ActivityUtils.startActivity(bundle, CheckBillIHaveNoSettleDetailListActivity.class);
            }
        });
    }

    public void refresh(String choiceStartTime, String choiceEndTime) {
        mChoiceStartTime = choiceStartTime;
        mChoiceEndTime = choiceEndTime;
        // returnRequest reads the updated fields, so the refresh loads the new range.
        mRefreshLayout.autoRefresh();//自动刷新
    }
}
