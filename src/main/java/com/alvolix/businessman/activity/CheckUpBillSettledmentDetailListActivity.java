/*
 * Shows a paged list of settled bill entries for the current store, with a summary header and a
 * delivery-type filter. beforeSetContentView reads the date from the launching intent and the
 * store id, and loadData combines those with deliveryType and the page number to build each
 * request. A successful reply is parsed with Gson. Its list goes to the shared request-control
 * handler, and its summary block fills the three SuperTextView rows. The title bar's right text
 * opens a popup of five delivery options. onClick stores the chosen code, relabels the title bar,
 * dismisses the popup and asks the refresh layout to refresh.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.CheckBillSettlementDetailListAdapter;
import com.alvolix.businessman.entity.CheckUpBillSettledmentDetailListBean;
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

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.widget.QuickPopup;

/**
 * 已结算列表
 */
public class CheckUpBillSettledmentDetailListActivity extends FastRefreshLoadActivity implements View.OnClickListener {

    @BindView(R.id.stv_head)
    SuperTextView mStvHead;
    @BindView(R.id.stv_bottom_left)
    SuperTextView mStvBottomLeft;
    @BindView(R.id.stv_bottom_right)
    SuperTextView mStvBottomRight;
    /**
     * Start and end of the queried range. beforeSetContentView fills both from the same "date"
     * extra, so each request sends that one value for both bounds.
     */
    private String mStartDate;
    private String mEndDate;
    private int mStoreId;
    /**
     * Delivery filter sent with every request: 0 all, 1 takeaway, 2 pick-up in store, 3 rider
     * delivery, 4 merchant delivery, as set in onClick. It starts at 0, so the first load is
     * unfiltered.
     */
    private int deliveryType = 0;
    /**
     * Latest popup built by showChoiceTypeDialog. onClick dismisses it through this field.
     */
    private QuickPopup mQuickPopup;


    @Override
    public BaseQuickAdapter getAdapter() {
        // Row adapter for the list, bound to the activity context.
        return new CheckBillSettlementDetailListAdapter(mContext);
    }

    @Override
    public void loadData(final int page) {
        // The request is built from the store, the date range, the requested page and the
        // deliveryType current at call time, so a load after a filter change uses the new code.
        LauEntityRequest request = ApiClient.getCheckUpBillSettledmentDetailListRequest(mStoreId, mStartDate, mEndDate, page, deliveryType);
        CallServer.getInstance().request(0, mContext, request, new HttpCallback<HttpEntity>() {
            @Override
            public void onResponse(int what, Result<HttpEntity> response) {
                if (response.isSucceed()) {
                    // The entity's data string holds the JSON of the whole bean, list and summary
                    // together.
                    String result = response.get().getData();
                    CheckUpBillSettledmentDetailListBean bean = new Gson().fromJson(result, CheckUpBillSettledmentDetailListBean.class);
                    List<CheckUpBillSettledmentDetailListBean.DataBean> dataBeans = bean.getData();
                    // Hands the list to the shared handler with a custom empty-state message, used
                    // when the list has no rows.
                    FastManager.getInstance().getHttpRequestControl().httpRequestSuccessWithCustomEmptyMsg(getIHttpRequestControl(10), dataBeans, "暂无对账数据！");
                    // The summary is rewritten from every page's reply, so the header shows the
                    // last reply received.
                    setupListView(bean);
                } else {//区分异常
                    // On failure, the server's logic code and the error go to the same handler so
                    // it can decide how to show the failure.
                    int logic_code = response.getLogicCode();
                    FastManager.getInstance().getHttpRequestControl().httpRequestError(getIHttpRequestControl(10), logic_code, response.error());
                }
            }
        }, false, false);
    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        // The right text starts as the filter label and is replaced by the chosen option's name in
        // onClick.
        titleBarView.setTitleMainText("已结算列表")
                .setRightText("筛选")
                .setRightTextDrawable(R.mipmap.ic_arrowdown_black)
                .setOnRightTextClickListener(v -> showChoiceTypeDialog());

    }

