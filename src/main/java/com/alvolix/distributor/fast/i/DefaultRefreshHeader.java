package com.alvolix.distributor.fast.i;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Global pull-to-refresh (header side) settings of every list screen's refresh layout.
 */
public interface DefaultRefreshHeader {

    void setDefaultRefreshHeader(SmartRefreshLayout refreshLayout);
}
