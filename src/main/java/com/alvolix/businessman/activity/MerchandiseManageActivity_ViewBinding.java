/*
 * Binds MerchandiseManageActivity's title bar, tab strip, pager and two action rows, failing with
 * a message naming the field if any required view is missing or has the wrong type. The two rows
 * get debouncing listeners that forward to onViewClicked. Their views are kept in fields so unbind
 * can detach those listeners. unbind nulls every bound field and throws if called again.
 */
package com.alvolix.businessman.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.distributor.fast.widget.tablayout.SlidingTabLayout;
import com.alvolix.businessman.view.lautitle.TitleBar;

public class MerchandiseManageActivity_ViewBinding implements Unbinder {
  private MerchandiseManageActivity target;

  private View view2131296659;
  private View view2131296648;

  @UiThread
  public MerchandiseManageActivity_ViewBinding(MerchandiseManageActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchandiseManageActivity_ViewBinding(final MerchandiseManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mSlidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'mSlidingtablayout'", SlidingTabLayout.class);
    target.mViewpaer = Utils.findRequiredViewAsType(source, R.id.viewpaer, "field 'mViewpaer'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ly_classificationManage, "field 'mLyClassificationManage' and method 'onViewClicked'");
    target.mLyClassificationManage = Utils.castView(view, R.id.ly_classificationManage, "field 'mLyClassificationManage'", LinearLayout.class);
    view2131296659 = view;
    // Taps in quick succession are debounced, so a double tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_addMerchandise, "field 'mLyAddMerchandise' and method 'onViewClicked'");
    target.mLyAddMerchandise = Utils.castView(view, R.id.ly_addMerchandise, "field 'mLyAddMerchandise'", LinearLayout.class);
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseManageActivity target = this.target;
    // Clearing target first marks the binding as released, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mSlidingtablayout = null;
    target.mViewpaer = null;
    target.mLyClassificationManage = null;
    target.mLyAddMerchandise = null;

    // Detaching the listeners drops their hold on the activity through the captured target.
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
  }
}
