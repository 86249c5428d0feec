package com.alvolix.distributor.fast.module.activity;

import android.view.View;

import com.alvolix.distributor.fast.delegate.FastRefreshLoadDelegate;
import com.alvolix.distributor.fast.i.IFastRefreshLoadView;
import com.alvolix.distributor.fast.i.IHttpRequestControl;
import com.alvolix.distributor.fast.manager.StatusLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Titled activity showing a paging list (see {@link FastRefreshLoadDelegate}): the list is set
 * up before setTitleBar and initView, and the first page is requested after initView.
 *
 * @param <T> type of the list items
 */
public abstract class FastRefreshLoadActivity<T> extends FastTitleActivity implements IFastRefreshLoadView<T> {

    protected SmartRefreshLayout mRefreshLayout;
    protected StatusLayoutManager mStatusManager;
    private FastRefreshLoadDelegate mRefreshLoadDelegate;

    @Override
    protected void beforeSetTitleBar(View rootView) {
        mRefreshLoadDelegate = new FastRefreshLoadDelegate(rootView, this);
        mRefreshLayout = mRefreshLoadDelegate.getRefreshLayout();
        mStatusManager = mRefreshLoadDelegate.getStatusManager();
    }

    /**
     * Requests the first page again.
     */
    @Override
    public void loadData() {
        mRefreshLoadDelegate.loadFirstPage();
    }

    /**
     * @param pageSize page size the request used
     */
    public IHttpRequestControl getIHttpRequestControl(int pageSize) {
        return mRefreshLoadDelegate.getIHttpRequestControl(pageSize);
    }
}
