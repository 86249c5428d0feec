/*
 * Pairs a goods id with a sort value. The only constructor requires both, so Java provides no
 * no-argument constructor.
 */
package com.alvolix.businessman.entity;

public class CommoditySortingBean {
    /**
     * These initialisers are always overwritten by the constructor, so "" and 1000 are never seen
     * on a constructed object, and a null argument stays null.
     */
    private String goods_id = "";
    private int type_sort_value = 1000;

    public CommoditySortingBean(String goods_id, int type_sort_value) {
        this.goods_id = goods_id;
        this.type_sort_value = type_sort_value;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public int getType_sort_value() {
        return type_sort_value;
    }

    public void setType_sort_value(int type_sort_value) {
        this.type_sort_value = type_sort_value;
    }
}
