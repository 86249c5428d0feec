/*
 * Describes one category entry as a plain field holder, with an id, name, parent id, level and
 * ordering fields plus a required flag. Every getter returns its field unchanged and every setter
 * overwrites it, and no method relates an entry to its parent. String fields start as empty text
 * and ints as 0, so an unfilled object never returns null unless null is set.
 */
package com.alvolix.businessman.entity;

/**
 * 文件描述：商品分类bean类
 */

public class CommodityClassifyListBean {

    private int type_id = 0;
    private String type_name = "";
    private String type_gct = "";
    private String type_gmt = "";
    private int store_id = 0;
    private int type_parent = 0;
    /**
     * type_sort_value is text. If entries are ordered by it with String comparison, "10" comes
     * before "9", so a numeric order needs parsing first.
     */
    private String type_sort_value = "";
    private int type_top = 0;
    private int type_leve = 0;
    /**
     * Cnt has no initializer, but Java still starts it at 0; the setter parameter keeps the same
     * capital spelling.
     */
    private int Cnt;
    private int is_required = 0; //第二级是不是必填项 0非必填 1必填

    public int getIs_required() {
        return is_required;
    }

    public void setIs_required(int is_required) {
        this.is_required = is_required;
    }

    public int getCnt() {
        return Cnt;
    }

    public void setCnt(int Cnt) {
        this.Cnt = Cnt;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getType_gct() {
        return type_gct;
    }

    public void setType_gct(String type_gct) {
        this.type_gct = type_gct;
    }

    public String getType_gmt() {
        return type_gmt;
    }

    public void setType_gmt(String type_gmt) {
        this.type_gmt = type_gmt;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getType_leve() {
        return type_leve;
    }

    public void setType_leve(int type_leve) {
        this.type_leve = type_leve;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getType_parent() {
        return type_parent;
    }

    public void setType_parent(int type_parent) {
        this.type_parent = type_parent;
    }

    public String getType_sort_value() {
        return type_sort_value;
    }

    public void setType_sort_value(String type_sort_value) {
        this.type_sort_value = type_sort_value;
    }

    public int getType_top() {
        return type_top;
    }

    public void setType_top(int type_top) {
        this.type_top = type_top;
    }
}
