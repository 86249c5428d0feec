package com.alvolix.businessman.entity;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * The shop's header data, stored through LitePal one row per storeId. Only the plain fields are
 * stored; openinfos is not.
 */
public class ShopInfoBean extends LitePalSupport {
    private int storeId;
    private String storeName;
    private String storeLogo;
    /**
     * Null until set.
     */
    private List<OpeninfosBean> openinfos;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public List<OpeninfosBean> getOpeninfos() {
        return openinfos;
    }

    public void setOpeninfos(List<OpeninfosBean> openinfos) {
        this.openinfos = openinfos;
    }

    /**
     * One opening period. Times are HHmm numbers, e.g. 930 for 09:30.
     */
    public static class OpeninfosBean {
        private int openStartTime;
        private int openEndTime;

        public int getOpenStartTime() {
            return openStartTime;
        }

        public void setOpenStartTime(int openStartTime) {
            this.openStartTime = openStartTime;
        }

        public int getOpenEndTime() {
            return openEndTime;
        }

        public void setOpenEndTime(int openEndTime) {
            this.openEndTime = openEndTime;
        }
    }
}
