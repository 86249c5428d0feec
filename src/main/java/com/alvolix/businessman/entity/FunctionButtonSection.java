/*
 * Wraps a FunctionButtonBean as a SectionEntity list entry: either a header row built from a title
 * string and an isMore flag, or an item row carrying the bean.
 */
package com.alvolix.businessman.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class FunctionButtonSection extends SectionEntity<FunctionButtonBean> {
    private boolean isMore;

    public FunctionButtonSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean isMore) {
        this.isMore = isMore;
    }

    /**
     * Item rows use this constructor, which leaves isMore at false.
     */
    public FunctionButtonSection(FunctionButtonBean functionButtonBean) {
        super(functionButtonBean);
    }

}
