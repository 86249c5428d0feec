/*
 * Binds each unsettled order of a date to item_checkbilldetail. The order number and payment time
 * go on the left, and the estimated amount and an order-type label on the right.
 */
package com.alvolix.businessman.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CheckBillHaveNoSettleDetailByDateBean;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperTextView;

/*待分润结算单详情*/
public class CheckBillHaveNoSettleDetailByDateAdapter extends BaseQuickAdapter<CheckBillHaveNoSettleDetailByDateBean.DataBean, BaseViewHolder> {

    /**
     * Held on the adapter rather than per row. convert sets it only for pay types 0 and 1, so any
     * other type shows whatever value the last bound row left.
     */
    private String orderType = "";

    public CheckBillHaveNoSettleDetailByDateAdapter() {
        super(R.layout.item_checkbilldetail);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBillHaveNoSettleDetailByDateBean.DataBean item) {
        String orderNumber = item.getOrder_number();
        int pay_order_type = item.getPay_order_type();
        if (pay_order_type == 0) {
            orderType = "";
        } else if (pay_order_type == 1) {
            orderType = "";
        }
        double orderAmount = item.getOrder_estimate_amount();
        String datetime = item.getOrder_pay_time();
        SuperTextView stvItem = helper.getView(R.id.stv_item);
        stvItem.setLeftString(orderNumber);
        stvItem.setLeftBottomString("交易时间: " + datetime);
        // The estimated amount is a double; its String.valueOf text goes through
        // NavUtils.formattingAmount.
        stvItem.setRightString(NavUtils.formattingAmount(String.valueOf(orderAmount)));
        stvItem.setRightBottomString(orderType);
    }

}
