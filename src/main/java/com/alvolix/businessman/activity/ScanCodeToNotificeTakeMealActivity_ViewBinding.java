/*
 * Binds the scanning screen's views to the activity's fields and routes taps on the torch, back
 * and manual-entry views to its onClick, then undoes both. The constructor looks up each required
 * view by id under the source view, casts it to the field's type and stores it on the target. The
 * three clickable views are also kept here so unbind can detach their listeners. unbind clears the
 * fields and listeners and may run only once per binding.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.AutoScannerView;
import com.alvolix.businessman.view.supertextview.SuperButton;

public class ScanCodeToNotificeTakeMealActivity_ViewBinding implements Unbinder {
    private ScanCodeToNotificeTakeMealActivity target;

    /**
     * The three views below are held only so unbind can remove their click listeners.
     */
    private View view7f09016a;
    private View view7f090075;
    private View view7f090378;

    public ScanCodeToNotificeTakeMealActivity_ViewBinding(ScanCodeToNotificeTakeMealActivity target) {
        // Searches from the window's decor view, so the activity must have called setContentView
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public ScanCodeToNotificeTakeMealActivity_ViewBinding(final ScanCodeToNotificeTakeMealActivity target,
                                                          View source) {
        this.target = target;

        target.mRim = Utils.findRequiredViewAsType(source, R.id.rim, "field 'mRim'", FrameLayout.class);
        target.mTopOpenpicture = Utils.findRequiredViewAsType(source, R.id.top_openpicture, "field 'mTopOpenpicture'", ImageView.class);
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        View view = Utils.findRequiredView(source, R.id.flashLightIv, "field 'mFlashLightIv' and method 'onClick'");
        target.mFlashLightIv = Utils.castView(view, R.id.flashLightIv, "field 'mFlashLightIv'", ImageView.class);
        view7f09016a = view;
        // A debouncing listener drops a repeat tap that arrives before the previous one is
        // handled, so one double-tap does not toggle the torch twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.backIv, "field 'mBackIv' and method 'onClick'");
        target.mBackIv = Utils.castView(view, R.id.backIv, "field 'mBackIv'", ImageView.class);
        view7f090075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Fields without a click handler are found and cast in one step.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.sbt_manualInputCode, "field 'mSbtManualInputCode' and method 'onClick'");
        target.mSbtManualInputCode = Utils.castView(view, R.id.sbt_manualInputCode, "field 'mSbtManualInputCode'", SuperButton.class);
        view7f090378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mAutoScannerView = Utils.findRequiredViewAsType(source, R.id.autoScanner, "field 'mAutoScannerView'", AutoScannerView.class);
    }

    @Override
    public void unbind() {
        ScanCodeToNotificeTakeMealActivity target = this.target;
        // Clearing target first makes unbind one-shot: a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRim = null;
        target.mTopOpenpicture = null;
        target.mFlashLightIv = null;
        target.mBackIv = null;
        target.mRlTitle = null;
        target.mSbtManualInputCode = null;
        target.mAutoScannerView = null;

        // Removing each listener drops the view's reference to the activity captured by the
        // anonymous listener.
        view7f09016a.setOnClickListener(null);
        view7f09016a = null;
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f090378.setOnClickListener(null);
        view7f090378 = null;
    }
}
