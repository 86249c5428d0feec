/*
 * Binds CommodityItemJavaBean rows for choosing goods to discount. Price and stock come from the
 * package list when it is non-empty, else from the goods fields. The checkbox inside the
 * SuperTextView mirrors isSelectedToDiscount, where 0 means chosen. Each toggle updates that flag
 * and writes the bean straight to storage with saveOrUpdate, keyed by goodsId.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CommodityItemJavaBean;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.imageloader.glidelibrary.GlideRoundTransform;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.util.List;

public class CommodityListForDiscountAdapter extends BaseQuickAdapter<CommodityItemJavaBean, BaseViewHolder> {
    private final Context context;
    /**
     * Overwritten on every bind before use; it carries no state between rows.
     */
    private String mCommodityPrice;

    public CommodityListForDiscountAdapter(Context context) {
        super(R.layout.item_choice_commoditylist_for_discount);
        //选择商品时
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final CommodityItemJavaBean bean) {
        //禁止复用
        helper.setIsRecyclable(false);
        final ImageView ivCommodityPic = helper.getView(R.id.iv_commodityPic);
        final SuperTextView stvDetailInfo = helper.getView(R.id.stv_detailInfo);

        //商品图片
        String userImageUrl = bean.getGoodsMainPic();
        // Same picture options as the other commodity lists: rounded corners, and one drawable
        // shown both while loading and on failure.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_error_good)
                .error(R.mipmap.ic_error_good)
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(10));
        Glide.with(ivCommodityPic.getContext()).load(ConstantValues.getUserImageUrl(userImageUrl)).apply(options).into(ivCommodityPic);

        List<CommodityItemJavaBean.PackagesBean> packages = bean.getPackages();
        String kucun = "库存：不限";
        // Multi-spec is decided by a non-empty package list, not by a type field; the displayed
        // price is the first package's cost price.
        if (ObjectUtils.isNotEmpty(packages)) {//多规格
            mCommodityPrice = "¥ " + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(packages.get(0).getPackageCostPrice())));

            //封装每个packageNumber的记录总库存数量，然后统计总数
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; packages.size() > i; ++i){
                stringBuffer.append(packages.get(i).getPackageNumber() + ",");
            }
            String kc = stringBuffer.toString();
            // Any package count of -1 leaves the label as unlimited; otherwise counts such as
            // "2,7," add up to 9.
            if (!kc.contains("-1")){
                //不为-1 则进行统计
                int kucunTotal = 0;
                String[] split = kc.split(",");
                for (int i = 0; i < split.length; i++){//跳过空的片段
                    String s = split[i];
                    if (EmptyUtils.isNotEmpty(s)){
                        kucunTotal += Integer.valueOf(s);
                    }
                }
                kucun = "库存：" + kucunTotal;
            }
        }else{//单规格
            // Single-spec path: the goods cost price is shown, and the stock count unless it is
            // -1.
            mCommodityPrice = "¥ " + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(bean.getGoodsCostPrice())));
            int goods_number = bean.getGoodsNumber();
            if (goods_number != -1){
                 kucun = "库存：" + goods_number;
            }
        }

        //设置价格
        stvDetailInfo.setLeftBottomString(mCommodityPrice);

        //商品名称
        stvDetailInfo.setLeftTopString(bean.getGoodsTitle());

        //设置销量和库存
        stvDetailInfo.setLeftString("销量：" + bean.getGoodsTotalSale() + "  " + kucun);

        //判断是否选中参与打折的商品
        if (bean.getIsSelectedToDiscount() == 0){//0代表选中
            // Only the value 0 checks the box; every other value shows it unchecked.
            stvDetailInfo.setCbChecked(true);
        }else{
            stvDetailInfo.setCbChecked(false);
        }

        //设置右侧的复选框
        stvDetailInfo.setCheckBoxCheckedChangeListener((buttonView, isChecked) -> {
            // Keeps the same encoding as the display: checked stores 0, unchecked stores 1.
            if (isChecked) {
                bean.setIsSelectedToDiscount(0);
            } else {
                bean.setIsSelectedToDiscount(1);
            }
            //如果当前商品是多规格的需要替换掉packages
            List<CommodityItemJavaBean.PackagesBean> packages1 = bean.getPackages();
            if (ObjectUtils.isNotEmpty(packages1)){
                // Package data is stored as a Gson JSON string in packagesStr before saving.
                bean.setPackagesStr(new Gson().toJson(packages1));
            }
            String otherCodeNum = String.valueOf(bean.getGoodsId());

            // The condition "goodsId=?" with this goods id decides which stored record
            // saveOrUpdate matches; the returned flag is only logged.
            boolean saveOrUpdate = bean.saveOrUpdate("goodsId=?", otherCodeNum);
            KLog.json("数据保存成功!" + saveOrUpdate);
        });

    }
}
