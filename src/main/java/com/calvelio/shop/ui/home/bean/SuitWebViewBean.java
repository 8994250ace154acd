package com.calvelio.shop.ui.home.bean;

/**
 * A message from the suit (package) H5 page.
 */
public class SuitWebViewBean {

    /** "cusTomer", "buySuit", "Addcart" or "GoodsDetail". */
    private String type;
    private ContentBean content;

    public String getType() {
        return type;
    }

    public ContentBean getContent() {
        return content;
    }

    /**
     * The message body.
     */
    public static class ContentBean {

        private int numValue;
        private long marketingId;
        private String goodsInfoId;

        public int getNumValue() {
            return numValue;
        }

        public long getMarketingId() {
            return marketingId;
        }

        public String getGoodsInfoId() {
            return goodsInfoId;
        }
    }
}
