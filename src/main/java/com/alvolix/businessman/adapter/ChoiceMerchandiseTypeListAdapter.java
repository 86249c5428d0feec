/*
 * Lets the user pick one commodity category. mTypeId holds the chosen id, starting from the one
 * given at construction, and each row shows the ticked icon only when its type id matches. A row
 * click stores that item's id and name and refreshes every row; getChoiceTypeId and
 * getChoiceTypeName then read the result back.
 */
package com.alvolix.businessman.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CommodityClassifyListBean;
import com.alvolix.businessman.utils.klog.KLog;

/**
 * 选择商品分类(列表)的适配器
 */
public class ChoiceMerchandiseTypeListAdapter extends BaseQuickAdapter<CommodityClassifyListBean, BaseViewHolder> {


    private int mTypeId = 0;
    /**
     * Stays empty until a row is clicked, even when a type id was passed to the constructor.
     */
    private String mTypeName = "";

    public ChoiceMerchandiseTypeListAdapter(Activity activity, int typeId) {
        super(R.layout.item_choicemerchandisetype);
        this.mTypeId = typeId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityClassifyListBean item) {

        helper.setText(R.id.tv_typeName, item.getType_name());
        helper.addOnClickListener(R.id.ly_item);
        helper.getView(R.id.ly_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTypeId = item.getType_id();
                mTypeName = item.getType_name();
                // Rebinding all rows is what moves the tick from the old choice to the new one.
                notifyDataSetChanged();
                KLog.json("分类选项被点击!" + mTypeName);
            }
        });

        if (item.getIs_required() == 1) {
            helper.setGone(R.id.rtv_requiredTag, true);
        } else {
            helper.setGone(R.id.rtv_requiredTag, false);
        }

        if (item.getType_id() == mTypeId) {
            helper.setImageResource(R.id.iv_typeState, R.drawable.ic_type_yes);
        } else {
            helper.setImageResource(R.id.iv_typeState, R.drawable.ic_type_no);
        }

    }

    public int getChoiceTypeId() {
        return mTypeId;
    }

    public String getChoiceTypeName() {
        return mTypeName;
    }
}
