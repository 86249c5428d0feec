/*
 * Fills one row of item_shopturnoverlist per daily bill summary, showing the date, the settlement
 * and refund counts, and the matching amounts passed through NavUtils.changeF2Y. Row backgrounds
 * alternate between two colors.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CheckBillDataBean;
import com.alvolix.businessman.utils.NavUtils;

public class CheckBillDataListAdapter extends BaseQuickAdapter<CheckBillDataBean.Current7daysBean, BaseViewHolder> {

    private final Context context;

    public CheckBillDataListAdapter(Context context) {
        super(R.layout.item_shopturnoverlist);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBillDataBean.Current7daysBean item) {
        String dateTime = item.getDate();
        helper.setText(R.id.tv_dateTime, item.getDate());
        helper.setText(R.id.tv_alreadyBillPleaseOrderCount, String.valueOf(item.getSettlementCount()));
        // Numeric amounts are turned into strings with String.valueOf first, because changeF2Y is
        // called with a String.
        helper.setText(R.id.tv_alreadyBillPleaseOrderAmount, NavUtils.changeF2Y(String.valueOf(item.getSettlementAmount())));
        helper.setText(R.id.tv_refundOrderCount, String.valueOf(item.getRefundCount()));
        helper.setText(R.id.tv_refundOrderAmount, NavUtils.changeF2Y(String.valueOf(item.getRefundAmount())));
        // Even positions (0, 2, 4…) get ly_item_bg and odd ones get white. Both colors are set
        // explicitly because recycled row views keep whatever background they last had.
        if ((helper.getLayoutPosition() % 2) == 0) {
            helper.setBackgroundColor(R.id.ly_item, context.getResources().getColor(R.color.ly_item_bg));
        } else {
            helper.setBackgroundColor(R.id.ly_item, context.getResources().getColor(R.color.white));
        }
    }
}
