/*
 * Holds one commodity row in camelCase form, for use wherever an AbsSelect is expected. It carries
 * its own checkbox flag, a discount-selection marker and a ready-made packagesStr, alongside a
 * nested list of PackagesBean entries. Every method only stores or returns a value. Keeping
 * packagesStr consistent with packages, or goodsIdStr with goodsId, is up to the caller.
 */
package com.alvolix.businessman.entity;

import com.alvolix.businessman.view.powerrecycle.model.AbsSelect;

import java.util.List;

public class CommodityItemJavaBean extends AbsSelect {

    private int storeId;

    public int getStoreId() {
        return storeId;
    }
    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * Starts unticked and changes only through setCheckboxIsChecked.
     */
    private boolean checkboxIsChecked = false;
    /**
     * Starts as an empty string rather than null, so callers can display or concatenate it before
     * any packages are set.
     */
    private String packagesStr = "";

    public String getPackagesStr() {
        return packagesStr;
    }

    public void setPackagesStr(String packagesStr) {
        this.packagesStr = packagesStr;
    }

    public boolean isCheckboxIsChecked() {
        return checkboxIsChecked;
    }

    public void setCheckboxIsChecked(boolean checkboxIsChecked) {
        this.checkboxIsChecked = checkboxIsChecked;
    }

    /**
     * Starts at -1, not 0, so an item that has never been set differs from one set to 0.
     */
    private int isSelectedToDiscount = -1;

    public int getIsSelectedToDiscount() {
        return isSelectedToDiscount;
    }

    public void setIsSelectedToDiscount(int isSelectedToDiscount) {
        this.isSelectedToDiscount = isSelectedToDiscount;
    }

    private int goodsId;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * goodsIdStr is stored separately from goodsId and is not derived from it, so setGoodsId(5)
     * leaves goodsIdStr null until it is set on its own.
     */
    private String goodsIdStr;

    public String getGoodsIdStr() {
        return goodsIdStr;
    }

    public void setGoodsIdStr(String goodsIdStr) {
        this.goodsIdStr = goodsIdStr;
    }

    private int goodsCostPrice;

    public int getGoodsCostPrice() {
        return goodsCostPrice;
    }

    public void setGoodsCostPrice(int goodsCostPrice) {
        this.goodsCostPrice = goodsCostPrice;
    }

    /**
     * Typed as Object, so it may hold any value, including null; callers must check its runtime
     * type before casting it to a number or a string.
     */
    private Object goodsDiscountPrice;

    public Object getGoodsDiscountPrice() {
        return goodsDiscountPrice;
    }

    public void setGoodsDiscountPrice(Object goodsDiscountPrice) {
        this.goodsDiscountPrice = goodsDiscountPrice;
    }

    private String goodsMainPic;

    public String getGoodsMainPic() {
        return goodsMainPic;
    }

    public void setGoodsMainPic(String goodsMainPic) {
        this.goodsMainPic = goodsMainPic;
    }

    private int goodsNumber;

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    private int goodsShelvesState;

    public int getGoodsShelvesState() {
        return goodsShelvesState;
    }

    public void setGoodsShelvesState(int goodsShelvesState) {
        this.goodsShelvesState = goodsShelvesState;
    }

    private int goodsTotalSale;

    public int getGoodsTotalSale() {
        return goodsTotalSale;
    }

    public void setGoodsTotalSale(int goodsTotalSale) {
        this.goodsTotalSale = goodsTotalSale;
    }

    private String goodsText;

    public String getGoodsText() {
        return goodsText;
    }

    public void setGoodsText(String goodsText) {
        this.goodsText = goodsText;
    }

    private String goodsTitle;

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    /**
     * Unlike packagesStr, this list has no initial value and stays null until setPackages is
     * called.
     */
    private List<PackagesBean> packages;

    public List<PackagesBean> getPackages() {
        return packages;
    }

    public void setPackages(List<PackagesBean> packages) {
        this.packages = packages;
    }

    /**
     * One package option under the commodity; its id, price and number ints default to 0 and
     * packageName to null.
     */
    public static class PackagesBean {
        private int packageId;
        private int packageCostPrice;
        private int packageNumber;
        private String packageName;

        public int getDiscountType() {
            return discountType;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public int getIsUnlimited() {
            return isUnlimited;
        }

        public void setIsUnlimited(int isUnlimited) {
            this.isUnlimited = isUnlimited;
        }

        public String getInventoryQuantity() {
            return inventoryQuantity;
        }

        public void setInventoryQuantity(String inventoryQuantity) {
            this.inventoryQuantity = inventoryQuantity;
        }

        /**
         * These three initialisers run whenever a PackagesBean is constructed, even though they
         * are declared after their accessors: discountType starts at 20, isUnlimited at 0, and
         * inventoryQuantity at the string "-1".
         */
        private int discountType = 20;
        private int isUnlimited = 0;
        /**
         * inventoryQuantity is a String, so a caller comparing it to a number must parse it. "-1"
         * parses to -1, while non-numeric text would make Integer.parseInt throw.
         */
        private String inventoryQuantity = "-1";


        public int getPackageId() {
            return packageId;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public int getPackageCostPrice() {
            return packageCostPrice;
        }

        public void setPackageCostPrice(int packageCostPrice) {
            this.packageCostPrice = packageCostPrice;
        }

        public int getPackageNumber() {
            return packageNumber;
        }

        public void setPackageNumber(int packageNumber) {
            this.packageNumber = packageNumber;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }
}
