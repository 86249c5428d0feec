package com.alvolix.businessman.view.statelayout.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvolix.businessman.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 状态布局: wraps the content given in the layout and switches between it and the loading, empty,
 * error, login and no-network pages. Tapping the login page calls loginClick(); tapping the empty,
 * error or no-network page calls refreshClick().
 */
public class StateLayout extends FrameLayout {

    /**
     * Taps on the state pages.
     */
    public interface OnViewRefreshListener {
        /**
         * 刷新: the empty, error or no-network page was tapped.
         */
        void refreshClick();

        /**
         * 登录: the login page was tapped.
         */
        void loginClick();
    }

    private final List<View> contentViews = new ArrayList<>();
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View loginView;
    private View noNetworkView;
    private OnViewRefreshListener refreshListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children given in the layout are the content.
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
    }

    public void setRefreshListener(OnViewRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void showContentView() {
        hidePages();
        for (View view : contentViews) {
            view.setVisibility(VISIBLE);
        }
    }

    public void showLoadingView() {
        showLoadingView(null);
    }

    public void showLoadingView(String message) {
        if (loadingView == null) {
            loadingView = createPage(R.layout.layout_loadsir_loading, false);
        }
        showPage(loadingView, message);
    }

    public void showEmptyView() {
        showEmptyView(null);
    }

    public void showEmptyView(String message) {
        if (emptyView == null) {
            emptyView = createPage(R.layout.layout_loadsir_empty, false);
        }
        showPage(emptyView, message);
    }

    public void showErrorView() {
        showErrorView(null);
    }

    public void showErrorView(String message) {
        if (errorView == null) {
            errorView = createPage(R.layout.layout_loadsir_error, false);
        }
        showPage(errorView, message);
    }

    public void showLoginView() {
        showLoginView(null);
    }

    public void showLoginView(String message) {
        if (loginView == null) {
            loginView = createPage(R.layout.layout_loadsir_need_login, true);
        }
        showPage(loginView, message);
    }

    public void showNoNetworkView(String message) {
        if (noNetworkView == null) {
            noNetworkView = createPage(R.layout.layout_loadsir_network_error, false);
        }
        showPage(noNetworkView, message);
    }

    /**
     * Inflates a page and keeps the layout's text as its default message.
     *
     * @param login whether a tap means loginClick (else refreshClick; the loading page ignores taps)
     */
    private View createPage(int layoutId, boolean login) {
        View page = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        TextView tvMessage = page.findViewById(R.id.tv_message);
        page.setTag(tvMessage.getText());
        final boolean loading = layoutId == R.layout.layout_loadsir_loading;
        page.setOnClickListener(v -> {
            if (loading || refreshListener == null) {
                return;
            }
            if (login) {
                refreshListener.loginClick();
            } else {
                refreshListener.refreshClick();
            }
        });
        addView(page);
        return page;
    }

    /**
     * Shows one page with the message (null or empty: the page's own text) and hides the rest.
     */
    private void showPage(View page, String message) {
        TextView tvMessage = page.findViewById(R.id.tv_message);
        tvMessage.setText(TextUtils.isEmpty(message) ? (CharSequence) page.getTag() : message);
        for (View view : contentViews) {
            view.setVisibility(GONE);
        }
        hidePages();
        page.setVisibility(VISIBLE);
    }

    private void hidePages() {
        View[] pages = {loadingView, emptyView, errorView, loginView, noNetworkView};
        for (View view : pages) {
            if (view != null) {
                view.setVisibility(GONE);
            }
        }
    }
}
