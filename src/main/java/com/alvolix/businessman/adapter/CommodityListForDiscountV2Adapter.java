/*
 * Shows the discount goods list through SelectPowerAdapter, which receives the checkbox view id
 * and a checkable flag. Each row is inflated into a MyViewHolder, and onViewHolderBind hands it
 * the bean at that position. bindDateView loads the picture and ticks the CheckedTextView from
 * bean.isSelected(). It fills in price and stock the same way as the other discount adapter. On
 * every bind it then copies isSelected into isSelectedToDiscount, with 0 for selected and 1 for
 * not, and saves the bean by goodsId. Persistence therefore follows binding rather than a checkbox
 * listener.
 */
package com.alvolix.businessman.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CommodityItemJavaBean;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.imageloader.glidelibrary.GlideRoundTransform;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.powerrecycle.SelectPowerAdapter;
import com.alvolix.businessman.view.powerrecycle.holder.PowerHolder;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.util.List;

public class CommodityListForDiscountV2Adapter extends SelectPowerAdapter<CommodityItemJavaBean> {
    /**
     * Holds whatever callback was last passed to setOnItemChildClickListener; null until then.
     */
    private OnItemChildClickListener listener;
    /**
     * checkBoxId and isCheckedable are forwarded unchanged to SelectPowerAdapter.
     */
    public CommodityListForDiscountV2Adapter(int checkBoxId, boolean isCheckedable) {
        super(checkBoxId, isCheckedable);
    }

    @Override
    public PowerHolder<CommodityItemJavaBean> onViewHolderCreate(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row use the RecyclerView's
        // layout params without being added twice.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_choice_commoditylist_for_discount, parent, false);
        return new MyViewHolder<>(view);
    }

    @Override
    public void onViewHolderBind(PowerHolder<CommodityItemJavaBean> holder, int position) {
        // list is the adapter's data list and position indexes it directly.
        CommodityItemJavaBean powerBean = list.get(position);
        // The cast holds because onViewHolderCreate only ever returns MyViewHolder.
        MyViewHolder<CommodityItemJavaBean> holder1 = (MyViewHolder<CommodityItemJavaBean>) holder;
        holder1.bindDateView(powerBean, position);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener){
        this.listener = listener;
    }

    /**
     * Callback type taking the row position and the view that was tapped.
     */
    public interface OnItemChildClickListener{
        void onClick(int position, View view);
    }

    /**
     * Inner class that caches the row's three views once, at construction.
     */
    private class MyViewHolder<T> extends PowerHolder<T> {
        private final ImageView mIvCommodityPic;
        private final SuperTextView mStvDetailInfo;
        private final CheckedTextView mCbCheckbox;
        /**
         * Per-holder price text, starting empty and rewritten in full by each bindDateView call.
         */
        private String mCommodityPrice = "";
        MyViewHolder(View itemView) {
            super(itemView);
            mIvCommodityPic = itemView.findViewById(R.id.iv_commodityPic);
            mStvDetailInfo = itemView.findViewById(R.id.stv_detailInfo);
            mCbCheckbox = itemView.findViewById(R.id.cb_checkbox);
        }

        void bindDateView(CommodityItemJavaBean bean, final int position) {
            //商品图片
            String userImageUrl = bean.getGoodsMainPic();
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_error_good)
                    .error(R.mipmap.ic_error_good)
                    .priority(Priority.HIGH)
                    .transform(new GlideRoundTransform(10));
            Glide.with(mIvCommodityPic.getContext())
                    .load(ConstantValues.getUserImageUrl(userImageUrl))
                    .apply(options)
                    .into(mIvCommodityPic);

            //为CheckedTextView设置选中状态
            mCbCheckbox.setChecked(bean.isSelected());

            List<CommodityItemJavaBean.PackagesBean> packages = bean.getPackages();
            String kucun = "库存：不限";
            // Non-empty packages mean multi-spec: the price is taken from the first package, and
            // the counts are summed unless any count is -1.
            if (ObjectUtils.isNotEmpty(packages)) {//多规格
                mCommodityPrice = "¥ " + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(packages.get(0).getPackageCostPrice())));

                //封装每个packageNumber的记录总库存数量，然后统计总数
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; packages.size() > i; ++i){
                    stringBuffer.append(packages.get(i).getPackageNumber() + ",");
                }
                String kc = stringBuffer.toString();
                if (!kc.contains("-1")){
                    //不为-1 则进行统计
                    int kucunTotal = 0;
                    // "4,6," splits into "4" and "6", which sum to 10; empty pieces are skipped.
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
                // Single-spec rows show the goods cost price, and the stock unless it is -1.
                mCommodityPrice = "¥ " + NavUtils.formattingAmount(NavUtils.changeF2Y(String.valueOf(bean.getGoodsCostPrice())));
                int goods_number = bean.getGoodsNumber();
                if (goods_number != -1){
                    kucun = "库存：" + goods_number;
                }
            }

            mStvDetailInfo.setLeftBottomString(mCommodityPrice);
            mStvDetailInfo.setLeftTopString(bean.getGoodsTitle());
            mStvDetailInfo.setLeftString("销量：" + bean.getGoodsTotalSale() + "  " + kucun);

            // Maps selection onto the stored flag: unselected gives 1 and selected gives 0.
            if (bean.isSelected() == false){
                bean.setIsSelectedToDiscount(1);
            }else {
                bean.setIsSelectedToDiscount(0);
            }

            //如果当前商品是多规格的需要替换掉packages
            List<CommodityItemJavaBean.PackagesBean> packages1 = bean.getPackages();
            // Multi-spec packages are turned into a JSON string in packagesStr before the save.
            if (ObjectUtils.isNotEmpty(packages1)){
                bean.setPackagesStr(new Gson().toJson(packages1));
            }
            String otherCodeNum = String.valueOf(bean.getGoodsId());
            // Runs on every bind, so each row that scrolls into view is written to storage again
            // under its goodsId.
            boolean saveOrUpdate = bean.saveOrUpdate("goodsId=?", otherCodeNum);
            KLog.json("数据保存成功!" + bean.getGoodsTitle() + "    " + saveOrUpdate);

        }
    }
}
