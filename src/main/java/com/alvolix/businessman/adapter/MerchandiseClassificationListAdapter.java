/*
 * Shows each merchandise category as a row with its type name and its goods count.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.MerchandiseClassificationListBean;

public class MerchandiseClassificationListAdapter extends BaseQuickAdapter<MerchandiseClassificationListBean.ListBean, BaseViewHolder> {
    public MerchandiseClassificationListAdapter(Context context) {
        super(R.layout.item_merchandiseclassification);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchandiseClassificationListBean.ListBean item) {
        helper.setText(R.id.tv_typeName,item.getTypeName());
        // The count gets the suffix 件商品, so a count of 12 is shown as 12件商品.
        helper.setText(R.id.tv_merchandiseNumber,item.getCount()+"件商品");
    }
}
