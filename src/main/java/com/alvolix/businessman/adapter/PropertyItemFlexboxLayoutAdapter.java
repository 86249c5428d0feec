/*
 * Shows each property string as a rounded tag in item_property_item_flexbox_layout, with no other
 * state or logic.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;

/**
 * 属性
 */
public class PropertyItemFlexboxLayoutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PropertyItemFlexboxLayoutAdapter(Context context) {
        super(R.layout.item_property_item_flexbox_layout);
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The string is set as is, so a null item leaves the tag with no text.
        RadiusTextView tv_item = holder.getView(R.id.tv_item);
        tv_item.setText(item);
    }
}
