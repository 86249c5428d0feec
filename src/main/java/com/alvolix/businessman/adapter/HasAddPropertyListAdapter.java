/*
 * Lists added properties, one row each, with the property name on the left and its number of
 * options on the right.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.FixedPropertyDataBean;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class HasAddPropertyListAdapter extends BaseQuickAdapter<FixedPropertyDataBean.ListBean, BaseViewHolder> {
    public HasAddPropertyListAdapter(Context context) {
        super(R.layout.item_has_add_property_list);
    }

    @Override
    protected void convert(BaseViewHolder item, FixedPropertyDataBean.ListBean e) {

        SuperTextView stvPropertyItem = item.getView(R.id.stv_propertyItem);

        //属性名称
        String attributeName = e.getAttributeName();

        //属性count
        int count = e.getPropertys().size();

        stvPropertyItem.setLeftString(attributeName);
        // Three options read 3个选项.
        stvPropertyItem.setRightString(count+"个选项");
    }
}
