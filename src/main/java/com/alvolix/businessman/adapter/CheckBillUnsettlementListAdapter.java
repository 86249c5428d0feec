/*
 * Binds one bill-pool summary per row: the estimated order amount and the date in the head, then
 * the order total, turnover and order count in the middle, and the freight and service amounts in
 * two text views. Money goes through NavUtils.formattingAmount, and the three head and middle
 * amounts also get the currency notation.
 */
package com.alvolix.businessman.adapter;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CheckUpBillPoolListBean;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class CheckBillUnsettlementListAdapter extends BaseQuickAdapter<CheckUpBillPoolListBean.DataBean, BaseViewHolder> {

    public CheckBillUnsettlementListAdapter(FragmentActivity activity) {
        super(R.layout.item_checkbill_unsettlement_v2);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckUpBillPoolListBean.DataBean item) {

        SuperTextView stv_head = helper.getView(R.id.stv_head);
        SuperTextView stv_middle = helper.getView(R.id.stv_middle);

        stv_head.setLeftBottomString(NavUtils.addRmbNotation(NavUtils.formattingAmount(item.getOrderEstimateAmount()),13))
                .setLeftBottomTextIsBold(true)
                .setRightTextIsBold(true);

        stv_head.setRightString(item.getDate());

        // Bold flags are set on all three bottom texts before their strings. The order count is an
        // int, so String.valueOf converts it before NavUtils.addOrderUnit adds its unit.
        stv_middle.setLeftBottomTextIsBold(true)
                .setCenterBottomTextIsBold(true)
                .setRightBottomTextIsBold(true)
                .setLeftBottomString(NavUtils.addRmbNotation(NavUtils.formattingAmount(item.getOrderTotalAmount()),12))
                .setCenterBottomString(NavUtils.addRmbNotation(NavUtils.formattingAmount(item.getTurnoverAmount()),12))
                .setRightBottomString(NavUtils.addOrderUnit(String.valueOf(item.getOrderCount()),10));

        // Freight and service amounts appear formatted but without the currency notation.
        helper.setText(R.id.tv_riderDeliveryFee, NavUtils.formattingAmount(item.getOrderFreightAmount()));
        helper.setText(R.id.tv_serviceFee, NavUtils.formattingAmount(item.getServiceAmount()));

    }
}
