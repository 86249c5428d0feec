/*
 * Lists a commodity's packages, one row per package, with the package name as the left text of a
 * SuperTextView.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CommodityItemJavaBean;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class InventoryToSetDiscountListAdapter extends BaseQuickAdapter<CommodityItemJavaBean.PackagesBean, BaseViewHolder> {
    public InventoryToSetDiscountListAdapter(Context context) {
        // This row layout is shared with InventoryToSetDiscountListAdapter2, which fills the same
        // stv_specificationName view.
        super(R.layout.item_inventory_set_discount);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityItemJavaBean.PackagesBean item) {
        SuperTextView stv_specificationName = helper.getView(R.id.stv_specificationName);
        stv_specificationName.setLeftString(item.getPackageName());
    }
}
