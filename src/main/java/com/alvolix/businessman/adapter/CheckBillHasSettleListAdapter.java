/*
 * Lists settled bill summaries, one per date, in item_checkbillhassettlelist. The date, the
 * settled order count and the settled amount are laid across one SuperTextView row that the owner
 * can tap.
 */
package com.alvolix.businessman.adapter;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CheckBillHasSettleListBean;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperTextView;

/*已结算List列表*/
public class CheckBillHasSettleListAdapter extends BaseQuickAdapter<CheckBillHasSettleListBean.DataBean.StoreBillSummariesBean, BaseViewHolder> {

    public CheckBillHasSettleListAdapter(FragmentActivity activity) {
        super(R.layout.item_checkbillhassettlelist);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBillHasSettleListBean.DataBean.StoreBillSummariesBean item) {
        SuperTextView stvItem = helper.getView(R.id.stv_item);
        String dateTime = item.getDate();
        // The amount is a double, so String.valueOf yields text such as 1234.5, which
        // NavUtils.formattingAmount then formats.
        double settlementamountCount = item.getSettlementamountCount();
        int settlementOrderCount = item.getSettlementOrderCount();
        stvItem
                .setLeftString(dateTime)
                .setCenterString(String.valueOf(settlementOrderCount))
                .setRightString(NavUtils.formattingAmount(String.valueOf(settlementamountCount)));
        // Taps on the row reach the owner's child-click listener with stv_item as the view id.
        helper.addOnClickListener(R.id.stv_item);
    }

}
