/*
 * Binds each day of shop turnover to an item_shopturnover row. It shows the date, then the amount
 * and order count for delivery (the ps fields) and for self-pickup (the zt fields).
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.FinancialManageInfoBean;

public class ShopTurnoverListAdapter extends BaseQuickAdapter<FinancialManageInfoBean.ListBean, BaseViewHolder> {

    public ShopTurnoverListAdapter(Context context) {
        super(R.layout.item_shopturnover);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinancialManageInfoBean.ListBean item) {
        helper.setText(R.id.tv_date, item.getDate());
        // Numbers go through String.valueOf because passing an int to setText would be read as a
        // string resource id.
        helper.setText(R.id.tv_deliveryAmount, String.valueOf(item.getPsMoney()));
        helper.setText(R.id.tv_deliveryNumber, String.valueOf(item.getPsSum()));
        helper.setText(R.id.tv_takeBySelftAmount, String.valueOf(item.getZtMoney()));
        helper.setText(R.id.tv_takeBySelftNumber, String.valueOf(item.getZtSum()));
    }
}
