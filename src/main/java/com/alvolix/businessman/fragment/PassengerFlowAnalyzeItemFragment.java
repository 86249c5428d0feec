/*
 * Draws one line chart of daily counts for the store, with the metric chosen by a type stored in
 * the fragment arguments. newInstantiate writes the type, and beforeSetContentView reads it along
 * with the store id. initView registers the load-state service on the chart, and loadData requests
 * the series for that type and store. On success, setupView sorts the entries by time and fills
 * the point and x-label lists; initLineChart then builds the chart from them and opens a viewport
 * that shows eight points.
 */
package com.alvolix.businessman.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.PassengerFlowAnalyzeLineChartDataBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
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
import com.alvolix.distributor.fast.module.fragment.FastTitleFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import org.joda.time.DateTime;

public class PassengerFlowAnalyzeItemFragment extends FastTitleFragment {
    @BindView(R.id.chart)
    LineChartView mChart;
    private LoadService mLoadService;
    /**
     * Same value as the header fragment's request id; this callback does not read what either.
     */
    private static final int GET_PASSENGER_FLOW_LINECHART_ANALYZE = 10000;
    private int mStoreId;
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int mFragmentType=0;
    /**
     * setupView appends to both lists without clearing them, so every successful load adds to
     * whatever a previous load left here.
     */
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();

    /**
     * The type goes into the arguments bundle under "type", so it survives when the system
     * re-creates the fragment.
     */
    public static PassengerFlowAnalyzeItemFragment newInstantiate(int type) {
        PassengerFlowAnalyzeItemFragment fragment = new PassengerFlowAnalyzeItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initLoadSirView();
    }

    private void initLoadSirView() {
        // Unlike the header fragment, retry calls loadData without first showing a loading state;
        // the convertor uses the same mapping of 401, success, network, timeout and other errors.
        mLoadService = LoadSir.getDefault().register(mChart, v -> loadData(), result -> {
            if (result.getLogicCode() == 401) {
                return NeedLoginLoadSirCallback.class;
            } else {
                if (result.isSucceed()) {
                    return SuccessLoadSirCallback.class;
                } else {
                    String error = result.error();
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
    public void beforeSetContentView() {
        mStoreId = NavUtils.getStoreId();
        if (getArguments() != null) {
            mFragmentType = getArguments().getInt("type");
        }
    }

    @Override
    public void loadData() {
        getDataFromService();
    }

    private void getDataFromService() {
        // The type and the store id together select the series to request.
        LauEntityRequest<HttpEntity> request = ApiClient.getPassengerFlowAnalyzeLineChartDataRequest(mFragmentType,mStoreId);
        CallServer.getInstance().request(GET_PASSENGER_FLOW_LINECHART_ANALYZE, mContext, request, (what, response) -> {
            if (isAdded()) {
                if (!ObjectUtils.isEmpty(getActivity())) {
                    if (getActivity().isFinishing()) {
                    } else {
                        // This callback sets the state directly with showSuccess or
                        // showErrorCallback, passing the server's error text through, instead of
                        // handing the response to showWithConvertor.
                        if (response.isSucceed()) {
                            mLoadService.showSuccess();
                            String data = response.get().getData();
                            PassengerFlowAnalyzeLineChartDataBean passengerFlowAnalyzeLineChartDataBean = new Gson().fromJson(data, PassengerFlowAnalyzeLineChartDataBean.class);
                            setupView(passengerFlowAnalyzeLineChartDataBean);
                        }else {
                            String error=response.error();
                            mLoadService.showErrorCallback(error);
                        }
                    }
                }
            }

        }, false, false);
    }

    private void setupView(PassengerFlowAnalyzeLineChartDataBean passengerFlowAnalyzeLineChartDataBean) {
        // A store id of -1 replaces the success state just shown with an error and draws nothing.
        if (mStoreId == -1) {
            mLoadService.showErrorCallback("获取店铺信息失败,请重试...");
            return;
        }
        List<PassengerFlowAnalyzeLineChartDataBean.DataBean> data = passengerFlowAnalyzeLineChartDataBean.getData();
        // A null or empty list shows the empty state instead of the chart.
        if (ObjectUtils.isNotEmpty(data)) {
            //排序
            Collections.sort(data, (o1, o2) -> {
                String beforeDay = o1.getTime();
                String behindDay = o2.getTime();
                DateTime preTime = new DateTime(beforeDay);
                DateTime laterTime = new DateTime(behindDay);
                return preTime.isAfter(laterTime) ? 1 : -1;
            });
            for (int i = 0; i < data.size(); i++) {
                PassengerFlowAnalyzeLineChartDataBean.DataBean dataBean = data.get(i);
                // Drops the first five characters; for a yyyy-MM-dd time, the label keeps MM-dd. A
                // string shorter than five characters throws here.
                String value = dataBean.getTime().substring(5);
                // After sorting, the position i serves as both the axis value and the point's x,
                // which keeps each label under its point.
                mAxisXValues.add(new AxisValue(i).setLabel(value));
                mPointValues.add(new PointValue(i, (float) dataBean.getCount()));
            }
            initLineChart();
        } else {
            mLoadService.showEmptyCallback("暂无相关数据,请重试...");
        }
    }

    /**
     * Must run after setupView has filled mPointValues and mAxisXValues, because the line and the
     * x axis are built from them.
     */
    private void initLineChart() {
        if (ObjectUtils.isEmpty(mChart)) {
            mLoadService.showEmptyCallback("暂无相关数据,请重试...");
        }
        Line line = new Line(mPointValues).setColor(Color.parseColor("#FFCD41"));
        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(false);
        line.setFilled(true);
        // Draws each count as a label above its point, in addition to the line and the circle
        // markers.
        line.setHasLabels(true);
        line.setHasLines(true);
        line.setHasPoints(true);
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);
        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(true);
        axisX.setTextColor(Color.parseColor("#D6D6D9"));
        axisX.setTextSize(8);
        axisX.setMaxLabelChars(7);
        axisX.setValues(mAxisXValues);
        data.setAxisXBottom(axisX);
        axisX.setHasLines(true);
        Axis axisY = new Axis();
        axisY.setName("");
        axisY.setTextSize(8);
        axisY.setHasLines(true);
        axisY.setMaxLabelChars(8);
        data.setAxisYLeft(axisY);
        // Touch is turned on, so the horizontal zoom and scrolling are reachable by gestures.
        mChart.setInteractive(true);
        mChart.setZoomType(ZoomType.HORIZONTAL);
        // With horizontal zoom, a user can stretch the x range to at most three times, which helps
        // when many points are squeezed in.
        mChart.setMaxZoom((float) 3);
        mChart.setLineChartData(data);
        mChart.setVisibility(View.VISIBLE);
        // Copies the maximum viewport that setLineChartData computed, widens x to cover every
        // point (at least 0..7), then shows eight points at indices 0 to 7; the rest are reached
        // by scrolling.
        Viewport v = new Viewport(mChart.getMaximumViewport());
        v.left = 0;
        // With 20 points, the maximum viewport spans 0 to 19 and the current viewport spans 0 to
        // 7. With 5 points, max(7, 4) gives 7, so the view still spans 0 to 7 and leaves empty
        // space after index 4.
        v.right = Math.max(7, mPointValues.size() - 1);
        mChart.setMaximumViewport(v);
        v.right = 7;
        mChart.setCurrentViewport(v);
    }

    /**
     * Layout inflated by the base fragment; it must contain the chart view bound to mChart.
     */
    @Override
    public int getContentLayout() {
        return R.layout.fragment_passengerflowanalyzeitem;
    }
}
