/*
 * Lists product attributes for editing. Each row shows a numbered caption, the attribute name with
 * a red asterisk, and its option strings as wrapping labels in a nested RecyclerView. On every
 * bind the options are turned into PropertyItemListBean objects that carry only the name, and they
 * are shown through a new FixedPropertyLabelAdapter with a flex layout. Clicks on the caption and
 * the name go to the adapter's child-click listener.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.EditCommodityPropertyListBean;
import com.alvolix.businessman.entity.FixedPropertyDataBean;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品属性设置(列表)的适配器
 */
public class CommodityAttributeSettingListAdapter extends BaseQuickAdapter<FixedPropertyDataBean.ListBean, BaseViewHolder> {
    /**
     * Passed to every FixedPropertyLabelAdapter; nothing in this class changes it.
     */
    private String attributeOptionsColorFlag = "1";
    private final Context context;
    private final ArrayList<FixedPropertyDataBean.ListBean> data;


    public CommodityAttributeSettingListAdapter(Context context, ArrayList<FixedPropertyDataBean.ListBean> data) {
        super(R.layout.item_commodity_attribute_setting_list);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, FixedPropertyDataBean.ListBean bean) {
        // Holders are kept out of recycling. Without this, a row for an attribute with no options
        // could reuse a holder whose nested list was filled for another attribute, because that
        // list is only set when options exist.
        holder.setIsRecyclable(false);

        SuperTextView stvSerialNumber = holder.getView(R.id.stv_serialNumber);
        SuperTextView stvAttributeName = holder.getView(R.id.stv_attributeName);

        int adapterPosition = holder.getAdapterPosition();//可以得到该项在data里面的位置
        stvSerialNumber.setLeftString("属性" + (adapterPosition + 1)); //显示:属性1（2，3，4...）!
        // 获取用户输入的新的属性名称!
        stvAttributeName.setCenterString(bean.getAttributeName());

        // The left label becomes "attribute name" in black followed by a red asterisk, built as
        // spans on the left TextView.
        SpanUtils.with(stvAttributeName.getLeftTextView())
                .append("属性名称").setForegroundColor(ColorUtils.getColor(R.color.text_black))
                .append("   *").setForegroundColor(ColorUtils.getColor(R.color.text_moneyred))
                .create();
        //使用了RecylerView套RecylerView


        ArrayList<String> propertys = bean.getPropertys();
        // Each option string becomes a PropertyItemListBean with only its item name set, and the
        // options keep their order.
        if (ObjectUtils.isNotEmpty(propertys)) {
            List<EditCommodityPropertyListBean.ListBean.PropertyItemListBean> list = new ArrayList<>();

            RecyclerView attributeOptionsRecyclerView = holder.getView(R.id.rlv_attributeOptions);

            for (int i = 0; i < propertys.size(); i++) {
                String s = propertys.get(i);
                EditCommodityPropertyListBean.ListBean.PropertyItemListBean propertyItemBean = new EditCommodityPropertyListBean.ListBean.PropertyItemListBean();
                propertyItemBean.setPropertyItemName(s);
                list.add(propertyItemBean);
            }

            initPropertyItemRlv(attributeOptionsRecyclerView, list);
        }
        /*添加子控件事件监听*/
        holder.addOnClickListener(R.id.stv_serialNumber);
        holder.addOnClickListener(R.id.stv_attributeName);

    }

    /**
     * A fresh layout manager and label adapter are made per bind, and the data is set after the
     * adapter is attached.
     */
    private void initPropertyItemRlv(RecyclerView recyclerView, List<EditCommodityPropertyListBean.ListBean.PropertyItemListBean> data) {
        FlexboxLayoutManager flexboxLayoutManager = getFlexboxLayoutManager();
        recyclerView.setLayoutManager(flexboxLayoutManager);
        FixedPropertyLabelAdapter fixedPropertyLabelAdapter = new FixedPropertyLabelAdapter(attributeOptionsColorFlag);
        recyclerView.setAdapter(fixedPropertyLabelAdapter);
        fixedPropertyLabelAdapter.setNewData(data);
    }

    private FlexboxLayoutManager getFlexboxLayoutManager() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        // 设置主轴方向.让Item中的元素从左向右依次排列
        manager.setFlexDirection(FlexDirection.ROW);
        // 设置换行,让每个Item都可以到下一行.
        manager.setFlexWrap(FlexWrap.WRAP);
        // Labels start at the left edge of each line instead of being spread across it.
        manager.setJustifyContent(JustifyContent.FLEX_START);
        return manager;
    }


}
