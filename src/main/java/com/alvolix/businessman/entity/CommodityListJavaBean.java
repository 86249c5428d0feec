package com.alvolix.businessman.entity;

import java.util.List;

/**
 * One page of commodities that a discount can be added to.
 */
public class CommodityListJavaBean {

    /**
     * Null until set.
     */
    private List<CommodityItemJavaBean> list;

    public List<CommodityItemJavaBean> getList() {
        return list;
    }

    public void setList(List<CommodityItemJavaBean> list) {
        this.list = list;
    }
}
