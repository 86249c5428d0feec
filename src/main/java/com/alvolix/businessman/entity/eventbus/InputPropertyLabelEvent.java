package com.alvolix.businessman.entity.eventbus;

import com.alvolix.businessman.entity.EditCommodityPropertyListBean;

/**
 * A label typed into the label input cell, for the screen that shows the label list to insert.
 */
public class InputPropertyLabelEvent extends BaseEvent {
    private EditCommodityPropertyListBean.ListBean.PropertyItemListBean propertyItemListBean;

    public EditCommodityPropertyListBean.ListBean.PropertyItemListBean getPropertyItemListBean() {
        return propertyItemListBean;
    }

    public void setPropertyItemListBean(EditCommodityPropertyListBean.ListBean.PropertyItemListBean propertyItemListBean) {
        this.propertyItemListBean = propertyItemListBean;
    }
}
