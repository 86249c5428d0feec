/*
 * Connects SetDiscountRuleActivity's fields to views in its layout by id and routes clicks on five
 * of them to the activity's onClick. Each clickable view is looked up once, cast to its field type
 * and kept in a private field so unbind can detach its listener later; the other views are only
 * assigned. All five listeners call the same onClick with the tapped view, so that method has to
 * tell them apart by id. unbind nulls every activity field, removes the five listeners and can
 * only be called once.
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
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class SetDiscountRuleActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks this and throws.
   */
  private SetDiscountRuleActivity target;

  /**
   * Held apart from the activity's fields because unbind nulls those before it removes the
   * listeners.
   */
  private View choiceDateView;
  private View modeView;
  private View purchaseLimitView;
  private View inventoryView;
  private View submitView;

  public SetDiscountRuleActivity_ViewBinding(SetDiscountRuleActivity target) {
    // With only the activity given, views are searched in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SetDiscountRuleActivity_ViewBinding(final SetDiscountRuleActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports what needed
    // the view; findRequiredView throws when the id is absent.
    view = Utils.findRequiredView(source, R.id.stv_choiceDate, "field 'mStvChoiceDate' and method 'onClick'");
    // castView throws if the view found is not a SuperTextView, before any listener is set on it.
    target.mStvChoiceDate = Utils.castView(view, R.id.stv_choiceDate, "field 'mStvChoiceDate'", SuperTextView.class);
    choiceDateView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, then
    // passes the tapped view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_mode, "field 'mStvMode' and method 'onClick'");
    target.mStvMode = Utils.castView(view, R.id.stv_mode, "field 'mStvMode'", SuperTextView.class);
    modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain bindings like this one get no listener and so need no stored view for unbind.
    target.mEtDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'mEtDiscount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.stv_purchaseLimit, "field 'mStvPurchaseLimit' and method 'onClick'");
    target.mStvPurchaseLimit = Utils.castView(view, R.id.stv_purchaseLimit, "field 'mStvPurchaseLimit'", SuperTextView.class);
    purchaseLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_inventory, "field 'mStvInventory' and method 'onClick'");
    target.mStvInventory = Utils.castView(view, R.id.stv_inventory, "field 'mStvInventory'", SuperTextView.class);
    inventoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvInventoryAlone = Utils.findRequiredViewAsType(source, R.id.rv_inventory_alone, "field 'mRvInventoryAlone'", RecyclerView.class);
    target.mDefaultDivider = Utils.findRequiredView(source, R.id.default_divider, "field 'mDefaultDivider'");
    // The submit button follows the same pattern; its clicks also land in onClick and must be told
    // apart there by id.
    view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onClick'");
    target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDiscountType = Utils.findRequiredViewAsType(source, R.id.tv_discountType, "field 'mTvDiscountType'", TextView.class);
    target.mRlvCommoditySpecification = Utils.findRequiredViewAsType(source, R.id.rlv_commoditySpecification, "field 'mRlvCommoditySpecification'", RecyclerView.class);
    target.mLyCommodityInformationRelated = Utils.findRequiredViewAsType(source, R.id.ly_commodityInformationRelated, "field 'mLyCommodityInformationRelated'", LinearLayout.class);
    target.mStvCommodityName = Utils.findRequiredViewAsType(source, R.id.stv_commodityName, "field 'mStvCommodityName'", SuperTextView.class);
    target.mRlvSpecificationDiscount = Utils.findRequiredViewAsType(source, R.id.rlv_specificationDiscount, "field 'mRlvSpecificationDiscount'", RecyclerView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    SetDiscountRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvChoiceDate = null;
    target.mStvMode = null;
    target.mEtDiscount = null;
    target.mStvPurchaseLimit = null;
    target.mStvInventory = null;
    target.mRvInventoryAlone = null;
    target.mDefaultDivider = null;
    target.mSbtSubmit = null;
    target.mTvDiscountType = null;
    target.mRlvCommoditySpecification = null;
    target.mLyCommodityInformationRelated = null;
    target.mStvCommodityName = null;
    target.mRlvSpecificationDiscount = null;
    target.mTvUnit = null;

    // Listeners are removed through the stored views, so these views stop calling onClick on the
    // activity once unbind has run.
    choiceDateView.setOnClickListener(null);
    choiceDateView = null;
    modeView.setOnClickListener(null);
    modeView = null;
    purchaseLimitView.setOnClickListener(null);
    purchaseLimitView = null;
    inventoryView.setOnClickListener(null);
    inventoryView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
