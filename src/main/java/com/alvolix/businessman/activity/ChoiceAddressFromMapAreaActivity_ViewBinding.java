/*
 * Binds the views of ChoiceAddressFromMapAreaActivity to its fields and wires two click handlers,
 * using ButterKnife helpers. The constructor finds each required view under a source view (the
 * window's decor view by default) and casts it to the field's type. For the map-location and
 * again-location text views it also keeps the view and attaches a debouncing listener that
 * forwards the click to the activity's onViewClicked. unbind must run once, after binding: it
 * nulls every bound field and detaches both listeners, and a second call throws.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alvolix.businessman.R;
import com.alvolix.businessman.view.map.SegmentedGroup;

public class ChoiceAddressFromMapAreaActivity_ViewBinding implements Unbinder {
  private ChoiceAddressFromMapAreaActivity target;

  /**
   * Keeps the tv_mapLocation view so unbind can remove the click listener attached to it.
   */
  private View view7f090559;

  /**
   * Keeps the tv_againLocation view for the same reason.
   */
  private View view7f09052a;

  @UiThread
  public ChoiceAddressFromMapAreaActivity_ViewBinding(ChoiceAddressFromMapAreaActivity target) {
    // Uses the activity window's decor view as the lookup root, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceAddressFromMapAreaActivity_ViewBinding(final ChoiceAddressFromMapAreaActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names this field and method when the id is
    // missing, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_mapLocation, "field 'mTvMapLocation' and method 'onViewClicked'");
    target.mTvMapLocation = Utils.castView(view, R.id.tv_mapLocation, "field 'mTvMapLocation'", TextView.class);
    view7f090559 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this handler, and the activity tells them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.mTvKeyWord = Utils.findRequiredViewAsType(source, R.id.tv_keyWord, "field 'mTvKeyWord'", AutoCompleteTextView.class);
    target.mDefaultDivider = Utils.findRequiredView(source, R.id.default_divider, "field 'mDefaultDivider'");
    target.mTvMapAreaName = Utils.findRequiredViewAsType(source, R.id.tv_mapAreaName, "field 'mTvMapAreaName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_againLocation, "field 'mTvAgainLocation' and method 'onViewClicked'");
    target.mTvAgainLocation = Utils.castView(view, R.id.tv_againLocation, "field 'mTvAgainLocation'", TextView.class);
    view7f09052a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.mRadio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'mRadio0'", RadioButton.class);
    target.mRadio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'mRadio1'", RadioButton.class);
    target.mRadio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'mRadio2'", RadioButton.class);
    target.mRadio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'mRadio3'", RadioButton.class);
    target.mSegmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_group, "field 'mSegmentedGroup'", SegmentedGroup.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceAddressFromMapAreaActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMapLocation = null;
    target.mTvKeyWord = null;
    target.mDefaultDivider = null;
    target.mTvMapAreaName = null;
    target.mTvAgainLocation = null;
    target.mapView = null;
    target.mRadio0 = null;
    target.mRadio1 = null;
    target.mRadio2 = null;
    target.mRadio3 = null;
    target.mSegmentedGroup = null;
    target.mListview = null;

    // Removing the listeners drops the anonymous listeners, which capture target, from the views.
    view7f090559.setOnClickListener(null);
    view7f090559 = null;
    view7f09052a.setOnClickListener(null);
    view7f09052a = null;
  }
}
