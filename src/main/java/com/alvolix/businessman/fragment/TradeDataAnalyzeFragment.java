/*
 * Shows today's trade figures for the current store in two header rows and hosts three tab pages
 * for yesterday, 7 days and 30 days. beforeSetContentView stores the store id. initView wraps the
 * refresh layout in a load-state service, makes pull-to-refresh call getDataFromService, and
 * builds the tab pages. loadData only starts an automatic refresh, which leads to the same fetch.
 * The response sets the load state, fills the header rows through setupView and ends the refresh,
 * and tapping the explanation row opens a dialog that defines the figures.
 */
package com.alvolix.businessman.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.TodayTradeDataAnalyzeBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.Result;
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

/**
 * 经营数据分析
 */
public class TradeDataAnalyzeFragment extends FastTitleFragment {

    /**
     * Request code passed to CallServer and handed back as "what" in the callback, which does not
     * read it.
     */
    private static final int GET_TODAY_TRADE_DATA_ANALYZE = 10000;
    @BindView(R.id.stl)
    SegmentTabLayout mStl;
    @BindView(R.id.viewpaer)
    ViewPager mViewpaer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ly_head)
    LinearLayout mLyHead;
    @BindView(R.id.stv_effectiveAbout)
    SuperTextView mStvEffectiveAbout;
    @BindView(R.id.stv_invalidAbout)
    SuperTextView mStvInvalidAbout;
    @BindView(R.id.stv_explanation)
    SuperTextView mStvExplanation;
    /**
     * Titles pair with mFragmentList by index, so their order must match the order in which
     * initFragmentData adds the yesterday, week and month pages.
     */
    private String[] mTitles = {"昨日", "近7天", "近30天"};
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private int mStoreId;
    /**
     * Holds the last parsed response; each successful fetch replaces it, and a failed one leaves
     * it unchanged.
     */
    private TodayTradeDataAnalyzeBean mTodayTradeDataAnalyzeBean;
    /**
     * Created in initLoadSirView. getDataFromService reports through it, so it must exist before
     * any refresh fires.
     */
    private LoadService mLoadService;


    public static TradeDataAnalyzeFragment newInstantiate() {
        return new TradeDataAnalyzeFragment();
    }

    @Override
    public void beforeSetContentView() {
        mStoreId = NavUtils.getStoreId();
    }

    @Override
    public void loadData() {
        // This starts the refresh animation rather than sending a request; the listener set in
        // initView then runs the fetch, so the spinner and the request always go together.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before the refresh listener is set, because getDataFromService shows its
        // states through mLoadService.
        initLoadSirView();
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getDataFromService());

        mStvExplanation.setLeftTextIsBold(true);
        mStvEffectiveAbout.setLeftTextIsBold(true).setRightTextIsBold(true);
        mStvInvalidAbout.setLeftTextIsBold(true).setRightTextIsBold(true);

        initFragmentData();
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setTitleMainText("营业数据").setLeftTextDrawable(R.drawable.fast_ic_back).setOnLeftTextClickListener(v -> mContext.finish());
    }

    private void initLoadSirView() {
        // Retrying from a load-state page calls loadData, which is another auto refresh. The
        // convertor checks logic code 401 first, so the login page wins even if the result also
        // reports success. After that come success, then the error text compared with the network
        // and connect-timeout strings, and anything else gets the generic error page.
        mLoadService = LoadSir.getDefault().register(mRefreshLayout, v -> loadData(), (Result response) -> {
            int logicCode = response.getLogicCode();
            boolean succeed = response.isSucceed();
            String s = response.error();
            return logicCode == 401 ? NeedLoginLoadSirCallback.class :
                    (succeed ? SuccessLoadSirCallback.class :
                            (s.equals(StringUtils.getString(R.string.http_exception_network)) ? NetworkErrorLoadSirCallback.class :
                                    (s.equals(StringUtils.getString(R.string.http_exception_connect_timeout)) ? TimeoutLoadSirCallback.class : ErrorLoadSirCallback.class)));
        });
    }

    private void initFragmentData() {
        TradeDataAnalyzeItemFragment tradeDataAnalyzeItemYesterdayFragment = TradeDataAnalyzeItemFragment.newInstantiate(ConstantValues.TradeDataAnalyze.Yesterday);
        TradeDataAnalyzeItemFragment tradeDataAnalyzeItemWeekFragment = TradeDataAnalyzeItemFragment.newInstantiate(ConstantValues.TradeDataAnalyze.Week);
        TradeDataAnalyzeItemFragment tradeDataAnalyzeItemMonthFragment = TradeDataAnalyzeItemFragment.newInstantiate(ConstantValues.TradeDataAnalyze.Month);
        mFragmentList.add(tradeDataAnalyzeItemYesterdayFragment);
        mFragmentList.add(tradeDataAnalyzeItemWeekFragment);
        mFragmentList.add(tradeDataAnalyzeItemMonthFragment);
        // TabLayoutManager links the segment tabs to the ViewPager using the titles and pages in
        // matching order.
        TabLayoutManager.getInstance().setSegmentTabData(this, mStl, mViewpaer, mTitles, mFragmentList);
    }

    private void getDataFromService() {

        // A store id of -1 shows an error page with a retry hint, and no request is sent.
        if (mStoreId == -1) {
            mLoadService.showErrorCallback("获取店铺信息失败,请重试...");
            return;
        }

        LauEntityRequest<HttpEntity> todayTradeDataAnalyzeRequest = ApiClient.getTodayTradeDataAnalyzeRequest(mStoreId);
        CallServer.getInstance().request(
                GET_TODAY_TRADE_DATA_ANALYZE,
                mContext,
                todayTradeDataAnalyzeRequest,
                (what, result) -> {
                    if (isAdded() && !ObjectUtils.isEmpty(getActivity())
                            && !getActivity().isFinishing()) {
                        // The load state is set from every result before the success check, so a
                        // failure swaps in whichever error page the convertor picks.
                        mLoadService.showWithConvertor(result);
                        if (result.isSucceed()) {
                            String s = result.get().getData();
                            // The data field is a JSON string, parsed again into
                            // TodayTradeDataAnalyzeBean.
                            mTodayTradeDataAnalyzeBean = new Gson().fromJson(s, TodayTradeDataAnalyzeBean.class);
                            setupView(mTodayTradeDataAnalyzeBean);
                        }
                        // finishRefresh runs after success and failure alike, so the
                        // pull-to-refresh indicator stops; it is skipped only when the fragment is
                        // no longer attached.
                        mRefreshLayout.finishRefresh();
                    }
                },
                false,
                false);
    }

    private void setupView(TodayTradeDataAnalyzeBean todayTradeDataAnalyzeBean) {

        TodayTradeDataAnalyzeBean.DataBean data = todayTradeDataAnalyzeBean.getData();
        // When the data object is empty, nothing is updated and the rows keep their earlier
        // values.
        if (ObjectUtils.isNotEmpty(data)) {
            String dayRefundCount = data.getDayRefundCount();
//            实际付款
            String dayPayAmount = data.getDayPayAmount();
            String dayPayCount = data.getDayPayCount();
//            营业额金额
            String dayTurnoverAmount = data.getDayTurnoverAmount();
            String comparedayTurnoverAmount = data.getComparedayTurnoverAmount();

            String dayOrderEstimateAmount = data.getDayOrderEstimateAmount();
            String dayRefundAmount = data.getDayRefundAmount();
            String comparedayAoumtCount = data.getComparedayAoumtCount();
            String comparedayOrderEstimateAmount = data.getComparedayOrderEstimateAmount();
            String comparedayPayCount = data.getComparedayPayCount();
            String comparedayRefundAmount = data.getComparedayRefundAmount();
            String comparedayRefundCount = data.getComparedayRefundCount();
//            实际收入
            mStvEffectiveAbout.setLeftString(NavUtils.addRmbNotation(NavUtils.formattingAmount(dayOrderEstimateAmount), 12));
            mStvEffectiveAbout.setRightString(NavUtils.addOrderUnit(dayPayCount, 12));
//            退款
            mStvInvalidAbout.setLeftString(NavUtils.addRmbNotation(NavUtils.formattingAmount(dayRefundAmount), 10));
            mStvInvalidAbout.setCenterString(NavUtils.addOrderUnit(dayRefundCount, 10));

//            对比同时段
            setProportionText(comparedayOrderEstimateAmount, mStvEffectiveAbout.getLeftBottomTextView(), "元");
            // Amounts get the 元 unit and counts get the 单 unit; each comparison goes in the bottom
            // text view under its own figure.
            setProportionText(comparedayPayCount, mStvEffectiveAbout.getRightBottomTextView(), "单");
            setProportionText(comparedayRefundAmount, mStvInvalidAbout.getLeftBottomTextView(), "元");
            setProportionText(comparedayRefundCount, mStvInvalidAbout.getCenterBottomTextView(), "单");

        }
    }

    /**
     * Builds the comparison line under a figure. Only the exact strings "0", "0.0" and "0.00"
     * count as no change. A leading minus gives a down arrow, removes every minus sign and uses
     * up_red; any other value gives an up arrow and uses down_green. For "-12.5" with "元" the text
     * is 对比昨日同时段↓12.5元: the prefix has 7 characters, so the span from 7 to the end colours the
     * arrow, the number and the unit.
     */
    private void setProportionText(String data, TextView view, String s) {
        SpannableStringBuilder spannableStringBuilder = null;
        if ("0".equals(data) || "0.0".equals(data) || "0.00".equals(data)) {
            spannableStringBuilder = new SpannableStringBuilder("对比昨日同时段无变化");
            view.setText(spannableStringBuilder);
        } else if (data.startsWith("-")) {
            String data2 = "对比昨日同时段↓" + data.replace("-", "");
            String s1 = data2 + s;
            spannableStringBuilder = new SpannableStringBuilder(s1);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.up_red)), 7, s1.length(), 33);
            view.setText(spannableStringBuilder);
        } else {
            String data2 = "对比昨日同时段↑" + data;
            String s1 = data2 + s;
            spannableStringBuilder = new SpannableStringBuilder(s1);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.down_green)), 7, s1.length(), 33);
            view.setText(spannableStringBuilder);
        }
        view.setText(spannableStringBuilder);

    }


    @Override
    public int getContentLayout() {
        return R.layout.fragment_trade_data_analyze;
    }

    /**
     * Reads dialogTitleStr and introductionStr, so callers must set both before calling, as
     * onClick does.
     */
    private void showInterpretationDialog() {
        new MaterialDialog.Builder(mContext)
                .title(dialogTitleStr)
                .content(introductionStr)
                .positiveText("明白啦")
                .show();
    }

    private String introductionStr = "";
    private String dialogTitleStr = "";

    /**
     * Runs on each tap of the explanation row and rewrites both fields with the same fixed text
     * before opening the dialog.
     */
    @OnClick(R.id.stv_explanation)
    public void onClick() {
        dialogTitleStr = "名词解释";
        introductionStr = "营业额: 订单金额 — 骑手配送费\n\n有效订单: 今日付款成功且未被取消订单\n\n无效订单金额: 今日被取消订单的预计收入\n\n无效订单: 今日被取消的订单\n\n平台服务费: 平台抽成\n\n单均价: 营业额 ÷ 有效订单数";
        showInterpretationDialog();
    }
}
