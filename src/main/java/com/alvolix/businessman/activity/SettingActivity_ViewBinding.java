/*
 * Assigns SettingActivity's six view fields by id and sends clicks on the logout button, scan code
 * and feedback rows to onViewClicked. Those three views are also kept in fields so unbind can
 * remove their listeners after it nulls the activity's fields. The voice broadcast, app update and
 * secrecy statement rows get no listener here; SettingActivity.initView gives them their own.
 */
package com.alvolix.businessman.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a second unbind sees null and throws IllegalStateException.
   */
  private SettingActivity target;

  private View loginoutView;
  private View scanCodeProgramView;
  private View feedbackView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // With only the activity given, views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mStvVoiceBroadcast = Utils.findRequiredViewAsType(source, R.id.stv_voiceBroadcast, "field 'mStvVoiceBroadcast'", SuperTextView.class);
    target.mStvAppupdate = Utils.findRequiredViewAsType(source, R.id.stv_appupdate, "field 'mStvAppupdate'", SuperTextView.class);
    // A missing id, or a view that cannot be cast to SuperButton, makes binding throw before any
    // listener is set.
    view = Utils.findRequiredView(source, R.id.stb_loginout, "field 'mStbLoginout' and method 'onViewClicked'");
    target.mStbLoginout = Utils.castView(view, R.id.stb_loginout, "field 'mStbLoginout'", SuperButton.class);
    loginoutView = view;
    // All three listeners forward to the same onViewClicked, which branches on the view id and
    // also checks NavUtils.isSingleClick on top of this listener's own debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStvSecrecyStatement = Utils.findRequiredViewAsType(source, R.id.stv_secrecyStatement, "field 'mStvSecrecyStatement'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_scanCodeProgram, "field 'mStvScanCodeProgram' and method 'onViewClicked'");
    target.mStvScanCodeProgram = Utils.castView(view, R.id.stv_scanCodeProgram, "field 'mStvScanCodeProgram'", SuperTextView.class);
    scanCodeProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_feedback, "field 'mStvFeedback' and method 'onViewClicked'");
    target.mStvFeedback = Utils.castView(view, R.id.stv_feedback, "field 'mStvFeedback'", SuperTextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvVoiceBroadcast = null;
    target.mStvAppupdate = null;
    target.mStbLoginout = null;
    target.mStvSecrecyStatement = null;
    target.mStvScanCodeProgram = null;
    target.mStvFeedback = null;

    // The listeners are detached through the stored views, so no later tap reaches onViewClicked.
    loginoutView.setOnClickListener(null);
    loginoutView = null;
    scanCodeProgramView.setOnClickListener(null);
    scanCodeProgramView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
