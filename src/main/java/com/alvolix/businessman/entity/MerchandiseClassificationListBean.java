/*
 * Holds a list of classification entries. Each entry is a plain mutable holder with a typeId,
 * storeId, typeName, sort value, count and several fields typed Object. Getters return what the
 * setters stored. Nothing here sorts the list, builds a parent-child tree from typeParent or
 * checks any value.
 */
package com.alvolix.businessman.entity;

import java.util.List;

public class MerchandiseClassificationListBean {

    /**
     * This is null until set. The setter keeps the caller's list reference rather than copying it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int typeId;
        private int storeId;
        private String typeName;
        /**
         * typeParent, typeLeve, typeTop, typeVisible and typeGct are typed Object, so each may
         * hold any value type or null and needs a type check before use.
         */
        private Object typeParent;
        private Object typeLeve;
        /**
         * This is a long, so a comparator that casts it to int could overflow for values beyond
         * the int range.
         */
        private long typeSortValue;
        private Object typeTop;
        private Object typeVisible;
        private Object typeGct;
        private long typeGmt;
        /**
         * A plain int that is not computed here from any list, so it can differ from the number of
         * entries it may describe.
         */
        private int count;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public Object getTypeParent() {
            return typeParent;
        }

        public void setTypeParent(Object typeParent) {
            this.typeParent = typeParent;
        }

        public Object getTypeLeve() {
            return typeLeve;
        }

        public void setTypeLeve(Object typeLeve) {
            this.typeLeve = typeLeve;
        }

        public long getTypeSortValue() {
            return typeSortValue;
        }

        public void setTypeSortValue(long typeSortValue) {
            this.typeSortValue = typeSortValue;
        }

        public Object getTypeTop() {
            return typeTop;
        }

        public void setTypeTop(Object typeTop) {
            this.typeTop = typeTop;
        }

        public Object getTypeVisible() {
            return typeVisible;
        }

        public void setTypeVisible(Object typeVisible) {
            this.typeVisible = typeVisible;
        }

        public Object getTypeGct() {
            return typeGct;
        }

        public void setTypeGct(Object typeGct) {
            this.typeGct = typeGct;
        }

        public long getTypeGmt() {
            return typeGmt;
        }

        public void setTypeGmt(long typeGmt) {
            this.typeGmt = typeGmt;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

    }
}
