/*
 * Finds the views DiscountDetailsInfoActivity works with under a root view and writes them into
 * the activity's fields. Five of them send taps to the activity's one onClick(View): the
 * inventory, mode, purchase-limit and date-choice rows, and the submit button. Each lookup is
 * required and typed, so a layout without one of these ids, or with a view of another class under
 * it, makes the constructor throw. unbind nulls every field it set and takes the listeners off the
 * five clickable views, which it reaches through its own copies. It can run a single time.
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

/**
 * Binds DiscountDetailsInfoActivity's views and its clicks; unbind clears them again.
 */
public class DiscountDetailsInfoActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; a null here means the bindings are already
     * gone.
     */
    private DiscountDetailsInfoActivity target;
    /**
     * The clickable views are kept a second time here; unbind nulls the activity's fields before
     * it detaches listeners, so it cannot read them back from the activity.
     */
    private View stvInventoryView;
    private View stvModeView;
    private View stvPurchaseLimitView;
    private View sbtSubmitView;
    private View stvChoiceDateView;

    public DiscountDetailsInfoActivity_ViewBinding(DiscountDetailsInfoActivity target) {
        // The activity's decor view is used as the root, so the lookups cover the entire window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public DiscountDetailsInfoActivity_ViewBinding(final DiscountDetailsInfoActivity target, View source) {
        this.target = target;
        View view;
        // Throws with this description in its message when R.id.stv_inventory is absent from the
        // tree under source.
        view = Utils.findRequiredView(source, R.id.stv_inventory, "field 'mStvInventory' and method 'onClick'");
        // The cast is checked; a view of another class under this id throws instead of being
        // stored.
        target.mStvInventory = Utils.castView(view, R.id.stv_inventory, "field 'mStvInventory'", SuperTextView.class);
        stvInventoryView = view;
        // Debouncing ignores a tap that follows the previous one before the click gate reopens, so
        // a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view goes to the same handler, which has to branch on the View
                // passed in.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_mode, "field 'mStvMode' and method 'onClick'");
        target.mStvMode = Utils.castView(view, R.id.stv_mode, "field 'mStvMode'", SuperTextView.class);
        stvModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_purchaseLimit, "field 'mStvPurchaseLimit' and method 'onClick'");
        target.mStvPurchaseLimit = Utils.castView(view, R.id.stv_purchaseLimit, "field 'mStvPurchaseLimit'", SuperTextView.class);
        stvPurchaseLimitView = view;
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
        view = Utils.findRequiredView(source, R.id.stv_choiceDate, "field 'mStvChoiceDate' and method 'onClick'");
        target.mStvChoiceDate = Utils.castView(view, R.id.stv_choiceDate, "field 'mStvChoiceDate'", SuperTextView.class);
        stvChoiceDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are stored without listeners but still required; any missing id throws here.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
        target.mStvCommodityName = Utils.findRequiredViewAsType(source, R.id.stv_commodityName, "field 'mStvCommodityName'", SuperTextView.class);
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
        target.mEtDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'mEtDiscount'", EditText.class);
        // Stored as a plain View, so any view class under R.id.default_divider passes the type
        // check.
        target.mDefaultDivider = Utils.findRequiredViewAsType(source, R.id.default_divider, "field 'mDefaultDivider'", View.class);
        target.mLyCommodityInformationRelated = Utils.findRequiredViewAsType(source, R.id.ly_commodityInformationRelated, "field 'mLyCommodityInformationRelated'", LinearLayout.class);
        target.mRlvCommoditySpecification = Utils.findRequiredViewAsType(source, R.id.rlv_commoditySpecification, "field 'mRlvCommoditySpecification'", RecyclerView.class);
        target.mTvDiscountType = Utils.findRequiredViewAsType(source, R.id.tv_discountType, "field 'mTvDiscountType'", TextView.class);
        target.mRvInventoryAlone = Utils.findRequiredViewAsType(source, R.id.rv_inventory_alone, "field 'mRvInventoryAlone'", RecyclerView.class);
        target.mRlvSpecificationDiscount = Utils.findRequiredViewAsType(source, R.id.rlv_specificationDiscount, "field 'mRlvSpecificationDiscount'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Taking a local copy and clearing the field first makes a second unbind fail at the check
        // rather than run again.
        DiscountDetailsInfoActivity target = this.target;
        // A repeated unbind is reported with an exception instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's fields are null, so code in the activity running after unbind
        // must not touch them.
        target.mTitlebar = null;
        target.mStateLayout = null;
        target.mStvCommodityName = null;
        target.mStvChoiceDate = null;
        target.mStvPurchaseLimit = null;
        target.mStvInventory = null;
        target.mTvUnit = null;
        target.mEtDiscount = null;
        target.mDefaultDivider = null;
        target.mLyCommodityInformationRelated = null;
        target.mRlvCommoditySpecification = null;
        target.mTvDiscountType = null;
        target.mStvMode = null;
        target.mRvInventoryAlone = null;
        target.mRlvSpecificationDiscount = null;
        target.mSbtSubmit = null;

        // Removing each listener before dropping the view means the view no longer holds the
        // activity through the listener.
        stvInventoryView.setOnClickListener(null);
        stvInventoryView = null;
        stvModeView.setOnClickListener(null);
        stvModeView = null;
        stvPurchaseLimitView.setOnClickListener(null);
        stvPurchaseLimitView = null;
        sbtSubmitView.setOnClickListener(null);
        sbtSubmitView = null;
        stvChoiceDateView.setOnClickListener(null);
        stvChoiceDateView = null;
    }
}
