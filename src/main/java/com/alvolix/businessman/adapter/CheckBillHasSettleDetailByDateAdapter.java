/*
 * Binds each settled order of a chosen date to the single SuperTextView in item_checkbilldetail.
 * The order number and closing time go on the left, and the settlement amount and order type name
 * on the right.
 */
package com.alvolix.businessman.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CheckBillHasSettleDetailByDateBean;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class CheckBillHasSettleDetailByDateAdapter extends BaseQuickAdapter<CheckBillHasSettleDetailByDateBean.DataBean, BaseViewHolder> {

    public CheckBillHasSettleDetailByDateAdapter() {
        super(R.layout.item_checkbilldetail);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBillHasSettleDetailByDateBean.DataBean item) {
        String orderNumber = item.getOrder_number();
        item.getOrder_amount();
        int settlementAmount = item.getSettlement_amount();
        String datetime = item.getClosing_time();
        String order_typename = item.getOrder_typename();
        SuperTextView stvItem = helper.getView(R.id.stv_item);
        stvItem.setLeftString(orderNumber);
        stvItem.setLeftBottomString("分账完成时间: " + datetime);
        // The integer settlement amount is turned into text before NavUtils.changeF2Y formats it
        // for display. The order amount read above plays no part in the row.
        stvItem.setRightString(NavUtils.changeF2Y(String.valueOf(settlementAmount)));
        stvItem.setRightBottomString(order_typename);
    }
}
