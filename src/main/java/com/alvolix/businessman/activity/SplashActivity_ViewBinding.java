/*
 * Binds the splash layout's three views into SplashActivity's package-private fields. The lookup
 * throws if any id is missing or has the wrong type. unbind clears the fields and throws if called
 * twice.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // With only the activity given, the views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mIvSplashBg = Utils.findRequiredViewAsType(source, R.id.iv_splashBg, "field 'mIvSplashBg'", AppCompatImageView.class);
    target.mIvSplashIcon = Utils.findRequiredViewAsType(source, R.id.iv_splashIcon, "field 'mIvSplashIcon'", AppCompatImageView.class);
    target.mTvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_versionCode, "field 'mTvVersionCode'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSplashBg = null;
    target.mIvSplashIcon = null;
    target.mTvVersionCode = null;
  }
}
