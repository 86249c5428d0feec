/*
 * Base class for paged list screens. Subclasses supply the adapter, request, JSON parser, page
 * size and item-click setup, and this class drives a RecyclerView with pull-to-refresh and
 * load-more. A refresh resets the page to 1; each successful page replaces the list on page 1 or
 * is appended after it, and then pageIndex advances. A page shorter than getPageSize marks the
 * end, so later load-more gestures send no request. Logic code 401 shows a login view, other
 * errors show an error view only on the first page, and StateLayout retry taps trigger a refresh.
 */
package com.alvolix.businessman.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvolix.businessman.R;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 列表类Fragment
 */
public abstract class LauCommonListFragment extends LauFragment {

    private static final int REQUESTLISTDATA = 11111;
    /**
     * Static, so it is shared by every list fragment: the first refresh in any of them sets it
     * false, and later requests in all of them skip the cache.
     */
    public static boolean isUseCache = true;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.statelayout)
    StateLayout mStatelayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    private BaseQuickAdapter mListBaseAdapter;
    /**
     * The next page to request, starting at 1; it advances only after a successful page is shown.
     */
    private int pageIndex = 1;
    /**
     * Set when a page comes back shorter than getPageSize and cleared by a refresh.
     */
    boolean noMoreData = false;

    @Override
    public void init() {

    }

    protected abstract BaseQuickAdapter getOwnAdapter();

    protected abstract void setupItemClickListener(BaseQuickAdapter adapter);


    /**
     * 返回请求的Request
     *
     * @return 请求实体
     */
    protected abstract LauEntityRequest<HttpEntity> returnRequest(boolean isUseCache, int pageIndex);

    /**
     * 解析Json
     *
     * @param jsonData 解析的json
     * @return 实体类
     */
    protected abstract Object parsingJson(String jsonData);

    /**
     * @return 每一页加载的条目数量
     */
    protected abstract int getPageSize();


    @Override
    public int getResourceId() {
        return R.layout.commonlist_without_titlebar;
    }

    @Override
    public void initView(View rootView) {
        initRecyclerview();
    }

    /**
     * autoRefresh runs the onRefresh listener, which sends the first page-1 request.
     */
    @Override
    protected void onFragmentFirstVisible() {
        // 对应Fragment第一次可见的回调

        mRefreshLayout.autoRefresh();

    }


    private void requestData() {
        // The current pageIndex is read when the request is built, not when the response arrives.
        request(REQUESTLISTDATA, returnRequest(isUseCache, pageIndex), (responseCode, responseResult) -> {
            if (isAdded() && !ObjectUtils.isEmpty(getActivity()) && !getActivity().isFinishing()) {
                if (responseResult.isSucceed()) {
                    String data = responseResult.get().getData();
                    Object parsingJson = parsingJson(data);
                    // parsingJson must return a List, because its result is cast here without a
                    // check.
                    setupListView((List<Object>) parsingJson);
                } else {
                    if (responseResult.getLogicCode() == 401) {
                        String message = responseResult.error();
                        mStatelayout.showLoginView(message);
                    } else {
                        // A failure on a later page keeps the items already loaded and only stops
                        // the spinners.
                        if (pageIndex == 1) {
                            String message = responseResult.error();
                            mStatelayout.showErrorView(message);
                        }
                    }
                }
                // setupListView already finished both spinners on success; repeating the calls
                // here covers the failure paths too.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        }, false, false);
    }

    private void setupListView(List<Object> listEntities) {
        mStatelayout.showContentView();
        // An empty first page shows the empty view and returns without advancing pageIndex.
        if (pageIndex == 1 && EmptyUtils.isEmpty(listEntities)) {
            mStatelayout.showEmptyView();
            return;
        } else {
            // For example, a page size of 20 with 12 items returned marks the end of the list.
            if(listEntities.size()<getPageSize()){
                noMoreData = true;
                mRefreshLayout.setNoMoreData(true);
            }
            if (pageIndex == 1) {
                // Page 1 replaces the adapter's data; later pages are appended to it.
                mListBaseAdapter.setNewData(listEntities);
            } else {
                mListBaseAdapter.addData(listEntities);
            }
            mListBaseAdapter.notifyDataSetChanged();
            // Called after every page, so the subclass attaches item clicks to the same adapter
            // each time.
            setupItemClickListener(mListBaseAdapter);
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // Advancing only after a page is shown means a failed load-more asks for the same page
        // again.
        pageIndex++;
    }

    private void initRecyclerview() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // The subclass adapter is created once and reused across refreshes.
        mListBaseAdapter = getOwnAdapter();
        mRecyclerview.setAdapter(mListBaseAdapter);
        //添加监听
        setupListener();

    }

    private void setupListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Once the end is marked, load-more only re-asserts the no-more-data footer and
                // sends nothing.
                if(noMoreData){
                    mRefreshLayout.setNoMoreData(true);
                }else{
                    requestData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Paging state is reset before the request so that the response is treated as page
                // 1.
                noMoreData = false;
                isUseCache = false;
                pageIndex = 1;
                mRefreshLayout.setNoMoreData(false);
                requestData();
            }
        });
        // 设置重试刷新监听
        mStatelayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // 重试刷新监听
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                // 重新登录监听
                if (NavUtils.isSingleClick()) {
                    LoginUtil.getInstance().logout(getActivity());
                }
            }
        });
    }

}
