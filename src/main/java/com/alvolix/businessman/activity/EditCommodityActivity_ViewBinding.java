/*
 * Binds the views of an EditCommodityActivity to its fields and sends clicks on seven of them to
 * the activity's single onClick(View) method. The constructor looks up each view by id under the
 * source root and casts it to the field's type. For each clickable view it also keeps the view in
 * a private field, because unbind nulls the activity's fields and would otherwise have no way to
 * reach the views again. unbind reverses everything and works once only: it clears target first,
 * so a second call throws IllegalStateException.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class EditCommodityActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind tells that the
   * bindings are already gone.
   */
  private EditCommodityActivity target;

  /**
   * This field and the six like it below keep the clickable views so unbind can detach their
   * listeners after the activity's own fields have been nulled.
   */
  private View ivPictureClickView;

  private View ivAddImgClickView;

  private View rlPictureClickView;

  private View stvChoiceMerchandiseTypeClickView;

  private View stvAddSpecificationClickView;

  private View stvChooseCommodityAttributesClickView;

  private View sbtSubmitClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or every required lookup below fails.
   */
  public EditCommodityActivity_ViewBinding(EditCommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws with its description string in the message when the id is
   * not found under source, so a layout missing any of these ids fails here instead of leaving a
   * field null.
   */
  public EditCommodityActivity_ViewBinding(final EditCommodityActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture' and method 'onClick'");
    target.mIvPicture = Utils.castView(view, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    ivPictureClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap gives one call; all seven listeners share
    // target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addImg, "field 'mIvAddImg' and method 'onClick'");
    target.mIvAddImg = Utils.castView(view, R.id.iv_addImg, "field 'mIvAddImg'", ImageView.class);
    ivAddImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_picture, "field 'mRlPicture' and method 'onClick'");
    target.mRlPicture = Utils.castView(view, R.id.rl_picture, "field 'mRlPicture'", RelativeLayout.class);
    rlPictureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept in this class.
    target.mEtMerchandiseName = Utils.findRequiredViewAsType(source, R.id.et_merchandiseName, "field 'mEtMerchandiseName'", EditText.class);
    target.mEtCommodityDescription = Utils.findRequiredViewAsType(source, R.id.et_commodityDescription, "field 'mEtCommodityDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.stv_choiceMerchandiseType, "field 'mStvChoiceMerchandiseType' and method 'onClick'");
    target.mStvChoiceMerchandiseType = Utils.castView(view, R.id.stv_choiceMerchandiseType, "field 'mStvChoiceMerchandiseType'", SuperTextView.class);
    stvChoiceMerchandiseTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_addSpecification, "field 'mStvAddSpecification' and method 'onClick'");
    target.mStvAddSpecification = Utils.castView(view, R.id.stv_addSpecification, "field 'mStvAddSpecification'", SuperTextView.class);
    stvAddSpecificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerViewSpecification = Utils.findRequiredViewAsType(source, R.id.recyclerViewSpecification, "field 'mRecyclerViewSpecification'", RecyclerView.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mEtUnpackPrice = Utils.findRequiredViewAsType(source, R.id.et_unpackPrice, "field 'mEtUnpackPrice'", EditText.class);
    target.mEtStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'mEtStock'", EditText.class);
    target.mLySingleSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.ly_singleSpecificationInfo, "field 'mLySingleSpecificationInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_chooseCommodityAttributes, "field 'mStvChooseCommodityAttributes' and method 'onClick'");
    target.mStvChooseCommodityAttributes = Utils.castView(view, R.id.stv_chooseCommodityAttributes, "field 'mStvChooseCommodityAttributes'", SuperTextView.class);
    stvChooseCommodityAttributesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last required lookups; every field assigned here is nulled again in unbind.
    target.mRecyclerViewChooseCommodityAttributes = Utils.findRequiredViewAsType(source, R.id.recyclerViewChooseCommodityAttributes, "field 'mRecyclerViewChooseCommodityAttributes'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onClick'");
    target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
    sbtSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStatelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStatelayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local first, so the field can be cleared before the activity's fields
    // are reset.
    EditCommodityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields keeps the activity from holding views after unbinding; any later use
    // of these fields in the activity sees null.
    target.mTitlebar = null;
    target.mIvPicture = null;
    target.mIvAddImg = null;
    target.mRlPicture = null;
    target.mEtMerchandiseName = null;
    target.mEtCommodityDescription = null;
    target.mStvChoiceMerchandiseType = null;
    target.mStvAddSpecification = null;
    target.mRecyclerViewSpecification = null;
    target.mEtPrice = null;
    target.mEtUnpackPrice = null;
    target.mEtStock = null;
    target.mLySingleSpecificationInfo = null;
    target.mStvChooseCommodityAttributes = null;
    target.mRecyclerViewChooseCommodityAttributes = null;
    target.mSbtSubmit = null;
    target.mStatelayout = null;

    // The listeners capture target, so removing them from the kept views stops the views from
    // keeping the activity reachable.
    ivPictureClickView.setOnClickListener(null);
    ivPictureClickView = null;
    ivAddImgClickView.setOnClickListener(null);
    ivAddImgClickView = null;
    rlPictureClickView.setOnClickListener(null);
    rlPictureClickView = null;
    stvChoiceMerchandiseTypeClickView.setOnClickListener(null);
    stvChoiceMerchandiseTypeClickView = null;
    stvAddSpecificationClickView.setOnClickListener(null);
    stvAddSpecificationClickView = null;
    stvChooseCommodityAttributesClickView.setOnClickListener(null);
    stvChooseCommodityAttributesClickView = null;
    sbtSubmitClickView.setOnClickListener(null);
    sbtSubmitClickView = null;
  }
}
