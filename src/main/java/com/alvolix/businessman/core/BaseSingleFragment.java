/*
 * Treats resume as the visibility signal. Once a view has been created with rootView set, each
 * onResume calls onFragmentVisibleChange(true), which rebuilds the queue and bindings and reloads
 * data.
 */
package com.alvolix.businessman.core;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

public abstract class BaseSingleFragment extends BaseFragment {

    private boolean hasCreateView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(getName(), "onCreate() -> onCreate: ");
        initVariable();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(getName(), "onViewCreated() -> onViewCreated: ");
        // If the subclass has not set rootView by now, the flag stays false and resumes never
        // trigger setup.
        if (rootView == null) {
            return;
        }
        hasCreateView = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(getName(), "onResume() -> onResume: ");
        // Runs on every resume, not just the first one.
        if (hasCreateView) {
            onFragmentVisibleChange(true);
        }
    }

    /**
     * 初始化数据
     */
    private void initVariable() {
        hasCreateView = false;
    }
}
