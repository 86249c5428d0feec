/*
 * Binds classification rows for the edit screen: each row shows its type name and exposes the
 * ly_toTop, ly_editType and ly_delType areas as tap targets. Their clicks reach the adapter's
 * item-child click listener, where the caller tells them apart by view id.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.MerchandiseClassificationListBean;

public class MerchandiseTypeManagerEditListAdapter extends BaseQuickAdapter<MerchandiseClassificationListBean.ListBean, BaseViewHolder> {

    public MerchandiseTypeManagerEditListAdapter(Context context) {
        super(R.layout.item_merchandiseclassificationedit);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchandiseClassificationListBean.ListBean item) {
        helper.setText(R.id.tv_typeName, item.getTypeName());
        helper.addOnClickListener(R.id.ly_toTop);
        helper.addOnClickListener(R.id.ly_editType);
        helper.addOnClickListener(R.id.ly_delType);
    }
}
