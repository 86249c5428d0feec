/*
 * Holds a list of per-region delivery pricing rows. Each row keeps a dispatch price, a distance, a
 * region type and a starting price as plain ints, shaped like the sample in the DataBean comment.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class AreaFrightInfoBean {

    /**
     * data stays null until setData is called, so an unfilled bean reports null rather than an
     * empty list.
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
         * dispatchPrice : 6
         * distance : 1
         * regionType : 2
         * startPrice : 10
         */

        private int dispatchPrice;
        /**
         * All four values are int, so a fractional price or distance cannot be stored, and nothing
         * checks for zero or negative values.
         */
        private int distance;
        private int regionType;
        private int startPrice;

        public int getDispatchPrice() {
            return dispatchPrice;
        }

        public void setDispatchPrice(int dispatchPrice) {
            this.dispatchPrice = dispatchPrice;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getRegionType() {
            return regionType;
        }

        public void setRegionType(int regionType) {
            this.regionType = regionType;
        }

        public int getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(int startPrice) {
            this.startPrice = startPrice;
        }
    }
}
