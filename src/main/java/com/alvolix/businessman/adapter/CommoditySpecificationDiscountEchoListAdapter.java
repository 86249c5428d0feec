/*
 * Binds each package discount of a DiscountDetailsInfoBean into a row that shows the package name,
 * a unit label and an edit field prefilled with the stored value. Discount type 10 shows the
 * amount with unit 元, and type 20 shows the discount with unit 折. Each bind swaps in a new
 * TextWatcher, kept in the view tag under the field's id, that clears a typed "0.00" and shows a
 * warning.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.aries.ui.view.radius.RadiusEditText;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.DiscountDetailsInfoBean;
import com.alvolix.businessman.utils.CashierInputFilter;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;

public class CommoditySpecificationDiscountEchoListAdapter extends BaseQuickAdapter<DiscountDetailsInfoBean.MfoyouGoodsPackageDiscountListBean, BaseViewHolder> {

    public CommoditySpecificationDiscountEchoListAdapter( Context mContext) {
        super(R.layout.item_commodity_specification_discount);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DiscountDetailsInfoBean.MfoyouGoodsPackageDiscountListBean item) {

        helper.setText(R.id.tv_specificationName,item.getPackageName());

        final RadiusEditText editText = helper.getView(R.id.et_inputDiscount);
        // Rows are recycled, so the field may still carry the watcher of the item shown before it.
        // That watcher is removed before any setText below, or it would react to this item's text.
        Object oldWatcher = editText.getTag(R.id.et_inputDiscount);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        int discountId = item.getDiscountId();

        if(item.getDiscountType() ==10){
            editText.setFilters(new InputFilter[]{new CashierInputFilter(10000.00)});
            helper.setText(R.id.tv_unit,"元");
            // When ObjectUtils reports the id empty or the discount equals 1000, the field is left
            // blank and shows a hint instead of a value.
            if (ObjectUtils.isEmpty(discountId) || item.getDiscount() == 1000) {
                editText.setText("");
                editText.setHint("无折扣");
            } else {
                // An amount of -1 means no stored value and leaves the field blank. Any other
                // amount is converted with NavUtils.changeF2Y before it is shown.
                if (item.getDiscountAmount() == -1) {
                    editText.setText("");
                } else {
                    editText.setText(NavUtils.changeF2Y(String.valueOf(item.getDiscountAmount())));
                }
            }

        }else if(item.getDiscountType() ==20){
            editText.setFilters(new InputFilter[]{new CashierInputFilter(9.99)});
            helper.setText(R.id.tv_unit,"折");
            if (ObjectUtils.isEmpty(discountId) || item.getDiscount() == 1000) {
                editText.setText("");
                editText.setHint("无折扣");
            } else {
                // 折扣为-1时
                if (item.getDiscount() == -1) {
                    editText.setText("");
                } else {
                    editText.setText(NavUtils.changeF2Y(String.valueOf(item.getDiscount())));
                }
            }
        }

        // Types other than 10 and 20 reach this point with no filter, unit or text set during this
        // bind.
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
                // Only the exact text "0.00" is caught; "0", "0.0" and an empty field pass.
                // s.clear() runs this method again with "", which does not match, so it stops
                // there.
                if ("0.00".equals(string)){
                    if(item.getDiscountType() == 10){
                        ToastyUtils.showWarnShortToast("折后金额大于0小于商品原价! 请重新输入!");
                    }else if(item.getDiscountType() ==20){
                        ToastyUtils.showWarnShortToast("折扣范围0.01折至9.99折,请重新输入!");
                    }
                    // 清空编辑框文本
                    s.clear();
                }
            }
        };
        editText.setTag(R.id.et_inputDiscount, watcher);
        editText.addTextChangedListener(watcher);



    }

}
