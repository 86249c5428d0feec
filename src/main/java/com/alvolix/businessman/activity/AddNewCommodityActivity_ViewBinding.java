/*
 * Looks up each view that AddNewCommodityActivity needs in a source view by its id, casts it to
 * the field's type and assigns it to the activity, so a missing id or a wrong type makes
 * construction throw. Seven of the views also get a debouncing click listener that passes the
 * clicked view to the activity's single onClick method. Those seven are kept in private fields so
 * unbind can later detach their listeners. unbind clears the activity's fields and the listeners,
 * and it may run only once per binding.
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
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class AddNewCommodityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses the null value to detect a
   * second call.
   */
  private AddNewCommodityActivity target;

  /**
   * Clickable views are held here as plain View references, the same objects as the matching
   * activity fields, only so unbind can remove their listeners.
   */
  private View pictureView;

  private View addImgView;

  private View rlPictureView;

  private View choiceTypeView;

  private View addSpecificationView;

  private View chooseAttributesView;

  private View submitView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public AddNewCommodityActivity_ViewBinding(AddNewCommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it to forward its click.
   */
  public AddNewCommodityActivity_ViewBinding(final AddNewCommodityActivity target, View source) {
    this.target = target;

    View view;
    // Plain find-and-cast with no listener; the quoted text names the field in the exception
    // raised when the view is missing or has the wrong type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    // The untyped lookup and the cast are separate steps so the same View can be cast into the
    // typed field and also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture' and method 'onClick'");
    target.mIvPicture = Utils.castView(view, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    pictureView = view;
    // The debouncing listener absorbs rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick, so the activity must tell them apart by p0's
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addImg, "field 'mIvAddImg' and method 'onClick'");
    target.mIvAddImg = Utils.castView(view, R.id.iv_addImg, "field 'mIvAddImg'", ImageView.class);
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_picture, "field 'mRlPicture' and method 'onClick'");
    target.mRlPicture = Utils.castView(view, R.id.rl_picture, "field 'mRlPicture'", RelativeLayout.class);
    rlPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name and description inputs are bound without listeners; the activity reads them
    // directly.
    target.mEtMerchandiseName = Utils.findRequiredViewAsType(source, R.id.et_merchandiseName, "field 'mEtMerchandiseName'", EditText.class);
    target.mEtCommodityDescription = Utils.findRequiredViewAsType(source, R.id.et_commodityDescription, "field 'mEtCommodityDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.stv_choiceMerchandiseType, "field 'mStvChoiceMerchandiseType' and method 'onClick'");
    target.mStvChoiceMerchandiseType = Utils.castView(view, R.id.stv_choiceMerchandiseType, "field 'mStvChoiceMerchandiseType'", SuperTextView.class);
    choiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_addSpecification, "field 'mStvAddSpecification' and method 'onClick'");
    target.mStvAddSpecification = Utils.castView(view, R.id.stv_addSpecification, "field 'mStvAddSpecification'", SuperTextView.class);
    addSpecificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The specification list is bound as a field only; clicks inside it are not routed through
    // this binding.
    target.mRecyclerViewSpecification = Utils.findRequiredViewAsType(source, R.id.recyclerViewSpecification, "field 'mRecyclerViewSpecification'", RecyclerView.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mEtUnpackPrice = Utils.findRequiredViewAsType(source, R.id.et_unpackPrice, "field 'mEtUnpackPrice'", EditText.class);
    target.mEtStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'mEtStock'", EditText.class);
    // Bound with no listener.
    target.mLySingleSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.ly_singleSpecificationInfo, "field 'mLySingleSpecificationInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_chooseCommodityAttributes, "field 'mStvChooseCommodityAttributes' and method 'onClick'");
    target.mStvChooseCommodityAttributes = Utils.castView(view, R.id.stv_chooseCommodityAttributes, "field 'mStvChooseCommodityAttributes'", SuperTextView.class);
    chooseAttributesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerViewChooseCommodityAttributes = Utils.findRequiredViewAsType(source, R.id.recyclerViewChooseCommodityAttributes, "field 'mRecyclerViewChooseCommodityAttributes'", RecyclerView.class);
    // The submit button uses the same onClick entry point as the other clickable views.
    view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onClick'");
    target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewCommodityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else means any later unbind call fails at the check above.
    this.target = null;

    // Nulling these fields stops the activity from holding views after unbind.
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

    // Each listener captures target, so leaving it attached would let the view keep the activity
    // reachable.
    pictureView.setOnClickListener(null);
    pictureView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    rlPictureView.setOnClickListener(null);
    rlPictureView = null;
    choiceTypeView.setOnClickListener(null);
    choiceTypeView = null;
    addSpecificationView.setOnClickListener(null);
    addSpecificationView = null;
    chooseAttributesView.setOnClickListener(null);
    chooseAttributesView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
