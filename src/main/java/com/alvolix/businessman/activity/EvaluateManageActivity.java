/*
 * Subclasses LauActivity and overrides its init and layout-id hooks for the evaluation-management
 * screen.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;

//评价管理
public class EvaluateManageActivity extends LauActivity{
    @Override
    protected void init(Bundle savedInstanceState) {
        
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }
}
