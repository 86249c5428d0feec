/*
 * Attaches CreateSatisfyToReduceActivity's fields to views found by id under a root view. It
 * routes clicks on the date chooser, the add row and the submit button to the activity's
 * onClick(View). The three clickable views are also kept locally so unbind can clear their
 * listeners after nulling the activity's fields. Unbind works once: a repeat call throws
 * IllegalStateException.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class CreateSatisfyToReduceActivity_ViewBinding implements Unbinder {
  private CreateSatisfyToReduceActivity target;

  private View viewStvChoiceDate;

  private View viewStvAdd;

  private View viewSbtSubmit;

  public CreateSatisfyToReduceActivity_ViewBinding(CreateSatisfyToReduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateSatisfyToReduceActivity_ViewBinding(final CreateSatisfyToReduceActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.stv_choiceDate, "field 'mStvChoiceDate' and method 'onClick'");
    target.mStvChoiceDate = Utils.castView(view, R.id.stv_choiceDate, "field 'mStvChoiceDate'", SuperTextView.class);
    viewStvChoiceDate = view;
    // This listener, and the other two, pass the clicked view to one shared onClick, which must
    // branch on which view it was given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stv_add, "field 'mStvAdd' and method 'onClick'");
    target.mStvAdd = Utils.castView(view, R.id.stv_add, "field 'mStvAdd'", SuperTextView.class);
    viewStvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mStvAutoExtend is only looked up here and gets no click listener from this binding.
    target.mStvAutoExtend = Utils.findRequiredViewAsType(source, R.id.stv_autoExtend, "field 'mStvAutoExtend'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onClick'");
    target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
    viewSbtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The divider is bound as a plain View with no cast, so any view type with this id is
    // accepted.
    target.mDefaultDivider = Utils.findRequiredView(source, R.id.default_divider, "field 'mDefaultDivider'");
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreateSatisfyToReduceActivity target = this.target;
    // target is set to null before the fields are cleared, so any later call fails here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvChoiceDate = null;
    target.mRecyclerview = null;
    target.mStvAdd = null;
    target.mStvAutoExtend = null;
    target.mSbtSubmit = null;
    target.mDefaultDivider = null;
    target.mLyContent = null;

    // Each listener is cleared before its reference is dropped, so the view stops holding a
    // listener that captures the activity.
    viewStvChoiceDate.setOnClickListener(null);
    viewStvChoiceDate = null;
    viewStvAdd.setOnClickListener(null);
    viewStvAdd = null;
    viewSbtSubmit.setOnClickListener(null);
    viewSbtSubmit = null;
  }
}
