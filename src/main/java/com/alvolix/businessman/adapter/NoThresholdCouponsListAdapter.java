package com.alvolix.businessman.adapter;

import android.content.Context;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.CouponListItemBean;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperTextView;

/**
 * 无门槛券编辑列表：每行一张代金券（金额、有效期、发放数量），点击各项由宿主的子控件点击监听处理
 */
public class NoThresholdCouponsListAdapter extends BaseQuickAdapter<CouponListItemBean, BaseViewHolder> {

    /**
     * When false the rows only show their values: no delete button.
     */
    private final boolean mEditable;

    public NoThresholdCouponsListAdapter(Context context, boolean editable) {
        super(R.layout.item_no_threshold_coupons_list);
        this.mEditable = editable;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListItemBean item) {
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        helper.setText(R.id.tv_couponSerialNumber, "代金券" + (position + 1));
        // The amount is kept in fen and shown in yuan; an empty amount shows the hint.
        String couponAmount = item.getCouponAmount();
        helper.setText(R.id.et_couponAmount, ObjectUtils.isEmpty(couponAmount) ? "" : NavUtils.changeF2Y(couponAmount));

        SuperTextView stvValidPeriod = helper.getView(R.id.stv_validPeriod);
        stvValidPeriod.setRightString(item.getCouponValidity() + "天");

        SuperTextView stvQuantityIssued = helper.getView(R.id.stv_quantityIssued);
        // "-1" stands for an unlimited quantity.
        String couponCount = item.getCouponCount();
        stvQuantityIssued.setRightString("-1".equals(couponCount) ? "不限" : couponCount + "张");

        // The first coupon cannot be removed, so at least one row is always submitted.
        helper.setGone(R.id.iv_delete, mEditable && position > 0);
        helper.addOnClickListener(R.id.et_couponAmount, R.id.stv_validPeriod, R.id.stv_quantityIssued, R.id.iv_delete);
    }
}
