/*
 * Models one page of school records: four paging counters sit beside a list of ListBean rows. Each
 * row is a flat record of a school's identity, location, contact, display and audit data. Nothing
 * computes the counters from the list, so pageSize, currentPage, totalCount and curSize hold
 * whatever was set and may disagree with list.size(). The nested class keeps the underscore field
 * names in its accessor names, such as getSchool_id, so renaming a field also renames its getter
 * and setter.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class SchoolListBean {

    /**
     * Number of rows a page is meant to hold. It has no default beyond 0, so an unset page reads
     * as size 0.
     */
    private int pageSize;
    /**
     * Page index as supplied; the class does not fix whether counting starts at 0 or 1.
     */
    private int currentPage;
    /**
     * Count across all pages, not just this one. With pageSize 20 and totalCount 45, a caller
     * needs ceil(45 / 20) = 3 pages, a figure the class leaves to the caller.
     */
    private int totalCount;
    /**
     * Row count on the current page as supplied. It is set separately from list, so compare it
     * with list.size() rather than assume the two match.
     */
    private int curSize;
    /**
     * Null until setList is called; the getter hands back this same list object.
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
     * One school row. Every field starts at null or 0, and the accessors copy values in and out
     * with no checks.
     */
    public static class ListBean {

        private int school_id;
        private int agent_id;
        private String school_name;
        private String school_leve;
        private String school_summary;
        private String school_logo;
        private String school_province;
        private String school_city;
        private String school_county;
        private String school_address;
        private String school_contacts;
        private String school_phone;
        /**
         * Longitude and latitude come as strings, so any distance or map code must parse them and
         * handle null or malformed text itself.
         */
        private String school_local_lon;
        private String school_local_lat;
        private String school_login_number;
        private String school_notice;
        private String school_banner;
        /**
         * Area coordinates are one string whose format this class does not fix; parsing belongs to
         * whatever reads it.
         */
        private String school_coordinate_area;
        /**
         * Audit state is kept as a string rather than an enum, so any state check compares text.
         */
        private String school_audit_state;
        /**
         * Order count is a string. Sum or compare it only after parsing, since as text "9" sorts
         * after "10".
         */
        private String school_total_order_count;
        /**
         * Overdue and opening times are strings, unlike school_gct and school_gmt, which are long
         * values.
         */
        private String school_overdue_time;
        private String school_open_time;
        /**
         * Creation and last-modified stamps are longs. The unit is not set here, so match whatever
         * produced them.
         */
        private long school_gct;
        private long school_gmt;


        public int getSchool_id() {
            return school_id;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }

        public int getAgent_id() {
            return agent_id;
        }

        public void setAgent_id(int agent_id) {
            this.agent_id = agent_id;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getSchool_leve() {
            return school_leve;
        }

        public void setSchool_leve(String school_leve) {
            this.school_leve = school_leve;
        }

        public String getSchool_summary() {
            return school_summary;
        }

        public void setSchool_summary(String school_summary) {
            this.school_summary = school_summary;
        }

        public String getSchool_logo() {
            return school_logo;
        }

        public void setSchool_logo(String school_logo) {
            this.school_logo = school_logo;
        }

        public String getSchool_province() {
            return school_province;
        }

        public void setSchool_province(String school_province) {
            this.school_province = school_province;
        }

        public String getSchool_city() {
            return school_city;
        }

        public void setSchool_city(String school_city) {
            this.school_city = school_city;
        }

        public String getSchool_county() {
            return school_county;
        }

        public void setSchool_county(String school_county) {
            this.school_county = school_county;
        }

        public String getSchool_address() {
            return school_address;
        }

        public void setSchool_address(String school_address) {
            this.school_address = school_address;
        }

        public String getSchool_contacts() {
            return school_contacts;
        }

        public void setSchool_contacts(String school_contacts) {
            this.school_contacts = school_contacts;
        }

        public String getSchool_phone() {
            return school_phone;
        }

        public void setSchool_phone(String school_phone) {
            this.school_phone = school_phone;
        }

        public String getSchool_local_lon() {
            return school_local_lon;
        }

        public void setSchool_local_lon(String school_local_lon) {
            this.school_local_lon = school_local_lon;
        }

        public String getSchool_local_lat() {
            return school_local_lat;
        }

        public void setSchool_local_lat(String school_local_lat) {
            this.school_local_lat = school_local_lat;
        }

        public String getSchool_login_number() {
            return school_login_number;
        }

        public void setSchool_login_number(String school_login_number) {
            this.school_login_number = school_login_number;
        }

        public String getSchool_notice() {
            return school_notice;
        }

        public void setSchool_notice(String school_notice) {
            this.school_notice = school_notice;
        }

        public String getSchool_banner() {
            return school_banner;
        }

        public void setSchool_banner(String school_banner) {
            this.school_banner = school_banner;
        }

        public String getSchool_coordinate_area() {
            return school_coordinate_area;
        }

        public void setSchool_coordinate_area(String school_coordinate_area) {
            this.school_coordinate_area = school_coordinate_area;
        }

        public String getSchool_audit_state() {
            return school_audit_state;
        }

        public void setSchool_audit_state(String school_audit_state) {
            this.school_audit_state = school_audit_state;
        }

        public String getSchool_total_order_count() {
            return school_total_order_count;
        }

        public void setSchool_total_order_count(String school_total_order_count) {
            this.school_total_order_count = school_total_order_count;
        }

        public String getSchool_overdue_time() {
            return school_overdue_time;
        }

        public void setSchool_overdue_time(String school_overdue_time) {
            this.school_overdue_time = school_overdue_time;
        }

        public String getSchool_open_time() {
            return school_open_time;
        }

        public void setSchool_open_time(String school_open_time) {
            this.school_open_time = school_open_time;
        }

        public long getSchool_gct() {
            return school_gct;
        }

        public void setSchool_gct(long school_gct) {
            this.school_gct = school_gct;
        }

        public long getSchool_gmt() {
            return school_gmt;
        }

        public void setSchool_gmt(long school_gmt) {
            this.school_gmt = school_gmt;
        }
    }


}
