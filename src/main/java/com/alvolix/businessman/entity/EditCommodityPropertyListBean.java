package com.alvolix.businessman.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A commodity's properties (e.g. 辣度) and the options of each (e.g. 微辣, 中辣).
 */
public class EditCommodityPropertyListBean {

    /**
     * One property: its id (0 for one not saved yet), name and options.
     */
    public static class ListBean {
        private int propertyId;
        private String propertyName;
        /**
         * Null until set.
         */
        private List<PropertyItemListBean> propertyItemList;

        public int getPropertyId() {
            return propertyId;
        }

        public void setPropertyId(int propertyId) {
            this.propertyId = propertyId;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public List<PropertyItemListBean> getPropertyItemList() {
            return propertyItemList;
        }

        public void setPropertyItemList(List<PropertyItemListBean> propertyItemList) {
            this.propertyItemList = propertyItemList;
        }

        /**
         * One option of a property. In the label lists itemType 1 is a label and 2 the input
         * cell for typing a new one, whose name is empty (the lists compare every name).
         */
        public static class PropertyItemListBean implements MultiItemEntity {
            private String propertyItemName = "";
            private String propertyName;
            private int itemType;

            public String getPropertyItemName() {
                return propertyItemName;
            }

            public void setPropertyItemName(String propertyItemName) {
                this.propertyItemName = propertyItemName;
            }

            public String getPropertyName() {
                return propertyName;
            }

            public void setPropertyName(String propertyName) {
                this.propertyName = propertyName;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }
}
