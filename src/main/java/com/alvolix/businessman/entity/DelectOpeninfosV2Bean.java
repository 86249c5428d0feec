/*
 * The same pair as DelectOpeninfosBean, but with the id field named openId. The only constructor,
 * declared last, takes both values, and isdelete stays an unchecked String.
 */
package com.alvolix.businessman.entity;

public class DelectOpeninfosV2Bean {
    private  int openId;
    private String isdelete;

    public int getOpenId() {
        return openId;
    }

    public void setOpenId(int openId) {
        this.openId = openId;
    }

    public String getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(String isdelete) {
        this.isdelete = isdelete;
    }

    public DelectOpeninfosV2Bean(int openId, String isdelete) {
        this.openId = openId;
        this.isdelete = isdelete;
    }
}
