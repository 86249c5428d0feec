/*
 * Mutable data holder for one merchandise record: top-level ids and a phone number string, one
 * nested goods-detail object, and a list of package entries, all reached only through plain
 * getters and setters with no validation or derived values. The outer bean holds references to a
 * MfoyouGoodsInfoBean and a List of PackagesBean. Both nested types are static, so they can be
 * created without an outer instance and filled on their own before being attached through the
 * setters. Nothing enforces call order: any getter may run before its setter, and it then yields
 * the field's initial value.
 */
package com.alvolix.businessman.entity;

import java.io.Serializable;
import java.util.List;

public class MerchandiseInfoBean {

    /**
     * goodsId is an int and goodsIdStr is a separate String, and the class never derives one from
     * the other, so setGoodsId(5) leaves goodsIdStr null or at whatever was last set.
     */
    private int goodsId;
    private String goodsIdStr;
    /**
     * Null until setMfoyouGoodsInfo is called, so a chain such as
     * getMfoyouGoodsInfo().getGoodsName() on a fresh bean throws NullPointerException.
     */
    private MfoyouGoodsInfoBean mfoyouGoodsInfo;
    private String phoneNum;
    /**
     * Null until set, and the getter returns the stored list itself rather than a copy, so changes
     * made through that reference show up in this bean.
     */
    private List<PackagesBean> packages;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsIdStr() {
        return goodsIdStr;
    }

    public void setGoodsIdStr(String goodsIdStr) {
        this.goodsIdStr = goodsIdStr;
    }

    public MfoyouGoodsInfoBean getMfoyouGoodsInfo() {
        return mfoyouGoodsInfo;
    }

