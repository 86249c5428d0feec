package com.alvolix.distributor.fast.module.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aries.ui.view.title.TitleBarView;
import com.alvolix.distributor.fast.FastManager;
import com.alvolix.distributor.fast.delegate.FastTitleDelegate;
import com.alvolix.distributor.fast.i.TitleBarViewControl;

/**
 * Activity with a title bar above its content layout. The content view is built by
 * {@link FastTitleDelegate} (the content layout may carry its own titleBar_headFastLib), the
 * activity is bound with ButterKnife before initView. After initView the title bar gets the global
 * look (TitleBarViewControl) and then {@link #setTitleBar(TitleBarView)}, which may use what
 * initView set up (CheckUpBillActivity shows the dates its initView chose).
 */
public abstract class FastTitleActivity extends FastActivity {

    protected TitleBarView mTitleBar;
    private Unbinder mUnbinder;

    /**
     * @return the content layout shown below the title bar
     */
    public abstract int getContentLayout();

    public abstract void setTitleBar(TitleBarView titleBar);

    @Override
    protected void onSetContentView() {
        FastTitleDelegate delegate = new FastTitleDelegate(getLayoutInflater(), null, getContentLayout());
        setContentView(delegate.getRootView());
        mUnbinder = ButterKnife.bind(this);
        mTitleBar = delegate.getTitleBar();
        beforeSetTitleBar(delegate.getRootView());
    }

    @Override
    protected void afterInitView() {
        TitleBarViewControl control = FastManager.getInstance().getTitleBarViewControl();
        if (control != null) {
            control.createTitleBarViewControl(mTitleBar, this);
        }
        setTitleBar(mTitleBar);
    }

    /**
     * Runs after the content view is set and bound, before initView and the title bar.
     */
    protected void beforeSetTitleBar(View rootView) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
