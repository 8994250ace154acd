/*
 * Describes one city and its markets: a city name and number with a list of markets, each carrying
 * a name and number.
 */
package com.calvelio.shop.ui.home.bean;

import java.util.List;

/**
 * A city with its markets.
 */
public class MarketInfoBean {

    private String cityName;
    private String cityNo;
    /**
     * No method assigns this list, so getMarkets() returns null until it is filled from outside.
     */
    private List<MarketChildBean> markets;

    public String getCityName() {
        return cityName;
    }

    public String getCityNo() {
        return cityNo;
    }

    public List<MarketChildBean> getMarkets() {
        return markets;
    }

    /**
     * A market of the city.
     */
    public static class MarketChildBean {

        private String marketName;
        /**
         * marketNo is an int, unlike the String cityNo, so an absent value reads 0.
         */
        private int marketNo;

        public String getMarketName() {
            return marketName;
        }

        public int getMarketNo() {
            return marketNo;
        }
    }
}
