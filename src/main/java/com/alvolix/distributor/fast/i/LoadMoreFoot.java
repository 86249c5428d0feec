package com.alvolix.distributor.fast.i;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Global load-more (footer side) settings of every list screen's refresh layout.
 */
public interface LoadMoreFoot {

    void setLoadMoreFoot(SmartRefreshLayout refreshLayout);
}
