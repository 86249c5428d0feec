/*
 * Shows discount-activity commodities in a SelectPowerAdapter list, using the same row layout as
 * the BaseQuickAdapter version. onViewHolderCreate inflates each row into a MyViewHolder that
 * caches its views, and onViewHolderBind takes the bean at the position and has that holder fill
 * the views. Holders here are recycled, so every status and multi-select branch sets the
 * visibility of each view it touches. Rows also show activity stock and an extra /份 after the
 * prices, and an ended activity offers only delete. Delete and setting taps go to a single
 * OnItemChildClickListener along with the bound position.
 */
package com.alvolix.businessman.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.DiscountCommodityListBean;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.imageloader.glidelibrary.GlideRoundTransform;
import com.alvolix.businessman.view.powerrecycle.SelectPowerAdapter;
import com.alvolix.businessman.view.powerrecycle.holder.PowerHolder;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

/**
 * Item data comes from the inherited list field; this class adds binding and a child-click
 * callback on top.
 */
public class DiscountCommodityListV2Adapter extends SelectPowerAdapter<DiscountCommodityListBean.ListBean> {


    /**
     * itemColumnCount and selectable are handed to SelectPowerAdapter, which owns column and
     * selection behaviour.
     */
    public DiscountCommodityListV2Adapter(int itemColumnCount, boolean selectable, String flags) {
        super(itemColumnCount, selectable);
    }

    @Override
    public PowerHolder<DiscountCommodityListBean.ListBean> onViewHolderCreate(ViewGroup viewGroup, int i) {
        PowerHolder powerHolder = null;
        // attachToRoot is false so the RecyclerView adds the view itself while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_commoditylist_for_discount, viewGroup, false);
        // Every row is a MyViewHolder; the cast in onViewHolderBind relies on this.
        powerHolder = new MyViewHolder<>(view);
        return powerHolder;
    }

    @Override
    public void onViewHolderBind(PowerHolder<DiscountCommodityListBean.ListBean> powerHolder, int i) {

        // i is the bind position and must be a valid index into list.
        DiscountCommodityListBean.ListBean listBean = list.get(i);

        ((MyViewHolder) powerHolder).bindDateView(listBean, i);
    }



    /**
     * Looks up the row's views once when the holder is created, so each bind only writes to them.
     */
    private class MyViewHolder<T> extends PowerHolder<T> {

        private final ImageView mIvCommodityPic;
        private final SuperTextView mStvDetailInfo;
        private final LinearLayout mLyOperateView;
        private final ImageView mIvDelete;
        private final RadiusTextView mRtvDiscountStatus;
        private final SuperButton mSbtSetting;
        private final SuperTextView mStvDiscountInformation;
        /**
         * A CheckedTextView whose checked state is set from the bean during bind; nothing in this
         * class writes the selected flag back.
         */
        private final CheckedTextView mCbCheckbox;

        MyViewHolder(View view) {
            super(view);
            mIvCommodityPic = view.findViewById(R.id.iv_commodityPic);
            mStvDetailInfo = view.findViewById(R.id.stv_detailInfo);
            mLyOperateView = view.findViewById(R.id.ly_operateView);
            mIvDelete = view.findViewById(R.id.iv_delete);
            mRtvDiscountStatus = view.findViewById(R.id.rtv_discountStatus);
            mSbtSetting = view.findViewById(R.id.sbt_setting);
            mStvDiscountInformation = view.findViewById(R.id.stv_discountInformation);
            mCbCheckbox = view.findViewById(R.id.cb_checkbox);
        }

        /**
         * 绑定item数据
         */
        void bindDateView(DiscountCommodityListBean.ListBean listBean, int i) {

            // Each bind overwrites every view, because a recycled holder may still show a previous
            // item's values.
            String goodsName = listBean.getGoodsName();
            //活动库存
            int activeInventory = listBean.getActiveInventory();
            //限制库存
            int limitationInventory = listBean.getLimitationInventory();
            //活动状态   0-未开始  1-进行中  2-已结束
            int discountStatus = listBean.getDiscountStatus();
            //折扣
            int discount = listBean.getDiscount();
            //折扣价
            int discountAmount = listBean.getDiscountAmount();
            //原价
            int goodsCostPrice = listBean.getGoodsCostPrice();
            //商品主图
            String goodsMainPic = listBean.getGoodsMainPic();

            //选中状态
            mCbCheckbox.setChecked(listBean.isSelected());

            //实际销量
            int goodsTotalSale = listBean.getGoodsTotalSale();

            //图片加载类
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_error_good)
                    .error(R.mipmap.ic_error_good)
                    .priority(Priority.HIGH)
                    .transform(new GlideRoundTransform(10));
            //加载图片
            Glide.with(mIvCommodityPic.getContext()).load(ConstantValues.getUserImageUrl(goodsMainPic))
                    .apply(options).into(mIvCommodityPic);

