package com.alvolix.distributor.fast.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aries.ui.view.title.TitleBarView;
import com.alvolix.businessman.R;

/**
 * Builds the view of a titled screen: fast_layout_title_view (a TitleBarView with id
 * titleBar_headFastLib above a container) with the content layout in the container. When the
 * content layout holds its own titleBar_headFastLib, the header one is removed and the
 * content's is the screen's title bar.
 */
public class FastTitleDelegate {

    private final View mRootView;
    private final TitleBarView mTitleBar;

    public FastTitleDelegate(LayoutInflater inflater, ViewGroup parent, int contentLayout) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fast_layout_title_view, parent, false);
        View header = root.findViewById(R.id.titleBar_headFastLib);
        FrameLayout container = root.findViewById(R.id.fl_contentFastLib);
        View content = inflater.inflate(contentLayout, container, false);
        container.addView(content);
        View ownTitleBar = content.findViewById(R.id.titleBar_headFastLib);
        if (ownTitleBar != null) {
            root.removeView(header);
            mTitleBar = (TitleBarView) ownTitleBar;
        } else {
            mTitleBar = (TitleBarView) header;
        }
        mRootView = root;
    }

    public View getRootView() {
        return mRootView;
    }

    public TitleBarView getTitleBar() {
        return mTitleBar;
    }
}
