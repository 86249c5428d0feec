/*
 * Connects the four view fields of DeliveryRangeActivity to views found by id under a root view,
 * and clears them again on unbind.
 */
package com.alvolix.businessman.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;
import com.alvolix.businessman.view.lautitle.TitleBar;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class DeliveryRangeActivity_ViewBinding implements Unbinder {
    private DeliveryRangeActivity target;

    public DeliveryRangeActivity_ViewBinding(DeliveryRangeActivity target) {
        // Without an explicit root, the activity window's decor view is searched, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DeliveryRangeActivity_ViewBinding(DeliveryRangeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, naming the field in
        // the message.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mStvDeliveryTeamName = Utils.findRequiredViewAsType(source, R.id.stv_deliveryTeamName, "field 'mStvDeliveryTeamName'", SuperTextView.class);
        target.mStvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.stv_DeliveryPrice, "field 'mStvDeliveryPrice'", SuperTextView.class);
        target.mLyAddView = Utils.findRequiredViewAsType(source, R.id.ly_addView, "field 'mLyAddView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DeliveryRangeActivity target = this.target;
        // A second unbind fails here, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mStvDeliveryTeamName = null;
        target.mStvDeliveryPrice = null;
        target.mLyAddView = null;
    }
}
