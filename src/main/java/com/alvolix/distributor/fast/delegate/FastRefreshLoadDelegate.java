package com.alvolix.distributor.fast.delegate;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolix.businessman.R;
import com.alvolix.distributor.fast.FastManager;
import com.alvolix.distributor.fast.i.DefaultRefreshHeader;
import com.alvolix.distributor.fast.i.FastRecyclerViewControl;
import com.alvolix.distributor.fast.i.IFastRefreshLoadView;
import com.alvolix.distributor.fast.i.IHttpRequestControl;
import com.alvolix.distributor.fast.i.LoadMoreFoot;
import com.alvolix.distributor.fast.i.MultiStatusView;
import com.alvolix.distributor.fast.manager.StatusLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The paging list of a refresh/load screen. The screen's view must hold a SmartRefreshLayout
 * with id smartLayout_rootFastLib and a RecyclerView with id rv_contentFastLib
 * (fast_layout_refresh_recycler and fast_layout_title_refresh_recycler do).
 * <p>
 * Pull-to-refresh requests page {@link IFastRefreshLoadView#DEFAULT_PAGE} again, load-more the
 * page after the last requested one. The status views wrap the refresh layout and start on
 * loading; their retry shows loading and requests the first page.
 */
public class FastRefreshLoadDelegate {

    private final IFastRefreshLoadView mView;
    private final Class<?> mClass;
    private final SmartRefreshLayout mRefreshLayout;
    private final BaseQuickAdapter mAdapter;
    private final StatusLayoutManager mStatusManager;
    /**
     * Page of the latest request.
     */
    private int mCurrentPage = IFastRefreshLoadView.DEFAULT_PAGE;

    public FastRefreshLoadDelegate(View rootView, IFastRefreshLoadView view) {
        mView = view;
        mClass = view.getClass();
        mRefreshLayout = rootView.findViewById(R.id.smartLayout_rootFastLib);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_contentFastLib);
        if (mRefreshLayout == null || recyclerView == null) {
            throw new IllegalStateException(mClass.getName() + ": the content layout needs a SmartRefreshLayout "
                    + "with id smartLayout_rootFastLib and a RecyclerView with id rv_contentFastLib");
        }
        FastManager manager = FastManager.getInstance();

        LoadMoreFoot loadMoreFoot = manager.getLoadMoreFoot();
        if (loadMoreFoot != null) {
            loadMoreFoot.setLoadMoreFoot(mRefreshLayout);
        }
        DefaultRefreshHeader refreshHeader = manager.getDefaultRefreshHeader();
        if (refreshHeader != null) {
            refreshHeader.setDefaultRefreshHeader(mRefreshLayout);
        }
        mRefreshLayout.setOnRefreshListener(refreshLayout -> loadFirstPage());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mCurrentPage++;
            mView.loadData(mCurrentPage);
        });

        FastRecyclerViewControl recyclerViewControl = manager.getFastRecyclerViewControl();
        if (recyclerViewControl != null) {
            recyclerViewControl.setRecyclerView(recyclerView, mClass);
        }
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        mAdapter = view.getAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> mView.onItemClicked(adapter, itemView, position));
        mAdapter.setOnItemChildClickListener((adapter, itemView, position) -> mView.onItemChildClicked(adapter, itemView, position));

        mStatusManager = new StatusLayoutManager(mRefreshLayout, this::onRetryClick, view.getCustomerClickListener());
        MultiStatusView multiStatusView = manager.getMultiStatusView();
        if (multiStatusView != null) {
            multiStatusView.setMultiStatusView(mStatusManager);
        }
        mStatusManager.showLoadingLayout();
    }

    private void onRetryClick(View view) {
        mStatusManager.showLoadingLayout();
        loadFirstPage();
    }

    /**
     * Requests the first page again (and clears the no-more-data state of the footer).
     */
    public void loadFirstPage() {
        mCurrentPage = IFastRefreshLoadView.DEFAULT_PAGE;
        mRefreshLayout.setNoMoreData(false);
        mView.loadData(mCurrentPage);
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    public StatusLayoutManager getStatusManager() {
        return mStatusManager;
    }

    /**
     * @param pageSize page size of the request answered; a shorter page means no more data
     * @return the list as it is now, for the HttpRequestControl; the page is the one requested
     * last
     */
    public IHttpRequestControl getIHttpRequestControl(final int pageSize) {
        final int page = mCurrentPage;
        return new IHttpRequestControl() {
            @Override
            public SmartRefreshLayout getRefreshLayout() {
                return mRefreshLayout;
            }

            @Override
            public BaseQuickAdapter getRecyclerAdapter() {
                return mAdapter;
            }

            @Override
            public StatusLayoutManager getStatusLayoutManager() {
                return mStatusManager;
            }

            @Override
            public boolean isFirstPage() {
                return page == IFastRefreshLoadView.DEFAULT_PAGE;
            }

            @Override
            public int getPageSize() {
                return pageSize;
            }

            @Override
            public Class<?> getRequestClass() {
                return mClass;
            }
        };
    }
}
