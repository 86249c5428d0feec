/*
 * Shows four trade figures for one date range: service fee, business amount, active orders and
 * average order price. newInstantiate stores a type in the arguments, and beforeSetContentView
 * reads that type back along with the store id. initView then registers the load-state service on
 * the head layout and turns the type into a start and end date. loadData sends the request, and
 * its callback first lets the convertor pick the page to show, then parses the JSON with Gson and
 * fills the four text views.
 */
package com.alvolix.businessman.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.TradeDataAnalyzeBottomDataBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.loadsir.callback.ErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.LoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.LoadingLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NeedLoginLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NetworkErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.SuccessLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.TimeoutLoadSirCallback;
import com.alvolix.businessman.view.loadsir.core.LoadService;
import com.alvolix.businessman.view.loadsir.core.LoadSir;
import com.alvolix.businessman.view.materialdialogs.MaterialDialog;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.module.fragment.FastTitleFragment;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class TradeDataAnalyzeItemFragment extends FastTitleFragment {
    @BindView(R.id.stv_serviceFeeAmount)
    SuperTextView mStvServiceFeeAmount;
    @BindView(R.id.stv_sumOfBusinessAmount)
    SuperTextView mStvSumOfBusinessAmount;
    @BindView(R.id.stv_activeOrder)
    SuperTextView mStvActiveOrder;
    @BindView(R.id.stv_orderAveragePrice)
    SuperTextView mStvOrderAveragePrice;
    @BindView(R.id.ly_head)
    LinearLayout mLyHead;
    public LoadService mLoadService;
    /**
     * Request code passed to CallServer so this response can be told apart from other requests.
     */
    private static final int GET_TRADE_DATA_ANALYZE = 10000;
    /**
     * Compared against the ConstantValues.TradeDataAnalyze values in initView to pick the date
     * range.
     */
    private int mFragmentType;//Fragment类型
    /**
     * Set from NavUtils.getStoreId(); loadData treats -1 as a failed store lookup and stops before
     * any request.
     */
    private int mStoreId;
    /**
     * Sent to the server as strings; both ends of the range count as days, so the range includes
     * today.
     */
    private LocalDate mStartDate, mEndDate;
    private TradeDataAnalyzeBottomDataBean mBottomDataBean;

    /**
     * Use this factory so that beforeSetContentView finds the "type" argument; without it the type
     * stays 0.
     */
    public static TradeDataAnalyzeItemFragment newInstantiate(int type) {
        TradeDataAnalyzeItemFragment f = new TradeDataAnalyzeItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void beforeSetContentView() {
        if (getArguments() != null) {
            mFragmentType = getArguments().getInt("type");
        }
        // The store id is read once here, so a store change after creation is not seen by this
        // fragment.
        mStoreId = NavUtils.getStoreId();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_tradedataanalyzeitem;
    }

    @Override
    public void setTitleBar(TitleBarView barView) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before loadData, because both the retry path and the response callback use
        // mLoadService.
        initLoadSirView();
        mEndDate = new DateTime().toLocalDate();
        if (mFragmentType == ConstantValues.TradeDataAnalyze.Yesterday) {
            // Yesterday uses a single day: start and end are both today minus one.
            mEndDate = mStartDate = mEndDate.minusDays(1);
        } else if (mFragmentType == ConstantValues.TradeDataAnalyze.Week) {
            // minusDays(6) plus today gives a seven-day range, since both ends are included.
            mStartDate = mEndDate.minusDays(6);
        } else if (mFragmentType == ConstantValues.TradeDataAnalyze.Month) {
            // minusDays(29) plus today gives a thirty-day range.
            mStartDate = mEndDate.minusDays(29);
        }
    }

    //生成LoadService方法
    private void initLoadSirView() {
        // The first lambda handles retry: it shows the loading page and reloads. The second maps a
        // response to the page that should show.
        mLoadService = LoadSir.getDefault().register(mLyHead, v -> {
            //点击重试时的操作
            mLoadService.showCallback(LoadingLoadSirCallback.class);
            loadData();
        }, result -> {
            //根据返回的code等判断逻辑,返回需要显示的page
            final int logicCode = result.getLogicCode();
            final boolean succeed = result.isSucceed();
            String s = result.error();
            Class<? extends LoadSirCallback> resultCode;
            // 401 is checked before success, so a login-required result shows the login page even
            // if the response also reports success.
            if (logicCode == 401) {
                resultCode = NeedLoginLoadSirCallback.class;
            } else if (succeed) {
                resultCode = SuccessLoadSirCallback.class;
            } else if (s.equals(StringUtils.getString(R.string.http_exception_network))) {//网络连接错误
                resultCode = NetworkErrorLoadSirCallback.class;
            } else if (s.equals(StringUtils.getString(R.string.http_exception_connect_timeout))) {
                resultCode = TimeoutLoadSirCallback.class;
            } else {
                resultCode = ErrorLoadSirCallback.class;
            }
            return resultCode;
        });
    }

    @Override
    public void loadData() {
        // -1 means no store was found, so an error page with a retry hint is shown and no request
        // is made.
        if (mStoreId == -1) {//网络错误或者可能没有获取到店铺信息
            mLoadService.showErrorCallback("获取店铺信息失败,请重试...");
            return;
        }
        getDataFromService();
    }

    private void getDataFromService() {
        // String.valueOf on a Joda LocalDate gives its ISO text, such as yyyy-MM-dd.
        LauEntityRequest<HttpEntity> tradeDataAnalyzeRequest = ApiClient.getTradeDataAnalyzeRequest(mStoreId, String.valueOf(mStartDate), String.valueOf(mEndDate));
        CallServer.getInstance().request(GET_TRADE_DATA_ANALYZE, mContext, tradeDataAnalyzeRequest, (what, response) -> {
            final boolean succeed = response.isSucceed();
            // Done before parsing, so the load page switches to success, error or login even when
            // the body is not read.
            mLoadService.showWithConvertor(response);
            if (succeed) {
                final String jsonStr = response.get().getData();
                Gson gson = new Gson();
                mBottomDataBean = gson.fromJson(jsonStr, TradeDataAnalyzeBottomDataBean.class);
                setupView(mBottomDataBean);
            }
        }, false, false);
    }

    private void setupView(TradeDataAnalyzeBottomDataBean bottomDataBean) {
        // If the response has no data object, nothing changes and the success page already shown
        // stays up.
        final TradeDataAnalyzeBottomDataBean.DataBean dataBean = bottomDataBean.getData();
        if (ObjectUtils.isNotEmpty(dataBean)) {
            final String dayOrderEstimateAmount = dataBean.getDayOrderEstimateAmount();
            final String dayPayCount = dataBean.getDayPayCount();
            final String singleAveragePrice = dataBean.getSingleAveragePrice();
            final String serviceFee = dataBean.getServiceFee();

            // These fields are set to null on unbind, so a response that arrives after the views
            // are gone shows an error page rather than writing to views.
            if (ObjectUtils.isNotEmpty(mStvServiceFeeAmount) && ObjectUtils.isNotEmpty(mStvSumOfBusinessAmount) && ObjectUtils.isNotEmpty(mStvActiveOrder) && ObjectUtils.isNotEmpty(mStvOrderAveragePrice)) {

                mStvServiceFeeAmount
                        .setLeftBottomString(NavUtils.addRmbNotation(serviceFee, 12))
                        .setLeftBottomTextIsBold(true);
                mStvSumOfBusinessAmount
                        .setLeftBottomString(NavUtils.addRmbNotation(dayOrderEstimateAmount, 12))
                        .setLeftBottomTextIsBold(true);
                mStvActiveOrder
                        .setLeftBottomString(NavUtils.addOrderUnit(dayPayCount, 10))
                        .setLeftBottomTextIsBold(true);
                mStvOrderAveragePrice
                        .setLeftBottomString(NavUtils.addRmbNotation(singleAveragePrice, 12))
                        .setLeftBottomTextIsBold(true);
            } else {
                mLoadService.showErrorCallback("获取数据失败,请重试...");
            }
        }
    }

    private void showInterpretationDialog() {
        new MaterialDialog.Builder(getActivity())
                .title("")
                .content("")
                .positiveText("明白啦")
                .show();
    }

}
