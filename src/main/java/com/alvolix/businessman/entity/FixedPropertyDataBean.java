package com.alvolix.businessman.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The attribute templates (name plus its option values) offered when setting commodity
 * attributes.
 */
public class FixedPropertyDataBean {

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
     * One attribute: its name and option values. Serializable, as lists of these travel in
     * bundles.
     */
    public static class ListBean implements Serializable {
        private String attributeName;
        /**
         * Null until set.
         */
        private ArrayList<String> propertys;

        public String getAttributeName() {
            return attributeName;
        }

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }

        public ArrayList<String> getPropertys() {
            return propertys;
        }

        public void setPropertys(ArrayList<String> propertys) {
            this.propertys = propertys;
        }
    }
}
