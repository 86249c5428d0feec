/*
 * Shows a sales-trend line chart for one chosen commodity of the current store, a bottom popup for
 * picking that commodity, and a segmented tab pager with yesterday, 7-day and 30-day item pages.
 * Both network requests go through CallServer with the single httpCallback. That callback tells
 * the two apart by the what code and hands the parsed JSON to setupLineChartView or
 * setupPopCommodityListView. The chart request carries mStoreId and commodityId, so tapping an
 * item in the popup updates commodityId and then requests the chart again. Chart states such as
 * loading, error, login and timeout are drawn over mChart by mLoadService, while the popup uses
 * its own StateLayout.
 */
package com.alvolix.businessman.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.CommodityListFroAnalyzeAdapter;
import com.alvolix.businessman.entity.CommodityAnalysisSalesTrendWeeklyBean;
import com.alvolix.businessman.entity.CommodityListFroAnalyzeBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.loadsir.callback.ErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NeedLoginLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NetworkErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.SuccessLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.TimeoutLoadSirCallback;
import com.alvolix.businessman.view.loadsir.core.LoadService;
import com.alvolix.businessman.view.loadsir.core.LoadSir;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.alvolix.distributor.fast.manager.TabLayoutManager;
import com.alvolix.distributor.fast.module.fragment.FastTitleFragment;
import com.alvolix.distributor.fast.widget.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import org.joda.time.DateTime;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.widget.QuickPopup;

public class CommodityAnalyzeFragment extends FastTitleFragment {

