/*
 * Shows one extra platform charge as a SuperTextView row, name on the left and the ¥ amount on the
 * right.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.PlatformOtherChargesDetailsBean;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class OrderListOtherFeeListAdapter extends BaseQuickAdapter<PlatformOtherChargesDetailsBean, BaseViewHolder> {


    public OrderListOtherFeeListAdapter(Context context) {
        super(R.layout.item_other_fee);
    }


    @Override
    protected void convert(BaseViewHolder holder, PlatformOtherChargesDetailsBean item) {

        SuperTextView item_stv = holder.getView(R.id.stv_feeInfo);
        String chargesName = item.getChargesName();
        String chargesAmount = item.getChargesAmount();
        // Only null falls back to 其他; an empty name is shown as it is.
        if (chargesName==null){
            item_stv.setLeftString("其他");
        }else{
            item_stv.setLeftString(chargesName);
        }
        // The amount arrives as a string and goes through NavUtils.changeF2Y and formattingAmount
        // before the ¥ prefix is added.
        item_stv.setRightString("¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(chargesAmount)));
    }
}
