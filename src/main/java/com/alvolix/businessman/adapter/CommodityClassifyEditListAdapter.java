/*
 * Lists commodity categories in edit mode. Each row shows the category name and reports clicks on
 * its move-to-top, edit and delete areas to the adapter's child-click listener.
 */
package com.alvolix.businessman.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CommodityClassifyListBean;

/**
 * 商品分类(编辑)(列表)的适配器
 */
public class CommodityClassifyEditListAdapter extends BaseQuickAdapter<CommodityClassifyListBean, BaseViewHolder> {

    public CommodityClassifyEditListAdapter(Activity activity) {
        super(R.layout.item_merchandiseclassificationedit);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityClassifyListBean item) {

        helper.setText(R.id.tv_typeName, item.getType_name());
        helper.addOnClickListener(R.id.ly_toTop); //置顶点击事件!
        helper.addOnClickListener(R.id.ly_editType); //编辑点击事件!
        helper.addOnClickListener(R.id.ly_delType); //删除点击事件!

        // The required tag shows only when is_required is 1. The else branch hides it again so a
        // recycled row does not keep it.
        if (item.getIs_required() == 1) {
            helper.setGone(R.id.rtv_requiredTag, true);
        } else {
            helper.setGone(R.id.rtv_requiredTag, false);
        }

    }
}
