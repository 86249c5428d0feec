/*
 * Shows a paged list of unsettled bill entries for the current store, with a two-row summary and a
 * delivery-type filter. loadData builds each request from the date in the launching intent, the
 * store id, deliveryType and the page number. A successful reply is parsed with Gson; its list is
 * passed to the shared request-control handler and its summary fills the rows. The title bar's
 * right text opens a popup of five delivery options whose buttons call onViewClicked.
 * onViewClicked stores the chosen code, relabels the title bar, dismisses the popup and asks the
 * refresh layout to refresh.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.CheckBillUnsettlementDetailListAdapter;
import com.alvolix.businessman.entity.CheckUpBillUnSettledmentDetailListBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.FastManager;
import com.alvolix.distributor.fast.module.activity.FastRefreshLoadActivity;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.widget.QuickPopup;

/**
 * 未结算列表
 */
public class CheckUpBillUnSettledmentDetailListActivity extends FastRefreshLoadActivity {

    @BindView(R.id.stv_head)
    SuperTextView mStvHead;
    @BindView(R.id.stv_bottom)
    SuperTextView mStvBottom;
    public static boolean isUseCache = true;
    private CheckBillUnsettlementDetailListAdapter mAdapter;
    private String mStartDate;
    private String mEndDate;
    private int mStoreId;
    /**
     * Filter code sent with each request: 0 all, 1 takeaway, 2 pick-up, 3 rider, 4 merchant
     * delivery, as assigned in onViewClicked. It starts at 0, so the first load is unfiltered.
     */
    private int deliveryType = 0;
    /**
     * Latest popup built by showChoiceTypeDialog. onViewClicked dismisses it through this field.
     */
    private QuickPopup mQuickPopup;
    public BasePopupWindow.GravityMode gravityMode = BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR;
    public int gravity = Gravity.BOTTOM;


