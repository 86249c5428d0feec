/*
 * Wires ShopAddressEditActivity to its layout. The constructor finds the map-choice text, the
 * detail-address field and the submit button under a root view and stores them in the activity's
 * fields. Clicks on the text and the button both go to the activity's single onViewClicked
 * handler. unbind reverses this and works once per binding; the two held view references exist so
 * it can detach the listeners.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperButton;

public class ShopAddressEditActivity_ViewBinding implements Unbinder {
  private ShopAddressEditActivity target;

  private View view7f090538;

  private View view7f090388;

  public ShopAddressEditActivity_ViewBinding(ShopAddressEditActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopAddressEditActivity_ViewBinding(final ShopAddressEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_choiceFromMap, "field 'mTvChoiceFromMap' and method 'onViewClicked'");
    target.mTvChoiceFromMap = Utils.castView(view, R.id.tv_choiceFromMap, "field 'mTvChoiceFromMap'", TextView.class);
    view7f090538 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'mEtDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sbt_submit, "field 'mSbtSubmit' and method 'onViewClicked'");
    target.mSbtSubmit = Utils.castView(view, R.id.sbt_submit, "field 'mSbtSubmit'", SuperButton.class);
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopAddressEditActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChoiceFromMap = null;
    target.mEtDetailAddress = null;
    target.mSbtSubmit = null;

    view7f090538.setOnClickListener(null);
    view7f090538 = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
  }
}
