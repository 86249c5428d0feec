/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), not served by
 * any registry here (the served 3.x/4.x have another API): only the members this app calls,
 * written from its callers. */
package com.chad.library.adapter.base.entity;

/** Item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}; its type picks the row layout. */
public interface MultiItemEntity {
    int getItemType();
}