            //判断活动状态
            if (discountStatus == 0){
                //未开始
                mRtvDiscountStatus.setText("未开始");
                // Shown again here because a reused holder may have hidden the badge for an
                // in-progress item; status values outside 0 to 2 leave it as last bound.
                mRtvDiscountStatus.setVisibility(View.VISIBLE);
            }else if(discountStatus == 1){
                //进行中
                mRtvDiscountStatus.setVisibility(View.GONE);
            }else if(discountStatus == 2){
                //已结束
                mRtvDiscountStatus.setText("已失效");
                // Same reset as the not-started case.
                mRtvDiscountStatus.setVisibility(View.VISIBLE);
            }

            //活动库存
            if (activeInventory == -1){
                // Activity stock of -1 means no limit and reads 活动库存: 无限库存.
                mStvDetailInfo.setLeftString("活动库存: "+"无限库存");
            }else {
                // Otherwise the number is shown as is, so 50 gives 活动库存: 50.
                mStvDetailInfo.setLeftString("活动库存: "+activeInventory);
            }

            //商品名
            mStvDetailInfo.setLeftTopString(goodsName);

            //活动价 原价  格式 ¥ 25.0   -   ¥25.00
            SpanUtils.with(mStvDetailInfo.getLeftBottomTextView())
                    .append("¥ " + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(discountAmount))))
                    .setForegroundColor(ColorUtils.getColor(R.color.red))
                    .append("   ")
                    .append("¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(goodsCostPrice))))
                    .setForegroundColor(ColorUtils.getColor(R.color.font_gray_dark2_color))
                    .setStrikethrough()
                    .append("/份")
                    .setForegroundColor(ColorUtils.getColor(R.color.font_gray_dark2_color))
                    .create();

            //优惠信息  9.0折  限100份
            if (limitationInventory == -1){
                // A limit of -1 means unlimited and shows 不限量.
                mStvDiscountInformation.setCenterString("不限量");
            }else {
                // Any other limit becomes a count, so 100 gives 限100份; the discount below is
                // suffixed 折起.
                mStvDiscountInformation.setCenterString("限" + limitationInventory + "份");
            }
            //优惠信息 折扣   x折起
            mStvDiscountInformation.setLeftString( NavUtils.changeF2Y(String.valueOf(discount)) + "折起" );

            //判断 开启多选  0关闭  1开启
            int isShowCheckbox = listBean.getIsShowCheckbox();
            // 0 means multi-select off: delete is shown, the checkbox hidden, and the setting
            // button then depends on status.
            if(isShowCheckbox == 0){
                //关闭
                mIvDelete.setVisibility(View.VISIBLE);
                mSbtSetting.setVisibility(View.VISIBLE);
                mCbCheckbox.setVisibility(View.GONE);

                // An ended activity (status 2) keeps only the delete icon; any other status also
                // shows setting.
                if (discountStatus == 2){
                    //活动已结束情况下   只有删除
                    mSbtSetting.setVisibility(View.GONE);
                }else {
                    mSbtSetting.setVisibility(View.VISIBLE);
                }
            }else if(isShowCheckbox == 1){
                //开启
                mIvDelete.setVisibility(View.GONE);
                // 1 means multi-select on: only the checkbox is shown. Other values leave the
                // previous visibility.
                mSbtSetting.setVisibility(View.GONE);
                mCbCheckbox.setVisibility(View.VISIBLE);
            }

            // Listeners are re-created on every bind, so they report the position captured by this
            // bind rather than one from a reused holder.
            mSbtSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until a listener is set.
                    if (listener != null) {
                        // The owner tells delete from setting by the view passed in.
                        listener.onClick(i,v);
                    }
                }
            });
            mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(i,v);
                    }
                }
            });
        }
    }


    /**
     * Callback for the delete and setting taps inside a row.
     */
    public interface OnItemChildClickListener {

        void onClick(int i, View v);

    }

    /**
     * Only one listener is held; each call to the setter replaces it, and null turns reporting
     * off.
     */
    private OnItemChildClickListener listener;

    public void setOnItemChildClickListener(OnItemChildClickListener stockAdapterListener) {
        listener = stockAdapterListener;
    }
}
