/*
 * Holds the details of one discount for a single goods item, plus a list of discount entries at
 * package level. All of it is plain mutable state. Each getter returns exactly what the matching
 * setter last stored, with no validation or conversion. Unset fields keep Java defaults: 0 for the
 * numbers, and null for the name, the picture and the package list. The nested class repeats
 * several outer fields at package level, so the data for one discount is split between the outer
 * fields and each entry of the package list.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class DiscountDetailsInfoBean {
    /**
     * This is an int here, while the nested package entry keeps its own activeInventory as a
     * String, so moving the value between the two levels needs a conversion.
     */
    private int activeInventory;
    private int discount;
    private int discountAmount;
    /**
     * discountBegin, discountEnd and discountGct are longs, whereas GoodsDiscountBean keeps its
     * begin, end and gct values as Strings, so mapping between the two classes must convert the
     * type.
     */
    private long discountBegin;
    private long discountEnd;
    private long discountGct;
    private int discountGcu;
    private int discountId;
    private int discountStatus;
    private int discountType;
    private int goodsCostPrice;
    private int goodsId;
    private String goodsMainPic;
    private String goodsName;
    private int limitationInventory;
    private int storeId;
    /**
     * This is null until set. The setter stores the caller's list reference itself, not a copy, so
     * later changes to that list show through the getter, and changes made through the getter
     * reach the caller.
     */
    private List<MfoyouGoodsPackageDiscountListBean> mfoyouGoodsPackageDiscountList;

    public int getActiveInventory() {
        return activeInventory;
    }

    public void setActiveInventory(int activeInventory) {
        this.activeInventory = activeInventory;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public long getDiscountBegin() {
        return discountBegin;
    }

    public void setDiscountBegin(long discountBegin) {
        this.discountBegin = discountBegin;
    }

    public long getDiscountEnd() {
        return discountEnd;
    }

    public void setDiscountEnd(long discountEnd) {
        this.discountEnd = discountEnd;
    }

    public long getDiscountGct() {
        return discountGct;
    }

    public void setDiscountGct(long discountGct) {
        this.discountGct = discountGct;
    }

    public int getDiscountGcu() {
        return discountGcu;
    }

    public void setDiscountGcu(int discountGcu) {
        this.discountGcu = discountGcu;
    }

    public int getDiscountId() {
        return discountId;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public int getDiscountStatus() {
        return discountStatus;
    }

    public void setDiscountStatus(int discountStatus) {
        this.discountStatus = discountStatus;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public int getGoodsCostPrice() {
        return goodsCostPrice;
    }

    public void setGoodsCostPrice(int goodsCostPrice) {
        this.goodsCostPrice = goodsCostPrice;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsMainPic() {
        return goodsMainPic;
    }

    public void setGoodsMainPic(String goodsMainPic) {
        this.goodsMainPic = goodsMainPic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getLimitationInventory() {
        return limitationInventory;
    }

    public void setLimitationInventory(int limitationInventory) {
        this.limitationInventory = limitationInventory;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public List<MfoyouGoodsPackageDiscountListBean> getMfoyouGoodsPackageDiscountList() {
        return mfoyouGoodsPackageDiscountList;
    }

    public void setMfoyouGoodsPackageDiscountList(List<MfoyouGoodsPackageDiscountListBean> mfoyouGoodsPackageDiscountList) {
        this.mfoyouGoodsPackageDiscountList = mfoyouGoodsPackageDiscountList;
    }

    /**
     * One discount entry at package level, held in the outer list. It carries its own discountId,
     * discountType, discount and discountAmount, and nothing here ties those to the outer fields
     * of the same names, so the values can differ.
     */
    public static class MfoyouGoodsPackageDiscountListBean {
        /**
         * Unlike the outer int field of the same name, this is a String and stays null until set,
         * so reading it as a number needs a null check and a parse.
         */
        private String activeInventory;
        private int discount;
        private int discountAmount;
        private int discountId;
        private int packageCostPrice;
        /**
         * packageDiscountId and packageId are separate ints, and no check links them to each other
         * or to packageName. A value of 0 cannot tell an unset field from one explicitly set to 0.
         */
        private int packageDiscountId;
        private int discountType;
        private String packageName;
        private int packageId;


        public int getDiscountId() {
            return discountId;
        }

        public void setDiscountId(int discountId) {
            this.discountId = discountId;
        }

        public int getDiscountType() {
            return discountType;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public String getActiveInventory() {
            return activeInventory;
        }

        public void setActiveInventory(String activeInventory) {
            this.activeInventory = activeInventory;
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

        public int getPackageCostPrice() {
            return packageCostPrice;
        }

        public void setPackageCostPrice(int packageCostPrice) {
            this.packageCostPrice = packageCostPrice;
        }

        public int getPackageDiscountId() {
            return packageDiscountId;
        }

        public void setPackageDiscountId(int packageDiscountId) {
            this.packageDiscountId = packageDiscountId;
        }

        public int getPackageId() {
            return packageId;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }
}
