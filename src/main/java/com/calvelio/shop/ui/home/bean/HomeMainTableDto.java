package com.calvelio.shop.ui.home.bean;

import java.util.List;

/**
 * Home page tabs (malls) of a market.
 */
public class HomeMainTableDto {

    private List<CatDto> cats;

    public List<CatDto> getCats() {
        return cats;
    }

    /**
     * One mall tab.
     */
    public static class CatDto {

        private String mallName;

        public String getMallName() {
            return mallName;
        }
    }
}
