package com.alvolix.businessman.core;

import android.os.Bundle;
import android.view.View;

/**
 * Base for fragments that are pages of a ViewPager: setUpView and setUpData (through
 * onFragmentVisibleChange) run when the page becomes the visible one, not when the pager creates
 * it in advance. Subclasses assign rootView in onCreateView.
 */
public abstract class BaseViewPagerFragment extends BaseFragment {

    private boolean hasCreateView;
    private boolean isFragmentVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset so a recreated fragment waits for its new view.
        hasCreateView = false;
        isFragmentVisible = false;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            return;
        }
        hasCreateView = true;
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        } else if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page that is current when its view is created gets no later visibility hint.
        if (!hasCreateView && getUserVisibleHint() && rootView != null) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        }
    }
}
