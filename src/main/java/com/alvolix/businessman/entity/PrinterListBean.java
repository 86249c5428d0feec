/*
 * Plain data holder for the shop's bound printers: a list of ListBean entries, each pairing its
 * ids and printType with the fields that identify the device. No method here picks between printSn
 * and deviceId by printType. The beans only store values, and getters return the stored
 * references.
 */
package com.alvolix.businessman.entity;

import java.util.List;

/**
 * The printers bound to the shop.
 */
public class PrinterListBean {

    /**
     * Null until set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One printer. printType 2 printers are identified by printSn, the others by deviceId (with
     * devicesecret, which may be empty).
     */
    public static class ListBean {
        private int id;
        private int storeId;
        /**
         * 0 until set, so an entry without a type reads as type 0. That is not 2, so it falls
         * under the deviceId case.
         */
        private int printType;
        private String printName;
        private String printSn;
        private String deviceId;
        /**
         * Because the value may be empty, a test for a usable secret has to check both null and
         * the empty string.
         */
        private String devicesecret;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getPrintType() {
            return printType;
        }

        public void setPrintType(int printType) {
            this.printType = printType;
        }

        public String getPrintName() {
            return printName;
        }

        public void setPrintName(String printName) {
            this.printName = printName;
        }

        public String getPrintSn() {
            return printSn;
        }

        public void setPrintSn(String printSn) {
            this.printSn = printSn;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDevicesecret() {
            return devicesecret;
        }

        public void setDevicesecret(String devicesecret) {
            this.devicesecret = devicesecret;
        }
    }
}
