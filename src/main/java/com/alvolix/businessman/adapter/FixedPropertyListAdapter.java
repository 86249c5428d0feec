/*
 * Lists attribute names, one row each, and reports taps on a row through the adapter's child click
 * listener.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.FixedPropertyDataBean;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class FixedPropertyListAdapter extends BaseQuickAdapter<FixedPropertyDataBean.ListBean, BaseViewHolder> {

    public FixedPropertyListAdapter(Context context) {
        super(R.layout.item_fixed_property_list);
    }

    @Override
    protected void convert(BaseViewHolder item, FixedPropertyDataBean.ListBean e) {

        SuperTextView stvItem = item.getView(R.id.stv_item);

        stvItem.setLeftString(e.getAttributeName());

        // The whole row is the clickable child, so the owner gets the tap with this item's
        // position.
        item.addOnClickListener(R.id.stv_item);
    }

}
