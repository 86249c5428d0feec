package com.alvolix.businessman.entity.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the commodity list pages which batch operation the commodity screen is in: 0 none, 1
 * batch delete, 2 batch shelf change.
 */
public class CommodityOperationEventBus {
    private final int operateType;

    public CommodityOperationEventBus(int operateType) {
        this.operateType = operateType;
    }

    public int getOperateType() {
        return operateType;
    }

    /**
     * Posts sticky: list pages the ViewPager creates later still receive the current operation
     * when they register. A newer event replaces the kept one.
     */
    public void post() {
        EventBus.getDefault().postSticky(this);
    }
}
