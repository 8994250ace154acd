package com.calvelio.shop.ui.order.Bean;

import java.util.List;

/** Orders that would be paid together with a merged order. */
public class CheckOrderBean {
    private List<TradeVOList> tradeVOList;
    /** Total to pay for all of them. */
    private String toPayAmount;

    public List<TradeVOList> getTradeVOList() {
        return tradeVOList;
    }

    public String getToPayAmount() {
        return toPayAmount;
    }

    /** One order of the merged payment. */
    public static class TradeVOList {
        private String id;
        private List<TradeItem> tradeItems;
        private List<GifItem> gifts;

        public String getId() {
            return id;
        }

        public List<TradeItem> getTradeItems() {
            return tradeItems;
        }

        public List<GifItem> getGifts() {
            return gifts;
        }
    }

    /** A goods of such an order. */
    public static class TradeItem {
        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /** A gift of such an order. */
    public static class GifItem {
        private String pic;

        public String getPic() {
            return pic;
        }
    }
}
