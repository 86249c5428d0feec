/*
 * Binds each attribute row of a commodity-property editor. Each row gets a serial label built from
 * its adapter position, the attribute's values passed to NavUtils.listToString with a comma
 * separator, and a name field whose non-empty edits are written back into the bound item. Clicks
 * on the choice icon and on both labels are registered as child clicks for the host to handle. Two
 * private helpers can fill a nested label list of property values inside a wrapping flexbox
 * layout.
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
import com.alvolix.businessman.entity.FixedPropertyDataBean;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.view.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;

public class AddCommodityPropertyListAdapter extends BaseQuickAdapter<FixedPropertyDataBean.ListBean, BaseViewHolder> {

    private final Context context;
    private final ArrayList<FixedPropertyDataBean.ListBean> data;

    public AddCommodityPropertyListAdapter(Context context, ArrayList<FixedPropertyDataBean.ListBean> data) {
        super(R.layout.item_add_commodity_property_list);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, FixedPropertyDataBean.ListBean item) {
        // Each bind adds another TextWatcher to the EditText. A reused holder would keep the
        // previous item's watcher and write typed names into that item, so holders here are never
        // recycled.
        helper.setIsRecyclable(false);
        SuperTextView stvSerialNumber = helper.getView(R.id.stv_serialNumber);
        SuperTextView stvPropertyItem = helper.getView(R.id.stv_propertyItem);
        EditText propertyNameEt = helper.getView(R.id.et_propertyName);
        // Positions are zero-based, so the first row reads "属性1" and the third reads "属性3".
        stvSerialNumber.setLeftString("属性" + (helper.getAdapterPosition() + 1));

        ArrayList<String> propertys = item.getPropertys();


        // A null or empty value list clears the right text instead of leaving it unset.
        if (ObjectUtils.isNotEmpty(propertys)) {
            stvPropertyItem.setRightString(NavUtils.listToString(propertys, ","));
        } else {
            stvPropertyItem.setRightString("");
        }

        helper.addOnClickListener(R.id.iv_choice);
        helper.addOnClickListener(R.id.stv_serialNumber);
        helper.addOnClickListener(R.id.stv_propertyItem);
        // NavUtils applies an input-length filter with a cap of 20 to the name field before the
        // watcher is attached.
        NavUtils.setMaxInputLengthFilter(propertyNameEt, 20);
        propertyNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();

                // Empty text is never written back, so clearing the field leaves the item's
                // previous attribute name in place.
                if (ObjectUtils.isNotEmpty(string)) {
                    item.setAttributeName(string);
                }

            }
        });

        // The text is set after the watcher is attached, so the watcher fires once with the item's
        // own name and writes the same value back.
        propertyNameEt.setText(item.getAttributeName());


    }

    /***
     * 属性值
     */
    private void initPropertyItemRlv(RecyclerView propertyItemRlv, List<EditCommodityPropertyListBean.ListBean.PropertyItemListBean> data) {
        // The nested label list wraps its tags using the flexbox manager built below.
        propertyItemRlv.setLayoutManager(getFlexboxLayoutManager());
        FixedPropertyLabelAdapter adapter = new FixedPropertyLabelAdapter("2");
        propertyItemRlv.setAdapter(adapter);
        adapter.setNewData(data);
        // A child click inside a label removes that value from the nested adapter's list at the
        // tapped position.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                adapter.remove(position);
            }
        });

    }

    /***
     * 流式布局
     */
    private FlexboxLayoutManager getFlexboxLayoutManager() {
        // Tags flow left to right, wrap onto new lines when a row is full, and pack toward the
        // start edge.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return flexboxLayoutManager;
    }
}
