/*
 * One discount level held as doubles: an amount or count threshold and a rate, so with 0.85 an
 * amount of 200 pays 200 × 0.85 = 170.
 */
package com.calvelio.shop.ui.shopcar.bean;

/** A discount level of an activity. */
public class MarketingFullDiscountLevelBean {
    private double fullAmount;
    private int fullCount;
    /** 0.85 means 15% off. */
    private double discount;

    public double getFullAmount() {
        return fullAmount;
    }

    public int getFullCount() {
        return fullCount;
    }

    public double getDiscount() {
        return discount;
    }
}
