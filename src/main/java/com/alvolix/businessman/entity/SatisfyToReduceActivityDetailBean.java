/*
 * Carries the details of one store's spend-and-reduce activity as plain fields: ids, a name, begin
 * and end times, creation and modification times, a status code and a postpone flag, plus two
 * lists that describe the tiers. The class has no logic of its own. No method validates or derives
 * anything, so nothing keeps begin before end or ties the two lists together.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class SatisfyToReduceActivityDetailBean {

    /**
     * 店铺满减活动ID
     */
    private int activeId;

    /**
     * 店铺id
     */
    private int storeId;

    /**
     * 活动名称
     */
    private String activeName;

    /**
     * 满减开始时间
     */
    private long activeBegin;

    /**
     * 满减结束时间
     */
    private long activeEnd;

    /**
     * 创建时间
     */
    private long activeGct;

    /**
     * 最后修改时间
     */
    private long activeGmt;

    /**
     * 满减活动状态
     */
    private int activeStatus;

    /**
     * 是否顺延
     */
    private String isPostpone;

    /**
     * Text descriptions of the tiers, held apart from fullcutActiveInfos. It stays null until set,
     * and nothing here keeps its length matching that list.
     */
    private List<String> fullcutAmountDescribeDs;

    /**
     * Structured tiers, each a threshold amount paired with a reduction. It stays null until set,
     * and the class neither sorts the tiers nor checks that a reduction stays below its threshold.
     */
    private List<FullcutActiveInfosBean> fullcutActiveInfos;


    public int getActiveId() {
        return activeId;
    }

    public void setActiveId(int activeId) {
        this.activeId = activeId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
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

    public long getActiveGmt() {
        return activeGmt;
    }

    public void setActiveGmt(long activeGmt) {
        this.activeGmt = activeGmt;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getIsPostpone() {
        return isPostpone;
    }

    public void setIsPostpone(String isPostpone) {
        this.isPostpone = isPostpone;
    }

    /**
     * Returns the held list itself rather than a copy, so edits made through it change this bean's
     * state.
     */
    public List<String> getFullcutAmountDescribeDs() {
        return fullcutAmountDescribeDs;
    }

    public void setFullcutAmountDescribeDs(List<String> fullcutAmountDescribeDs) {
        this.fullcutAmountDescribeDs = fullcutAmountDescribeDs;
    }

    public List<FullcutActiveInfosBean> getFullcutActiveInfos() {
        return fullcutActiveInfos;
    }

    public void setFullcutActiveInfos(List<FullcutActiveInfosBean> fullcutActiveInfos) {
        this.fullcutActiveInfos = fullcutActiveInfos;
    }

    /**
     * One tier of the activity. Both values are plain ints with no unit or scale declared here, so
     * callers must agree on whether they are whole currency units or smaller ones.
     */
    public static class FullcutActiveInfosBean {

        /**
         * 满减门槛金额
         */
        private int amount;

        /**
         * 减的金额
         */
        private int reduction;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getReduction() {
            return reduction;
        }

        public void setReduction(int reduction) {
            this.reduction = reduction;
        }
    }
}
