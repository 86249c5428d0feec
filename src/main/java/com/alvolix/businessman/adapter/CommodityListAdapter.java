/*
 * Binds each CommodityItemBean into an item_commoditylist row. It loads the main picture through
 * Glide and derives a price line and a stock line, using either the goods fields or the package
 * list depending on goods_package_type. It then switches the shelve button, the top button and the
 * checkbox by shelf state and the showoperateButton flag. Checkbox changes are written back into
 * the item, and taps on the top and shelve buttons are left to BaseQuickAdapter's child-click
 * callback.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CommodityItemBean;
import com.alvolix.businessman.entity.GoodsPackageBean;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.imageloader.glidelibrary.GlideRoundTransform;
import com.alvolix.businessman.view.marqueen.AutoMoveTextView;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.util.List;

public class CommodityListAdapter extends BaseQuickAdapter<CommodityItemBean, BaseViewHolder> {

    /**
     * Adapter-level scratch value that every convert call overwrites before reading, so it only
     * ever holds the price of the row being bound.
     */
    private String mCommodityPrice;

    /**
     * The context, int and key arguments are not stored; only the row layout is passed up.
     */
    public CommodityListAdapter(Context context, int i, String key) {
        super(R.layout.item_commoditylist);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommodityItemBean item) {
        //禁止复用
        helper.setIsRecyclable(false);
        ImageView ivCommodityPic = helper.getView(R.id.iv_commodityPic);
        SuperTextView stvDetailInfo = helper.getView(R.id.stv_detailInfo);
        SuperButton sbtToTop = helper.getView(R.id.sbt_toTop);
        SuperButton sbtModifyStatus = helper.getView(R.id.sbt_modifyStatus);
        AutoMoveTextView tvCommodityName = helper.getView(R.id.tv_commodityName);
        CheckBox cbCheckbox = helper.getView(R.id.cb_checkbox);
        // Looks up the same view as sbtModifyStatus, so styling through either variable changes
        // one button.
        SuperButton sbModifyStatus = helper.getView(R.id.sbt_modifyStatus);

        //商品图片
        String userImageUrl = item.getGoods_main_pic();
        // Placeholder and error share one drawable, so a row shows the same image while loading
        // and when the URL fails; GlideRoundTransform(10) rounds the corners.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_error_good)
                .error(R.mipmap.ic_error_good)
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(10));
        // The stored picture path is turned into a full URL by ConstantValues.getUserImageUrl
        // before Glide loads it into this row's image view.
        Glide.with(ivCommodityPic.getContext()).load(ConstantValues.getUserImageUrl(userImageUrl)).apply(options).into(ivCommodityPic);

        int goods_package_type = item.getGoods_package_type();
        // Type 0 takes the goods' own cost price; any other value counts as multi-spec and takes
        // the first package's cost price.
        if (goods_package_type == 0){//单规格
            mCommodityPrice = "¥ " + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(item.getGoods_cost_price())));
        }else{//多规格
            List<GoodsPackageBean> goods_package = item.getGoods_package();
            // With a null or empty package list the price text is blank rather than failing on
            // get(0).
            if (ObjectUtils.isNotEmpty(goods_package)){
                mCommodityPrice = "¥ " + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(goods_package.get(0).getPackage_cost_price())));
            }else {
                mCommodityPrice = "";
            }
        }

        //设置价格
        stvDetailInfo.setLeftString(mCommodityPrice);

        //商品名称
        helper.setText(R.id.tv_commodityName, item.getGoods_title());

        //设置添加时间
        stvDetailInfo.setLeftBottomString("添加: " + item.getGoods_gct());

        // Stays "unlimited" unless a finite count is found; -1 is the marker for unlimited stock.
        String kucun = "库存：不限";
        if (goods_package_type == 0) {
            int goods_number = item.getGoods_number();
            if (goods_number != -1){
                kucun = "库存：" + goods_number;
            }
        }else {
            //封装每个packageNumber的记录总库存数量，然后统计总数
            List<GoodsPackageBean> goods_package = item.getGoods_package();
            // Joins every package count with a trailing comma, e.g. counts 5 and 3 give "5,3,".
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; goods_package.size() > i; ++i){
                stringBuffer.append(goods_package.get(i).getPackage_number() + ",");
            }
            String kc = stringBuffer.toString();
            // If any package reads -1 the whole item keeps the unlimited label instead of a sum.
            if (!kc.contains("-1")){
                //不为-1 则进行统计
                int kucunTotal = 0;
                // "5,3," splits into "5" and "3" because String.split drops the trailing empty
                // piece; the loop sums them to 8, giving "库存：8".
                String[] split = kc.split(",");
                for (int i = 0; i < split.length; i++){//跳过空的片段
                    String s = split[i];
                    if (EmptyUtils.isNotEmpty(s)){
                        kucunTotal += Integer.valueOf(s);
                    }
                }
                kucun = "库存：" + kucunTotal;
            }
        }
        //设置销量
        stvDetailInfo.setLeftTopString("销量：" + item.getGoods_total_sale() + "  " + kucun);

        //显示多选框或者操作按钮
        boolean showoperateButton = item.isShowoperateButton();

        //处理按钮
        if (item.getGoods_shelves_state() == 0){
            // Shelf state 0 gets the put-on-shelf label, the neutral background and dark text; any
            // other state is treated as on shelf.
            sbtModifyStatus.setText("上架");
            helper.setBackgroundRes(R.id.sbt_modifyStatus, R.drawable.shape_order_rob_btn);
            sbModifyStatus.setTextColor(Color.parseColor("#323232"));
            // setGone(id, false) sets GONE, so the top button is never shown for items in state 0.
            helper.setGone(R.id.sbt_toTop,false);

            // In operate mode the shelve button is shown and the checkbox removed; otherwise the
            // reverse.
            if (showoperateButton){
                helper.setGone(R.id.sbt_modifyStatus,true);
                helper.setGone(R.id.cb_checkbox,false);
            }else {
                helper.setGone(R.id.sbt_modifyStatus,false);
                helper.setGone(R.id.cb_checkbox,true);
            }

        }else{
            sbtModifyStatus.setText("下架");
            helper.setBackgroundRes(R.id.sbt_modifyStatus, R.drawable.red_btn_bg_red_color);
            sbModifyStatus.setTextColor(Color.WHITE);
            // This INVISIBLE setting is always replaced by the setGone calls in both branches
            // below.
            helper.setVisible(R.id.sbt_toTop,false);
            if (showoperateButton){
                helper.setGone(R.id.cb_checkbox,false);
                helper.setGone(R.id.sbt_toTop,true);
                helper.setGone(R.id.sbt_modifyStatus,true);
            }else {
                helper.setGone(R.id.cb_checkbox,true);
                helper.setGone(R.id.sbt_toTop,false);
                helper.setGone(R.id.sbt_modifyStatus,false);
            }
        }

        //复选框选中状态
        cbCheckbox.setChecked(item.isCheckboxIsChecked());

        // Attached after the checked state is restored, so restoring does not run this row's
        // listener.
        cbCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the choice on the item, so rebinding the row restores the same checked
                // state.
                item.setCheckboxIsChecked(isChecked);
            }
        });

        //置顶
        helper.addOnClickListener(R.id.sbt_toTop);
        //上下架
        helper.addOnClickListener(R.id.sbt_modifyStatus);

    }
}
