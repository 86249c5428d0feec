/*
 * Holds one menu tab's title and whether that tab may open a drop-down.
 */
package com.alvolix.businessman.view.dropdownmenu.bean;

public class TabMenuBean {
    public String title;
    public boolean canDropDown;

    public TabMenuBean(String title, boolean canDropDown) {
        this.title = title;
        this.canDropDown = canDropDown;
    }

}
