/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry here
 * (the served 2.x lives in com.scwang.smart.refresh): only the members this app calls, written
 * from its callers. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolix.businessman.R;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Container around one content view (its first child that is no header or footer) that refreshes
 * when the content is pulled down at its top, and loads more when the content is pulled up at its
 * end or its RecyclerView is scrolled to the end. The header shows while refreshing, the footer
 * while loading; the listeners run on the main looper and the app ends each state with
 * finishRefresh / finishLoadMore. Load-more is on once an OnLoadMoreListener is set, unless
 * setEnableLoadMore (or app:srlEnableLoadMore) says otherwise, and is skipped while no-more-data
 * is set.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    /** Content moves this fraction of the finger's way while dragged. */
    private static final float DRAG_RATE = 0.5f;
    /** Drag distance (dp, after DRAG_RATE) that starts a refresh or a load when released. */
    private static final int TRIGGER_DISTANCE_DP = 60;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int touchSlop;

    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    /** RecyclerView whose scrolling to the end starts a load. */
    private RecyclerView listenedList;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean enableLoadMoreSet;
    private boolean enableOverScrollDrag = true;
    private boolean enableHeaderTranslationContent = true;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;
    private float headerInsetStartDp;
    private int[] primaryColors;

    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    private float downX;
    private float downY;
    /** 1 while the content is dragged down, -1 while dragged up, 0 otherwise. */
    private int dragDirection;

    private final RecyclerView.OnScrollListener endOfListListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmartRefreshLayout);
            enableRefresh = ta.getBoolean(R.styleable.SmartRefreshLayout_srlEnableRefresh, true);
            if (ta.hasValue(R.styleable.SmartRefreshLayout_srlEnableLoadMore)) {
                enableLoadMoreSet = true;
                enableLoadMore = ta.getBoolean(R.styleable.SmartRefreshLayout_srlEnableLoadMore, false);
            }
            ta.recycle();
        }
    }

    /** Header maker for layouts that get no header of their own (asked when a layout is attached). */
    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    /** Footer maker for layouts that get no footer of their own (asked when a layout is attached). */
    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
                placeHeader(child);
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
                placeFooter(child);
            } else if (content == null) {
                content = child;
            }
        }
        updateViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null && sHeaderCreator != null) {
            setRefreshHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        }
        if (footer == null && sFooterCreator != null) {
            setRefreshFooter(sFooterCreator.createRefreshFooter(getContext(), this));
        }
    }

    /** Leaving the window ends a refresh or load and drops the listener calls still queued. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mainHandler.removeCallbacksAndMessages(null);
        refreshing = false;
        loading = false;
    }

    private View getContent() {
        if (content == null || content.getParent() != this) {
            content = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                    content = child;
                    break;
                }
            }
        }
        return content;
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        View view = header.getView();
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        placeHeader(view);
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
        }
        updateViews();
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        View view = footer.getView();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        placeFooter(view);
        if (primaryColors != null) {
            footer.setPrimaryColors(primaryColors);
        }
        updateViews();
        return this;
    }

    private void placeHeader(View view) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        if (params.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        }
        view.setTranslationY(dp(headerInsetStartDp));
    }

    private void placeFooter(View view) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        if (params.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            params.gravity = Gravity.BOTTOM;
        }
    }

    /** Header shows while refreshing, footer while loading; the content moves aside for them. */
    private void updateViews() {
        if (header != null) {
            header.getView().setVisibility(refreshing ? VISIBLE : GONE);
        }
        if (footer != null) {
            footer.getView().setVisibility(loading ? VISIBLE : GONE);
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        listenToList(findScrollTarget(getContent()));
        if (dragDirection == 0) {
            applyContentOffset();
        }
    }

    private void applyContentOffset() {
        View view = getContent();
        if (view == null) {
            return;
        }
        float offset = 0;
        if (refreshing && enableHeaderTranslationContent && header != null) {
            View headerView = header.getView();
            offset = headerView.getHeight() + headerView.getTranslationY();
        } else if (loading && footer != null) {
            offset = -footer.getView().getHeight();
        }
        view.setTranslationY(offset);
    }

    /** The view that scrolls the content: the content itself or the first scrolling view in it. */
    private static View findScrollTarget(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE) {
                    View target = findScrollTarget(child);
                    if (target != null) {
                        return target;
                    }
                }
            }
        }
        return null;
    }

    private void listenToList(View target) {
        RecyclerView list = target instanceof RecyclerView ? (RecyclerView) target : null;
        if (list == listenedList) {
            return;
        }
        if (listenedList != null) {
            listenedList.removeOnScrollListener(endOfListListener);
        }
        listenedList = list;
        if (list != null) {
            list.addOnScrollListener(endOfListListener);
        }
    }

    private boolean canContentScroll(int direction) {
        View target = findScrollTarget(getContent());
        return target != null && target.canScrollVertically(direction);
    }

    // ---- touch ----

    private boolean isContentDisabled() {
        return (refreshing && disableContentWhenRefresh) || (loading && disableContentWhenLoading);
    }

    private boolean canPullDown() {
        return !refreshing && !loading && (enableRefresh || enableOverScrollDrag) && !canContentScroll(-1);
    }

    private boolean canPullUp() {
        return !refreshing && !loading && ((isEnableLoadMore() && !noMoreData) || enableOverScrollDrag)
                && !canContentScroll(1);
    }

    /** Direction of a drag that starts with this move (mainly vertical, past the touch slop). */
    private int startDrag(float dx, float dy) {
        if (Math.abs(dy) <= Math.abs(dx)) {
            return 0;
        }
        if (dy > touchSlop && canPullDown()) {
            return 1;
        }
        if (dy < -touchSlop && canPullUp()) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isContentDisabled()) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                dragDirection = startDrag(ev.getX() - downX, ev.getY() - downY);
                return dragDirection != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isContentDisabled()) {
            return true;
        }
        View view = getContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (dragDirection == 0) {
                    dragDirection = startDrag(ev.getX() - downX, dy);
                }
                if (dragDirection != 0 && view != null) {
                    float moved = dy * DRAG_RATE;
                    view.setTranslationY(dragDirection > 0 ? Math.max(0, moved) : Math.min(0, moved));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float moved = (ev.getY() - downY) * DRAG_RATE;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                int direction = dragDirection;
                dragDirection = 0;
                if (released && direction > 0 && enableRefresh && moved >= dp(TRIGGER_DISTANCE_DP)) {
                    startRefresh();
                } else if (released && direction < 0 && isEnableLoadMore() && !noMoreData
                        && -moved >= dp(TRIGGER_DISTANCE_DP)) {
                    startLoadMore();
                }
                applyContentOffset();
                return true;
            }
            default:
                return true;
        }
    }

    // ---- refresh and load-more ----

    /** Enters the refreshing state and calls the refresh listener from the main looper. */
    private void startRefresh() {
        loading = false;
        refreshing = true;
        updateViews();
        mainHandler.post(() -> {
            if (refreshing && refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
    }

    /** Enters the loading state and calls the load-more listener from the main looper. */
    private void startLoadMore() {
        loading = true;
        updateViews();
        mainHandler.post(() -> {
            if (loading && loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        });
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing) {
            return false;
        }
        startRefresh();
        return true;
    }

    /**
     * Starts loading more as if the content were scrolled to its end: false (and no listener call)
     * while load-more is off, no-more-data is set, or a refresh or load is running.
     */
    public boolean autoLoadMore() {
        if (!isEnableLoadMore() || noMoreData || loading || refreshing) {
            return false;
        }
        startLoadMore();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        updateViews();
        return this;
    }

    /** Ends the refresh after this many milliseconds. */
    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        mainHandler.postDelayed(this::finishRefresh, delayed);
        return this;
    }

    /** Ends the refresh; the header shows no result, so success and failure end alike. */
    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        updateViews();
        return this;
    }

    /** Ends the load; the footer shows no result, so success and failure end alike. */
    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData && loading) {
            finishLoadMore();
        }
        return this;
    }

    // ---- settings ----

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.refreshListener = listener;
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMoreSet = true;
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        this.enableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        this.enableHeaderTranslationContent = enabled;
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        this.disableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        this.disableContentWhenLoading = disable;
        return this;
    }

    @Override
    public SmartRefreshLayout setHeaderInsetStart(float insetDp) {
        this.headerInsetStartDp = insetDp;
        if (header != null) {
            placeHeader(header.getView());
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        this.primaryColors = colors;
        if (header != null) {
            header.setPrimaryColors(colors);
        }
        if (footer != null) {
            footer.setPrimaryColors(colors);
        }
        return this;
    }

    // ---- state ----

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    /** As set, or (never set) whether a load-more listener is there. */
    public boolean isEnableLoadMore() {
        return enableLoadMoreSet ? enableLoadMore : loadMoreListener != null;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
