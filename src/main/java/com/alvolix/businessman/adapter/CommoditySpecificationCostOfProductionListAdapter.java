/*
 * Lists the PackagesBean entries of a CommodityItemJavaBean, one row per package. Each row uses
 * the same layout as the echo list, with the package name on the left. The cost price on the right
 * goes through changeF2Y and formattingAmount.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CommodityItemJavaBean;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class CommoditySpecificationCostOfProductionListAdapter extends BaseQuickAdapter<CommodityItemJavaBean.PackagesBean, BaseViewHolder> {

    public CommoditySpecificationCostOfProductionListAdapter(Context context) {
        super(R.layout.item_commodity_specification_cost_of_production);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityItemJavaBean.PackagesBean item) {
        SuperTextView superTextView = helper.getView(R.id.stv_specificationCostOfProduction);
        String packageName = item.getPackageName();
        superTextView.setLeftString(packageName);//套餐名称
        // Same conversion chain as the goods lists: cost price to string, then changeF2Y, then
        // formattingAmount.
        superTextView.setRightString(NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(item.getPackageCostPrice()))));
    }


}
