package com.alvolix.businessman.entity.modle;

/**
 * The distance-based delivery fee rule: basePrice within baseDistance, plus addPrice for every
 * further addDistance. Prices are int fen; distances are ints in hundredths of a kilometre.
 */
public class DistanceFrightInfoBean {
    private int baseDistance;
    private int basePrice;
    private int addDistance;
    private int addPrice;

    public int getBaseDistance() {
        return baseDistance;
    }

    public void setBaseDistance(int baseDistance) {
        this.baseDistance = baseDistance;
    }

    public int getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(int basePrice) {
        this.basePrice = basePrice;
    }

    public int getAddDistance() {
        return addDistance;
    }

    public void setAddDistance(int addDistance) {
        this.addDistance = addDistance;
    }

    public int getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(int addPrice) {
        this.addPrice = addPrice;
    }
}
