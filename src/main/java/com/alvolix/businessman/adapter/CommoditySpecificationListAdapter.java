/*
 * Fills a specification row from a CommodityDetailInfoBean package. Cost price and packing fee go
 * through NavUtils.changeF2Y and then NavUtils.formattingAmount, and stock is shown as a plain
 * integer. The model row appears only when a name is present, and the delete icon reports its
 * taps.
 */
package com.alvolix.businessman.adapter;

import android.app.Activity;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CommodityDetailInfoBean;
import com.alvolix.businessman.utils.NavUtils;

public class CommoditySpecificationListAdapter extends BaseQuickAdapter<CommodityDetailInfoBean.PackagelistBean,BaseViewHolder> {

    public CommoditySpecificationListAdapter(Activity activity) {
        super(R.layout.item_commodityspecificationlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityDetailInfoBean.PackagelistBean item) {

        helper.setText(R.id.et_price, NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(item.getPackage_cost_price()))));

        int package_number = item.getPackage_number();
        int package_package_fee = item.getPackage_package_fee();

        // -1 marks no value, so stock and packing fee show an empty field rather than "-1". The
        // price line above has no such check.
        if (package_number==-1){
            helper.setText(R.id.et_stock,"");
        }else {
            helper.setText(R.id.et_stock, String.valueOf(package_number));
        }

        if (package_package_fee==-1){
            helper.setText(R.id.et_unpackPrice,"");
        }else {
            helper.setText(R.id.et_unpackPrice, NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(package_package_fee))));
        }

        String packageName = item.getPackage_name();

        // An empty name hides the whole ly_itemMolde row rather than showing a blank label.
        if(ObjectUtils.isEmpty(packageName)){
            helper.setVisible(R.id.ly_itemMolde,false);
        }else{
            helper.setVisible(R.id.ly_itemMolde,true);
            helper.setText(R.id.et_modle,packageName);
        }

        // Taps on the delete icon are delivered to the adapter's item child click listener rather
        // than handled here.
        helper.addOnClickListener(R.id.iv_delete);
    }



}
