package com.alvolix.businessman.entity;

/**
 * A commodity a discount rule is set for, sent to the server as JSON. All three values are text;
 * discountId stays null for a commodity that has no discount yet.
 */
public class GoodsInfoDiscountBean {
    private String goodsId;
    private String goodsName;
    private String discountId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }
}
