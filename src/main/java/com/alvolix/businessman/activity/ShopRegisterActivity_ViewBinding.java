/*
 * Wires the views of a ShopRegisterActivity layout into the activity's fields and sends clicks on
 * eight of them to the activity's single onViewClicked(View) handler, which tells them apart by
 * the clicked view. Every lookup is required, so the constructor must run after the activity's
 * content is in place; a missing id fails with an exception whose message includes the description
 * string. Each clickable view is also kept in a private field so unbind() can detach its listener.
 * unbind() then nulls all twenty-two bound fields on the activity and may be called only once per
 * binding.
 */
package com.alvolix.businessman.activity;

import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;

public class ShopRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null here marks the binding as already
   * cleared, and unbind() checks that before anything else.
   */
  private ShopRegisterActivity target;

  /**
   * Each of these eight fields keeps one clickable view so unbind() can remove its listener; the
   * constructor fills them in the same order that unbind() clears them.
   */
  private View view2131296783;

  private View view2131296784;

  private View view2131296788;

  private View view2131296781;

  private View view2131296790;

  private View view2131296787;

  private View view2131296656;

  private View view2131296655;

  public ShopRegisterActivity_ViewBinding(ShopRegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the whole activity hierarchy is
    // searched; the layout must already be attached to the window.
    this(target, target.getWindow().getDecorView());
  }

  public ShopRegisterActivity_ViewBinding(final ShopRegisterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once as a plain View, cast to the field's
    // type, stored for unbind(), then given a listener.
    View view;
    target.infoHeadImg = Utils.findRequiredViewAsType(source, R.id.info_head_img, "field 'infoHeadImg'", ImageView.class);
    // The description string names both the field and the click method bound to this view; it only
    // appears in the exception message when the id is absent or the cast fails.
    view = Utils.findRequiredView(source, R.id.register_head_ll, "field 'registerHeadLl' and method 'onViewClicked'");
    target.registerHeadLl = Utils.castView(view, R.id.register_head_ll, "field 'registerHeadLl'", LinearLayout.class);
    view2131296783 = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a double
    // tap does not run onViewClicked twice; the anonymous class captures target, which is why
    // unbind() must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerNameTxt = Utils.findRequiredViewAsType(source, R.id.register_name_txt, "field 'registerNameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_name_ll, "field 'registerNameLl' and method 'onViewClicked'");
    target.registerNameLl = Utils.castView(view, R.id.register_name_ll, "field 'registerNameLl'", LinearLayout.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerTypeTxt = Utils.findRequiredViewAsType(source, R.id.register_type_txt, "field 'registerTypeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_type_ll, "field 'registerTypeLl' and method 'onViewClicked'");
    target.registerTypeLl = Utils.castView(view, R.id.register_type_ll, "field 'registerTypeLl'", LinearLayout.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerCityTxt = Utils.findRequiredViewAsType(source, R.id.register_city_txt, "field 'registerCityTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_city_ll, "field 'registerCityLl' and method 'onViewClicked'");
    target.registerCityLl = Utils.castView(view, R.id.register_city_ll, "field 'registerCityLl'", LinearLayout.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerWhereTxt = Utils.findRequiredViewAsType(source, R.id.register_where_txt, "field 'registerWhereTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_where_ll, "field 'registerWhereLl' and method 'onViewClicked'");
    target.registerWhereLl = Utils.castView(view, R.id.register_where_ll, "field 'registerWhereLl'", LinearLayout.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerPhoneTxt = Utils.findRequiredViewAsType(source, R.id.register_phone_txt, "field 'registerPhoneTxt'", TextView.class);
    // Unlike the other click targets, which are LinearLayout rows, this one is a TextView, so the
    // cast checks against TextView.class.
    view = Utils.findRequiredView(source, R.id.register_sure_txt, "field 'registerSureTxt' and method 'onViewClicked'");
    target.registerSureTxt = Utils.castView(view, R.id.register_sure_txt, "field 'registerSureTxt'", TextView.class);
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar, app bar and divider views are bound with no click handling here.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // Bound without a type check, so the field receives a plain View.
    target.mDefaultDivider = Utils.findRequiredView(source, R.id.default_divider, "field 'mDefaultDivider'");
    target.mTvBelongschoolname = Utils.findRequiredViewAsType(source, R.id.tv_belongschoolname, "field 'mTvBelongschoolname'", TextView.class);
    // The school and canteen rows share the same onViewClicked handler as the register rows above;
    // the handler must distinguish them by the clicked view.
    view = Utils.findRequiredView(source, R.id.ly_belongschool, "field 'mLyBelongschool' and method 'onViewClicked'");
    target.mLyBelongschool = Utils.castView(view, R.id.ly_belongschool, "field 'mLyBelongschool'", LinearLayout.class);
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBelongcanteen = Utils.findRequiredViewAsType(source, R.id.tv_belongcanteen, "field 'mTvBelongcanteen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_belongcanteen, "field 'mLyBelongcanteen' and method 'onViewClicked'");
    target.mLyBelongcanteen = Utils.castView(view, R.id.ly_belongcanteen, "field 'mLyBelongcanteen'", LinearLayout.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    target.mActivityClerkInfo = Utils.findRequiredViewAsType(source, R.id.activity_clerk_info, "field 'mActivityClerkInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopRegisterActivity target = this.target;
    // this.target is cleared before the fields are nulled, so a second unbind() throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoHeadImg = null;
    target.registerHeadLl = null;
    target.registerNameTxt = null;
    target.registerNameLl = null;
    target.registerTypeTxt = null;
    target.registerTypeLl = null;
    target.registerCityTxt = null;
    target.registerCityLl = null;
    target.registerWhereTxt = null;
    target.registerWhereLl = null;
    target.registerPhoneTxt = null;
    target.registerSureTxt = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mDefaultDivider = null;
    target.mTvBelongschoolname = null;
    target.mLyBelongschool = null;
    target.mTvBelongcanteen = null;
    target.mLyBelongcanteen = null;
    target.mTextView2 = null;
    target.mActivityClerkInfo = null;

    // Removing each listener drops the anonymous instance that holds the activity; nulling the
    // field afterwards drops this binding's own hold on the view.
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
  }
}
