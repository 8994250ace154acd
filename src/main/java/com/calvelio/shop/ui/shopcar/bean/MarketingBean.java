/*
 * Carries one activity attached to a cart goods: its numeric id, its kind and sub-kind codes, and
 * a list of levels for each of the three kinds, using the top-level level classes that hold their
 * amounts as double.
 */
package com.calvelio.shop.ui.shopcar.bean;

import java.util.List;

/** An activity a cart goods takes part in, with its levels. */
public class MarketingBean {
    private long marketingId;
    /** 0 reduction, 1 discount, 2 gift. */
    private int marketingType;
    /** 0/2/4 by amount, 1/3/5 by count. */
    private int subType;
    private List<MarketingFullReductionLevelBean> marketingFullReductionLevels;
    private List<MarketingFullDiscountLevelBean> marketingFullDiscountLevels;
    private List<MarketingFullGiftLevelBean> marketingFullGiftLevels;

    /**
     * The id is a long here, while RequestLookGoodsActiveBean takes marketingId as a String, so it
     * must be converted before it goes into that request.
     */
    public long getMarketingId() {
        return marketingId;
    }

    public int getMarketingType() {
        return marketingType;
    }

    public int getSubType() {
        return subType;
    }

    public List<MarketingFullReductionLevelBean> getMarketingFullReductionLevels() {
        return marketingFullReductionLevels;
    }

    public List<MarketingFullDiscountLevelBean> getMarketingFullDiscountLevels() {
        return marketingFullDiscountLevels;
    }

    public List<MarketingFullGiftLevelBean> getMarketingFullGiftLevels() {
        return marketingFullGiftLevels;
    }
}
