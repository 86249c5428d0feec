package com.alvolix.businessman.entity;

import com.alvolix.businessman.view.addresspickerdialog.bean.AddressItem;

import java.util.List;

/**
 * One level of the address picker (provinces, or the cities or counties of one of them).
 */
public class ProvinceListBean {

    /**
     * Null until set.
     */
    private List<AddressItem> list;

    public List<AddressItem> getList() {
        return list;
    }

    public void setList(List<AddressItem> list) {
        this.list = list;
    }
}
