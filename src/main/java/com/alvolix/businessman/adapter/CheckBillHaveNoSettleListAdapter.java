/*
 * Lists unsettled bill summaries, one per date, reusing the settled-list layout
 * item_checkbillhassettlelist. The date sits on the left, the unsettled order count in the center
 * and the unsettled amount on the right.
 */
package com.alvolix.businessman.adapter;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CheckBillHaveNoSettleListBean;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperTextView;

/*待结算list列表*/
public class CheckBillHaveNoSettleListAdapter extends BaseQuickAdapter<CheckBillHaveNoSettleListBean.DataBean.SummaryListViewModelsBean, BaseViewHolder> {

    public CheckBillHaveNoSettleListAdapter(FragmentActivity activity) {
        super(R.layout.item_checkbillhassettlelist);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBillHaveNoSettleListBean.DataBean.SummaryListViewModelsBean item) {
        SuperTextView stvItem = helper.getView(R.id.stv_item);
        String dateTime = item.getDate();
        // The double amount and the int count are both converted with String.valueOf before
        // display, and the amount additionally passes through NavUtils.formattingAmount.
        double unsettlementAmountCount = item.getUnsettlementAmountCount();
        int unsettlementOrderCount = item.getUnsettlementOrderCount();
        stvItem
                .setLeftString(dateTime)
                .setCenterString(String.valueOf(unsettlementOrderCount))
                .setRightString(NavUtils.formattingAmount(String.valueOf(unsettlementAmountCount)));

        // Row taps reach the owner's child-click listener under stv_item.
        helper.addOnClickListener(R.id.stv_item);
    }

}
