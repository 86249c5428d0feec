/*
 * Binds commodity list rows: it loads the rounded main picture, writes price, add time, sales and
 * stock into one SuperTextView, and styles the shelf-status button. As in MerchandiseListAdapter,
 * price and stock come from the goods info when package type is 0 and from the item's packages
 * otherwise. Here the status button always follows each item's own shelves state. Taps on the
 * to-top and status buttons go to the adapter's item-child click listener for the caller to act
 * on.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.MerchandiseListBean;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.imageloader.glidelibrary.GlideRoundTransform;
import com.alvolix.businessman.view.marqueen.AutoMoveTextView;
import com.alvolix.businessman.view.supertextview.SuperButton;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.util.List;

public class OldCommodityListAdapter extends BaseQuickAdapter<MerchandiseListBean.ListBean, BaseViewHolder> {

    private final int merchandiseStatus;
    private final String flag;
    private final Context context;
    /**
     * Held as a field and cleared at the start of each bind, so when neither price branch assigns
     * it the row shows an empty price.
     */
    private String mCommodityPrice;

    public OldCommodityListAdapter(Context context, int merchandiseStatus, String flag) {
        super(R.layout.item_commoditylist);
        this.merchandiseStatus = merchandiseStatus;
        this.flag = flag;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchandiseListBean.ListBean item) {
        ImageView iv_commodityPic = helper.getView(R.id.iv_commodityPic);
        SuperTextView stv_detailInfo = helper.getView(R.id.stv_detailInfo);
        SuperButton sbt_toTop = helper.getView(R.id.sbt_toTop);
        SuperButton sbt_modifyStatus = helper.getView(R.id.sbt_modifyStatus);
        AutoMoveTextView tv_commodityName = helper.getView(R.id.tv_commodityName);
        CheckBox cb_checkbox = helper.getView(R.id.cb_checkbox);
        // Looks up the same sbt_modifyStatus view as the reference above; the status branch sets
        // its text through one reference and its color through the other.
        SuperButton operate_status = helper.getView(R.id.sbt_modifyStatus);
        MerchandiseListBean.ListBean.MfoyouGoodsInfoBean goodsInfoBean = item.getMfoyouGoodsInfo();
        // When goods info is empty nothing is bound and no click listeners are added, so the row's
        // buttons report no child clicks.
        if (ObjectUtils.isNotEmpty(goodsInfoBean)) {
            String goodsMainPic = goodsInfoBean.getGoodsMainPic();
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.mipmap.ic_error_good)
                    .error(R.mipmap.ic_error_good)
                    .priority(Priority.HIGH);
            options.transform(new GlideRoundTransform(10));
            Glide.with(iv_commodityPic.getContext()).load(ConstantValues.getUserImageUrl(goodsMainPic)).apply(options).into(iv_commodityPic);
            int goodsPackageType = goodsInfoBean.getGoodsPackageType();
            mCommodityPrice = "";
            if (goodsPackageType == 0) {
                // Cost price is passed as a string through NavUtils.changeF2Y and then
                // formattingAmount, with a space after the currency sign.
                mCommodityPrice = "¥ " + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(goodsInfoBean.getGoodsCostPrice())));
            } else {
                List<MerchandiseListBean.ListBean.PackagesBean> packages = item.getPackages();
                // Only the first package's price is used; an empty list keeps the cleared price.
                if (ObjectUtils.isNotEmpty(packages)) {
                    mCommodityPrice = "¥ " + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(packages.get(0).getPackageCostPrice())));
                }
            }
            stv_detailInfo.setLeftString(mCommodityPrice);
            helper.setText(R.id.tv_commodityName, goodsInfoBean.getGoodsTitle());
            // goodsGct is appended as the raw value, without the date formatting used in
            // MerchandiseListAdapter.
            stv_detailInfo.setLeftBottomString("添加: " + goodsInfoBean.getGoodsGct());
            // Starts at the 不限 label and is replaced only by a positive count or a nonzero package
            // total.
            String goodsNumber = "库存：" + "不限";
            if (goodsPackageType == 0) {
                int num = goodsInfoBean.getGoodsNumber();
                if (num > 0) {
                    goodsNumber = "库存：" + goodsInfoBean.getGoodsNumber();
                }
            } else {
                int number = 0;
                List<MerchandiseListBean.ListBean.PackagesBean> packages = item.getPackages();
                // The null check lets items without a package list fall through with a total of 0.
                // Entries of -1 are skipped, so packages of 4, -1 and 6 give 10.
                for (int p = 0; packages != null && p < packages.size(); p++) {
                    if (packages.get(p).getPackageNumber() == -1) {
                        continue;
                    }
                    number = number + packages.get(p).getPackageNumber();
                }
                if (number != 0) {
                    goodsNumber = "库存：" + number;
                }
            }
            // Sales and stock share the top-left line, separated by two spaces.
            stv_detailInfo.setLeftTopString("销量：" + goodsInfoBean.getGoodsTotalSale() + "  " + goodsNumber);


            // State 0 gives the 上架 label on shape_order_rob_btn with dark #323232 text; any other
            // state gives 下架 on the red background with white text.
            if (goodsInfoBean.getGoodsShelvesState() == 0) {
                sbt_modifyStatus.setText("上架");
                helper.setBackgroundRes(R.id.sbt_modifyStatus, R.drawable.shape_order_rob_btn);
                operate_status.setTextColor(Color.parseColor("#323232"));
            } else {
                sbt_modifyStatus.setText("下架");
                helper.setBackgroundRes(R.id.sbt_modifyStatus, R.drawable.red_btn_bg_red_color);
                operate_status.setTextColor(Color.WHITE);
            }
            helper.addOnClickListener(R.id.sbt_toTop);
            helper.addOnClickListener(R.id.sbt_modifyStatus);
        }
    }
}
