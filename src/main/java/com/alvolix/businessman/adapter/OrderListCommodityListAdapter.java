/*
 * Binds one goods line of an order into item_merchandise_list: the name with its specification and
 * attribute, the quantity as ×n and the price. A positive discount id shows the discount tag and
 * renders the original price struck through in gray followed by the deal price in black; otherwise
 * the tag is collapsed and only the original price is shown.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.OrderListBean;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;

/**
 * 订单 商品信息列表
 */
public class OrderListCommodityListAdapter extends BaseQuickAdapter<OrderListBean.ListBean.GoodsOrderItmesBean, BaseViewHolder> {

    public OrderListCommodityListAdapter(Context context) {
        super(R.layout.item_merchandise_list);
    }
    @Override
    protected void convert(BaseViewHolder holder, OrderListBean.ListBean.GoodsOrderItmesBean item) {
        // 标记图标
        ImageView discountTag = holder.getView(R.id.iv_discountTag);
        // 商品名字
        TextView orderCommoditynameView = holder.getView(R.id.tv_commodityName);

        // 每一个商品的数量
        TextView quantityView = holder.getView(R.id.tv_quantity);
        // 每一个商品的价格
        TextView orderitemsmoneyView = holder.getView(R.id.tv_price);

        String goodsName = item.getGoodsName();
        String specification = item.getPackageName();

        // Extras are appended only when a specification exists, e.g. Tea with Large and No ice
        // becomes Tea(Large - No ice), with Large alone Tea(Large); an attribute without a
        // specification is dropped.
        String commodityName = goodsName;
        // 如果是单规格 / 多规格 还有 属性 进行 商品名字拼接
        if (EmptyUtils.isNotEmpty(specification)) {
            if (ObjectUtils.isNotEmpty(item.getGoodsAttribute())) {
                commodityName = commodityName + "(" + specification + " - " + item.getGoodsAttribute() + ")";
            } else {
                commodityName = commodityName + "(" + specification + ")";
            }
        }

        // 获取活动的id
        int discountId = item.getDiscountId();
        // A discount id of 0 or below counts as no activity.
        if (ObjectUtils.isNotEmpty(discountId) && discountId > 0) {
            // 有活动价优惠
            discountTag.setVisibility(View.VISIBLE);
            orderCommoditynameView.setText(commodityName);
            KLog.json("商品名称:" + commodityName);
            quantityView.setText("×" + item.getItemNumber());
            // Both prices go through NavUtils.changeF2Y and formattingAmount as strings and get a
            // ¥ prefix; three spaces separate the struck-through original from the deal price.
            String orginalPriceString = "¥" + NavUtils.formattingAmount(NavUtils.changeF2Y("" + item.getGoodsOriginalPrice()));
            String dealPriceString = "¥" + NavUtils.formattingAmount(NavUtils.changeF2Y("" + item.getGoodsDealPrice()));
            SpanUtils.with(orderitemsmoneyView)
                    .append(orginalPriceString)
                    .setForegroundColor(ColorUtils.getColor(R.color.font_gray_dark2_color))
                    .setStrikethrough()// 添加删除线
                    .append("   ").append(dealPriceString)
                    .setForegroundColor(ColorUtils.getColor(R.color.text_black))
                    .create();
        } else {//没有活动价优惠
            // Plain setText here replaces any price spans a discounted line set on this view
            // earlier.
            discountTag.setVisibility(View.GONE);
            orderCommoditynameView.setText(commodityName);
            quantityView.setText("×" + item.getItemNumber());
            String orginalPriceString = "¥" + NavUtils.formattingAmount(NavUtils.changeF2Y("" + item.getGoodsOriginalPrice()));
            orderitemsmoneyView.setText(orginalPriceString);
        }

    }

}
