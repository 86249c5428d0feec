/*
 * Shows a passenger-flow analysis screen: a header of visitor, order and payer counts with two
 * conversion rates for the current store, above a segmented tab strip that pages between five
 * chart fragments. initView wires pull-to-refresh, registers the load-state service on the refresh
 * layout and then builds the tabs. loadData and every refresh go through getDataFromService, whose
 * callback turns the response into a load state and, on success, parses the JSON and passes it to
 * setupView. Tapping the explanation label sets the dialog strings in onClick and then shows them.
 */
package com.alvolix.businessman.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.PassengerFlowAnalyzeHeadDataBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.loadsir.callback.ErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NeedLoginLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NetworkErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.SuccessLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.TimeoutLoadSirCallback;
import com.alvolix.businessman.view.loadsir.core.LoadService;
import com.alvolix.businessman.view.loadsir.core.LoadSir;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.manager.TabLayoutManager;
import com.alvolix.distributor.fast.module.fragment.FastTitleFragment;
import com.alvolix.distributor.fast.widget.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class PassengerFlowAnalyzeFragment extends FastTitleFragment {

    Unbinder unbinder;
    @BindView(R.id.stl)
    SegmentTabLayout mStl;
    @BindView(R.id.viewpaer)
    ViewPager mViewpaer;
    @BindView(R.id.stv_numberOfGuests)
    SuperTextView mStvNumberOfGuests;
    @BindView(R.id.stv_numberOfOrders)
    SuperTextView mStvNumberOfOrders;
    @BindView(R.id.stv_numberOfPayers)
    SuperTextView mStvNumberOfPayers;
    @BindView(R.id.stv_numberOfGuestsProportion)
    SuperTextView mStvNumberOfGuestsProportion;
    @BindView(R.id.stv_numberOfOrdersProportion)
    SuperTextView mStvNumberOfOrdersProportion;
    @BindView(R.id.stv_numberOfPayersProportion)
    SuperTextView mStvNumberOfPayersProportion;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ly_head)
    LinearLayout mLyHead;
    @BindView(R.id.stv_explanation)
    SuperTextView mStvExplanation;
    /**
     * Tab titles, passed together with mFragmentList to the tab manager; both hold five entries in
     * the same order, so adding or reordering one means changing the other.
     */
    private String[] mTitles = {"访客数", "下单数", "付款数", "下单转换率", "付款转化率"};
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private LoadService mLoadService;
    /**
     * Request id handed to CallServer and given back to the callback as what, which the callback
     * does not read.
     */
    private static final int GET_PASSENGER_FLOW_ANALYZE = 10000;
    /**
     * Set once in beforeSetContentView and used for every request; setupView treats -1 as a failed
     * store lookup.
     */
    private int mStoreId;
    /**
     * Dialog body and title stay empty until onClick fills them, because showInterpretationDialog
     * only reads these fields.
     */
    private String introductionStr = "";
    private String dialogTitleStr = "";

    /**
     * Takes no arguments: the store id comes from NavUtils, not from a bundle.
     */
    public static PassengerFlowAnalyzeFragment newInstantiate() {
        return new PassengerFlowAnalyzeFragment();
    }


    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setTitleMainText("客流分析")
                .setLeftTextDrawable(R.drawable.fast_ic_back)
                .setOnLeftTextClickListener(v -> mContext.finish());
    }

    @Override
    public void beforeSetContentView() {
        mStoreId = NavUtils.getStoreId();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mStvExplanation.setLeftTextIsBold(true);
        // A pull calls getDataFromService directly and skips the loading state, and the response
        // handler ends the refresh animation.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getDataFromService());
        // This must run before any response arrives, since the response callback calls
        // mLoadService.
        initLoadSirView();
        initFragmentData();
    }

    private void initLoadSirView() {
        // The retry listener shows the loading state and then reloads. The convertor maps a
        // response to a state class: logic code 401 means login is needed, success means content,
        // and for any other failure the error text picks the network, timeout or generic error
        // state.
        mLoadService = LoadSir.getDefault().register(mRefreshLayout, v -> {
            mLoadService.showLoadingCallback();
            loadData();
        }, result -> {
            if (result.getLogicCode() == 401) {
                return NeedLoginLoadSirCallback.class;
            } else {
                if (result.isSucceed()) {
                    return SuccessLoadSirCallback.class;
                } else {
                    String error = result.error();
                    // Matching uses exact text equality with the string resources, so if either
                    // wording changes, that failure falls through to the generic error state.
                    if (error.equals(StringUtils.getString(R.string.http_exception_network))) {
                        return NetworkErrorLoadSirCallback.class;
                    } else if (error.equals(StringUtils.getString(R.string.http_exception_connect_timeout))) {
                        return TimeoutLoadSirCallback.class;
                    } else {
                        return ErrorLoadSirCallback.class;
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        getDataFromService();
    }

    private void getDataFromService() {
        // The request is sent even when mStoreId is -1. That case is caught only afterwards, in
        // setupView.
        LauEntityRequest<HttpEntity> request = ApiClient.getPassengerFlowAnalyzeHeadDataRequest(mStoreId);
        CallServer.getInstance().request(GET_PASSENGER_FLOW_ANALYZE, mContext, request, (what, response) -> {
            // If the response arrives after the fragment is detached or while the activity is
            // finishing, nothing is done, and that includes not ending the refresh animation.
            if (isAdded()) {
                if (!ObjectUtils.isEmpty(getActivity())) {
                    if (getActivity().isFinishing()) {
                    } else {
                        boolean isSuccess = response.isSucceed();
                        // The state is chosen before parsing; on failure only the state changes
                        // and the header keeps the values it already showed.
                        mLoadService.showWithConvertor(response);
                        if (isSuccess) {
                            String data = response.get().getData();
                            // The response's data field is itself a JSON string; the parsed bean
                            // has a further data wrapper, which setupView unwraps.
                            PassengerFlowAnalyzeHeadDataBean passengerFlowAnalyzeHeadDataBean = new Gson().fromJson(data, PassengerFlowAnalyzeHeadDataBean.class);
                            setupView(passengerFlowAnalyzeHeadDataBean);
                        }
                        // Runs on success and failure alike, so the pull-to-refresh spinner stops
                        // either way.
                        mRefreshLayout.finishRefresh();
                    }
                }
            }

        }, false, false);
    }

    private void setupView(PassengerFlowAnalyzeHeadDataBean passengerFlowAnalyzeHeadDataBean) {
        // Overrides the success state set just before, so a store id of -1 shows this error even
        // though the request succeeded.
        if (mStoreId == -1) {
            mLoadService.showErrorCallback("获取店铺信息失败,请重试...");
            return;
        }
        PassengerFlowAnalyzeHeadDataBean.DataBean data = passengerFlowAnalyzeHeadDataBean.getData();
        // A null or empty data object shows the error state and leaves the header untouched.
        if (ObjectUtils.isNotEmpty(data)) {
            int customerNum = data.getCustomerNum();
            double orderConversionRate = data.getOrderConversionRate();
            double paymentConversionRate = data.getPaymentConversionRate();
            int paymentNum = data.getPaymentNum();
            int placeAnOrderNum = data.getPlaceAnOrderNum();
            // Counts get a suffix appended: customerNum 120 shows as "120人". The rates below are
            // concatenated as doubles, so 25.0 shows as "25.0%".
            mStvNumberOfGuests.setRightString(customerNum + "人");
            mStvNumberOfOrders.setRightString(placeAnOrderNum + "人");
            mStvNumberOfPayers.setRightString(paymentNum + "人");
            // The first proportion card shows the raw visitor count, not a rate; only the order
            // and payment cards show percentages.
            mStvNumberOfGuestsProportion.setLeftBottomString(customerNum + "人").setLeftBottomTextIsBold(true);
            mStvNumberOfOrdersProportion.setLeftBottomString(orderConversionRate + "%").setLeftBottomTextIsBold(true);
            mStvNumberOfPayersProportion.setLeftBottomString(paymentConversionRate + "%").setLeftBottomTextIsBold(true);
        } else {
            mLoadService.showErrorCallback("获取数据失败!");
        }
    }

    /**
     * Builds one chart fragment per type constant. Each call appends five more to the field list,
     * which is never cleared.
     */
    private void initFragmentData() {
        PassengerFlowAnalyzeItemFragment NumberOfGuestsAnalyzeItem = PassengerFlowAnalyzeItemFragment.newInstantiate(ConstantValues.PassengerFlow.NumberOfGuests);
        PassengerFlowAnalyzeItemFragment NumberOfOrdersAnalyzeItem = PassengerFlowAnalyzeItemFragment.newInstantiate(ConstantValues.PassengerFlow.NumberOfOrders);
        PassengerFlowAnalyzeItemFragment NumberOfPayersAnalyzeItem = PassengerFlowAnalyzeItemFragment.newInstantiate(ConstantValues.PassengerFlow.NumberOfPayers);
        PassengerFlowAnalyzeItemFragment NumberOfOrdersProportionAnalyzeItem = PassengerFlowAnalyzeItemFragment.newInstantiate(ConstantValues.PassengerFlow.NumberOfOrdersProportion);
        PassengerFlowAnalyzeItemFragment NumberOfPayersProportionAnalyzeItem = PassengerFlowAnalyzeItemFragment.newInstantiate(ConstantValues.PassengerFlow.NumberOfPayersProportion);
        mFragmentList.add(NumberOfGuestsAnalyzeItem);
        mFragmentList.add(NumberOfOrdersAnalyzeItem);
        mFragmentList.add(NumberOfPayersAnalyzeItem);
        mFragmentList.add(NumberOfOrdersProportionAnalyzeItem);
        mFragmentList.add(NumberOfPayersProportionAnalyzeItem);
        TabLayoutManager.getInstance().setSegmentTabData(PassengerFlowAnalyzeFragment.this,
                mStl, mViewpaer, mTitles, mFragmentList);
    }

    /**
     * Uses getActivity as the context and reads the two string fields, so those fields must be set
     * before this is called.
     */
    private void showInterpretationDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(dialogTitleStr)
                .content(introductionStr)
                .positiveText("明白啦")
                .show();
    }

    @OnClick(R.id.stv_explanation)
    public void onClick() {
        dialogTitleStr = "名词解释";
        // The text defines the two rates: order conversion is people who submitted orders over
        // visitors, and payment conversion is paying orders over people who ordered.
        introductionStr = "访客数: 进入店铺人数\n\n下单转化率: 提交订单人数/访客人数\n\n付款转化率: 付款订单人数/下单人数";
        showInterpretationDialog();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_passengerflowanalyze;
    }
}
