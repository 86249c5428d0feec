/*
 * Mutable data holder for a page of merchandise: four int paging fields, three Object-typed
 * fields, and a list of ListBean entries, each pairing goods ids with a nested goods-detail object
 * and its own package list. All access is through plain getters and setters. No method computes,
 * validates or relates one field to another, so totalCount, pageSize, pageId, curSize and the list
 * length can disagree without any error. The nested types share simple names with those in
 * MerchandiseInfoBean but have different fields, so code that handles both must copy values across
 * explicitly.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class MerchandiseListBean {

    /**
     * Nothing checks that curSize matches list.size(), that pageId lies in any range, or that
     * pageSize is positive; for example, setCurSize(10) with a three-item list leaves both exactly
     * as given.
     */
    private int totalCount;
    private int pageSize;
    private int pageId;
    private int curSize;
    /**
     * These three are Object, start null and may hold any value, so callers need instanceof checks
     * before casting them.
     */
    private Object rechageType;
    private Object isClose;
    private Object map;
    /**
     * Null until setList is called, so iterating getList() on a fresh bean throws
     * NullPointerException; the getter returns the stored reference, not a copy.
     */
    private List<ListBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public int getCurSize() {
        return curSize;
    }

    public void setCurSize(int curSize) {
        this.curSize = curSize;
    }

    public Object getRechageType() {
        return rechageType;
    }

    public void setRechageType(Object rechageType) {
        this.rechageType = rechageType;
    }

    public Object getIsClose() {
        return isClose;
    }

    public void setIsClose(Object isClose) {
        this.isClose = isClose;
    }

    public Object getMap() {
        return map;
    }

    public void setMap(Object map) {
        this.map = map;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the page. It holds the same ids, goods object and package list as
     * MerchandiseInfoBean but no phone number, and it is not interchangeable with that class.
     */
    public static class ListBean {

        /**
         * goodsId and goodsIdStr are set independently, and neither setter updates the other.
         */
        private int goodsId;
        private String goodsIdStr;
        /**
         * Inside ListBean this name resolves to the nested ListBean.MfoyouGoodsInfoBean below, not
         * to the type of the same name in MerchandiseInfoBean; where both are visible, a qualified
         * name is needed to tell them apart.
         */
        private MfoyouGoodsInfoBean mfoyouGoodsInfo;
        /**
         * Package list of this entry; it is null until set and is returned as the same list
         * instance.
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

        public List<PackagesBean> getPackages() {
            return packages;
        }

        public void setPackages(List<PackagesBean> packages) {
            this.packages = packages;
        }

        /**
         * Goods details for a list entry. Compared with MerchandiseInfoBean.MfoyouGoodsInfoBean it
         * lacks discountId, goodsName, goodsTypeName and goodsAttribute, and none of its String
         * fields has an initializer, so they read null until set.
         */
        public static class MfoyouGoodsInfoBean {
            private int goodsId;

            private int storeId;
            private String goodsMainPic;
            private String goodsShowPic;
            private String goodsText;
            private String goodsTitle;
            /**
             * These Object-typed fields start null and take any value; check the runtime type
             * before casting.
             */
            private Object goodsSortLeve;
            private Object goodsDiscountPrice;
            private Object goodStr;
            /**
             * goodsCostPrice is explicitly 0 while goodsPackageFee has no initializer, but both
             * read 0 until set because 0 is the int default.
             */
            private int goodsCostPrice = 0;
            /**
             * Both longs start at 0; copying either into one of the int fields without a range
             * check can overflow.
             */
            private long goodsGct;
            private long goodsGmt;
            private int goodsShelvesState;
            private int goodsSortTop;
            private int goodsType;
            private int goodsPromotionType;
            private int goodsPackageType;
            private int goodsNumber;
            private int goodsTotalScore;
            private int goodsTotalComment;
            private int goodsTotalSale;
            private int goodsPackageFee;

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
         * Package entry for a list item, differing from MerchandiseInfoBean.PackagesBean in
         * several ways. packageNumber is an int, and packageId has no -1 initializer, so both
         * start at 0. It adds packageGct, packageGmt and packageContent, and it does not implement
         * Serializable.
         */
        public static class PackagesBean {

            private int packageId;
            private int packageCostPrice;
            /**
             * An int here, so a value copied from the String packageNumber of the other
             * PackagesBean must be parsed, and Integer.parseInt throws NumberFormatException on
             * text such as "" or "abc".
             */
            private int packageNumber;
            private int packagePackageFee;
            /**
             * packageGct and packageGmt are long and start at 0; nothing in this class fills them.
             */
            private long packageGct;
            private long packageGmt;
            private String packageName;
            /**
             * goodsId is Object here, unlike the int goodsId of ListBean, and this code neither
             * compares the two nor keeps them in sync.
             */
            private Object goodsId;
            private Object packageDiscountPrice;
            /**
             * packageContent exists only in this PackagesBean; it starts null and may hold any
             * value.
             */
            private Object packageContent;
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

            public Object getPackageContent() {
                return packageContent;
            }

            public void setPackageContent(Object packageContent) {
                this.packageContent = packageContent;
            }

            public long getPackageGct() {
                return packageGct;
            }

            public void setPackageGct(long packageGct) {
                this.packageGct = packageGct;
            }

            public long getPackageGmt() {
                return packageGmt;
            }

            public void setPackageGmt(long packageGmt) {
                this.packageGmt = packageGmt;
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
}
