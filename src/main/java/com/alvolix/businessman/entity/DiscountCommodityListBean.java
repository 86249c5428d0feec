/*
 * Holds one page of the shop's discounted commodities as plain data. The outer bean keeps the
 * page's rows in one list, and each row keeps one commodity's discount figures next to a selection
 * flag inherited from AbsSelect. Nothing here computes or checks a value; every accessor reads or
 * writes one field.
 */
package com.alvolix.businessman.entity;

import com.alvolix.businessman.view.powerrecycle.model.AbsSelect;

import java.util.List;

/**
 * One page of the shop's discounted commodities.
 */
public class DiscountCommodityListBean {

    /**
     * Null until set.
     */
    private List<ListBean> list;

    /**
     * Returns the stored list itself, so rows changed or removed through it change this page too.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the given reference without copying; passing null puts the page back in its unset
     * state.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One discounted commodity. Amounts are int fen and discount is the rate times 100 (900 shows
     * as 9.00折). The selected flag comes from AbsSelect, so the select adapter and the row share
     * it.
     */
    public static class ListBean extends AbsSelect {
        private int discountId;
        private int goodsId;
        private String goodsName;
        private String goodsMainPic;
        /**
         * -1 means unlimited.
         */
        private int activeInventory;
        /**
         * -1 means unlimited.
         */
        private int limitationInventory;
        /**
         * 0 not started, 1 running, 2 ended.
         */
        private int discountStatus;
        /**
         * For example, 850 is the rate 8.5 and shows as 8.50折.
         */
        private int discount;
        /**
         * Like the other amounts here, this is int fen, so 1250 stands for 12.50 yuan.
         */
        private int discountAmount;
        private int goodsCostPrice;
        private int goodsTotalSale;
        /**
         * Not sent by the server: 1 shows the row's checkbox, 0 hides it.
         */
        private int isShowCheckbox;

        public int getDiscountId() {
            return discountId;
        }

        public void setDiscountId(int discountId) {
            this.discountId = discountId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsMainPic() {
            return goodsMainPic;
        }

        public void setGoodsMainPic(String goodsMainPic) {
            this.goodsMainPic = goodsMainPic;
        }

        /**
         * Passes -1 through as is, so a caller that shows or adds up stock has to treat it as
         * unlimited rather than as a count.
         */
        public int getActiveInventory() {
            return activeInventory;
        }

        public void setActiveInventory(int activeInventory) {
            this.activeInventory = activeInventory;
        }

        public int getLimitationInventory() {
            return limitationInventory;
        }

        public void setLimitationInventory(int limitationInventory) {
            this.limitationInventory = limitationInventory;
        }

        /**
         * Returns the code as it was set; no other value is mapped or rejected here.
         */
        public int getDiscountStatus() {
            return discountStatus;
        }

        public void setDiscountStatus(int discountStatus) {
            this.discountStatus = discountStatus;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public int getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(int discountAmount) {
            this.discountAmount = discountAmount;
        }

        public int getGoodsCostPrice() {
            return goodsCostPrice;
        }

        public void setGoodsCostPrice(int goodsCostPrice) {
            this.goodsCostPrice = goodsCostPrice;
        }

        public int getGoodsTotalSale() {
            return goodsTotalSale;
        }

        public void setGoodsTotalSale(int goodsTotalSale) {
            this.goodsTotalSale = goodsTotalSale;
        }

        /**
         * Returns 0 on a row it was never set on, since the server does not send it, so checkboxes
         * stay hidden by default.
         */
        public int getIsShowCheckbox() {
            return isShowCheckbox;
        }

        public void setIsShowCheckbox(int isShowCheckbox) {
            this.isShowCheckbox = isShowCheckbox;
        }
    }
}
