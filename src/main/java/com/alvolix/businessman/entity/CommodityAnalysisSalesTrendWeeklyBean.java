package com.alvolix.businessman.entity;

import java.util.List;

/**
 * One commodity's sales over the last days, one entry per day.
 */
public class CommodityAnalysisSalesTrendWeeklyBean {

    /**
     * Null until set; the entries come in server order, not sorted by date.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * date : 2020-05-01
         * goodsPrice : 1250.0
         * salesVolume : 3
         */
        private String date;
        private double goodsPrice;
        private int salesVolume;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(int salesVolume) {
            this.salesVolume = salesVolume;
        }
    }
}
