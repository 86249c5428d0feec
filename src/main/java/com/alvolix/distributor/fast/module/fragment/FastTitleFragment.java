package com.alvolix.distributor.fast.module.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.aries.ui.view.title.TitleBarView;
import com.alvolix.distributor.fast.FastManager;
import com.alvolix.distributor.fast.delegate.FastTitleDelegate;
import com.alvolix.distributor.fast.i.TitleBarViewControl;

/**
 * Fragment with a title bar above its content layout (built by {@link FastTitleDelegate}). The
 * title bar gets the global look (TitleBarViewControl) and then
 * {@link #setTitleBar(TitleBarView)}, before initView.
 */
public abstract class FastTitleFragment extends FastFragment {

    private TitleBarView mTitleBar;

    public abstract void setTitleBar(TitleBarView titleBar);

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        FastTitleDelegate delegate = new FastTitleDelegate(inflater, container, getContentLayout());
        mTitleBar = delegate.getTitleBar();
        return delegate.getRootView();
    }

    @Override
    protected void onFastViewCreated(View rootView) {
        super.onFastViewCreated(rootView);
        TitleBarViewControl control = FastManager.getInstance().getTitleBarViewControl();
        if (control != null) {
            control.createTitleBarViewControl(mTitleBar, this);
        }
        setTitleBar(mTitleBar);
    }
}
