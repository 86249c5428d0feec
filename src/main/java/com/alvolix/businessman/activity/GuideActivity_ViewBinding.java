/*
 * Assigns GuideActivity's three bound views from a root view, and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. unbind can run once only: a second
 * call throws.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alvolix.businessman.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing or mismatched view fails binding.
    target.mBannerGuideBackground = Utils.findRequiredViewAsType(source, R.id.banner_guide_background, "field 'mBannerGuideBackground'", BGABanner.class);
    target.mTvGuideSkip = Utils.findRequiredViewAsType(source, R.id.tv_guide_skip, "field 'mTvGuideSkip'", TextView.class);
    target.mBtnGuideEnter = Utils.findRequiredViewAsType(source, R.id.btn_guide_enter, "field 'mBtnGuideEnter'", Button.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.mBannerGuideBackground = null;
    target.mTvGuideSkip = null;
    target.mBtnGuideEnter = null;
  }
}
