/*
 * Connects TradeDigitalDataActivity's annotated fields and click handler to views found by id, in
 * the way Butter Knife does for @BindView and @OnClick. The one-argument constructor searches the
 * activity's decor view. The two-argument one looks up each required view, so a missing id or a
 * wrong type fails at bind time. ly_question and tv_amount share a debounced listener routed to
 * onViewClicked. unbind reverses this by nulling the fields and listeners, and it can run once.
 */
package com.alvolix.businessman.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.NumberAnimTextView;
import com.alvolix.businessman.view.dropdownmenu.SimpleDropMenu;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TradeDigitalDataActivity_ViewBinding implements Unbinder {
    private TradeDigitalDataActivity target;

    /**
     * Kept so unbind can detach the click listeners it set on these views.
     */
    private View lyQuestionView;
    private View tvAmountView;

    @UiThread
    public TradeDigitalDataActivity_ViewBinding(TradeDigitalDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradeDigitalDataActivity_ViewBinding(final TradeDigitalDataActivity target, View source) {
        this.target = target;

        View view;
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        // The field and method names in this message appear in the error raised when the id is
        // absent.
        view = Utils.findRequiredView(source, R.id.ly_question, "field 'mLyQuestion' and method 'onViewClicked'");
        target.mLyQuestion = Utils.castView(view, R.id.ly_question, "field 'mLyQuestion'", LinearLayout.class);
        lyQuestionView = view;
        // The debouncing listener drops rapid repeat clicks before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount' and method 'onViewClicked'");
        target.mTvAmount = Utils.castView(view, R.id.tv_amount, "field 'mTvAmount'", NumberAnimTextView.class);
        tvAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'mTvOrderNumber'", NumberAnimTextView.class);
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", SimpleDropMenu.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeDigitalDataActivity target = this.target;
        // Clearing target first makes a second unbind throw rather than touch the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mLyQuestion = null;
        target.mTvAmount = null;
        target.mTvOrderNumber = null;
        target.mDropDownMenu = null;
        target.mRefreshLayout = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        lyQuestionView.setOnClickListener(null);
        lyQuestionView = null;
        tvAmountView.setOnClickListener(null);
        tvAmountView = null;
    }
}
