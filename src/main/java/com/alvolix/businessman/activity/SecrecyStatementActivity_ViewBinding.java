/*
 * Binds SecrecyStatementActivity's four view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view; a required view
 * that is missing or of the wrong type makes the lookup throw. unbind can run once: a second call
 * finds target null and throws IllegalStateException.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.BrowserView;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.statelayout.helper.StateLayout;

public class SecrecyStatementActivity_ViewBinding implements Unbinder {
  private SecrecyStatementActivity target;

  public SecrecyStatementActivity_ViewBinding(SecrecyStatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecrecyStatementActivity_ViewBinding(SecrecyStatementActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mBrowserView = Utils.findRequiredViewAsType(source, R.id.wv_browser_view, "field 'mBrowserView'", BrowserView.class);
    target.mStatelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStatelayout'", StateLayout.class);
    target.mPbBrowserProgress = Utils.findRequiredViewAsType(source, R.id.pb_browser_progress, "field 'mPbBrowserProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SecrecyStatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which is what makes a repeated unbind fail.
    this.target = null;

    target.mTitlebar = null;
    target.mBrowserView = null;
    target.mStatelayout = null;
    target.mPbBrowserProgress = null;
  }
}
