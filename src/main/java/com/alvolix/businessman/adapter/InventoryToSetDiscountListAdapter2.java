/*
 * Lists the discounted packages from discount details. Each row shows the package name on the left
 * and its active inventory on the right.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.DiscountDetailsInfoBean;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class InventoryToSetDiscountListAdapter2 extends BaseQuickAdapter<DiscountDetailsInfoBean.MfoyouGoodsPackageDiscountListBean, BaseViewHolder> {
    public InventoryToSetDiscountListAdapter2(Context context) {
        super(R.layout.item_inventory_set_discount);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountDetailsInfoBean.MfoyouGoodsPackageDiscountListBean item) {
        SuperTextView stv_specificationName = helper.getView(R.id.stv_specificationName);
        stv_specificationName.setLeftString(item.getPackageName());
        String activeInventory = item.getActiveInventory();
        // The inventory arrives as a string, and only exactly "-1" means unlimited stock. Any
        // other value, for example "20", is shown as 20 followed by the unit 份.
        if ("-1".equals(activeInventory)){
            stv_specificationName.setRightString("不限库存");
        }else {
            stv_specificationName.setRightString(activeInventory+"份");
        }
    }
}
