/*
 * Binds each school in a selection list to the school-info row: school name on the top left,
 * location on the bottom left, and the school logo as a circular left icon. The logo value is
 * passed through ConstantValues.getUserImageUrl before loading.
 */
package com.alvolix.businessman.adapter;

import com.alvolix.businessman.network.ConstantValues;
import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.SchoolListBean;
import com.alvolix.businessman.utils.imageloader.LauImageLoader;
import com.alvolix.businessman.view.supertextview.SuperTextView;

/**
 * @description : 选择学校(列表)的适配器
 */
public class ChoiceBelongSchoolListAdapter extends BaseQuickAdapter<SchoolListBean.ListBean, BaseViewHolder> {
    private final Context mContext;

    public ChoiceBelongSchoolListAdapter(Context mContext) {
        super(R.layout.item_schoollistinfo);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolListBean.ListBean item) {
        SuperTextView stv_schoolInfo = helper.getView(R.id.stv_schoolinfo);
        ImageView leftIconIV = stv_schoolInfo.getLeftIconIV(); //学校图标
        stv_schoolInfo.setLeftTopString(item.getSchool_name());
        // City and county are joined with no separator, so the location reads as the city directly
        // followed by the county.
        stv_schoolInfo.setLeftBottomString(item.getSchool_city() + item.getSchool_county());
        //使用自定义工具类加载ImageView
        LauImageLoader.loadCircleImage(leftIconIV, ConstantValues.getUserImageUrl(item.getSchool_logo()));

    }
}
