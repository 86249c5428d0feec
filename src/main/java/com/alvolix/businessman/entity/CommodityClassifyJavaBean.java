package com.alvolix.businessman.entity;

import java.util.List;

/**
 * The whole response of the commodity category request; the categories are in data.
 */
public class CommodityClassifyJavaBean {

    /**
     * Null when the response carries no categories.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int typeId;
        private String typeName;
        /**
         * 1 marks a category the shop must fill ("必选"), anything else an optional one.
         */
        private int isRequired;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getIsRequired() {
            return isRequired;
        }

        public void setIsRequired(int isRequired) {
            this.isRequired = isRequired;
        }
    }
}
