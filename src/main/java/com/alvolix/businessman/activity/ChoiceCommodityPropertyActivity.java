/*
 * Screen for choosing commodity properties. init sets the title and an edit label on the title
 * bar, and the label's listener opens EditCommodityPropertyActivity. The submit button is routed
 * to onClick through ButterKnife's @OnClick binding, which exists only once the views are bound.
 */
package com.alvolix.businessman.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.OnTitleBarRightListener;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChoiceCommodityPropertyActivity extends LauActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.statelayout)
    StateLayout mStatelayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.sbt_submit)
    SuperButton mSbtSubmit;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choice_commodity_property;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();

    }

    private void initView() {
        // The title bar setters chain, and the right-side listener starts
        // EditCommodityPropertyActivity through ActivityUtils without extras and without asking
        // for a result.
        mTitlebar.setTitle("选择属性").setRightTitle("编辑").setOnRightViewListener(new OnTitleBarRightListener() {
            @Override
            public void onRightClick(View view) {
                ActivityUtils.startActivity(EditCommodityPropertyActivity.class);
            }
        });

    }

    /**
     * Only sbt_submit is bound to this method, so its switch on view.getId() only ever sees that
     * id.
     */
    @OnClick(R.id.sbt_submit)
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.sbt_submit:
                break;
        }
    }
}
