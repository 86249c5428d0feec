/*
 * Connects PerfectShopInfoActivity's annotated fields and its click handler to the layout. The
 * constructor looks up each view id under a root view and stores it in the matching activity
 * field. For the eight clickable views it also installs a debouncing listener that forwards to
 * onViewClicked, which switches on the view id. It keeps its own references to those eight views
 * so that unbind can detach their listeners after nulling the activity's fields. unbind may run
 * only once.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

/**
 * Created by ButterKnife.bind(this) in the activity's onCreate; this object is the Unbinder that
 * call returns.
 */
public class PerfectShopInfoActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind. A null target marks the bindings as already released.
     */
    private PerfectShopInfoActivity target;
    /**
     * Held apart from the activity fields because unbind nulls those first and still needs these
     * views to remove their click listeners.
     */
    private View mIvHeadImgView;
    private View mLyHeadImgView;
    private View mStvShopPlaceView;
    private View mStvBelongSchoolNameView;
    private View mStvBelongCanteenView;
    private View mStvShopTypeView;
    private View mStvShopPhoneView;
    private View mSbtSubmitView;

    @UiThread
    public PerfectShopInfoActivity_ViewBinding(PerfectShopInfoActivity target) {
        // Uses the window's decor view as the lookup root, so ids are searched across the whole
        // activity content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PerfectShopInfoActivity_ViewBinding(PerfectShopInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is absent or
        // the view has another type. Layout ids and field types must therefore stay in step.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        View view;
        // The description names both the field and onViewClicked because this view serves both.
        // The plain view is fetched first, then cast for the field.
        view = Utils.findRequiredView(source, R.id.iv_headImg, "field 'mIvHeadImg' and method 'onViewClicked'");
        target.mIvHeadImg = Utils.castView(view, R.id.iv_headImg, "field 'mIvHeadImg'", ImageView.class);
        mIvHeadImgView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap on submit or a picker row doesn't run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_headImg, "field 'mLyHeadImg' and method 'onViewClicked'");
        target.mLyHeadImg = Utils.castView(view, R.id.ly_headImg, "field 'mLyHeadImg'", LinearLayout.class);
        mLyHeadImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The divider is bound as a plain View, with no cast and no click handling.
        target.mDefaultDivider = Utils.findRequiredView(source, R.id.default_divider, "field 'mDefaultDivider'");
        target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'mEtShopName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.stv_shopPlace, "field 'mStvShopPlace' and method 'onViewClicked'");
        target.mStvShopPlace = Utils.castView(view, R.id.stv_shopPlace, "field 'mStvShopPlace'", SuperTextView.class);
        mStvShopPlaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_belongSchoolName, "field 'mStvBelongSchoolName' and method 'onViewClicked'");
        target.mStvBelongSchoolName = Utils.castView(view, R.id.stv_belongSchoolName, "field 'mStvBelongSchoolName'", SuperTextView.class);
        mStvBelongSchoolNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_belongCanteen, "field 'mStvBelongCanteen' and method 'onViewClicked'");
        target.mStvBelongCanteen = Utils.castView(view, R.id.stv_belongCanteen, "field 'mStvBelongCanteen'", SuperTextView.class);
        mStvBelongCanteenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_shopType, "field 'mStvShopType' and method 'onViewClicked'");
        target.mStvShopType = Utils.castView(view, R.id.stv_shopType, "field 'mStvShopType'", SuperTextView.class);
        mStvShopTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_shopPhone, "field 'mStvShopPhone' and method 'onViewClicked'");
        target.mStvShopPhone = Utils.castView(view, R.id.stv_shopPhone, "field 'mStvShopPhone'", SuperTextView.class);
        mStvShopPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onViewClicked'");
        target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
        mSbtSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener. The submit branch reads its text directly when the button is
        // pressed.
        target.mEtShopCode = Utils.findRequiredViewAsType(source, R.id.et_shopCode, "field 'mEtShopCode'", EditText.class);
        target.mActivityClerkInfo = Utils.findRequiredViewAsType(source, R.id.activity_clerk_info, "field 'mActivityClerkInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PerfectShopInfoActivity target = this.target;
        // A second unbind throws rather than touching already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its hold on the views once the bindings are
        // released.
        target.mTitlebar = null;
        target.mIvHeadImg = null;
        target.mLyHeadImg = null;
        target.mDefaultDivider = null;
        target.mEtShopName = null;
        target.mStvShopPlace = null;
        target.mStvBelongSchoolName = null;
        target.mStvBelongCanteen = null;
        target.mStvShopType = null;
        target.mStvShopPhone = null;
        target.mSbtSubmit = null;
        target.mEtShopCode = null;
        target.mActivityClerkInfo = null;

        // Each listener is removed before its stored view is dropped, so no later click on these
        // views can reach the activity.
        mIvHeadImgView.setOnClickListener(null);
        mIvHeadImgView = null;
        mLyHeadImgView.setOnClickListener(null);
        mLyHeadImgView = null;
        mStvShopPlaceView.setOnClickListener(null);
        mStvShopPlaceView = null;
        mStvBelongSchoolNameView.setOnClickListener(null);
        mStvBelongSchoolNameView = null;
        mStvBelongCanteenView.setOnClickListener(null);
        mStvBelongCanteenView = null;
        mStvShopTypeView.setOnClickListener(null);
        mStvShopTypeView = null;
        mStvShopPhoneView.setOnClickListener(null);
        mStvShopPhoneView = null;
        mSbtSubmitView.setOnClickListener(null);
        mSbtSubmitView = null;
    }
}
