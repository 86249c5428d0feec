/*
 * Shows property option names as shaped labels, with the background colour chosen by the flag
 * given to the constructor, and reports taps on a label through the child click listener.
 */
package com.alvolix.businessman.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.EditCommodityPropertyListBean;
import com.alvolix.businessman.view.supertextview.SuperButton;

public class FixedPropertyLabelAdapter extends BaseQuickAdapter<EditCommodityPropertyListBean.ListBean.PropertyItemListBean, BaseViewHolder> {

    /**
     * Fixed per adapter: "1" selects the theme colour, any other value gray.
     */
    private final String flag;

    public FixedPropertyLabelAdapter(String flag) {
        super(R.layout.item_fixed_property_label);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder item, EditCommodityPropertyListBean.ListBean.PropertyItemListBean bean) {

        SuperButton tvPropertyItemName = item.getView(R.id.tv_propertyItemName);

        //判断按钮状态
        if ("1".equals(flag)){
            //按钮常态
            tvPropertyItemName.setShapeSelectorNormalColor(ColorUtils.getColor(R.color.background_theme_color))
                    .setUseShape();
        }else {
            tvPropertyItemName.setShapeSelectorNormalColor(ColorUtils.getColor(R.color.gray))
                    .setUseShape();
        }

        item.setText(R.id.tv_propertyItemName, bean.getPropertyItemName());

        // Tapping the label is passed to the owner's OnItemChildClickListener, for example to
        // remove the option.
        item.addOnClickListener(R.id.tv_propertyItemName);



    }
}
