package com.calvelio.shop.ui.home.event;

/**
 * Posted by the H5 page bridge: type 1 buys a suit (num, marketingId), 2 opens customer service, 3
 * opens the goods detail of goodsInfoId.
 */
public class BuySuitEvent {

    private int num;
    private long marketingId;
    private int type;
    private String goodsInfoId;

    public BuySuitEvent(int num, long marketingId, int type) {
        this.num = num;
        this.marketingId = marketingId;
        this.type = type;
    }

    public BuySuitEvent(int num, long marketingId, int type, String goodsInfoId) {
        this.num = num;
        this.marketingId = marketingId;
        this.type = type;
        this.goodsInfoId = goodsInfoId;
    }

    public int getNum() {
        return num;
    }

    public long getMarketingId() {
        return marketingId;
    }

    public int getType() {
        return type;
    }

    public String getGoodsInfoId() {
        return goodsInfoId;
    }
}
