/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry here
 * (the served 2.x lives in com.scwang.smart.refresh): only the members this app calls, written
 * from its callers. */
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/** Pull-to-refresh / load-more container, as its users see it. Setters return the layout. */
public interface RefreshLayout {

    RefreshLayout setRefreshHeader(@NonNull RefreshHeader header);

    RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer);

    /** Primary colours for header and footer, as colour resources. */
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether the content may be dragged past its ends where neither refresh nor load-more applies. */
    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    /** Whether the content moves down below the header while refreshing (else the header overlays it). */
    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    /** Whether the content ignores touches while refreshing. */
    RefreshLayout setDisableContentWhenRefresh(boolean disable);

    /** Whether the content ignores touches while loading more. */
    RefreshLayout setDisableContentWhenLoading(boolean disable);

    /** Offset of the header from the top, in dp. */
    RefreshLayout setHeaderInsetStart(float insetDp);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** With true no more load-more is started (and a running one ends) until set back to false. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    /** Starts refreshing as if pulled: the refresh listener is called from the main looper. */
    boolean autoRefresh();
}
