/*
 * Shows one settlement summary per date in item_checkbill_settledment_v2. A head SuperTextView
 * carries the estimated amount and the date. A middle one carries the order total, turnover and
 * order count. Four TextViews show the rider delivery, merchant delivery, service and payment
 * fees, each formatted through NavUtils.
 */
package com.alvolix.businessman.adapter;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CheckUpBillPoolListBean;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class CheckBillSettledmentListAdapter extends BaseQuickAdapter<CheckUpBillPoolListBean.DataBean, BaseViewHolder> {

    private final int checkUpBillType;

    public CheckBillSettledmentListAdapter(FragmentActivity activity, int checkUpBillType) {
        super(R.layout.item_checkbill_settledment_v2);
        this.checkUpBillType = checkUpBillType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckUpBillPoolListBean.DataBean item) {
        SuperTextView stvHead = helper.getView(R.id.stv_head);
        SuperTextView stvMiddle = helper.getView(R.id.stv_middle);
        // Amounts go through formattingAmount first and then addRmbNotation with a per-field
        // number (13 for the head amount, 12 and 11 in the middle row). The order count uses
        // addOrderUnit instead.
        stvHead
                .setLeftBottomString(NavUtils.addRmbNotation(NavUtils.formattingAmount(item.getOrderEstimateAmount()), 13))
                .setLeftBottomTextIsBold(true);
        stvHead.setRightString(item.getDate()).setRightTextIsBold(true);
        stvMiddle.setLeftBottomTextIsBold(true).setCenterBottomTextIsBold(true);
        stvMiddle.setLeftBottomString(NavUtils.addRmbNotation(NavUtils.formattingAmount(item.getOrderTotalAmount()), 12));
        stvMiddle.setCenterBottomString(NavUtils.addRmbNotation(NavUtils.formattingAmount(item.getTurnoverAmount()), 11));
        stvMiddle.setRightBottomString(NavUtils.addOrderUnit(String.valueOf(item.getOrderCount()), 11));
        // The four fee rows use formattingAmount alone, without the addRmbNotation wrapping used
        // above.
        helper.setText(R.id.tv_riderDeliveryFee, NavUtils.formattingAmount(item.getOrderFreightAmount()));
        helper.setText(R.id.tv_merchantDeliveryFee, NavUtils.formattingAmount(item.getStoreDeliviceAmount()));
        helper.setText(R.id.tv_serviceFee, NavUtils.formattingAmount(item.getServiceAmount()));
        helper.setText(R.id.tv_paymentRate, NavUtils.formattingAmount(item.getPayServiceCharge()));
    }
}
