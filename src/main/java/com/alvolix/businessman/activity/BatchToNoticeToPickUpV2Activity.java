/*
 * Batch pick-up notice screen built on FastTitleActivity, with a LoadSir service over the
 * RecyclerView in place of a state layout. loadData triggers the refresh layout; startReuqest
 * fetches the page in pageStart, lets the LoadSir convertor turn first-page replies into a status
 * screen, finishes the matching gesture and passes parsed data to setupListView. pageStart and
 * noMoreData are shared by the two refresh listeners and setupListView, and isrevertAllSelected by
 * the select-all box and the item listener. The confirm button submits the comma-joined selected
 * ids, then reloads and posts two refresh events.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.BatchToNoticeToPickUpListAdapter;
import com.alvolix.businessman.entity.OrderListBean;
import com.alvolix.businessman.entity.eventbus.ToRefreshWrap;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.CallServer;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.loadsir.callback.ErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.LoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.LoadingLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NeedLoginLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.NetworkErrorLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.SuccessLoadSirCallback;
import com.alvolix.businessman.view.loadsir.callback.TimeoutLoadSirCallback;
import com.alvolix.businessman.view.loadsir.core.LoadService;
import com.alvolix.businessman.view.loadsir.core.LoadSir;
import com.alvolix.businessman.view.powerrecycle.AdapterSelect;
import com.alvolix.businessman.view.powerrecycle.holder.PowerHolder;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.distributor.fast.module.activity.FastTitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BatchToNoticeToPickUpV2Activity extends FastTitleActivity {

    @BindView(R.id.cb_selectAll)
    CheckBox mCbSelectAll;
    @BindView(R.id.sbt_confirm)
    SuperButton mSbtConfirm;
    @BindView(R.id.ly_multipleOperating)
    LinearLayout mLyMultipleOperating;
    @BindView(R.id.ly_content)
    LinearLayout mLyContent;
    @BindView(R.id.rv_contentFastLib)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Set in initLoadSir, which initView runs before initRecyclerView; startReuqest and
     * setupListView use it to switch screens.
     */
    private LoadService mLoadService;
    /**
     * Next page to request; reset to 1 on refresh and advanced only after a non-empty page is
     * shown.
     */
    private int pageStart = 1;
    private BatchToNoticeToPickUpListAdapter mAdapter;
    /**
     * Set once a page is empty or short, so load-more stops calling the server.
     */
    boolean noMoreData = false;
    /**
     * False while an item deselect unticks select-all, so that unticking keeps the other
     * selections.
     */
    private boolean isrevertAllSelected = true;

    @Override
    public int getContentLayout() {
        return R.layout.activity_batch_to_notice_to_pick_up_v2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initLoadSir();
        initRecyclerView();
    }

    private void initLoadSir() {
        // Retry shows the loading screen, then reloads through loadData.
        mLoadService = LoadSir.getDefault().register(mRecyclerview, v -> {
            mLoadService.showCallback(LoadingLoadSirCallback.class);
            loadData();
        }, (Result response) -> {

            // Picks the screen for a reply: a 401 logic code wins even over success, then success,
            // then failures matched by their text.
            int code = response.getLogicCode();
            boolean isSuccess = response.isSucceed();
            String error = response.error();
            Class<? extends LoadSirCallback> resultCode = null;

            if (code == 401)
                resultCode = NeedLoginLoadSirCallback.class;
            else {
                if (isSuccess)
                    resultCode = SuccessLoadSirCallback.class;
                else {
                    // The error text is compared with string resources, so only messages equal to
                    // them reach the network or timeout screens; any other text gets the generic
                    // error screen.
                    if (error.equals(StringUtils.getString(R.string.http_exception_network)))
                        resultCode = NetworkErrorLoadSirCallback.class;
                    else if (error.equals(StringUtils.getString(R.string.http_exception_connect_timeout)))
                        resultCode = TimeoutLoadSirCallback.class;
                    else
                        resultCode = ErrorLoadSirCallback.class;
                }
            }
            return resultCode;
        });
    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        titleBarView.setTitleMainText("批量通知取餐");
    }

    @Override
    public void loadData() {
        // Fires the refresh listener, which resets paging and requests page 1.
        mRefreshLayout.autoRefresh();
    }


    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        mRecyclerview.setNestedScrollingEnabled(false);
        mAdapter = new BatchToNoticeToPickUpListAdapter(2, true, this);
        mAdapter.updateSelectMode(true);
        mAdapter.setSelectedMode(2);
        mAdapter.enableLoadMore(false);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemSelectListener(new AdapterSelect.OnItemSelectedListener<OrderListBean.ListBean>() {
            @Override
            public void onItemSelectChange(PowerHolder<OrderListBean.ListBean> holder, int position, boolean selected) {
                // Clearing the flag before unticking makes the checkbox listener skip
                // revertAllSelected.
                if (!selected) {//如果有一个没有则全选按钮设为false
                    isrevertAllSelected = false;
                    mCbSelectAll.setChecked(false);
                }
            }

            @Override
            public void onNothingSelected() {
                KLog.json("没有选中的item");
            }
        });
        setupListener();
    }

    private void setupListener() {
        // A refresh restarts from page 1 and clears the no-more-data footer.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            noMoreData = false;
            pageStart = 1;
            refreshLayout.setNoMoreData(false);
            startReuqest();

        }).setOnLoadMoreListener(refreshLayout -> {
            // After the last page no request is sent; setting the footer again ends the gesture.
            if (noMoreData) refreshLayout.setNoMoreData(true);
            else startReuqest();
        });
    }

    private void startReuqest() {
        LauEntityRequest<HttpEntity> request = ApiClient.getWaitToNoticeToPickUpOrderListRequest(pageStart);

        CallServer.getInstance().request(0, mContext, request,
                (what, response) -> {
                    // Replies that arrive once the activity is finishing are ignored, so no views
                    // are touched.
                    if (isFinishing())
                        return;
                    boolean isSucceed = response.isSucceed();
                    // Only first-page replies change the LoadSir screen; a load-more reply leaves
                    // the shown list in place.
                    if (pageStart == 1)
                        mLoadService.showWithConvertor(response);
                    if (isSucceed) {
                        // pageStart still names the page just requested, since setupListView
                        // increments it only afterwards, so it tells which gesture to finish.
                        if (pageStart == 1) {
                            mRefreshLayout.finishRefresh();
                            KLog.json("停止刷新");
                        } else {
                            mRefreshLayout.finishLoadMore();
                            KLog.json("停止加载更多");
                        }
                        HttpEntity entity = response.get();
                        String strJson = entity.getData();
                        OrderListBean orderListBean = new Gson().fromJson(strJson, OrderListBean.class);
                        setupListView(orderListBean);

                    } else {
                        // Passing false marks the gesture failed; pageStart is unchanged, so the
                        // next attempt asks for the same page.
                        if (pageStart == 1) mRefreshLayout.finishRefresh(false);
                        else mRefreshLayout.finishLoadMore(false);
                    }
                }, false, false);
    }

    private void setupListView(OrderListBean body) {
        List<OrderListBean.ListBean> list = body.getList();
        // Read before the listener below is replaced, so it holds the state from the previous
        // page.
        boolean CBisChecked = mCbSelectAll.isChecked();
        if (pageStart == 1 && EmptyUtils.isEmpty(list)) {
            KLog.json("显示空白布局");
            mLoadService.showEmptyCallback("暂无待通知取餐订单");
            return;
        }
        // An empty later page only ends paging; pageStart is not advanced.
        if (EmptyUtils.isEmpty(list)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        // A page shorter than ConstantValues.PAGESIZE is shown but treated as the last.
        if (list.size() < ConstantValues.PAGESIZE) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }
        // Marking each new bean selected before selectAll carries a ticked box over to appended
        // pages.
        if (CBisChecked) {//设置假如上次订单列表选择了全选，新获取的订单列表也设为全选
            for (int i = 0; i < list.size(); i++) {
                OrderListBean.ListBean listBean = list.get(i);
                listBean.setSelected(true);
            }
            mAdapter.selectAll();
        }
        // Ticking selects all and restores the flag; unticking clears selections only while the
        // flag is true.
        mCbSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mAdapter.selectAll();
                isrevertAllSelected = true;
            } else {
                if (isrevertAllSelected) {
                    mAdapter.revertAllSelected();
                }
            }
        });

        if (pageStart == 1) {
            mAdapter.setList(list);
        } else {
            mAdapter.appendList(list);
        }
        // Page 1 replaces and later pages append; pageStart then names the next page.
        pageStart++;
    }

    @OnClick({R.id.sbt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbt_confirm:
                StringBuilder orderIdArray = new StringBuilder();
                if (ObjectUtils.isNotEmpty(mAdapter)) {
                    List<OrderListBean.ListBean> list = mAdapter.list;
                    for (int i = 0; i < list.size(); i++) {
                        OrderListBean.ListBean listBean = list.get(i);
                        if (listBean.isSelected()) {
                            orderIdArray.append(listBean.getOrderId()).append(",");
                        }
                    }
                    String orderId = orderIdArray.toString();
                    // No selected items leaves the builder empty, so only a warning appears.
                    if (ObjectUtils.isEmpty(orderId)) {
                        showWarnCookieBar("请选择需要通知取餐的订单!");
                        return;
                    }
                    // Trailing comma removed: ids 12 and 15 give "12,15," and are sent as "12,15".
                    String orderID = orderId.substring(0, orderId.length() - 1);
                    submitDataRequest(orderID);
                    KLog.json("选择的订单id为: " + orderID);
                }
                break;
        }
    }

    private void submitDataRequest(String orderID) {
        LauEntityRequest request = ApiClient.batchToNoticeToPickUpRequest(orderID);
        CallServer.getInstance().request(1, mContext, request,
                (what, response) -> {

                    if (response.isSucceed()) {
                        showSuccessCookieBar("通知取餐成功!");
                        // Reloads from page 1, then posts two ToRefreshWrap events, each with a
                        // label and a code, to default EventBus subscribers.
                        mRefreshLayout.autoRefresh();
                        EventBus.getDefault().post(new ToRefreshWrap("刷新待出餐页面", 7));
                        EventBus.getDefault().post(new ToRefreshWrap("刷新待完成页面", 16));
                    } else {//提交取餐失败
                        showErrorCookieBar(response.error());
                    }

                }, false, true, "正在批量通知取餐,请稍等...");
    }
}
