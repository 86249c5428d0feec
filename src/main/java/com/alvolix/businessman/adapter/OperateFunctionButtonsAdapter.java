/*
 * Shows the shop's function menu as titled groups, each holding its own three-column grid of icon
 * buttons. For every group row, convert sets the title and builds a fresh inner RecyclerView with
 * a grid layout manager and an OperateFunctionButtonsItemAdapter filled with that group's items. A
 * tap on a button first checks the stored shop id. It then opens the screen matched by the
 * button's title text, so the titles in the data must match the switch cases exactly.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.activity.CheckUpBillActivity;
import com.alvolix.businessman.activity.CommodityManageActivity;
import com.alvolix.businessman.activity.ManagementAnalysisActivity;
import com.alvolix.businessman.activity.MarketingActivitiesActivity;
import com.alvolix.businessman.activity.ShopNoticeActivity;
import com.alvolix.businessman.activity.ShopSettingActivity;
import com.alvolix.businessman.entity.OperateFunctionButtons;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;
import com.alvolix.businessman.utils.until.SPUtils;

import java.util.List;

public class OperateFunctionButtonsAdapter extends BaseQuickAdapter<OperateFunctionButtons, BaseViewHolder> {

    /**
     * Kept because the inner grid's layout manager and adapter are created for each bound row.
     */
    private final Context context;

    public OperateFunctionButtonsAdapter(Context context) {
        super(R.layout.item_operate_function_buttons);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateFunctionButtons item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView rlv_operateButtonItem = helper.getView(R.id.rlv_operateButtonItem);
        // The inner list is set up again on every bind, so a recycled row always shows the current
        // group's buttons.
        setupItemRlv(rlv_operateButtonItem, item.getItemList());
    }

    /**
     * A new layout manager, adapter and click listener replace the old ones on each call.
     * setNewData hands the group's item list to the inner adapter.
     */
    private void setupItemRlv(RecyclerView rlv_operateButtonItem, List<OperateFunctionButtons.ItemListBean> personIfgList) {
        rlv_operateButtonItem.setLayoutManager(new GridLayoutManager(context, 3));
        OperateFunctionButtonsItemAdapter adapter = new OperateFunctionButtonsItemAdapter(context);
        rlv_operateButtonItem.setAdapter(adapter);
        adapter.setNewData(personIfgList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The item is read from the inner adapter passed to the callback, so the position
                // refers to the grid, not to the outer group list.
                OperateFunctionButtons.ItemListBean baseBeanss = (OperateFunctionButtons.ItemListBean) adapter.getData().get(position);
                // A stored shop id of "-1000" blocks every button and shows a "re-login" warning,
                // before any screen is opened.
                if ("-1000".equals(SPUtils.getInstance().getStoreId())) {
                    ToastyUtils.showWarnShortToast("店铺信息获取失败,请重新登录!");
                    return;
                }
                // Dispatch is by exact title string, so a title that matches no case does nothing.
                // A null title throws NullPointerException, because Java's string switch calls
                // hashCode on the value.
                switch (baseBeanss.getItemTitle()) {
                    case "商品管理":
                        ActivityUtils.startActivity(CommodityManageActivity.class);
                        break;
                    case "店铺设置":
                        ActivityUtils.startActivity(ShopSettingActivity.class);
                        break;
                    case "店铺公告":
                        ActivityUtils.startActivity(ShopNoticeActivity.class);
                        break;
                    case "营销活动":
                        ActivityUtils.startActivity(MarketingActivitiesActivity.class);
                        break;
                    case "经营分析":
                        ActivityUtils.startActivity(ManagementAnalysisActivity.class);
                        break;
                    case "对账单":
                        ActivityUtils.startActivity(CheckUpBillActivity.class);
                        break;
                }
            }
        });
    }
}
