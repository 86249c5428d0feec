/*
 * Binds one discount-activity commodity per row. Each row loads the main picture with Glide and
 * shows a status badge, the name and sales, the discounted price in red beside the struck-through
 * original, a quantity limit and the discount. The bean's isShowCheckbox value switches the row
 * between delete/setting buttons and a selection checkbox. The bean's selected flag both fills the
 * checkbox and receives its changes. Unchecking posts a DiscountRelatedEvent, and delete and
 * setting taps reach the owner through the adapter's child click listener.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.DiscountCommodityListBean;
import com.alvolix.businessman.entity.eventbus.DiscountRelatedEvent;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.imageloader.glidelibrary.GlideRoundTransform;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

public class DiscountCommodityListAdapter extends BaseQuickAdapter<DiscountCommodityListBean.ListBean, BaseViewHolder> {




    public DiscountCommodityListAdapter(Context context) {
        super(R.layout.item_commoditylist_for_discount);

    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountCommodityListBean.ListBean e) {

        // The row is kept out of recycling, so a status badge hidden for an in-progress item below
        // never shows up on another item; the 0 and 2 branches set only the text, not the
        // visibility.
        helper.setIsRecyclable(false);

        ImageView ivCommodityPic = helper.getView(R.id.iv_commodityPic);
        SuperTextView stvDetailInfo = helper.getView(R.id.stv_detailInfo);
        LinearLayout lyOperateView = helper.getView(R.id.ly_operateView);
        ImageView ivDelete = helper.getView(R.id.iv_delete);
        RadiusTextView rtvDiscountStatus = helper.getView(R.id.rtv_discountStatus);
        SuperButton sbtSetting = helper.getView(R.id.sbt_setting);
        SuperTextView stvDiscountInformation = helper.getView(R.id.stv_discountInformation);

        // Prices and the discount are integers on the bean; each goes through NavUtils.changeF2Y
        // before display, and the two prices also through formattingAmount.
        String goodsName = e.getGoodsName();

        //活动库存
        int activeInventory = e.getActiveInventory();
        //限制库存
        int limitationInventory = e.getLimitationInventory();
        //活动状态   0-未开始  1-进行中  2-已结束
        int discountStatus = e.getDiscountStatus();
        //折扣
        int discount = e.getDiscount();
        //折扣价
        int discountAmount = e.getDiscountAmount();
        //原价
        int goodsCostPrice = e.getGoodsCostPrice();
        //商品主图
        String goodsMainPic = e.getGoodsMainPic();
        //实际销量
        int goodsTotalSale = e.getGoodsTotalSale();


        //图片加载类
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_error_good)
                .error(R.mipmap.ic_error_good)
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(10));
        //加载图片
        Glide.with(ivCommodityPic.getContext()).load(ConstantValues.getUserImageUrl(goodsMainPic))
                .apply(options).into(ivCommodityPic);

        //判断活动状态
        if (discountStatus == 0) {
            //未开始
            rtvDiscountStatus.setText("未开始");
        } else if (discountStatus == 1) {
            //进行中
            rtvDiscountStatus.setVisibility(View.GONE);
        } else if (discountStatus == 2) {
            //已结束
            rtvDiscountStatus.setText("已失效");
        }

        //商品名和销量
        stvDetailInfo.setLeftTopString(goodsName)
                .setLeftString("销量: " + goodsTotalSale);

        //活动价 原价  格式 ¥ 25.0   -   ¥25.00
        SpanUtils.with(stvDetailInfo.getLeftBottomTextView())
                .append("¥ " + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(discountAmount))))
                .setForegroundColor(ColorUtils.getColor(R.color.red))
                .append("   ")
                .append("¥" + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(goodsCostPrice))))
                .setForegroundColor(ColorUtils.getColor(R.color.font_gray_dark2_color))
                .setStrikethrough()
                .create();

        //优惠信息  9.0折  限100份
        if (limitationInventory == -1) {
            // A limit of -1 means unlimited and shows 不限量; any other value is shown as a count, so
            // 100 gives 限100份.
            stvDiscountInformation.setCenterString("不限量");
        } else {
            stvDiscountInformation.setCenterString("限" + limitationInventory + "份");
        }

        //优惠信息 折扣
        stvDiscountInformation.setLeftString(NavUtils.changeF2Y(String.valueOf(discount)) + "折");

        //判断 开启多选  0关闭  1开启
        int isShowCheckbox = e.getIsShowCheckbox();
        // With 0 (multi-select off) delete and setting are shown and the checkbox hidden, and with
        // 1 it is the reverse; setGone's second argument is the visible flag. Any other value
        // leaves the layout's own visibility.
        if(isShowCheckbox == 0){
            //关闭
            helper.setGone(R.id.iv_delete, true);
            helper.setGone(R.id.sbt_setting, true);
            helper.setGone(R.id.cb_checkbox, false);
        }else if(isShowCheckbox == 1){
            //开启
            helper.setGone(R.id.iv_delete, false);
            helper.setGone(R.id.sbt_setting, false);
            helper.setGone(R.id.cb_checkbox, true);
        }

        //多选按钮
        CheckBox cbCheckbox = helper.getView(R.id.cb_checkbox);

        // The box is restored from the bean before this bind attaches its listener, so the restore
        // is not handled as a user change by that listener.
        cbCheckbox.setChecked(e.isSelected());     //解决Item监听错乱

        //记录选中状态
        cbCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only unchecking posts the refresh event (flag "2"); checking posts nothing. The
            // event goes out before the bean's flag is updated below.
            if(!isChecked){
                //取消选中时通知页面刷新
                DiscountRelatedEvent event = new DiscountRelatedEvent();
                event.setFlag("2");
                event.setMessage("刷新折扣活动页面");
                event.post();
            }

            // The bean keeps the choice, and the next bind restores the box from it.
            e.setSelected(isChecked);
        });


        // Delete and setting taps are passed to whatever OnItemChildClickListener the owner sets
        // on this adapter, with the view and position.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.sbt_setting);
    }
}
