/*
 * Binds each CommodityItemJavaBean package into a discount input row with the package name, a unit
 * chosen by discount type (元 for 10, 折 for 20) and an edit field that starts empty. Every bind
 * sets the filter, removes the watcher the recycled field held, clears the text and then attaches
 * a new watcher. The new watcher is also stored in the view tag and rejects a typed "0.00" with a
 * warning.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.aries.ui.view.radius.RadiusEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CommodityItemJavaBean;
import com.alvolix.businessman.utils.CashierInputFilter;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;

public class CommoditySpecificationDiscountListAdapter extends BaseQuickAdapter<CommodityItemJavaBean.PackagesBean, BaseViewHolder> {


    public CommoditySpecificationDiscountListAdapter( Context mContext) {
        super(R.layout.item_commodity_specification_discount);

    }

    @Override
    protected void convert(BaseViewHolder helper, final CommodityItemJavaBean.PackagesBean item) {

        helper.setText(R.id.tv_specificationName,item.getPackageName());

        final RadiusEditText editText = helper.getView(R.id.et_inputDiscount);

        if(item.getDiscountType()==10){
            editText.setFilters(new InputFilter[]{new CashierInputFilter(10000.00)});
            helper.setText(R.id.tv_unit,"元");
        }else if(item.getDiscountType()==20){
            editText.setFilters(new InputFilter[]{new CashierInputFilter(9.99)});
            helper.setText(R.id.tv_unit,"折");
        }

        Object oldWatcher = editText.getTag(R.id.et_inputDiscount);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Clearing happens after the old watcher is gone and before the new one is added. So
        // neither watcher sees this reset, and no value from the previous row stays visible.
        editText.setText("");

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // The whole text is compared, so only "0.00" is caught. s.clear() runs this method
                // again with "" and ends there.
                if ("0.00".equals(string)){
                    if(item.getDiscountType()==10){
                        ToastyUtils.showWarnShortToast("折后金额大于0小于商品原价! 请重新输入!");
                    }else if(item.getDiscountType()==20){
                        ToastyUtils.showWarnShortToast("折扣范围0.01折至9.99折,请重新输入!");
                    }
                    // 清空编辑框文本
                    s.clear();
                }
            }
        };
        editText.addTextChangedListener(watcher);
        // The tag is how the next bind of this recycled view finds this watcher and removes it.
        editText.setTag(R.id.et_inputDiscount, watcher);
    }


}
