/*
 * Edits a commodity's properties, one row per property. Each row shows a 属性N label from its
 * position and an editable name. Its option labels sit in a nested, wrapping Flexbox RecyclerView
 * driven by FixedPropertyLabelAdapter. Typing a non-empty name writes it straight to the row's
 * bean, and tapping an option label removes it from the nested list. Add, choose and label taps go
 * to the owner through the child click listener.
 */
package com.alvolix.businessman.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.EditCommodityPropertyListBean;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.util.List;

public class EditCommodityPropertyListAdapter extends BaseQuickAdapter<EditCommodityPropertyListBean.ListBean, BaseViewHolder> {
    /**
     * Used only to build the Flexbox layout manager for each nested list.
     */
    private final Context context;

    public EditCommodityPropertyListAdapter(Context context) {
        super(R.layout.item_edit_commodity_property_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder item, EditCommodityPropertyListBean.ListBean e) {

        // The row is kept out of recycling, so the TextWatcher added below stays tied to this
        // row's bean instead of moving to another item.
        item.setIsRecyclable(false);
        SuperTextView stvSerialNumber = item.getView(R.id.stv_serialNumber);
        EditText etPropertyName = item.getView(R.id.et_propertyName);
        EditText etPropertyItemInput = item.getView(R.id.et_propertyItemInput);
        RecyclerView rlvPropertyItem = item.getView(R.id.rlv_propertyItem);

        // The nested option list is only set up when this list has items.
        List<EditCommodityPropertyListBean.ListBean.PropertyItemListBean> propertyItemList = e.getPropertyItemList();


        //设置序号
        stvSerialNumber.setLeftString("属性"+(item.getAdapterPosition()+1));

        if (ObjectUtils.isNotEmpty(propertyItemList)){
            initPropertyItemRlv(rlvPropertyItem,propertyItemList);
            KLog.json("填充属性选项的列表啊");
        }else {
            KLog.json("子项为空");
        }


        // Add, choose and serial-number taps are passed to the owner's OnItemChildClickListener
        // with the view and position.
        item.addOnClickListener(R.id.iv_add);
        item.addOnClickListener(R.id.iv_choice);

        item.addOnClickListener(R.id.stv_serialNumber);

        // The watcher is added before the text is set, so filling the field below triggers it and
        // writes the same name back to the bean.
        etPropertyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                String newStr = s.toString();
                // Empty text is never stored, so clearing the field keeps the previous name on the
                // bean.
                if (ObjectUtils.isNotEmpty(newStr)){
                    e.setPropertyName(newStr);  //保存新录入的内容
                }
            }
        });

        etPropertyName.setText(e.getPropertyName());
    }

    /**
     * Each bind creates a fresh layout manager and label adapter for the nested list.
     */
    private void initPropertyItemRlv(RecyclerView rlvPropertyItem, List<EditCommodityPropertyListBean.ListBean.PropertyItemListBean> propertyItemList) {

        rlvPropertyItem.setLayoutManager(getFlexboxLayoutManager());
        // Flag "1" gives the labels the theme-coloured background.
        FixedPropertyLabelAdapter fixedPropertyLabelAdapter = new FixedPropertyLabelAdapter("1");
        rlvPropertyItem.setAdapter(fixedPropertyLabelAdapter);

        fixedPropertyLabelAdapter.setNewData(propertyItemList);

        fixedPropertyLabelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A tap on a label removes that option from the nested adapter's data.
                baseQuickAdapter.remove(i);
            }
        });
    }

    /**
     * Labels flow left to right and wrap onto new lines when a line is full.
     */
    private FlexboxLayoutManager getFlexboxLayoutManager() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        //flex_direction   主轴为水平方向，起点在左端。
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //flex_wrap   按正常方向换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //justify_content   项目在主轴上左对齐
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return flexboxLayoutManager;
    }
}
