/*
 * Holds a store's freight surcharge settings as four ints that each start at 0, with plain getters
 * and setters and no calculation of the surcharge itself.
 */
package com.alvolix.businessman.entity;

public class HuawuStoreFreightPremium {
    /**
     * Only the values 0 and 1 are described, but the setter accepts any int.
     */
    private int freightPremiumType = 0;//运费加价方式（0：按公里数，1：按距离段）
    private int beyond = 0;//超出公里数
    private int increase = 0;//每超出一公里,运费加价
    private int freightPremiumAmount = 0;//加价金额

    public int getFreightPremiumType() {
        return freightPremiumType;
    }

    public void setFreightPremiumType(int freightPremiumType) {
        this.freightPremiumType = freightPremiumType;
    }

    public int getBeyond() {
        return beyond;
    }

    public void setBeyond(int beyond) {
        this.beyond = beyond;
    }

    public int getIncrease() {
        return increase;
    }

    public void setIncrease(int increase) {
        this.increase = increase;
    }

    public int getFreightPremiumAmount() {
        return freightPremiumAmount;
    }

    public void setFreightPremiumAmount(int freightPremiumAmount) {
        this.freightPremiumAmount = freightPremiumAmount;
    }
}
