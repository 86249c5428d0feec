package com.alvolix.businessman.entity;

import java.util.List;

/**
 * Visitor counts per day for the passenger flow chart.
 */
public class PassengerFlowAnalyzeLineChartDataBean {

    /**
     * Null until set; the entries come in server order, not sorted by day.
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
         * time : 2020-05-01
         * count : 12
         */
        private String time;
        private int count;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
