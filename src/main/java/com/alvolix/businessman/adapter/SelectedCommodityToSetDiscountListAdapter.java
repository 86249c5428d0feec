/*
 * Shows each selected goods item in a SuperTextView row: its title as the left text and its main
 * picture in the left icon. Glide loads the picture with center crop and rounded corners, high
 * priority, and a fallback goods image shown both while loading and on failure.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CommodityItemJavaBean;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.utils.imageloader.glidelibrary.GlideRoundTransform;
import com.alvolix.businessman.view.supertextview.SuperTextView;

/**
 * 已选商品定义折扣
 */
public class SelectedCommodityToSetDiscountListAdapter extends BaseQuickAdapter<CommodityItemJavaBean, BaseViewHolder> {

    public SelectedCommodityToSetDiscountListAdapter(Context context) {
        super(R.layout.item_selected_commodity_to_set_discoun);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityItemJavaBean item) {
        SuperTextView stv_item = helper.getView(R.id.stv_item);
        ImageView imageView = stv_item.getLeftIconIV();
        String goodsMainPic = item.getGoodsMainPic();
        // A new options object is built for each bind; the 10 passed to GlideRoundTransform sets
        // the corner rounding.
        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_error_good)
                .error(R.mipmap.ic_error_good)
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(10));
        // Glide is tied to the icon view's context, and the picture path is turned into a full URL
        // by ConstantValues.getUserImageUrl.
        Glide.with(imageView.getContext())
                .load(ConstantValues.getUserImageUrl(goodsMainPic))
                .apply(mRequestOptions)
                .into(imageView);
        stv_item.setLeftString(item.getGoodsTitle());
    }

}
