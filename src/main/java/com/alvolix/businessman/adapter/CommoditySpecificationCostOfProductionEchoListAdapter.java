/*
 * Read-only list of a saved discount's packages, one row each. Each row has the package name on
 * the left and its cost price on the right. The price passes through NavUtils.changeF2Y and then
 * formattingAmount.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.DiscountDetailsInfoBean;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class CommoditySpecificationCostOfProductionEchoListAdapter extends BaseQuickAdapter<DiscountDetailsInfoBean.MfoyouGoodsPackageDiscountListBean, BaseViewHolder> {

    public CommoditySpecificationCostOfProductionEchoListAdapter(Context context) {
        super(R.layout.item_commodity_specification_cost_of_production);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountDetailsInfoBean.MfoyouGoodsPackageDiscountListBean item) {
        SuperTextView superTextView = helper.getView(R.id.stv_specificationCostOfProduction);
        String packageName = item.getPackageName();
        superTextView.setLeftString(packageName);//套餐名称
        // The cost price is turned into a string, converted by changeF2Y and then formatted, the
        // same chain the commodity lists use.
        superTextView.setRightString(NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(item.getPackageCostPrice()))));
    }


}