    @Override
    public void beforeSetContentView() {
        // Requires extras on the launching intent. The store id comes from NavUtils rather than
        // from the intent.
        Bundle bundle = getIntent().getExtras();
        mStartDate = bundle.getString("date");
        mEndDate = bundle.getString("date");
        mStoreId = NavUtils.getStoreId();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_checkup_bill_settledment_detail_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * Fills the header and the two bottom rows from the summary block. Each amount is formatted by
     * NavUtils.formattingAmount and prefixed with "¥ ".
     */
    private void setupListView(CheckUpBillSettledmentDetailListBean bean) {
        CheckUpBillSettledmentDetailListBean.SummaryDataBean summaryDataBean = bean.getSummaryData();
        // When the summary is missing or empty, nothing is changed and the rows keep whatever text
        // they already had.
        if (ObjectUtils.isNotEmpty(summaryDataBean)) {
            // 合计实收订单金额
            mStvHead.setLeftString("¥ " + NavUtils.formattingAmount(summaryDataBean.getTurnoverAmount())).setLeftTextIsBold(true);
            // 有效订单
            mStvHead.setLeftBottomString("有效订单 :  " + summaryDataBean.getOrderCount());
            // 合计应结算金额
            mStvHead.setCenterString("¥ " + NavUtils.formattingAmount(summaryDataBean.getSettlementamountCount())).setCenterTextIsBold(true);
            // 配送费
            mStvBottomLeft.setLeftString("¥ " + NavUtils.formattingAmount(summaryDataBean.getDelivery_amountAll())).setLeftTextIsBold(true);
            // 应收配送费
            mStvBottomLeft.setCenterString("¥ " + NavUtils.formattingAmount(summaryDataBean.getStoredelivery_amountAll())).setCenterTextIsBold(true);
            // 服务费
            mStvBottomRight.setLeftString("¥ " + NavUtils.formattingAmount(summaryDataBean.getService_amountAll())).setLeftTextIsBold(true);
            // 应付服务费
            mStvBottomRight.setCenterString("¥ " + NavUtils.formattingAmount(summaryDataBean.getPay_service_chargeAll())).setCenterTextIsBold(true);
        }
    }

    /**
     * 选择订单类型
     */
    private void showChoiceTypeDialog() {
        // A new popup is built on every open, replacing the previous reference. Its five buttons
        // all report to onClick through this activity.
        mQuickPopup = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_choice_delivery_type)
                .build();
        mQuickPopup.findViewById(R.id.sbt_all).setOnClickListener(this);
        mQuickPopup.findViewById(R.id.sbt_takeawayOrders).setOnClickListener(this);
        mQuickPopup.findViewById(R.id.sbt_selfFetching).setOnClickListener(this);
        mQuickPopup.findViewById(R.id.sbt_riderDelivery).setOnClickListener(this);
        mQuickPopup.findViewById(R.id.sbt_selfDelivery).setOnClickListener(this);
        // The popup is shown below the title bar without blurring, aligned to the background,
        // using the shared NavUtils show and dismiss animations.
        mQuickPopup.setBlurBackgroundEnable(false);
        mQuickPopup.setAlignBackground(true);
        mQuickPopup.setPopupGravity(Gravity.BOTTOM);
        mQuickPopup.setShowAnimation(NavUtils.createPopupShowAnimation());
        mQuickPopup.setDismissAnimation(NavUtils.createPopupDismissAnimation());
        mQuickPopup.showPopupWindow(mTitleBar);
    }

    @Override
    public void onClick(View v) {
        // Each option follows the same steps: set the code, relabel the title bar, close the
        // popup, then refresh. deliveryType is set before autoRefresh so that a load started by
        // the refresh builds its request with the new filter. Any other id does nothing.
        switch (v.getId()) {
            case R.id.sbt_all:
                // The "all" option relabels the title bar with the delivery-method label rather
                // than restoring the initial filter text.
                mTitleBar.setRightText("配送方式");
                deliveryType = 0;
                // Guards against the field being null before any popup has been built.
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
        }
    }
}
