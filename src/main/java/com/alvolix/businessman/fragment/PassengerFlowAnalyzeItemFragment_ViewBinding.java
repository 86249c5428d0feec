/*
 * Binds the fragment's mChart field to the LineChartView with id chart inside the source view, and
 * sets it back to null on unbind.
 */
package com.alvolix.businessman.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;

import lecho.lib.hellocharts.view.LineChartView;

public class PassengerFlowAnalyzeItemFragment_ViewBinding implements Unbinder {
  private PassengerFlowAnalyzeItemFragment target;

  public PassengerFlowAnalyzeItemFragment_ViewBinding(
      PassengerFlowAnalyzeItemFragment target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChartView.class);
  }

  @Override
  public void unbind() {
    PassengerFlowAnalyzeItemFragment target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
  }
}
