/*
 * One reduction level held as doubles: a threshold by amount or by count, and the reduction that
 * level gives, all read through getters.
 */
package com.calvelio.shop.ui.shopcar.bean;

/** A reduction level of an activity. */
public class MarketingFullReductionLevelBean {
    private double fullAmount;
    private int fullCount;
    private double reduction;

    public double getFullAmount() {
        return fullAmount;
    }

    public int getFullCount() {
        return fullCount;
    }

    public double getReduction() {
        return reduction;
    }
}
