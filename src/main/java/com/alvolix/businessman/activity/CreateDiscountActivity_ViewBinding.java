/*
 * Fills CreateDiscountActivity's view fields from a view tree and sends clicks on four of those
 * views to the activity's onClick(View). The constructor looks up each view by id and casts it to
 * the field's type. It keeps the four clickable views in its own fields so that unbind can detach
 * their listeners. Unbind nulls every field it set, and the constructor must run first. Unbind may
 * run only once, because a second call finds target already null and throws.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreateDiscountActivity_ViewBinding implements Unbinder {
  private CreateDiscountActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them to remove listeners after it has nulled the activity's references.
   */
  private View viewSbtSetDiscount;

  private View viewSbtDelete;

  private View viewSbtAddDiscountItems;

  private View viewLyAdd;

  /**
   * Searches from the window's decor view, so ids resolve across the whole activity window, and
   * the content view must already be set.
   */
  public CreateDiscountActivity_ViewBinding(CreateDiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateDiscountActivity_ViewBinding(final CreateDiscountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and the quoted text names the field in that message.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mCbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'mCbSelectAll'", CheckBox.class);
    // A single findRequiredView lookup followed by castView serves both the field assignment and
    // the listener registration below.
    view = Utils.findRequiredView(source, R.id.sbt_setDiscount, "field 'mSbtSetDiscount' and method 'onClick'");
    target.mSbtSetDiscount = Utils.castView(view, R.id.sbt_setDiscount, "field 'mSbtSetDiscount'", SuperButton.class);
    viewSbtSetDiscount = view;
    // All four listeners call the same target.onClick and pass it the clicked view, so onClick has
    // to tell the buttons apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbt_delete, "field 'mSbtDelete' and method 'onClick'");
    target.mSbtDelete = Utils.castView(view, R.id.sbt_delete, "field 'mSbtDelete'", SuperButton.class);
    viewSbtDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLyMultipleOperating = Utils.findRequiredViewAsType(source, R.id.ly_multipleOperating, "field 'mLyMultipleOperating'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sbt_addDiscountItems, "field 'mSbtAddDiscountItems' and method 'onClick'");
    target.mSbtAddDiscountItems = Utils.castView(view, R.id.sbt_addDiscountItems, "field 'mSbtAddDiscountItems'", SuperButton.class);
    viewSbtAddDiscountItems = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_add, "field 'mLyAdd' and method 'onClick'");
    target.mLyAdd = Utils.castView(view, R.id.ly_add, "field 'mLyAdd'", RadiusLinearLayout.class);
    viewLyAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSelectedQuantity = Utils.findRequiredViewAsType(source, R.id.tv_selectedQuantity, "field 'mTvSelectedQuantity'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateDiscountActivity target = this.target;
    // Guards against a second unbind. It also stops this object from touching an activity it has
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mCbSelectAll = null;
    target.mSbtSetDiscount = null;
    target.mSbtDelete = null;
    target.mLyMultipleOperating = null;
    target.mSbtAddDiscountItems = null;
    target.mLyAdd = null;
    target.mTvSelectedQuantity = null;

    // Removing each listener drops the anonymous listener that captures the activity, so the views
    // no longer reference it.
    viewSbtSetDiscount.setOnClickListener(null);
    viewSbtSetDiscount = null;
    viewSbtDelete.setOnClickListener(null);
    viewSbtDelete = null;
    viewSbtAddDiscountItems.setOnClickListener(null);
    viewSbtAddDiscountItems = null;
    viewLyAdd.setOnClickListener(null);
    viewLyAdd = null;
  }
}