    public void setMfoyouGoodsInfo(MfoyouGoodsInfoBean mfoyouGoodsInfo) {
        this.mfoyouGoodsInfo = mfoyouGoodsInfo;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public List<PackagesBean> getPackages() {
        return packages;
    }

    public void setPackages(List<PackagesBean> packages) {
        this.packages = packages;
    }

    /**
     * Detailed goods fields. Unlike its namesake nested in MerchandiseListBean.ListBean, this
     * version also carries discountId, goodsName, goodsTypeName and goodsAttribute. The two are
     * unrelated types, so values move between them only by copying each field.
     */
    public static class MfoyouGoodsInfoBean {

        private int discountId;
        /**
         * These three start as empty strings, so their getters return "" rather than null until a
         * setter runs; a setter can still store null, after which the getter returns null.
         */
        private String goodsName = "";
        private String goodsTypeName = "";
        private String goodsAttribute = "";
        /**
         * Object-typed fields (this one, goodsSortLeve and goodStr) accept any value and start
         * null, so readers must check the runtime type before casting or risk ClassCastException.
         */
        private Object goodsDiscountPrice;
        /**
         * goodsGct and goodsGmt are long, unlike the int counters around them; narrowing either
         * into an int without a check can overflow.
         */
        private long goodsGct;
        private long goodsGmt;
        private int goodsId;
        private int storeId;
        private String goodsMainPic;
        private String goodsShowPic;
        private int goodsNumber;
        private int goodsPackageType;
        private int goodsPromotionType;
        private int goodsShelvesState;
        private Object goodsSortLeve;
        private int goodsSortTop;
        private String goodsText;
        private String goodsTitle;
        private int goodsTotalComment;
        private int goodsTotalSale;
        private int goodsTotalScore;
        private int goodsType;
        private Object goodStr;
        /**
         * The explicit 0 matches Java's int default, as does goodsPackageFee below, so both read 0
         * until set.
         */
        private int goodsCostPrice = 0;
        private int goodsPackageFee = 0;

        public int getDiscountId() {
            return discountId;
        }

        public void setDiscountId(int discountId) {
            this.discountId = discountId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

        public String getGoodsAttribute() {
            return goodsAttribute;
        }

        public void setGoodsAttribute(String goodsAttribute) {
            this.goodsAttribute = goodsAttribute;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getGoodsMainPic() {
            return goodsMainPic;
        }

        public void setGoodsMainPic(String goodsMainPic) {
            this.goodsMainPic = goodsMainPic;
        }

        public String getGoodsShowPic() {
            return goodsShowPic;
        }

        public void setGoodsShowPic(String goodsShowPic) {
            this.goodsShowPic = goodsShowPic;
        }

        public long getGoodsGct() {
            return goodsGct;
        }

        public void setGoodsGct(long goodsGct) {
            this.goodsGct = goodsGct;
        }

        public long getGoodsGmt() {
            return goodsGmt;
        }

        public void setGoodsGmt(long goodsGmt) {
            this.goodsGmt = goodsGmt;
        }

        public int getGoodsShelvesState() {
            return goodsShelvesState;
        }

        public void setGoodsShelvesState(int goodsShelvesState) {
            this.goodsShelvesState = goodsShelvesState;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public int getGoodsPromotionType() {
            return goodsPromotionType;
        }

        public void setGoodsPromotionType(int goodsPromotionType) {
            this.goodsPromotionType = goodsPromotionType;
        }

        public int getGoodsSortTop() {
            return goodsSortTop;
        }

        public void setGoodsSortTop(int goodsSortTop) {
            this.goodsSortTop = goodsSortTop;
        }

        public Object getGoodsSortLeve() {
            return goodsSortLeve;
        }

        public void setGoodsSortLeve(Object goodsSortLeve) {
            this.goodsSortLeve = goodsSortLeve;
        }

        public int getGoodsPackageType() {
            return goodsPackageType;
        }

        public void setGoodsPackageType(int goodsPackageType) {
            this.goodsPackageType = goodsPackageType;
        }

        public int getGoodsCostPrice() {
            return goodsCostPrice;
        }

        public void setGoodsCostPrice(int goodsCostPrice) {
            this.goodsCostPrice = goodsCostPrice;
        }

        public Object getGoodsDiscountPrice() {
            return goodsDiscountPrice;
        }

        public void setGoodsDiscountPrice(Object goodsDiscountPrice) {
            this.goodsDiscountPrice = goodsDiscountPrice;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public int getGoodsTotalScore() {
            return goodsTotalScore;
        }

        public void setGoodsTotalScore(int goodsTotalScore) {
            this.goodsTotalScore = goodsTotalScore;
        }

        public int getGoodsTotalComment() {
            return goodsTotalComment;
        }

        public void setGoodsTotalComment(int goodsTotalComment) {
            this.goodsTotalComment = goodsTotalComment;
        }

        public int getGoodsTotalSale() {
            return goodsTotalSale;
        }

        public void setGoodsTotalSale(int goodsTotalSale) {
            this.goodsTotalSale = goodsTotalSale;
        }

        public String getGoodsText() {
            return goodsText;
        }

        public void setGoodsText(String goodsText) {
            this.goodsText = goodsText;
        }

        public Object getGoodStr() {
            return goodStr;
        }

        public void setGoodStr(Object goodStr) {
            this.goodStr = goodStr;
        }

        public int getGoodsPackageFee() {
            return goodsPackageFee;
        }

        public void setGoodsPackageFee(int goodsPackageFee) {
            this.goodsPackageFee = goodsPackageFee;
        }
    }

    /**
     * Implements Serializable, unlike the enclosing bean and the goods bean, so only package
     * entries can go through Java object serialization on their own. No serialVersionUID is
     * declared, so the JVM computes one from the class shape; adding or removing fields changes it
     * and makes earlier serialized forms fail to load with InvalidClassException.
     */
    public static class PackagesBean implements Serializable {

        /**
         * goodsId here is Object while the outer goodsId is int. Serializing an entry fails with
         * NotSerializableException if this or another Object field holds a value that is not
         * Serializable.
         */
        private Object goodsId;
        private int packageCostPrice;
        private String packageName;
        private int packagePackageFee;
        /**
         * packageNumber is a String here but an int in the list's PackagesBean, and it starts as
         * "-1". Together with packageId starting at -1, a freshly built entry reads -1 for both
         * instead of Java's null and 0 defaults.
         */
        private String packageNumber = "-1";
        private int packageId = -1;
        private Object packageDiscountPrice;
        private Object packageSortLeve;

        public int getPackageId() {
            return packageId;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public Object getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(Object goodsId) {
            this.goodsId = goodsId;
        }

        public int getPackageCostPrice() {
            return packageCostPrice;
        }

        public void setPackageCostPrice(int packageCostPrice) {
            this.packageCostPrice = packageCostPrice;
        }

        public Object getPackageDiscountPrice() {
            return packageDiscountPrice;
        }

        public void setPackageDiscountPrice(Object packageDiscountPrice) {
            this.packageDiscountPrice = packageDiscountPrice;
        }

        public String getPackageNumber() {
            return packageNumber;
        }

        public void setPackageNumber(String packageNumber) {
            this.packageNumber = packageNumber;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public Object getPackageSortLeve() {
            return packageSortLeve;
        }

        public void setPackageSortLeve(Object packageSortLeve) {
            this.packageSortLeve = packageSortLeve;
        }

        public int getPackagePackageFee() {
            return packagePackageFee;
        }

        public void setPackagePackageFee(int packagePackageFee) {
            this.packagePackageFee = packagePackageFee;
        }
    }
}
