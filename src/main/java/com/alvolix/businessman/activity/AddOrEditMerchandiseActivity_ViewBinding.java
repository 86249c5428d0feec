/*
 * Binds the views of AddOrEditMerchandiseActivity by id from a source view and casts each one into
 * the matching activity field. A missing id or a wrong type makes construction throw. Five views
 * get a debouncing click listener that forwards the clicked view to onViewClicked, and these five
 * are also stored locally. unbind detaches those listeners and clears every field, and it can run
 * only once.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class AddOrEditMerchandiseActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by unbind, which treats null as already cleared.
   */
  private AddOrEditMerchandiseActivity target;

  /**
   * Kept only so unbind can remove the click listener from each of these views.
   */
  private View addImgLayoutView;

  private View addImgView;

  private View addModelView;

  private View choiceTypeView;

  private View submitView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public AddOrEditMerchandiseActivity_ViewBinding(AddOrEditMerchandiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it.
   */
  public AddOrEditMerchandiseActivity_ViewBinding(final AddOrEditMerchandiseActivity target,
      View source) {
    this.target = target;

    View view;
    // The title bar is bound without a click handler.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    // The lookup is separate from the cast so the view can both fill the typed field and carry the
    // listener.
    view = Utils.findRequiredView(source, R.id.ly_addMerchandiseImg, "field 'mLyAddMerchandiseImg' and method 'onViewClicked'");
    target.mLyAddMerchandiseImg = Utils.castView(view, R.id.ly_addMerchandiseImg, "field 'mLyAddMerchandiseImg'", LinearLayout.class);
    addImgLayoutView = view;
    // Debounces repeated taps, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here uses onViewClicked, so the activity must branch on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addImg, "field 'mIvAddImg' and method 'onViewClicked'");
    target.mIvAddImg = Utils.castView(view, R.id.iv_addImg, "field 'mIvAddImg'", ImageView.class);
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner container, name input and model container are bound as fields only.
    target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RelativeLayout.class);
    target.mEtMerchandiseName = Utils.findRequiredViewAsType(source, R.id.et_merchandiseName, "field 'mEtMerchandiseName'", EditText.class);
    target.mLyAddMerchandiseModel = Utils.findRequiredViewAsType(source, R.id.ly_addMerchandiseModel, "field 'mLyAddMerchandiseModel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_addMerchandiseModel, "field 'mStvAddMerchandiseModel' and method 'onViewClicked'");
    target.mStvAddMerchandiseModel = Utils.castView(view, R.id.stv_addMerchandiseModel, "field 'mStvAddMerchandiseModel'", SuperTextView.class);
    addModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_choiceMerchandiseType, "field 'mStvChoiceMerchandiseType' and method 'onViewClicked'");
    target.mStvChoiceMerchandiseType = Utils.castView(view, R.id.stv_choiceMerchandiseType, "field 'mStvChoiceMerchandiseType'", SuperTextView.class);
    choiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onViewClicked'");
    target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner, state layout and description input are bound after the clickable views, with no
    // listeners.
    target.mBgaBanner = Utils.findRequiredViewAsType(source, R.id.bgaBanner, "field 'mBgaBanner'", BGABanner.class);
    target.mStatelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStatelayout'", StateLayout.class);
    target.mEtCommodityDescription = Utils.findRequiredViewAsType(source, R.id.et_commodityDescription, "field 'mEtCommodityDescription'", EditText.class);
  }

  @Override
  public void unbind() {
    AddOrEditMerchandiseActivity target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding views after unbind.
    target.mTitlebar = null;
    target.mLyAddMerchandiseImg = null;
    target.mIvAddImg = null;
    target.mRlBanner = null;
    target.mEtMerchandiseName = null;
    target.mLyAddMerchandiseModel = null;
    target.mStvAddMerchandiseModel = null;
    target.mStvChoiceMerchandiseType = null;
    target.mSbtSubmit = null;
    target.mBgaBanner = null;
    target.mStatelayout = null;
    target.mEtCommodityDescription = null;

    // Removing the listeners drops their captured target reference.
    addImgLayoutView.setOnClickListener(null);
    addImgLayoutView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    addModelView.setOnClickListener(null);
    addModelView = null;
    choiceTypeView.setOnClickListener(null);
    choiceTypeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
