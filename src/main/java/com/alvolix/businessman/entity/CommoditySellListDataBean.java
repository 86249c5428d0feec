/*
 * Holds a set of per-commodity sales figures: a total count and a Data list of rows. Both are
 * stored exactly as set. total is a separate int that is never derived from the list's size, so
 * the two can disagree.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class CommoditySellListDataBean {

    private int total;
    /**
     * Null until setData runs, and returned without a copy.
     */
    private List<DataBean> Data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Each row mixes int and double figures. Nothing here computes them, so the two Proportion
     * values are taken as given and are not checked to sum to anything or to fall in any range.
     */
    public static class DataBean {

        private int goods_id;
        private String goods_title;
        private int goodsCostPrice;
        /**
         * SalesVolume keeps its capital S, but its accessors are getSalesVolume and setSalesVolume
         * like the other fields.
         */
        private int SalesVolume;
        /**
         * goodsPrice is a double while goodsCostPrice is an int, so comparing them in caller code
         * promotes the int to double.
         */
        private double goodsPrice;
        private double SalesVolumeProportion;
        private double goodsPriceProportion;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public int getGoodsCostPrice() {
            return goodsCostPrice;
        }

        public void setGoodsCostPrice(int goodsCostPrice) {
            this.goodsCostPrice = goodsCostPrice;
        }

        public int getSalesVolume() {
            return SalesVolume;
        }

        public void setSalesVolume(int SalesVolume) {
            this.SalesVolume = SalesVolume;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public double getSalesVolumeProportion() {
            return SalesVolumeProportion;
        }

        public void setSalesVolumeProportion(double SalesVolumeProportion) {
            this.SalesVolumeProportion = SalesVolumeProportion;
        }

        public double getGoodsPriceProportion() {
            return goodsPriceProportion;
        }

        public void setGoodsPriceProportion(double goodsPriceProportion) {
            this.goodsPriceProportion = goodsPriceProportion;
        }
    }
}
