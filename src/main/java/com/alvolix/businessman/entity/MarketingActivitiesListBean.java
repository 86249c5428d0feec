/*
 * Holds the shop's marketing activities as one response: active wraps a list of full-reduction
 * rows, and discount is a single discount activity. Both inner rows keep a name, an
 * epoch-millisecond period, a status code and rule texts; only the full-reduction row also has an
 * id and a creation time. Every accessor reads or writes one field with no checks, so a reader
 * must null-check active, its list and discount before use.
 */
package com.alvolix.businessman.entity;

import java.util.List;

/**
 * The shop's marketing activities: the full-reduction activities under active, and the shop's
 * discount activity, if any, under discount.
 */
public class MarketingActivitiesListBean {

    /**
     * Null until set.
     */
    private ActiveBean active;
    /**
     * Null when the shop runs no discount activity.
     */
    private DiscountBean discount;

    /**
     * Reading the rows takes two steps, getActive() then getList(), and either may return null.
     */
    public ActiveBean getActive() {
        return active;
    }

    public void setActive(ActiveBean active) {
        this.active = active;
    }

    /**
     * Callers must test the result for null before reading its period or status.
     */
    public DiscountBean getDiscount() {
        return discount;
    }

    public void setDiscount(DiscountBean discount) {
        this.discount = discount;
    }

    /**
     * Wraps the list, so active holds an object with its own list rather than the list directly.
     */
    public static class ActiveBean {

        /**
         * Null until set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the given reference without copying.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int activeId;
            private String activeName;
            /**
             * Begin, end and creation times in epoch milliseconds.
             */
            private long activeBegin;
            /**
             * Stored as given; nothing checks that it falls after activeBegin.
             */
            private long activeEnd;
            /**
             * Uses the same epoch-millisecond unit as the period, so a difference of 60000 between
             * two of these values is one minute.
             */
            private long activeGct;
            /**
             * 0 not started, 1 running, 2 ended.
             */
            private int activeStatus;
            /**
             * The rules as display text; null when none.
             */
            private List<String> fullcutAmountDescribeDs;

            public int getActiveId() {
                return activeId;
            }

            public void setActiveId(int activeId) {
                this.activeId = activeId;
            }

            public String getActiveName() {
                return activeName;
            }

            public void setActiveName(String activeName) {
                this.activeName = activeName;
            }

            public long getActiveBegin() {
                return activeBegin;
            }

            public void setActiveBegin(long activeBegin) {
                this.activeBegin = activeBegin;
            }

            public long getActiveEnd() {
                return activeEnd;
            }

            public void setActiveEnd(long activeEnd) {
                this.activeEnd = activeEnd;
            }

            public long getActiveGct() {
                return activeGct;
            }

            public void setActiveGct(long activeGct) {
                this.activeGct = activeGct;
            }

            /**
             * Returns the code as it was set; 0, 1 and 2 are the named ones, and nothing here maps
             * other values.
             */
            public int getActiveStatus() {
                return activeStatus;
            }

            public void setActiveStatus(int activeStatus) {
                this.activeStatus = activeStatus;
            }

            /**
             * May be null, so check it before iterating.
             */
            public List<String> getFullcutAmountDescribeDs() {
                return fullcutAmountDescribeDs;
            }

            public void setFullcutAmountDescribeDs(List<String> fullcutAmountDescribeDs) {
                this.fullcutAmountDescribeDs = fullcutAmountDescribeDs;
            }
        }
    }

    /**
     * Unlike ListBean, it has no activity id or creation time, only a name, period, status and
     * rule texts.
     */
    public static class DiscountBean {
        private String activeName;
        /**
         * Begin and end in epoch milliseconds.
         */
        private long activeBegin;
        /**
         * Stored as given, with no ordering check against activeBegin.
         */
        private long activeEnd;
        /**
         * 0 not started, 1 running, 2 ended.
         */
        private int activeStatus;
        /**
         * The rules as display text; null when none.
         */
        private List<String> fullcutAmountDescribeDs;

        public String getActiveName() {
            return activeName;
        }

        public void setActiveName(String activeName) {
            this.activeName = activeName;
        }

        public long getActiveBegin() {
            return activeBegin;
        }

        public void setActiveBegin(long activeBegin) {
            this.activeBegin = activeBegin;
        }

        public long getActiveEnd() {
            return activeEnd;
        }

        public void setActiveEnd(long activeEnd) {
            this.activeEnd = activeEnd;
        }

        public int getActiveStatus() {
            return activeStatus;
        }

        /**
         * Accepts any int; nothing limits it to the three codes.
         */
        public void setActiveStatus(int activeStatus) {
            this.activeStatus = activeStatus;
        }

        /**
         * Returns the list itself, not a copy; check it for null first.
         */
        public List<String> getFullcutAmountDescribeDs() {
            return fullcutAmountDescribeDs;
        }

        public void setFullcutAmountDescribeDs(List<String> fullcutAmountDescribeDs) {
            this.fullcutAmountDescribeDs = fullcutAmountDescribeDs;
        }
    }
}
