/*
 * Binds each MerchandiseInfoBean package into an editable specification row numbered by its
 * position. Price, packing fee and stock are filled only when the stored values are present. Rows
 * are marked non-recyclable, so each row keeps its own views, and fields skipped below keep
 * whatever text they already hold.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.MerchandiseInfoBean;
import com.alvolix.businessman.utils.CashierInputFilter;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class CommoditySpecificationsListAdapter extends BaseQuickAdapter<MerchandiseInfoBean.PackagesBean, BaseViewHolder> {


    public CommoditySpecificationsListAdapter(Context mContext) {
        super(R.layout.item_commodity_specifications_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchandiseInfoBean.PackagesBean item) {
        // The branches below never clear a field. If this holder were recycled, it could show
        // another package's price or stock.
        helper.setIsRecyclable(false);
        ((SuperTextView)helper.getView(R.id.stv_serialNumber)).setLeftString("规格"+(helper.getAdapterPosition()+1));
        // The label above is numbered from the adapter position plus one, e.g. position 0 shows
        // 规格1. Taps on it go to the item child click listener.
        helper.addOnClickListener(R.id.stv_serialNumber);
        helper.setText(R.id.et_name,item.getPackageName());

        // One filter array, built with 10000.00, is shared by all three fields, including stock.
        InputFilter[] filters = {new CashierInputFilter(10000.00)};

        EditText et_price = helper.getView(R.id.et_price);
        EditText et_unpackPrice = helper.getView(R.id.et_unpackPrice);
        EditText et_stock = helper.getView(R.id.et_stock);

        et_price.setFilters(filters);
        et_unpackPrice.setFilters(filters);
        et_stock.setFilters(filters);

        // A price of 0 is treated the same as no price and leaves the field untouched.
        if (ObjectUtils.isNotEmpty(item.getPackageCostPrice()) && item.getPackageCostPrice()!= 0){
            helper.setText(R.id.et_price, NavUtils.changeF2Y(String.valueOf(item.getPackageCostPrice())));
        }

        if (ObjectUtils.isNotEmpty(item.getPackagePackageFee())&& item.getPackagePackageFee()!= 0){
            helper.setText(R.id.et_unpackPrice, NavUtils.changeF2Y(String.valueOf(item.getPackagePackageFee())));
        }

        // Stock is shown unless the package number equals the string "-1".
        if (!"-1".equals(item.getPackageNumber())){
            helper.setText(R.id.et_stock, String.valueOf(item.getPackageNumber()));
        }

    }

}
