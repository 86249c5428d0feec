/*
 * Binds each canteen in a selection list to the school-info row layout: canteen name on the top
 * left, its school on the bottom left, and the canteen logo as a circular left icon.
 */
package com.alvolix.businessman.adapter;

import com.alvolix.businessman.network.ConstantValues;
import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CanteenListBean;
import com.alvolix.businessman.utils.imageloader.LauImageLoader;
import com.alvolix.businessman.view.supertextview.SuperTextView;

/**
 * @description : 选择餐厅(列表)的适配器
 */
public class ChoiceBelongCanteenListAdapter extends BaseQuickAdapter<CanteenListBean.ListBean, BaseViewHolder> {
    private final Context mContext;

    public ChoiceBelongCanteenListAdapter(Context mContext) {
        super(R.layout.item_schoollistinfo);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CanteenListBean.ListBean item) {
        // The same layout and SuperTextView id are used by the school selection adapter.
        SuperTextView stv_schoolInfo = helper.getView(R.id.stv_schoolinfo);
        ImageView leftIconIV = stv_schoolInfo.getLeftIconIV(); //餐厅图标
        stv_schoolInfo.setLeftTopString(item.getCanteen_name());
        // The school name is prefixed with a label meaning the school the canteen belongs to.
        stv_schoolInfo.setLeftBottomString("所属学校: " + item.getSchool_name());
        //使用自定义工具类加载ImageView
        LauImageLoader.loadCircleImage(leftIconIV, ConstantValues.getUserImageUrl(item.getCanteen_logo()));

    }
}
