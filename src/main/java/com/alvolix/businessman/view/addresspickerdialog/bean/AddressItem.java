package com.alvolix.businessman.view.addresspickerdialog.bean;

/**
 * One province, city or county of the address picker, as the area lists of the server carry it.
 */
public class AddressItem {

    private String id;
    private String name;

    public AddressItem() {
    }

    public AddressItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
