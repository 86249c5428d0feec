/*
 * Finds each view DeliveryTimeSettingV2Activity needs under a root view and stores it in the
 * activity's fields. It sends taps on five of those views to the activity's single onClick(View):
 * the today, tomorrow and day-after-tomorrow chips, the header mask and the submit button. Every
 * lookup is required, so the constructor can only run once the activity's layout is in place; an
 * id that is absent or of another type ends it with an exception. The five clickable views are
 * also held here so unbind can detach their listeners after it has nulled the activity's fields.
 * unbind may run only once.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds DeliveryTimeSettingV2Activity's views and its clicks; unbind clears them again.
 */
public class DeliveryTimeSettingV2Activity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind uses null here as its "already cleared"
     * mark.
     */
    private DeliveryTimeSettingV2Activity target;
    /**
     * These five fields keep the views that got listeners, so unbind can still reach them after
     * the activity's own fields are set to null.
     */
    private View rtvTodayView;
    private View rtvTomorrowView;
    private View rtvDayAfterTomorrowView;
    private View lyHeadViewMaskView;
    private View sbtSubmitView;

    public DeliveryTimeSettingV2Activity_ViewBinding(DeliveryTimeSettingV2Activity target) {
        // Without an explicit root, the whole window's decor view is searched, so every id below
        // must be somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public DeliveryTimeSettingV2Activity_ViewBinding(final DeliveryTimeSettingV2Activity target, View source) {
        this.target = target;
        View view;
        // The description string only labels the exception thrown when R.id.rtv_today is not found
        // under source.
        view = Utils.findRequiredView(source, R.id.rtv_today, "field 'mRtvToday' and method 'onClick'");
        // castView checks the found view really is a RadiusTextView and throws otherwise, naming
        // the field in the message.
        target.mRtvToday = Utils.castView(view, R.id.rtv_today, "field 'mRtvToday'", RadiusTextView.class);
        rtvTodayView = view;
        // A debouncing listener drops a second tap that comes before the first tap's handling is
        // reset, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same onClick, so the activity must tell the views
                // apart by the View it receives, e.g. by its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_tomorrow, "field 'mRtvTomorrow' and method 'onClick'");
        target.mRtvTomorrow = Utils.castView(view, R.id.rtv_tomorrow, "field 'mRtvTomorrow'", RadiusTextView.class);
        rtvTomorrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_dayAfterTomorrow, "field 'mRtvDayAfterTomorrow' and method 'onClick'");
        target.mRtvDayAfterTomorrow = Utils.castView(view, R.id.rtv_dayAfterTomorrow, "field 'mRtvDayAfterTomorrow'", RadiusTextView.class);
        rtvDayAfterTomorrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_headViewMask, "field 'mLyHeadViewMask' and method 'onClick'");
        target.mLyHeadViewMask = Utils.castView(view, R.id.ly_headViewMask, "field 'mLyHeadViewMask'", LinearLayout.class);
        lyHeadViewMaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onClick'");
        target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
        sbtSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views only get stored, with no listener; they are still required, so a
        // missing one throws just like the clickable ones.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mTvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_timeType, "field 'mTvTimeType'", TextView.class);
        target.mEtInputTime = Utils.findRequiredViewAsType(source, R.id.et_inputTime, "field 'mEtInputTime'", EditText.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRlyAvailableDate = Utils.findRequiredViewAsType(source, R.id.rly_availableDate, "field 'mRlyAvailableDate'", RadiusLinearLayout.class);
        target.mLyHeadView = Utils.findRequiredViewAsType(source, R.id.ly_headView, "field 'mLyHeadView'", LinearLayout.class);
        target.mStatelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStatelayout'", StateLayout.class);
        target.mLyInput = Utils.findRequiredViewAsType(source, R.id.ly_input, "field 'mLyInput'", RadiusLinearLayout.class);
        target.mLySubmit = Utils.findRequiredViewAsType(source, R.id.ly_submit, "field 'mLySubmit'", LinearLayout.class);
        target.mStvReservation = Utils.findRequiredViewAsType(source, R.id.stv_reservation, "field 'mStvReservation'", SuperTextView.class);
        target.mStvAsQuicklyAsPossible = Utils.findRequiredViewAsType(source, R.id.stv_asQuicklyAsPossible, "field 'mStvAsQuicklyAsPossible'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before anything else, so a
        // second unbind call fails at the check below instead of clearing things twice.
        DeliveryTimeSettingV2Activity target = this.target;
        // Calling unbind twice is treated as a programming error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields stops them pointing at views of a layout that is being
        // torn down; code in the activity that touches them afterwards meets null.
        target.mTitlebar = null;
        target.mTvTimeType = null;
        target.mEtInputTime = null;
        target.mRecyclerview = null;
        target.mRefreshLayout = null;
        target.mRlyAvailableDate = null;
        target.mLyHeadViewMask = null;
        target.mLyHeadView = null;
        target.mRtvToday = null;
        target.mRtvTomorrow = null;
        target.mRtvDayAfterTomorrow = null;
        target.mStatelayout = null;
        target.mLyInput = null;
        target.mLySubmit = null;
        target.mSbtSubmit = null;
        target.mStvReservation = null;
        target.mStvAsQuicklyAsPossible = null;

        // Each listener is removed before its view reference is dropped; the listener holds the
        // activity, so leaving it on the view would keep the activity reachable through the view.
        rtvTodayView.setOnClickListener(null);
        rtvTodayView = null;
        rtvTomorrowView.setOnClickListener(null);
        rtvTomorrowView = null;
        rtvDayAfterTomorrowView.setOnClickListener(null);
        rtvDayAfterTomorrowView = null;
        lyHeadViewMaskView.setOnClickListener(null);
        lyHeadViewMaskView = null;
        sbtSubmitView.setOnClickListener(null);
        sbtSubmitView = null;
    }
}
