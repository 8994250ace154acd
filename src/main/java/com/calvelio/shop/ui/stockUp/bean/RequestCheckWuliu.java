package com.calvelio.shop.ui.stockUp.bean;

import java.util.List;

/**
 * Request to check delivery to store for the goods of each market at an address.
 */
public class RequestCheckWuliu {

    private String addressId;
    private List<Market> marketlist;

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setMarketlist(List<Market> marketlist) {
        this.marketlist = marketlist;
    }

    /**
     * Goods count of one market.
     */
    public static class Market {

        private Long marketId;
        private Integer totalSkuNum;

        public void setMarketId(Long marketId) {
            this.marketId = marketId;
        }

        public void setTotalSkuNum(Integer totalSkuNum) {
            this.totalSkuNum = totalSkuNum;
        }
    }
}
