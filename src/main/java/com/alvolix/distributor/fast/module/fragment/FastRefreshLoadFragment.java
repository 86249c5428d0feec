package com.alvolix.distributor.fast.module.fragment;

import android.view.View;

import com.alvolix.distributor.fast.delegate.FastRefreshLoadDelegate;
import com.alvolix.distributor.fast.i.IFastRefreshLoadView;
import com.alvolix.distributor.fast.i.IHttpRequestControl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fragment showing a paging list (see {@link FastRefreshLoadDelegate}), without a title bar. The
 * list is set up before initView and the first page is requested from onViewCreated.
 *
 * @param <T> type of the list items
 */
public abstract class FastRefreshLoadFragment<T> extends FastFragment implements IFastRefreshLoadView<T> {

    protected SmartRefreshLayout mRefreshLayout;
    private FastRefreshLoadDelegate mRefreshLoadDelegate;

    @Override
    protected void onFastViewCreated(View rootView) {
        super.onFastViewCreated(rootView);
        mRefreshLoadDelegate = new FastRefreshLoadDelegate(rootView, this);
        mRefreshLayout = mRefreshLoadDelegate.getRefreshLayout();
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
