/*
 * Assigns the activity's view fields by id from a given root and routes clicks on the confirm
 * button to onViewClicked through a debouncing listener; unbind reverses all of it.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BatchToNoticeToPickUpActivity_ViewBinding implements Unbinder {
    private BatchToNoticeToPickUpActivity target;

    private View sbtConfirmView;

    /**
     * Uses the window's decor view as the root, so the content layout must already be set.
     */
    public BatchToNoticeToPickUpActivity_ViewBinding(BatchToNoticeToPickUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails when the id is absent or of another type; the quoted description
     * names the field or method in that error.
     */
    public BatchToNoticeToPickUpActivity_ViewBinding(final BatchToNoticeToPickUpActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mCbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'mCbSelectAll'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.sbt_confirm, "field 'mSbtConfirm' and method 'onViewClicked'");
        target.mSbtConfirm = Utils.castView(view, R.id.sbt_confirm, "field 'mSbtConfirm'", SuperButton.class);
        // The raw view is kept so unbind can later detach its click listener.
        sbtConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLyMultipleOperating = Utils.findRequiredViewAsType(source, R.id.ly_multipleOperating, "field 'mLyMultipleOperating'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BatchToNoticeToPickUpActivity target = this.target;
        // target is nulled below, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is cleared so the activity keeps no view references afterwards.
        target.mTitleBar = null;
        target.mRecyclerview = null;
        target.mStateLayout = null;
        target.mRefreshLayout = null;
        target.mCbSelectAll = null;
        target.mSbtConfirm = null;
        target.mLyMultipleOperating = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        sbtConfirmView.setOnClickListener(null);
        sbtConfirmView = null;
    }
}
