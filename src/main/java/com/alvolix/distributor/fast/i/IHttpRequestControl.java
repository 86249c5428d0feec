package com.alvolix.distributor.fast.i;

import com.alvolix.distributor.fast.manager.StatusLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * What a {@link HttpRequestControl} needs of the list screen a result belongs to; made by the
 * screen's getIHttpRequestControl(pageSize).
 */
public interface IHttpRequestControl {

    SmartRefreshLayout getRefreshLayout();

    BaseQuickAdapter getRecyclerAdapter();

    StatusLayoutManager getStatusLayoutManager();

    /**
     * @return true when that page is the first one
     */
    boolean isFirstPage();

    /**
     * @return page size of the request: a shorter page means there is no more data
     */
    int getPageSize();

    /**
     * @return class of the screen, for logging
     */
    Class<?> getRequestClass();
}
