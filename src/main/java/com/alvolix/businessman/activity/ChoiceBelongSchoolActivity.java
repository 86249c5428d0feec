/*
 * Lets the user search schools by name and return one to the caller. Pressing the title bar's
 * right button reads the search box and, if it holds text, starts a refresh. The refresh and
 * load-more listeners call startReuqest, which asks ApiClient for page pageStart filtered by
 * mSearchText and hands the answer to httpCallback. That callback checks first the transport
 * result and then the response status before parsing the list. setupRecyclerView shows or appends
 * the page and advances pageStart, setupStateView shows the error or no-network views, and tapping
 * an item returns schoolName and schoolId with RESULT_OK.
 */
package com.alvolix.businessman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.adapter.ChoiceBelongSchoolListAdapter;
import com.alvolix.businessman.entity.SchoolListBean;
import com.alvolix.businessman.network.ApiClient;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.network.request.HttpCallback;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.Result;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.lautitle.OnTitleBarListener;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ChoiceBelongSchoolActivity extends LauActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.et_search)
    EditText mEtSearch;

    private ChoiceBelongSchoolListAdapter mAdapter;
    /**
     * Next page to request: reset to 1 on refresh and advanced after each non-empty page.
     */
    private int pageStart = 1;
    /**
     * Set once a page comes back short or empty, after which load-more stops sending requests.
     */
    boolean noMoreData = false;
    /**
     * Sent with every page request; the startup refresh uses this starting value, and only the
     * title bar's right button changes it.
     */
    private String mSearchText = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choicebelongschool;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        mTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                mActivity.finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // Every later request reads mSearchText, so load-more pages keep using whatever
                // text was stored here.
                mSearchText = mEtSearch.getText().toString();
                if (EmptyUtils.isNotEmpty(mSearchText)) {
                    mRefreshLayout.autoRefresh();
                } else {
                    // An empty box shows a warning instead of starting a refresh.
                    showWarnCookieBar("请输入学校名称");
                }
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerview.setNestedScrollingEnabled(false);
        // Content is disabled during refresh and load-more so the list can't be used while it is
        // being replaced.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);
        mAdapter = new ChoiceBelongSchoolListAdapter(this);
        mRecyclerview.setAdapter(mAdapter);
        // Listeners are attached before autoRefresh so that the first refresh reaches them and
        // sends a request.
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
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds the SchoolListBean.ListBean items that setupRecyclerView gives
                // it, so this cast matches.
                SchoolListBean.ListBean item = (SchoolListBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("schoolName", item.getSchool_name());
                intent.putExtra("schoolId", item.getSchool_id());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void startReuqest() {
        request(0, ApiClient.getNearbySchoolList(pageStart, mSearchText),
                httpCallback, false, false);
        // The loading view covers only the first page; later pages use the load-more footer.
        if (pageStart == 1) {
            mStateLayout.showLoadingView();
        }
    }

    private final HttpCallback<HttpEntity> httpCallback = new HttpCallback<HttpEntity>() {
        @Override
        public void onResponse(int type, Result<HttpEntity> result) {
            if (result.isSucceed()) {
                HttpEntity httpEntity = result.get();
                String json;
                int status = httpEntity.getStatus();
                // Branches on the request tag; startReuqest always sends tag 0.
                switch (type) {
                    case 0:
                        // A request that arrives can still carry a failing status;
                        // NavUtils.requestSuccess decides, and a failure shows the server's
                        // message through error type 0.
                        if (NavUtils.requestSuccess(status)) {
                            json = httpEntity.getData();
                            SchoolListBean schoolListBean = new Gson().fromJson(json, SchoolListBean.class);
                            // A null parse result shows the server's message as an error, but the
                            // list is left unchanged.
                            if (schoolListBean == null) {
                                setupStateView(0, null, httpEntity.getMessage());
                                break;
                            }
                            setupRecyclerView(schoolListBean);
                        } else {
                            json = httpEntity.getMessage();
                            setupStateView(0, null, json);
                        }
                        break;
                    case 1:
                        if (NavUtils.requestSuccess(status)) {
                            json = httpEntity.getData();
                            JSON.parseObject(json);
                        } else {
                            json = result.get().getMessage();
                            showErrorCookieBar(json);
                        }
                        break;
                }
            } else {
                // A transport failure reaches setupStateView only for tag 0, as type -1000.
                if (type == 0) {
                    String msg = result.error();
                    setupStateView(-1000, null, msg);
                }
            }
        }
    };

    /**
     * Type 0 shows msg and ends both animations, and type 2 only switches to the error view. Type
     * -1000 shows the no-network view on the first page and then runs the default branch, which
     * ends the animations. e is never read.
     */
    private void setupStateView(int type, Exception e, String msg) {
        switch (type) {
            case 0:
                mStateLayout.showErrorView(msg);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                break;
            case 2:
                mStateLayout.showErrorView("加载错误");
                break;
            case -1000:
                // 网络错误，仅首页显示无网络视图，然后继续收起刷新状态
                if (pageStart == 1)
                    mStateLayout.showNoNetworkView(msg);
            // Reached both by falling through from -1000 and by any type that matches no case.
            default:
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                break;
        }

    }

    private void setupRecyclerView(SchoolListBean schoolListBean) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        List<SchoolListBean.ListBean> list = schoolListBean.getList();
        mStateLayout.showContentView();
        // An empty first page shows the empty view, while an empty later page only marks the end.
        if (pageStart == 1 && EmptyUtils.isEmpty(list)) {
            mStateLayout.showEmptyView("暂无学校");
            return;
        }
        if (EmptyUtils.isEmpty(list)) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        // Example: with a PAGESIZE of 20, a second page of 5 items is appended and noMoreData is
        // set, so no third page is requested.
        if (list.size() < ConstantValues.PAGESIZE) {
            //如果当前页返回的数据不够PAGESIZE，那么没有更多数据了
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }
        // Page 1 replaces the adapter contents so that a new search drops the old results; later
        // pages are appended.
        if (pageStart == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // Advanced only after data is shown, so a failed request asks for the same page on the
        // next attempt.
        pageStart++;
    }
}
