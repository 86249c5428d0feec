/*
 * Shows a commodity's property items as a mixed list: type 1 rows are existing item labels and
 * type 2 rows hold a text box for a new item. Pressing Done checks the typed name against every
 * current item name. If the name is new, it is wrapped in a type 1 bean and posted as an
 * InputPropertyLabelEvent, so the event's receiver decides how the list changes. The input box is
 * hidden once the list holds more than seven entries.
 */
package com.alvolix.businessman.adapter;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.aries.ui.view.radius.RadiusEditText;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolix.businessman.R;
import com.alvolix.businessman.entity.EditCommodityPropertyListBean;
import com.alvolix.businessman.entity.eventbus.InputPropertyLabelEvent;
import com.alvolix.businessman.utils.EmptyUtils;
import com.alvolix.businessman.utils.NavUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.toastyutils.ToastyUtils;

import java.util.List;

public class InputPropertyLabelAdapter extends BaseMultiItemQuickAdapter<EditCommodityPropertyListBean.ListBean.PropertyItemListBean, BaseViewHolder> {
    /**
     * 编辑商品属性   手动输入属性   数量限制
     */
    private static final int LIMITED_QUANTITY = 7;

    /**
     * This is the same list handed to the super constructor. Size checks and duplicate scans
     * therefore see the adapter's current items, and those include the input row itself.
     */
    private final List<EditCommodityPropertyListBean.ListBean.PropertyItemListBean> data;

    public InputPropertyLabelAdapter(List<EditCommodityPropertyListBean.ListBean.PropertyItemListBean> data) {
        super(data);
        this.data = data;
        // These numbers must match each bean's item type. Beans created on Done below use 1, so
        // they render as labels.
        addItemType(1, R.layout.item_property_item);
        addItemType(2, R.layout.item_property_input);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditCommodityPropertyListBean.ListBean.PropertyItemListBean item) {
        // The listener is registered for both row types, so the host's child-click handler
        // receives ly_item clicks from labels and from the input row alike.
        helper.addOnClickListener(R.id.ly_item); // 属性项 x 按钮
        switch (helper.getItemViewType()) {
            case 1: // 属性项
                helper.setText(R.id.tv_propertyItemName, item.getPropertyItemName());
                break;
            case 2: // 输入框
                RadiusEditText et_input = helper.getView(R.id.et_input);
                // Caps typed input at 12 characters.
                NavUtils.setMaxInputLengthFilter(et_input,12);
                // The count includes the input row. Seven labels plus the input row gives 8, which
                // hides the box. Six labels plus the input row gives 7, which keeps it.
                if (data.size() > LIMITED_QUANTITY) {  // 超出数量 不显示输入框
                    et_input.setVisibility(View.GONE);
                    et_input.setEnabled(false);
                    KLog.json("超出数量啦");
                    // The input is disabled and hidden here, so the keyboard is also dismissed in
                    // case it was open for this box.
                    KeyboardUtils.hideSoftInput(et_input);
                } else {
                    et_input.setVisibility(View.VISIBLE);
                    et_input.setEnabled(true);
                    KeyboardUtils.showSoftInput(et_input);
                    // A new listener replaces the old one on every bind, so it always reads the
                    // current et_input and data.
                    et_input.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                        // The size is checked again at key-press time because the list may have
                        // grown since this row was bound.
                        if (actionId == EditorInfo.IME_ACTION_DONE && data.size() <= LIMITED_QUANTITY) { // 在 EditText 中按下 完成 执行
                            String inputText = et_input.getText().toString();
                            boolean isExist = false; // 不存在
                            if (EmptyUtils.isNotEmpty(inputText)) { // 输入框内容不为空
                                for (int i = 0; i < data.size(); i++) { // 判断该商品属性是否存在
                                    EditCommodityPropertyListBean.ListBean.PropertyItemListBean bean = data.get(i);
                                    // Duplicates are found by exact name equality over every entry
                                    // in data. Finding one stops the scan.
                                    if (bean.getPropertyItemName().equals(inputText)) {
                                        isExist = true;
                                        break;
                                    }
                                }
                                if (isExist) { // 已经存在不允许添加
                                    ToastyUtils.showWarnShortToast("已存在该属性选项!");
                                } else { // 不存在允许添加
                                    EditCommodityPropertyListBean.ListBean.PropertyItemListBean propertyItemListBean = new EditCommodityPropertyListBean.ListBean.PropertyItemListBean();
                                    propertyItemListBean.setPropertyItemName(inputText);
                                    propertyItemListBean.setItemType(1);
                                    InputPropertyLabelEvent inputPropertyLabelEvent = new InputPropertyLabelEvent();
                                    inputPropertyLabelEvent.setPropertyItemListBean(propertyItemListBean);
                                    // The list is not changed here; the new label only reaches the
                                    // list through whoever handles this event.
                                    inputPropertyLabelEvent.post();
                                    // Clearing the box after posting keeps the same name from
                                    // being sent twice by pressing Done again.
                                    et_input.setText("");
                                }
                            }
                        }
                        // Returning false leaves the action unconsumed, so the editor's default
                        // Done handling still runs.
                        return false;
                    });
                }
                break;
        }
    }
}
