package com.alvolix.businessman.entity;

/**
 * One option of a filter or choice list: id is its position in the list, name the text shown,
 * nameId the value sent to the server. selected is only kept here for the list that shows it.
 */
public class CommonBean {
    private int id;
    private String name;
    private int nameId;
    private boolean selected;

    public CommonBean(int id, String name, int nameId) {
        this.id = id;
        this.name = name;
        this.nameId = nameId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNameId() {
        return nameId;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
