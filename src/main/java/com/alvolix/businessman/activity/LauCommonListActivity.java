/*
 * Base list screen that pages data from a subclass-built request into a BaseQuickAdapter inside a
 * SmartRefreshLayout, with a StateLayout for the empty, error and login states. init sets up the
 * RecyclerView, adapter and listeners and then calls autoRefresh. The refresh listener resets
 * paging and calls requestData, and load-more calls requestData again for the next page. Each
 * response is parsed by parsingJson; the first page replaces the adapter data, later pages are
 * appended, and pageIndex advances after each non-empty page.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvolix.businessman.R;
import com.alvolix.businessman.network.request.HttpEntity;
import com.alvolix.businessman.network.request.LauEntityRequest;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.until.LoginUtil;
import com.alvolix.businessman.view.WrapContentLinearLayoutManager;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public abstract class LauCommonListActivity extends LauActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.statelayout)
    StateLayout mStatelayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private BaseQuickAdapter mListBaseAdapter;

    private int pageIndex = 1;

    /**
     * Static, so one value is shared by every instance; each pull-to-refresh sets it to false
     * before the request that receives it through returnRequest.
     */
    public static boolean isUseCache = true;

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initTitleView();
    }

    /**
     * 初始化TitleView，硬编码适应TitleView
     */
    protected abstract void initTitleView();

    public void initView() {
        initRecyclerview();
        mRefreshLayout.autoRefresh();
    }

    public void refreshData(){
        mRefreshLayout.autoRefresh();
    }

    /**
     * 请求列表数据
     */
    private void requestData() {
        // The cache flags passed to CallServer are both false; only returnRequest sees isUseCache.
        request(0, returnRequest(isUseCache,pageIndex), (what, response) -> {
            if (response.isSucceed()) {

                HttpEntity generalResultEntity = response.get();

                String json = generalResultEntity.getData();
                Object result = parsingJson(json);
                // An empty parse result on page 1 shows the empty view. On a later page it means
                // the previous page was the last one, so load-more is switched off.
                if (EmptyUtils.isEmpty(result)){
                    if (pageIndex == 1){
                        mStatelayout.showEmptyView();
                    }else{
                        noMoreData = true;
                        mRefreshLayout.setNoMoreData(true);
                    }
                }else{
                    setupListView((List<Object>)result);
                }

            } else {
                // Logic code 401 shows the login view, whose loginClick logs out; any other
                // failure shows the error view with the response's error text.
                if (response.getLogicCode() == 401){
                    String et = response.error();
                    mStatelayout.showLoginView(et);
                }else{
                    String et = response.error();
                    mStatelayout.showErrorView(et);
                }
            }
            // Both finish calls run on every outcome, because the same requestData serves both
            // pull-to-refresh and load-more.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();

        }, false, false);
    }

    /**
     * Set when a page comes back empty or shorter than getPageSize; only a pull-to-refresh clears
     * it.
     */
    boolean noMoreData = false;

    /**
     * 返回列表的 请求接口
     * @param isUseCache
     * @param mPageIndex
     * @return
     */
    protected abstract LauEntityRequest<HttpEntity> returnRequest(boolean isUseCache,int mPageIndex);

    /**
     * 解析json，如果是列表
     * @param json
     * @return
     */
    protected abstract Object parsingJson(String json);

    /**
     * Example with getPageSize() of 20: page 1 returning 20 items replaces the data and moves
     * pageIndex to 2. Page 2 returning 7 items is appended, sets noMoreData because 7 < 20, and
     * moves pageIndex to 3. The item click listener is attached again on every page.
     */
    private void setupListView(List<Object> entities) {
        mStatelayout.showContentView();
        if (pageIndex == 1 && EmptyUtils.isEmpty(entities)){
            mStatelayout.showEmptyView();
            return;
        }
        if (entities.size() < getPageSize()) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }
        if (pageIndex == 1) {
            mListBaseAdapter.setNewData(entities);
        } else {
            mListBaseAdapter.addData(entities);
        }
        mListBaseAdapter.notifyDataSetChanged();
        setupItemClickListener(mListBaseAdapter);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        pageIndex++;
    }

    protected abstract int getPageSize();

    /**
     * List content is disabled during refresh and load-more so it can't be touched while rows are
     * replaced. getOwnAdapter must return a BaseQuickAdapter, or the cast throws
     * ClassCastException.
     */
    private void initRecyclerview() {
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);
        mListBaseAdapter = (BaseQuickAdapter) getOwnAdapter();
        mRecyclerview.setAdapter(mListBaseAdapter);
        setupListener();
    }

    /**
     * 设置适配器的点击监听
     * @param mListBaseAdapter
     */
    protected abstract void setupItemClickListener(BaseQuickAdapter mListBaseAdapter);

    /**
     * 初始化自定义Adapter
     */
    protected abstract Object getOwnAdapter();

    private void setupListener(){

        // A refresh restarts from page 1 and clears the no-more-data state. Load-more requests the
        // current pageIndex unless the last page has already arrived.
        mRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            noMoreData = false;
            isUseCache = false;
            pageIndex = 1;
            mRefreshLayout.setNoMoreData(false);
            requestData();
        }).setOnLoadMoreListener((refreshLayout) -> {
            if (noMoreData){
                mRefreshLayout.setNoMoreData(true);
            }else{
                requestData();
            }
        });
        mStatelayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void loginClick() {
                if (NavUtils.isSingleClick()){
                    LoginUtil.getInstance().logout(mActivity);
                }
            }
        });
    }


    /**
     * The layout must supply the titlebar, recyclerview, statelayout and refreshLayout ids that
     * the view bindings require.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_commonlist_with_titlebar;
    }


}
