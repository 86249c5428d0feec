/*
 * Carries one page of canteen records: four int counters describe the page and the total, and a
 * list holds the records themselves. Each record is a ListBean with two int identifiers, a run of
 * String values and two long values, reached only through plain getters and setters. Nothing here
 * checks the counters against the list, so whatever sets them decides whether they agree.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class CanteenListBean {

    /**
     * The four paging counters are ints with no initializer, so any one not set reads 0.
     */
    private int pageSize;
    private int currentPage;
    private int totalCount;
    /**
     * curSize is stored apart from the list and is never derived from list.size(), so the two can
     * differ if only one is set.
     */
    private int curSize;
    /**
     * Null until setList is called; setList stores the passed reference, so later changes to that
     * list show through getList.
     */
    private List<ListBean> list;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCurSize() {
        return curSize;
    }

    public void setCurSize(int curSize) {
        this.curSize = curSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, usable without an outer CanteenListBean; its accessor names keep the
     * underscores of the fields, as in getCanteen_id and setCanteen_id.
     */
    public static class ListBean {

        /**
         * Both identifiers are ints that read 0 when unset, so an id of 0 cannot be told apart
         * from a missing one here.
         */
        private int canteen_id;
        private int school_id;
        private String canteen_name;
        private String canteen_summary;
        private String canteen_logo;
        private String canteen_contacts;
        private String canteen_phone;
        /**
         * Longitude and latitude are kept as Strings, so arithmetic on them needs parsing first,
         * for example with Double.parseDouble, which throws NumberFormatException on non-numeric
         * text and NullPointerException on null.
         */
        private String canteen_local_lon;
        private String canteen_local_lat;
        private String school_name;
        /**
         * The audit state is a String, so comparing it against another value needs equals rather
         * than ==.
         */
        private String canteen_audit_state;
        private String canteen_notice;
        private String canteen_banner;
        /**
         * The overdue and open times are Strings with no format enforced here, and each reads null
         * until set.
         */
        private String canteen_overdue_time;
        private String canteen_open_time;
        /**
         * canteen_gct and canteen_gmt are the only long fields of the record, so they can hold
         * values past the int limit of 2,147,483,647; unset, they read 0.
         */
        private long canteen_gct;
        private long canteen_gmt;

        public int getCanteen_id() {
            return canteen_id;
        }

        public void setCanteen_id(int canteen_id) {
            this.canteen_id = canteen_id;
        }

        public int getSchool_id() {
            return school_id;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }

        public String getCanteen_name() {
            return canteen_name;
        }

        public void setCanteen_name(String canteen_name) {
            this.canteen_name = canteen_name;
        }

        public String getCanteen_summary() {
            return canteen_summary;
        }

        public void setCanteen_summary(String canteen_summary) {
            this.canteen_summary = canteen_summary;
        }

        public String getCanteen_logo() {
            return canteen_logo;
        }

        public void setCanteen_logo(String canteen_logo) {
            this.canteen_logo = canteen_logo;
        }

        public String getCanteen_contacts() {
            return canteen_contacts;
        }

        public void setCanteen_contacts(String canteen_contacts) {
            this.canteen_contacts = canteen_contacts;
        }

        public String getCanteen_phone() {
            return canteen_phone;
        }

        public void setCanteen_phone(String canteen_phone) {
            this.canteen_phone = canteen_phone;
        }

        public String getCanteen_local_lon() {
            return canteen_local_lon;
        }

        public void setCanteen_local_lon(String canteen_local_lon) {
            this.canteen_local_lon = canteen_local_lon;
        }

        public String getCanteen_local_lat() {
            return canteen_local_lat;
        }

        public void setCanteen_local_lat(String canteen_local_lat) {
            this.canteen_local_lat = canteen_local_lat;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getCanteen_audit_state() {
            return canteen_audit_state;
        }

        public void setCanteen_audit_state(String canteen_audit_state) {
            this.canteen_audit_state = canteen_audit_state;
        }

        public String getCanteen_notice() {
            return canteen_notice;
        }

        public void setCanteen_notice(String canteen_notice) {
            this.canteen_notice = canteen_notice;
        }

        public String getCanteen_banner() {
            return canteen_banner;
        }

        public void setCanteen_banner(String canteen_banner) {
            this.canteen_banner = canteen_banner;
        }

        public String getCanteen_overdue_time() {
            return canteen_overdue_time;
        }

        public void setCanteen_overdue_time(String canteen_overdue_time) {
            this.canteen_overdue_time = canteen_overdue_time;
        }

        public String getCanteen_open_time() {
            return canteen_open_time;
        }

        public void setCanteen_open_time(String canteen_open_time) {
            this.canteen_open_time = canteen_open_time;
        }

        public long getCanteen_gct() {
            return canteen_gct;
        }

        public void setCanteen_gct(long canteen_gct) {
            this.canteen_gct = canteen_gct;
        }

        public long getCanteen_gmt() {
            return canteen_gmt;
        }

        public void setCanteen_gmt(long canteen_gmt) {
            this.canteen_gmt = canteen_gmt;
        }
    }
}
