/*
 * Binds each merchandise list row: it loads the goods' main picture with rounded corners, shows
 * price, title, add date, stock and sales, and styles the shelf-toggle area. The constructor fixes
 * two values for the whole list. flag decides whether the toggle label follows the list-wide
 * merchandiseStatus, follows each item's own shelves state, or is hidden. Goods with package type
 * 0 take price and stock from the goods info; other goods take them from the item's package list.
 * Taps on the toggle area go to the adapter's item-child click listener, where the caller acts on
 * them.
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
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.MerchandiseListBean;
import com.alvolix.businessman.network.ConstantValues;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.imageloader.glidelibrary.GlideRoundTransform;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.DateUtil;
import com.alvolix.businessman.utils.until.KmUtil;
import com.alvolix.businessman.view.marqueen.AutoMoveTextView;

import java.util.List;

public class MerchandiseListAdapter extends BaseQuickAdapter<MerchandiseListBean.ListBean, BaseViewHolder> {

    /**
     * List-wide shelf status, read only when flag equals ConstantValues.MerchandiseListByStatus; 0
     * makes every row offer the 上架 action.
     */
    private final int merchandiseStatus;
    private final String flag;

    public MerchandiseListAdapter(Context context, int merchandiseStatus, String flag) {
        super(R.layout.item_merchandiselist);
        this.merchandiseStatus = merchandiseStatus;
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchandiseListBean.ListBean item) {
        ImageView iv_merchandisePic = helper.getView(R.id.iv_merchandisePic);
        AutoMoveTextView tv_merchandiseName = helper.getView(R.id.tv_merchandiseName);
        MerchandiseListBean.ListBean.MfoyouGoodsInfoBean goodsInfoBean = item.getMfoyouGoodsInfo();
        // Rows whose goods info is empty get only the click listener at the end; none of their
        // text or image is set.
        if (EmptyUtils.isNotEmpty(goodsInfoBean)) {
            String goodsMainPic = goodsInfoBean.getGoodsMainPic();
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.mipmap.ic_error_good)
                    .error(R.mipmap.ic_error_good)
                    .priority(Priority.HIGH);
            // Radius 10 rounding is added after centerCrop, so the image is cropped first and its
            // corners are rounded afterwards.
            options.transform(new GlideRoundTransform(10));
            Glide.with(iv_merchandisePic.getContext()).load(ConstantValues.getUserImageUrl(goodsMainPic)).apply(options).into(iv_merchandisePic);
            KLog.json(ConstantValues.getUserImageUrl(goodsMainPic));
            int goodsPackageType = goodsInfoBean.getGoodsPackageType();
            String goodsCostPrice;
            if (goodsPackageType == 0) {
                // Cost price is divided by 100 as a float and appended directly, so 1250 gives
                // ¥12.5 and 1200 gives ¥12.0.
                goodsCostPrice = "¥" + goodsInfoBean.getGoodsCostPrice() / 100f;
                helper.setText(R.id.tv_price, goodsCostPrice);
            } else {
                List<MerchandiseListBean.ListBean.PackagesBean> packages = item.getPackages();
                // Only the first package's cost price is shown; with no packages the price text is
                // left as it was.
                if (ObjectUtils.isNotEmpty(packages)) {
                    goodsCostPrice = "¥" + KmUtil.getInstance().getMoney(packages.get(0).getPackageCostPrice());
                    helper.setText(R.id.tv_price, goodsCostPrice);
                }
            }
            helper.setText(R.id.tv_merchandiseName, goodsInfoBean.getGoodsTitle());

            tv_merchandiseName.setText(goodsInfoBean.getGoodsTitle());
            // Marks the title selected, the state Android's marquee ellipsizing needs before the
            // text scrolls.
            tv_merchandiseName.setSelected(true);


            helper.setText(R.id.tv_addTime, DateUtil.timestampSss2DateString(goodsInfoBean.getGoodsGct(),"yyyy-MM-dd"));
            String goodsNumber;
            if (goodsPackageType == 0) {
                int num = goodsInfoBean.getGoodsNumber();
                if(num > 0){
                    goodsNumber = "库存：" + goodsInfoBean.getGoodsNumber();
                }else{
                    goodsNumber = "库存：" + "不限";
                }
            } else {
                // Sums package stock and skips -1 entries, so packages of 5, -1 and 3 give 8. A
                // total of 0, from all -1 or all-zero packages, shows the 不限 label.
                int number = 0;
                List<MerchandiseListBean.ListBean.PackagesBean> packages = item.getPackages();
                for(int p = 0;p < packages.size(); p++){
                    if(packages.get(p).getPackageNumber() == -1){
                        continue;
                    }
                    number = number + packages.get(p).getPackageNumber();
                }
                if(number == 0){
                    goodsNumber = "库存：" + "不限";
                }else{
                    goodsNumber = "库存：" + number;
                }
            }
            helper.setText(R.id.tv_stockAmount, goodsNumber);
            helper.setText(R.id.tv_sellAmount, "销量：" + goodsInfoBean.getGoodsTotalSale());
            // Status mode uses the list-wide status and type mode uses each goods' shelves state.
            // In both, 0 gives the 上架 label with the shape_order_rob_btn background, and any other
            // value gives 下架 with the red background.
            if (flag.equals(ConstantValues.MerchandiseListByStatus)) {
                if (merchandiseStatus == 0) {
                    helper.setText(R.id.tv_operate, "上架");
                    helper.setBackgroundRes(R.id.iv_operate, R.drawable.ic_shop_lower_frames);
                    helper.setBackgroundRes(R.id.ly_operateView, R.drawable.shape_order_rob_btn);
                } else {
                    helper.setText(R.id.tv_operate, "下架");
                    helper.setBackgroundRes(R.id.iv_operate, R.drawable.ic_shop_lower_frame);
                    helper.setBackgroundRes(R.id.ly_operateView, R.drawable.red_btn_bg_red_color);
                }
            } else if (flag.equals(ConstantValues.MerchandiseListByType)) {
                if (goodsInfoBean.getGoodsShelvesState() == 0) {
                    helper.setText(R.id.tv_operate, "上架");
                    helper.setBackgroundRes(R.id.iv_operate, R.drawable.ic_shop_lower_frames);
                    helper.setBackgroundRes(R.id.ly_operateView, R.drawable.shape_order_rob_btn);
                } else {
                    helper.setText(R.id.tv_operate, "下架");
                    helper.setBackgroundRes(R.id.iv_operate, R.drawable.ic_shop_lower_frame);
                    helper.setBackgroundRes(R.id.ly_operateView, R.drawable.red_btn_bg_red_color);
                }
            } else {
                // Any other flag hides the operate area.
                helper.setGone(R.id.ly_operateView, false);
            }
        }
        // Registered for every row, even when goods info is empty, so taps on the operate area
        // reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.ly_operateView);
    }
}
