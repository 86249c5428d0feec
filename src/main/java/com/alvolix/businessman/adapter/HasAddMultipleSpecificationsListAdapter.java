/*
 * Lists the specifications already added to a commodity. Each row shows the name with its cost
 * price in bold, the packing fee, and the stock. Prices pass through NavUtils.changeF2Y and
 * formattingAmount, and a tap on a row goes to the child click listener.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.MerchandiseInfoBean;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class HasAddMultipleSpecificationsListAdapter extends BaseQuickAdapter<MerchandiseInfoBean.PackagesBean, BaseViewHolder> {
    public HasAddMultipleSpecificationsListAdapter(Context context) {
        super(R.layout.item_has_add_multiple_specifications_list);
    }

    @Override
    protected void convert(BaseViewHolder item, MerchandiseInfoBean.PackagesBean e) {

        SuperTextView stvSpecificationInfo = item.getView(R.id.stv_specificationInfo);

        String packageName = e.getPackageName();
        //库存
        String packageScale = "-1".equals(e.getPackageNumber()) ? "不限" :  String.valueOf( e.getPackageNumber() );
        //成本价
        String packageCostPrice = NavUtils.formattingAmount( NavUtils.changeF2Y( String.valueOf(e.getPackageCostPrice()) ));
        //打包费
        String packagePackageFee = NavUtils.formattingAmount( NavUtils.changeF2Y( String.valueOf(e.getPackagePackageFee()) ));


        // For example the top line reads name, a space, then the formatted cost price, with
        // packing fee and stock on the bottom line.
        stvSpecificationInfo.setLeftTopString(packageName + " " + packageCostPrice)
                .setLeftTopTextIsBold(true)
                .setLeftBottomString("打包费: "+ packagePackageFee)
                .setCenterBottomString("库存: "+packageScale);

        stvSpecificationInfo.getRightIconIV();

        // The whole row is clickable, so the owner receives the tap with this specification's
        // position.
        item.addOnClickListener(R.id.stv_specificationInfo);
    }
}
