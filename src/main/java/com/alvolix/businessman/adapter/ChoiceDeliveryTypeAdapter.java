/*
 * Shows delivery-type choices, each row with the option's name and a tick icon when its selected
 * flag is set.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CommonBean;
import com.alvolix.businessman.view.supertextview.SuperTextView;

/**
 * 选择配送类型的适配器
 */
public class ChoiceDeliveryTypeAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {

    public ChoiceDeliveryTypeAdapter(Context context) {
        super(R.layout.item_choice_delivery_type);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommonBean item) {
        SuperTextView stv_deliveryType = helper.getView(R.id.stv_deliveryType);

        stv_deliveryType.setLeftString(item.getName());

        // Clicks on the whole row go to the adapter's child-click listener. This adapter only
        // reads the selected flag and never changes it.
        helper.addOnClickListener(R.id.stv_deliveryType);

        boolean selected = item.isSelected();
        if (selected) {
            stv_deliveryType.setRightIcon(R.drawable.ic_type_yes);
        } else {
            // The icon is cleared for unselected rows so a recycled row does not keep an earlier
            // tick.
            stv_deliveryType.setRightIcon(null);
        }


    }
}
