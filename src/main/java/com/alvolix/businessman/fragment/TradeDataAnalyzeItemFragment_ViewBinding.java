/*
 * Links the fragment's five view fields to views found by id under the given root view, and sets
 * them back to null on unbind. The fragment's setupView checks these fields for null because of
 * that unbind step.
 */
package com.alvolix.businessman.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class TradeDataAnalyzeItemFragment_ViewBinding implements Unbinder {
    private TradeDataAnalyzeItemFragment target;

    public TradeDataAnalyzeItemFragment_ViewBinding(TradeDataAnalyzeItemFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.mStvServiceFeeAmount = Utils.findRequiredViewAsType(source, R.id.stv_serviceFeeAmount, "field 'mStvServiceFeeAmount'", SuperTextView.class);
        target.mStvSumOfBusinessAmount = Utils.findRequiredViewAsType(source, R.id.stv_sumOfBusinessAmount, "field 'mStvSumOfBusinessAmount'", SuperTextView.class);
        target.mStvActiveOrder = Utils.findRequiredViewAsType(source, R.id.stv_activeOrder, "field 'mStvActiveOrder'", SuperTextView.class);
        target.mStvOrderAveragePrice = Utils.findRequiredViewAsType(source, R.id.stv_orderAveragePrice, "field 'mStvOrderAveragePrice'", SuperTextView.class);
        target.mLyHead = Utils.findRequiredViewAsType(source, R.id.ly_head, "field 'mLyHead'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TradeDataAnalyzeItemFragment target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStvServiceFeeAmount = null;
        target.mStvSumOfBusinessAmount = null;
        target.mStvActiveOrder = null;
        target.mStvOrderAveragePrice = null;
        target.mLyHead = null;
    }
}
