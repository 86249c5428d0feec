/*
 * Binds the activity's view fields and click handlers to views found under a root view, and undoes
 * that binding. The constructor looks up each required view by id, casts it to the field's type,
 * and installs a debouncing click listener on the expiry field and the save button that forwards
 * to onViewClicked. References to those two views are kept so unbind can remove their listeners;
 * unbind then nulls every bound field on the activity.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;

public class ShopDiscountAddActivity_ViewBinding implements Unbinder {
  private ShopDiscountAddActivity target;

  private View disTimeEditView;

  private View disAddTxtView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * layout.
   */
  public ShopDiscountAddActivity_ViewBinding(ShopDiscountAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopDiscountAddActivity_ViewBinding(final ShopDiscountAddActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing or its view has a
    // different type.
    target.disNameEdit = Utils.findRequiredViewAsType(source, R.id.dis_name_edit, "field 'disNameEdit'", EditText.class);
    target.disCountEdit = Utils.findRequiredViewAsType(source, R.id.dis_count_edit, "field 'disCountEdit'", EditText.class);
    target.disMoneyEdit = Utils.findRequiredViewAsType(source, R.id.dis_money_edit, "field 'disMoneyEdit'", EditText.class);
    target.disSpinner = Utils.findRequiredViewAsType(source, R.id.dis_spinner, "field 'disSpinner'", Spinner.class);
    target.disOneRadio = Utils.findRequiredViewAsType(source, R.id.dis_one_radio, "field 'disOneRadio'", RadioButton.class);
    target.disTwoRadio = Utils.findRequiredViewAsType(source, R.id.dis_two_radio, "field 'disTwoRadio'", RadioButton.class);
    target.disGroup = Utils.findRequiredViewAsType(source, R.id.dis_group, "field 'disGroup'", RadioGroup.class);
    // A view that is both a field and a click target is found once and then cast, and the uncast
    // view is kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.dis_time_edit, "field 'disTimeEdit' and method 'onViewClicked'");
    target.disTimeEdit = Utils.castView(view, R.id.dis_time_edit, "field 'disTimeEdit'", EditText.class);
    disTimeEditView = view;
    // Debouncing drops rapid repeat taps, so one tap triggers one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.disOneCheck = Utils.findRequiredViewAsType(source, R.id.dis_one_check, "field 'disOneCheck'", CheckBox.class);
    target.disTwoCheck = Utils.findRequiredViewAsType(source, R.id.dis_two_check, "field 'disTwoCheck'", CheckBox.class);
    target.disThreeCheck = Utils.findRequiredViewAsType(source, R.id.dis_three_check, "field 'disThreeCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.dis_add_txt, "field 'disAddTxt' and method 'onViewClicked'");
    target.disAddTxt = Utils.castView(view, R.id.dis_add_txt, "field 'disAddTxt'", TextView.class);
    disAddTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.diMoneyLl = Utils.findRequiredViewAsType(source, R.id.dis_money_ll, "field 'diMoneyLl'", LinearLayout.class);
    target.disMoneyLlEdit = Utils.findRequiredViewAsType(source, R.id.dis_money_ll_edit, "field 'disMoneyLlEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    ShopDiscountAddActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disNameEdit = null;
    target.disCountEdit = null;
    target.disMoneyEdit = null;
    target.disSpinner = null;
    target.disOneRadio = null;
    target.disTwoRadio = null;
    target.disGroup = null;
    target.disTimeEdit = null;
    target.disOneCheck = null;
    target.disTwoCheck = null;
    target.disThreeCheck = null;
    target.disAddTxt = null;
    target.diMoneyLl = null;
    target.disMoneyLlEdit = null;

    // Removing the listeners stops these views from holding the anonymous listeners that reference
    // the activity.
    disTimeEditView.setOnClickListener(null);
    disTimeEditView = null;
    disAddTxtView.setOnClickListener(null);
    disAddTxtView = null;
  }
}
