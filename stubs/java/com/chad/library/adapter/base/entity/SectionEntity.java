/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), not served by
 * any registry here (the served 3.x/4.x have another API): only the members this app calls,
 * written from its callers. */
package com.chad.library.adapter.base.entity;

/**
 * Item of a {@link com.chad.library.adapter.base.BaseSectionQuickAdapter}: either a section
 * header (isHeader, header text) or a content item (t).
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