    @BindView(R.id.stv_chocieCommodity)
    SuperTextView mStvChocieCommodity;
    @BindView(R.id.chart)
    LineChartView mChart;
    @BindView(R.id.ly_head)
    LinearLayout mLyHead;
    @BindView(R.id.lay_header)
    RelativeLayout mLayHeader;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.stl)
    SegmentTabLayout mStl;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.viewpaer)
    ViewPager mViewpaer;
    /**
     * Tab labels for yesterday, the last 7 days and the last 30 days; their order must match the
     * fragments added in initFragmentData, because both are handed together to the tab manager.
     */
    private String[] mTitles = {"昨日", "近7天", "近30天"};
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Stays 0 until an item is tapped in the popup, and is sent with every sales-trend request.
     */
    private int commodityId;
    private int mStoreId;
    /**
     * The popup fields are assigned in showChoiceCommodityDialog each time the popup opens; the
     * list branch of the callback reads them, so they must be set before getShopCommodityList
     * runs.
     */
    private QuickPopup mQuickPopup;
    private StateLayout mPopStatelayout;
    private RecyclerView mPopRecyclerview;
    private CommodityListFroAnalyzeAdapter mAdapter;
    private SmartRefreshLayout mPopRefreshLayout;
    private LoadService mLoadService;

    /**
     * Request codes passed to CallServer and returned as what, so the one shared callback can
     * route each response to the right branch.
     */
    private static final int GET_LINE_CHART_DATA = 10000;
    private static final int GET_SHOP_COMMODITY_LIST = 10001;
    /**
     * Shared by both requests. The chart branch lets mLoadService pick the visible state from the
     * response before parsing. The list branch ends the popup's refresh and load-more indicators
     * whether the request succeeded or failed.
     */
    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {

        @Override
        public void onResponse(int what, Result<HttpEntity> response) {
            // Responses can arrive after the screen starts closing, so both cases stop here once
            // the fragment is detached or the host activity is finishing and no view is touched.
            if (getActivity() == null || getActivity().isFinishing()) return;
            //返回的数据
            boolean isSuccee = response.isSucceed();
            switch (what) {
                case GET_LINE_CHART_DATA:
                    // The state is chosen by the convertor in initLoadSirView; after a success,
                    // setupLineChartView can still switch the chart to an error state if the data
                    // list is empty.
                    mLoadService.showWithConvertor(response);
                    if (isSuccee) {
                        HttpEntity entity = response.get();
                        String data = entity.getData();
                        // The payload arrives as a JSON string in the entity and is parsed into
                        // the bean here.
                        CommodityAnalysisSalesTrendWeeklyBean bean = new Gson().fromJson(data, CommodityAnalysisSalesTrendWeeklyBean.class);
                        setupLineChartView(bean);
                    }

                    break;
                case GET_SHOP_COMMODITY_LIST:
                    mPopRefreshLayout.finishRefresh();
                    mPopRefreshLayout.finishLoadMore();
                    if (isSuccee) {
                        HttpEntity entity = response.get();
                        String data = entity.getData();
                        CommodityListFroAnalyzeBean bean = new Gson().fromJson(data, CommodityListFroAnalyzeBean.class);

                        setupPopCommodityListView(bean);
                    } else {
                        String error = response.error();
                        // On failure the error text is shown inside the popup's own state layout,
                        // leaving the chart untouched.
                        mPopStatelayout.showErrorView(error);
                    }

                    break;
            }
        }
    };




    /**
     * Rebuilt on every chart response by initSalesAmountLine and initSalesCountLine from the
     * current point lists.
     */
    private Line mSalesAmountLine;
    private Line mSalesCountLine;

    /**
     * Takes no arguments: the store comes from NavUtils and the commodity from the popup.
     */
    public static CommodityAnalyzeFragment newInstantiate() {
        CommodityAnalyzeFragment fragment = new CommodityAnalyzeFragment();
        return fragment;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        initLoadSirView();
        // A store id of -1 is treated as missing store info, and the chart area shows an error
        // asking the user to log in again; the tabs below are still set up.
        if (mStoreId == -1) {
            mLoadService.showErrorCallback("店铺信息获取失败,重新登录试试吧");
        }
        initFragmentData();

    }

    private void initLoadSirView() {
        // Registers mChart as the area LoadSir covers; tapping a retry state shows loading and
        // calls loadData to repeat the chart request.
        mLoadService = LoadSir.getDefault().register(mChart, v -> {
            mLoadService.showLoadingCallback();
            loadData();
        }, (Result response) -> {
            // 根据response或者code判断最终展示的界面.
            int logicCode = response.getLogicCode();
            boolean isSuccee = response.isSucceed();
            String error = response.error();
            return logicCode == 401 ? NeedLoginLoadSirCallback.class
                    : isSuccee ? SuccessLoadSirCallback.class
                    : error.equals(StringUtils.getString(R.string.http_exception_network)) ? NetworkErrorLoadSirCallback.class
                    : error.equals(StringUtils.getString(R.string.http_exception_connect_timeout)) ? TimeoutLoadSirCallback.class
                    : ErrorLoadSirCallback.class;
        });
    }

    @Override
    public void beforeSetContentView() {
        // Reads the store id once; both requests and the -1 check in initView use it.
        mStoreId = NavUtils.getStoreId();
    }

    @Override
    public void loadData() {
        // Only the chart is fetched here; the commodity list is fetched only when the popup opens.
        getLineChartData();
    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        titleBarView.setTitleMainText("商品分析")
                .setLeftTextDrawable(R.drawable.fast_ic_back)
                .setOnLeftTextClickListener(v -> mContext.finish());
    }


    private void initFragmentData() {
        // One item page per period constant, in the same order as mTitles.
        CommodityAnalyzeItemV2Fragment yesterdayFragment = CommodityAnalyzeItemV2Fragment.newInstantiate(ConstantValues.TradeDataAnalyze.Yesterday);
        CommodityAnalyzeItemV2Fragment weekFragment = CommodityAnalyzeItemV2Fragment.newInstantiate(ConstantValues.TradeDataAnalyze.Week);
        CommodityAnalyzeItemV2Fragment monthFragment = CommodityAnalyzeItemV2Fragment.newInstantiate(ConstantValues.TradeDataAnalyze.Month);
        mFragmentList.add(yesterdayFragment);
        mFragmentList.add(weekFragment);
        mFragmentList.add(monthFragment);

        TabLayoutManager.getInstance().setSegmentTabData(CommodityAnalyzeFragment.this, mStl, mViewpaer, mTitles, mFragmentList);
    }


    private void getShopCommodityList() {
        // The popup shows a loading view until the callback replaces it with content, an empty
        // view or an error.
        mPopStatelayout.showLoadingView("正在获取商品列表");
        LauEntityRequest request = ApiClient.getShopCommodityListRequest(mStoreId);
        CallServer.getInstance().request(GET_SHOP_COMMODITY_LIST, mContext, request, httpCallback, false, false);

    }

    private void setupPopCommodityListView(CommodityListFroAnalyzeBean bean) {
        List<CommodityListFroAnalyzeBean.DataBean> list = bean.getData();
        // Content is shown first and then swapped for the empty view when the list is null or has
        // no items; otherwise the adapter's data is replaced, not appended to.
        mPopStatelayout.showContentView();
        if (ObjectUtils.isEmpty(list)) {
            mPopStatelayout.showEmptyView("暂无商品");
        } else {
            mAdapter.setNewData(list);
        }

    }


    private void getLineChartData() {
        // Covers the chart with the loading state, which showWithConvertor replaces when the
        // response arrives.
        mLoadService.showLoadingCallback();
        LauEntityRequest request = ApiClient.getCommodityAnalysisSalesTrendWeekly(mStoreId, commodityId);
        CallServer.getInstance().request(GET_LINE_CHART_DATA, mContext, request, httpCallback, false, false);

    }

    /**
     * Cleared and refilled on every chart response; index i in all three lists refers to the same
     * day.
     */
    private List<PointValue> msalesAmountPointValues = new ArrayList<>();
    private List<PointValue> msalesCountPointValues = new ArrayList<>();
    private List<AxisValue> mAxisXValues = new ArrayList<>();

    private void setupLineChartView(CommodityAnalysisSalesTrendWeeklyBean bean) {
        msalesAmountPointValues.clear();
        msalesCountPointValues.clear();
        mAxisXValues.clear();
        List<CommodityAnalysisSalesTrendWeeklyBean.DataBean> list = bean.getData();

        if (ObjectUtils.isNotEmpty(list)) {
            // Sorts by parsed date, oldest first, so the point x indices run from oldest to newest
            // day.
            Collections.sort(list, (o1, o2) -> {
                String date1 = o1.getDate();
                String date2 = o2.getDate();
                DateTime dateTime1 = new DateTime(date1);
                DateTime dateTime2 = new DateTime(date2);
                return dateTime1.isAfter(dateTime2) ? 1 : -1;
            });
            // Index i is the x value of both lines and of the axis label, which keeps the three
            // lists aligned.
            for (int i = 0; i < list.size(); i++) {
                CommodityAnalysisSalesTrendWeeklyBean.DataBean beanData = list.get(i);
                // Drops the first five characters; a yyyy-MM-dd string becomes MM-dd, which fits
                // the x axis's six-character label limit.
                String date = beanData.getDate().substring(5);
                mAxisXValues.add(new AxisValue(i).setLabel(date));
                // The amount line plots goodsPrice cast to float; the count line plots
                // salesVolume.
                msalesAmountPointValues.add(new PointValue(i, (float) beanData.getGoodsPrice()));
                msalesCountPointValues.add(new PointValue(i, beanData.getSalesVolume()));
            }
            initLineChart();
        } else {
            // A null or empty data list turns the chart into an error state even though the
            // request itself succeeded.
            mLoadService.showErrorCallback("获取数据失败!");
        }
    }


    /**
     * 初始化LineChart的一些设置
     */
    private void initLineChart() {
        // Builds new Line objects and a fresh LineChartData on each call, replacing whatever the
        // chart showed before.
        List<Line> lines = new ArrayList<Line>();
        initSalesAmountLine();
        initSalesCountLine();
        lines.add(mSalesAmountLine);
        lines.add(mSalesCountLine);

        LineChartData data = new LineChartData();
        data.setLines(lines);

        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(true); //X轴下面坐标轴字体是斜的显示还是直的，true是斜的显示
        axisX.setTextColor(Color.parseColor("#D6D6D9"));  //设置字体颜色
        axisX.setTextSize(8);//设置字体大小
        axisX.setMaxLabelChars(6); //X轴标签最多字符数
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部
        axisX.setHasLines(true); //x 轴分割线

        Axis axisY = new Axis(); //Y轴
        axisY.setName("");//y轴标注
        axisY.setTextSize(8);//设置字体大小
        axisY.setHasLines(true); // Y轴分割线
        axisY.setMaxLabelChars(8); //Y轴标签最多字符数

        data.setAxisYLeft(axisY);  //Y轴设置在左边

        //设置行为属性，缩放属性
        mChart.setInteractive(true);
        // Zooming is horizontal only and limited to twice the normal scale.
        mChart.setZoomType(ZoomType.HORIZONTAL); //缩放类型，水平
        mChart.setMaxZoom((float) 2);//缩放比例

        mChart.setLineChartData(data);
        mChart.setVisibility(View.VISIBLE);

        // X轴显示0到7的范围，其余的点滑动查看
        Viewport v = new Viewport(mChart.getMaximumViewport());
        v.left = 0;
        v.right = Math.max(7, mAxisXValues.size() - 1);
        mChart.setMaximumViewport(v);
        v.right = 7 ;
        mChart.setCurrentViewport(v);
    }


    /**
     * Sales-amount line: red, smoothed, filled, with value labels and points of radius 4.
     */
    private void initSalesAmountLine() {
        mSalesAmountLine = new Line(msalesAmountPointValues).setColor(Color.parseColor("#DD6B55"));  //折线的颜色
        mSalesAmountLine.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        mSalesAmountLine.setCubic(true);//曲线是否平滑
        mSalesAmountLine.setFilled(true);//是否填充曲线的面积
        mSalesAmountLine.setHasLabels(true);//曲线的数据坐标是否加上备注
        mSalesAmountLine.setHasLines(true);  //是否用直线显示。如果为false 则没有曲线只有点显示
        mSalesAmountLine.setHasPoints(true);  //是否显示圆点 如果为false 则没有原点只有点显示（每个数据点都是个大的圆点）
        mSalesAmountLine.setFilled(true);//是否填充曲线的面积
        mSalesAmountLine.setPointRadius(4);

    }

    /**
     * Sales-count line, styled like the amount line except for its yellow color.
     */
    private void initSalesCountLine() {
        mSalesCountLine = new Line(msalesCountPointValues).setColor(Color.parseColor("#FFCD41"));
        mSalesCountLine.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        mSalesCountLine.setCubic(true);//曲线是否平滑
        mSalesCountLine.setFilled(true);//是否填充曲线的面积
        mSalesCountLine.setHasLabels(true);//曲线的数据坐标是否加上备注
        mSalesCountLine.setHasLines(true);  //是否用直线显示。如果为false 则没有曲线只有点显示
        mSalesCountLine.setHasPoints(true);  //是否显示圆点 如果为false 则没有原点只有点显示（每个数据点都是个大的圆点）
        mSalesCountLine.setFilled(true);//是否填充曲线的面积
        mSalesCountLine.setPointRadius(4);
    }


    @Override
    public int getContentLayout() {
        return R.layout.fragment_commodityanalyze;
    }

    /**
     * Reached through the generated binding, which debounces clicks before calling here.
     */
    @OnClick(R.id.stv_chocieCommodity)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stv_chocieCommodity:
                showChoiceCommodityDialog();
                break;
        }
    }

    private void showChoiceCommodityDialog() {
        // A new popup is built on every tap and anchored below the commodity selector.
        mQuickPopup = QuickPopupBuilder.with(getActivity())
                .contentView(R.layout.popup_choicecommodity)
                .build();
        // These views are looked up before any request, so the callback can reach them when the
        // list arrives.
        mPopRefreshLayout = mQuickPopup.findViewById(R.id.refreshLayout);
        mPopStatelayout = mQuickPopup.findViewById(R.id.statelayout);
        mPopRecyclerview = mQuickPopup.findViewById(R.id.recyclerview);


        mQuickPopup.setBlurBackgroundEnable(false);
        mQuickPopup.setAlignBackground(true);
        mQuickPopup.setPopupGravity(Gravity.BOTTOM);
        mQuickPopup.setShowAnimation(NavUtils.createPopupShowAnimation());
        mQuickPopup.setDismissAnimation(NavUtils.createPopupDismissAnimation());
        mQuickPopup.showPopupWindow(mStvChocieCommodity);

        // The list is requested and the recycler set up on every open, so the commodity list is
        // fetched again each time.
        getShopCommodityList();
        initPopView();
    }

    private void initPopView() {
        mPopRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mPopRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new CommodityListFroAnalyzeAdapter(getActivity());
        mPopRecyclerview.setAdapter(mAdapter);
        // Only pull-to-refresh is enabled, and the whole list comes in one request.
        mPopRefreshLayout.setEnableLoadMore(false);
        mPopRefreshLayout.setOnRefreshListener(refreshLayout -> getShopCommodityList());
        setupListener();
    }

    private void setupListener() {

        mPopRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getShopCommodityList();
            }
        });

        // Tapping an item shows its title on the selector and stores its goods id as commodityId.
        // It then closes the popup and requests the chart again for that commodity.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommodityListFroAnalyzeBean.DataBean dataBean = (CommodityListFroAnalyzeBean.DataBean) adapter.getData().get(position);
                String goodsTitle = dataBean.getGoodsTitle();
                mStvChocieCommodity.setLeftString(goodsTitle);
                commodityId = dataBean.getGoodsid();
                mQuickPopup.dismiss();
                getLineChartData();
            }
        });

    }

    private class ValueTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            showSuccessCookieBar("Selected: " + value);
        }

        @Override
        public void onValueDeselected() {


        }

    }
}
