/*
 * Binds the feedback input and submit button of a FeedbackActivity to its fields and sends submit
 * taps to onViewClicked. The button view is kept so unbind can detach its listener; unbind works
 * once, and a second call throws.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperButton;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View sbtSubmitClickView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The button's description names onViewClicked, so a missing id reports both the field and the
   * method.
   */
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mEtFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onViewClicked'");
    target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
    sbtSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, unlike bindings whose target method takes the tapped
        // view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Clearing target before the fields marks the bindings as gone, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtFeedback = null;
    target.mSbtSubmit = null;

    sbtSubmitClickView.setOnClickListener(null);
    sbtSubmitClickView = null;
  }
}