    private void showChoiceTypeDialog() {
        // Each open builds a fresh popup and replaces the stored reference. The buttons are wired
        // to onViewClicked by method reference, since this activity does not implement
        // OnClickListener itself.
        mQuickPopup = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_choice_delivery_type)
                .build();
        mQuickPopup.findViewById(R.id.sbt_all).setOnClickListener((this::onViewClicked));
        mQuickPopup.findViewById(R.id.sbt_takeawayOrders).setOnClickListener((this::onViewClicked));
        mQuickPopup.findViewById(R.id.sbt_selfFetching).setOnClickListener((this::onViewClicked));
        mQuickPopup.findViewById(R.id.sbt_riderDelivery).setOnClickListener((this::onViewClicked));
        mQuickPopup.findViewById(R.id.sbt_selfDelivery).setOnClickListener((this::onViewClicked));
        // The popup is shown below the title bar, unblurred and aligned to the background, with
        // the shared NavUtils animations.
        mQuickPopup.setBlurBackgroundEnable(false);
        mQuickPopup.setAlignBackground(true);
        mQuickPopup.setPopupGravity(Gravity.BOTTOM);
        mQuickPopup.setShowAnimation(NavUtils.createPopupShowAnimation());
        mQuickPopup.setDismissAnimation(NavUtils.createPopupDismissAnimation());
        mQuickPopup.showPopupWindow(mTitleBar);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_checkup_bill_unsettledment_detail_list;
    }


    @Override
    public void beforeSetContentView() {
        // Both ends of the range come from the same "date" extra. The store id comes from
        // NavUtils, not from the intent.
        Bundle bundle = getIntent().getExtras();
        mStartDate = bundle.getString("date");
        mEndDate = bundle.getString("date");
        mStoreId = NavUtils.getStoreId();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new CheckBillUnsettlementDetailListAdapter(mContext);
    }

    @Override
    public void loadData(int page) {
        // Reads deliveryType at call time, so a refresh started after a filter change queries with
        // the new code.
        LauEntityRequest request = ApiClient.getCheckUpBillUnSettledmentDetailListRequest(mStoreId, mStartDate, mEndDate, page, deliveryType);
        CallServer.getInstance().request(0, mContext, request, new HttpCallback<HttpEntity>() {
            @Override
            public void onResponse(int what, Result<HttpEntity> response) {
                if (response.isSucceed()) {
                    // The data string is the JSON of the whole bean, list and summary together.
                    String result = response.get().getData();
                    CheckUpBillUnSettledmentDetailListBean bean = new Gson().fromJson(result, CheckUpBillUnSettledmentDetailListBean.class);
                    List<CheckUpBillUnSettledmentDetailListBean.DataBean> dataBeans = bean.getData();
                    // The custom empty-state message is used when the list has no rows.
                    FastManager.getInstance().getHttpRequestControl().httpRequestSuccessWithCustomEmptyMsg(getIHttpRequestControl(10), dataBeans, "暂无对账数据！");
                    // The summary is rewritten on every page's reply, so the rows show the last
                    // reply received.
                    setupListView(bean);
                } else {//区分异常
                    // The failure path forwards the server's logic code and the error to the same
                    // handler.
                    int logic_code = response.getLogicCode();
                    FastManager.getInstance().getHttpRequestControl().httpRequestError(getIHttpRequestControl(10), logic_code, response.error());
                }
            }
        }, false, false);
    }


    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        titleBarView.setTitleMainText("未结算列表")
                .setRightText("筛选")
                .setRightTextDrawable(R.mipmap.ic_arrowdown_black)
                .setOnRightTextClickListener(v -> showChoiceTypeDialog());
    }

    /**
     * Reads the summary directly and fills five slots. The head row gets turnover and order count
     * on the left and the settlement total at its bottom right; the bottom row gets the delivery
     * and service totals. Each amount goes through formattingAmount and then addRmbNotation, with
     * 12 for the head row and 10 for the bottom row.
     */
    private void setupListView(CheckUpBillUnSettledmentDetailListBean bean) {
        CheckUpBillUnSettledmentDetailListBean.SummaryDataBean summaryDataBean = bean.getSummaryData();
        mStvHead.setLeftString(NavUtils.addRmbNotation(NavUtils.formattingAmount(summaryDataBean.getTurnoverAmount()), 12)).setLeftTextIsBold(true);
        mStvHead.setLeftBottomString("有效订单 " + summaryDataBean.getOrderCount());
        mStvHead.setRightBottomString(NavUtils.addRmbNotation(NavUtils.formattingAmount(summaryDataBean.getSettlementamountCount()), 12));
        mStvBottom.setLeftString(NavUtils.addRmbNotation(NavUtils.formattingAmount(summaryDataBean.getDelivery_amountAll()), 10)).setLeftTextIsBold(true);
        mStvBottom.setCenterString(NavUtils.addRmbNotation(NavUtils.formattingAmount(summaryDataBean.getService_amountAll()), 10)).setCenterTextIsBold(true);
    }

    public void onViewClicked(View view) {
        // Each option sets the code, relabels the title bar, closes the popup if one exists, then
        // refreshes. The code is set before the refresh so the refresh sees it. Other ids reach
        // the default branch and change nothing.
        switch (view.getId()) {
            case R.id.sbt_all:
                // The "all" option relabels with the delivery-method label, not the initial filter
                // text.
                mTitleBar.setRightText("配送方式");
                deliveryType = 0;
                if (mQuickPopup != null) {
                    mQuickPopup.dismiss();
                }
                mRefreshLayout.autoRefresh();
                break;
            case R.id.sbt_takeawayOrders:
                mTitleBar.setRightText("外卖订单");
                deliveryType = 1;
                if (mQuickPopup != null) {
                    mQuickPopup.dismiss();
                }
                mRefreshLayout.autoRefresh();
                break;
            case R.id.sbt_selfFetching:
                deliveryType = 2;
                mTitleBar.setRightText("到店自取");
                if (mQuickPopup != null) {
                    mQuickPopup.dismiss();
                }
                mRefreshLayout.autoRefresh();
                break;
            case R.id.sbt_riderDelivery:
                deliveryType = 3;
                mTitleBar.setRightText("骑手专送");
                if (mQuickPopup != null) {
                    mQuickPopup.dismiss();
                }
                mRefreshLayout.autoRefresh();
                break;
            case R.id.sbt_selfDelivery:
                deliveryType = 4;
                mTitleBar.setRightText("商家配送");
                if (mQuickPopup != null) {
                    mQuickPopup.dismiss();
                }
                mRefreshLayout.autoRefresh();
                break;
            default:
                break;

        }

    }

}
