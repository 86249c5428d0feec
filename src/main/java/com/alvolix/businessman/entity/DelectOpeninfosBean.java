/*
 * Carries an open_id and an isdelete value together. Its only constructor takes both, and isdelete
 * is held as a String rather than a boolean, so any text is accepted.
 */
package com.alvolix.businessman.entity;

public class DelectOpeninfosBean {
    private int open_id;
    private String isdelete;
    public DelectOpeninfosBean(int open_id, String isdelete) {
        this.open_id = open_id;
        this.isdelete = isdelete;
    }

    public int getOpen_id() {
        return open_id;
    }

    public void setOpen_id(int open_id) {
        this.open_id = open_id;
    }

    public String getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(String isdelete) {
        this.isdelete = isdelete;
    }
}
