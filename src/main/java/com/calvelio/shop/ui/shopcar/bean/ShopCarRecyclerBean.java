package com.calvelio.shop.ui.shopcar.bean;

import java.math.BigDecimal;

/** A row of the cart list. */
public class ShopCarRecyclerBean {
    /** Kind of row (0, 1, 8, 9 normal goods, 2 supermarket, 3 invalid, 6 unpacked, 10 store head). */
    private int type;
    private String storeId;
    private String storeName;
    /** Store head: all the store's goods are selected. */
    private boolean storeSelectAll;
    /** Store head: price × count of the store's selected goods. */
    private BigDecimal totalPrice;
    /** Store head: what the store's reached promotions take off. */
    private BigDecimal discountPrice;
    /** Store head: each promotion and how far the selection is from it, one a line. */
    private String marketingTips;
    private int tab;
    private DevanningGoodsInfoBean goodsInfoBean;
    private MarketingGroupBean marketingGroupBean;
    private boolean firstItem;
    private boolean lastItem;
    private boolean openItem;
    private boolean brokenLostSelectAll;
    private boolean devanningSelectAll;
    private boolean expands;
    private int invalidGoodsNum;

    public int getType() {
        return type;
    }

    public int getTab() {
        return tab;
    }

    public DevanningGoodsInfoBean getGoodsInfoBean() {
        return goodsInfoBean;
    }

    public MarketingGroupBean getMarketingGroupBean() {
        return marketingGroupBean;
    }

    public boolean isFirstItem() {
        return firstItem;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public boolean isOpenItem() {
        return openItem;
    }

    public void setOpenItem(boolean openItem) {
        this.openItem = openItem;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public boolean isStoreSelectAll() {
        return storeSelectAll;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public String getMarketingTips() {
        return marketingTips;
    }

    public boolean isBrokenLostSelectAll() {
        return brokenLostSelectAll;
    }

    public void setBrokenLostSelectAll(boolean brokenLostSelectAll) {
        this.brokenLostSelectAll = brokenLostSelectAll;
    }

    public boolean isDevanningSelectAll() {
        return devanningSelectAll;
    }

    public void setDevanningSelectAll(boolean devanningSelectAll) {
        this.devanningSelectAll = devanningSelectAll;
    }

    public boolean isExpands() {
        return expands;
    }

    public void setExpands(boolean expands) {
        this.expands = expands;
    }

    public int getInvalidGoodsNum() {
        return invalidGoodsNum;
    }

    /** The activity group the row belongs to. */
    public static class MarketingGroupBean {
        private MarketingBean marketingVO;

        public MarketingBean getMarketingVO() {
            return marketingVO;
        }
    }
}
