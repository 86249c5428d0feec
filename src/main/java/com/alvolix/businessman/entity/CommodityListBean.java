package com.alvolix.businessman.entity;

import java.util.List;

/**
 * One page of commodities of a category.
 */
public class CommodityListBean {

    /**
     * Null until set.
     */
    private List<CommodityItemBean> data;

    public List<CommodityItemBean> getData() {
        return data;
    }

    public void setData(List<CommodityItemBean> data) {
        this.data = data;
    }
}
