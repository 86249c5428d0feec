/*
 * Lets the user pick a canteen of the school whose id arrives in the "schoolId" extra, and hands
 * the choice back to the caller. init reads that id, then sets up the title bar and a paged list.
 * The refresh layout's pull-to-refresh and load-more listeners call startReuqest, which asks
 * ApiClient for page pageStart and routes the answer through httpCallback. A parsed page replaces
 * or extends the list and advances pageStart, while a failed or unparsable answer shows an error
 * in the state layout. Tapping an item returns canteenName and canteenId with RESULT_OK and
 * finishes.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.ChoiceBelongCanteenListAdapter;
import com.alvolix.businessman.entity.CanteenListBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ChoiceBelongCanteenActivity extends LauActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private ChoiceBelongCanteenListAdapter mAdapter;
    /**
     * Next page to request: reset to 1 on refresh and advanced after each non-empty page is shown.
     */
    private int pageStart = 1;
    /**
     * Set once a page comes back short or empty, after which load-more only re-shows the
     * no-more-data footer and sends no request.
     */
    boolean noMoreData = false;
    private String mSearchText = "";
    private int mSchoolId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choicebelongcanteen;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Falls back to 0 when the caller passes no schoolId extra.
        mSchoolId = intent.getIntExtra("schoolId", 0);
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        mTitlebar.setTitle("请选择食堂").setOnLeftViewListener(view -> {
            mActivity.finish();
        });
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerview.setNestedScrollingEnabled(false);
        // Content is disabled during refresh and load-more, so the list can't be used while its
        // data is being replaced.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);
        mAdapter = new ChoiceBelongCanteenListAdapter(this);
        mRecyclerview.setAdapter(mAdapter);
        // Listeners are attached before autoRefresh so that the refresh it starts reaches the
        // refresh listener and sends the first request.
        setupListener();
        //发起刷新
        mRefreshLayout.autoRefresh();
    }

    private void setupListener() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh starts again from page 1 and clears the end-of-list flag, both here and in
            // the footer.
            noMoreData = false;
            pageStart = 1;
            refreshLayout.setNoMoreData(false);
            startReuqest();
        }).setOnLoadMoreListener(refreshLayout -> {
            if (noMoreData) {
                refreshLayout.setNoMoreData(true);
            } else {
                //加载下一页
                startReuqest();
            }
        });
        //中断逻辑监听
        mStateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter holds the CanteenListBean.ListBean items that setupRecyclerView gives
            // it, so this cast matches.
            CanteenListBean.ListBean item = (CanteenListBean.ListBean) adapter.getData().get(position);
            Intent intent = new Intent();
            intent.putExtra("canteenName", item.getCanteen_name());
            intent.putExtra("canteenId", item.getCanteen_id());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void startReuqest() {
        request(0, ApiClient.getCanteenListData(pageStart, mSchoolId), httpCallback, false, false);
        // The full-screen loading view covers only the first page; later pages rely on the
        // load-more footer.
        if (pageStart == 1) {
            mStateLayout.showLoadingView();
        }
    }

    private final HttpCallback<HttpEntity> httpCallback = (type, result) -> {
        if (result.isSucceed()) {
            String json = result.get().getData();
            // The response's data string is parsed into CanteenListBean, and a null result is
            // reported as error type 2.
            CanteenListBean canteenListBean = new Gson().fromJson(json, CanteenListBean.class);
            if (canteenListBean == null) {
                setupStateView(2, null, null);
                return;
            }
            setupRecyclerView(canteenListBean);
        } else {
            // A failed request shows the text of result.error() in the error view.
            setupStateView(0, null, result.error());
        }
    };

    /**
     * Type 0 shows msg and type 2 shows a fixed error text; any other type only stops the refresh
     * and load-more animations, and e is never read.
     */
    private void setupStateView(int type, Exception e, String msg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        switch (type) {
            case 0:
                mStateLayout.showErrorView(msg);
                break;
            case 2:
                mStateLayout.showErrorView("加载错误");
                break;
        }
    }

    private void setupRecyclerView(CanteenListBean canteenListBean) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        List<CanteenListBean.ListBean> list = canteenListBean.getList();
        mStateLayout.showContentView();
        // An empty first page shows the empty view instead of the list, while an empty later page
        // only marks the end.
        if (pageStart == 1 && EmptyUtils.isEmpty(list)) {
            mStateLayout.showEmptyView("暂无食堂");
            return;
        }
        if (EmptyUtils.isEmpty(list)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        // Example: with a PAGESIZE of 10, a page of 7 items is still added, noMoreData is set, and
        // the next load-more sends no request.
        if (list.size() < ConstantValues.PAGESIZE) {
            //如果当前页返回的数据不够PAGESIZE，那么没有更多数据了
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }
        // Page 1 replaces the adapter contents so that a refresh drops old rows; later pages are
        // appended.
        if (pageStart == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // Advanced only after a non-empty page is shown, so a failed request leaves pageStart
        // alone and the next attempt asks for the same page again.
        pageStart++;
    }
}
