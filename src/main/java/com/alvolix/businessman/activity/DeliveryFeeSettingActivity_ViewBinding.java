/*
 * Connects DeliveryFeeSettingActivity's bound view fields and its onClick handler to views in a
 * layout. The constructor looks up each required view by id, stores it in the matching activity
 * field, and gives the three clickable views a debouncing listener that forwards to
 * target.onClick. It keeps those three views so unbind can detach their listeners after nulling
 * every field, and the target reference guards against a second unbind.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class DeliveryFeeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there, so the bindings can be cleared only once.
   */
  private DeliveryFeeSettingActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View stvTypeClickView;
  private View headViewMaskClickView;
  private View sbtSubmitClickView;

  public DeliveryFeeSettingActivity_ViewBinding(DeliveryFeeSettingActivity activity) {
    // With only an activity, the views are looked up under its window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  public DeliveryFeeSettingActivity_ViewBinding(DeliveryFeeSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    View view;
    // The view is found and cast in two steps because the same reference is both stored in the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.stv_type, "field 'mStvType' and method 'onClick'");
    target.mStvType = Utils.castView(view, R.id.stv_type, "field 'mStvType'", SuperTextView.class);
    stvTypeClickView = view;
    // DebouncingOnClickListener ignores repeat taps that come before its reset, so a quick double
    // tap opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    target.mEtCardinalNumber = Utils.findRequiredViewAsType(source, R.id.et_cardinalNumber, "field 'mEtCardinalNumber'", RadiusEditText.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
    target.mEtIncreaseTheNumberOf = Utils.findRequiredViewAsType(source, R.id.et_increaseTheNumberOf, "field 'mEtIncreaseTheNumberOf'", RadiusEditText.class);
    target.mEtIncreaseMoney = Utils.findRequiredViewAsType(source, R.id.et_increaseMoney, "field 'mEtIncreaseMoney'", RadiusEditText.class);
    target.mLyDetail = Utils.findRequiredViewAsType(source, R.id.ly_detail, "field 'mLyDetail'", LinearLayout.class);
    target.mLyHeadView = Utils.findRequiredViewAsType(source, R.id.ly_headView, "field 'mLyHeadView'", LinearLayout.class);
    // The mask is bound like stv_type because its clicks drive the read-only warning in onClick.
    view = Utils.findRequiredView(source, R.id.ly_headViewMask, "field 'mLyHeadViewMask' and method 'onClick'");
    target.mLyHeadViewMask = Utils.castView(view, R.id.ly_headViewMask, "field 'mLyHeadViewMask'", LinearLayout.class);
    headViewMaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onClick'");
    target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
    sbtSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryFeeSettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mStvType = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mEtCardinalNumber = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mEtIncreaseTheNumberOf = null;
    target.mEtIncreaseMoney = null;
    target.mLyDetail = null;
    target.mLyHeadView = null;
    target.mLyHeadViewMask = null;
    target.mSbtSubmit = null;

    // Removing the listeners drops their hold on the activity through target, after which the
    // stored views are released.
    stvTypeClickView.setOnClickListener(null);
    stvTypeClickView = null;
    headViewMaskClickView.setOnClickListener(null);
    headViewMaskClickView = null;
    sbtSubmitClickView.setOnClickListener(null);
    sbtSubmitClickView = null;
  }
}
