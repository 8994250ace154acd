/*
 * Carries the answer for one SKU's best marketing activity. It holds the activity id, whether the
 * count reaches a level, and level objects for full reduction, full discount and full gift.
 */
package com.calvelio.shop.ui.home.bean;

import com.calvelio.shop.ui.shopcar.bean.MarketingFullDiscountLevelBean;
import com.calvelio.shop.ui.shopcar.bean.MarketingFullGiftLevelBean;
import com.calvelio.shop.ui.shopcar.bean.MarketingFullReductionLevelBean;

/**
 * The best marketing activity of a SKU and the level reached.
 */
public class MarketingSingleGoodsResponse {

    private long marketingId;
    private boolean reachLevel;
    private double reMarketingFold;
    /**
     * None of the three level fields is set here, and the class does not relate them to each
     * other; each getter returns its field, which is null when unfilled.
     */
    private MarketingFullReductionLevelBean currentFullReductionLevel;
    private MarketingFullDiscountLevelBean currentFullDiscountLevel;
    private MarketingFullGiftLevelBean currentFullGiftLevel;

    public long getMarketingId() {
        return marketingId;
    }

    public boolean isReachLevel() {
        return reachLevel;
    }

    public double getReMarketingFold() {
        return reMarketingFold;
    }

    public MarketingFullReductionLevelBean getCurrentFullReductionLevel() {
        return currentFullReductionLevel;
    }

    public MarketingFullDiscountLevelBean getCurrentFullDiscountLevel() {
        return currentFullDiscountLevel;
    }

    public MarketingFullGiftLevelBean getCurrentFullGiftLevel() {
        return currentFullGiftLevel;
    }
}
