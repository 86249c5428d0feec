/*
 * Shows each commodity category's name with the number of products in it.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CommodityClassifyListBean;

/**
 * 商品分类(列表)的适配器
 */
public class CommodityClassifyListAdapter extends BaseQuickAdapter<CommodityClassifyListBean, BaseViewHolder> {

    public CommodityClassifyListAdapter(Context context) {
        super(R.layout.item_merchandiseclassification);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityClassifyListBean item) {

        helper.setText(R.id.tv_typeName,item.getType_name());
        // The count from getCnt is followed by the "件商品" (items) suffix, so a count of 3 reads
        // "3件商品".
        helper.setText(R.id.tv_merchandiseNumber,item.getCnt()+"件商品");

    }
}
