/*
 * Wraps a list of commodity id and title pairs under a single Data list. It only stores and
 * returns the list reference, which stays null until setData runs.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class CommodityListFroAnalyzeBean {

    /**
     * The field keeps its capital D, while its accessors are getData and setData.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String goodsTitle;
        private int goodsid;

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public int getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(int goodsid) {
            this.goodsid = goodsid;
        }
    }
}
