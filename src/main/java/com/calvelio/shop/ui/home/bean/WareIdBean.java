/*
 * Carries a city's warehouse answer: wareHouseVO wraps two id strings, wareId and bulkWareId,
 * exposed only through getters, with nothing here setting them.
 */
package com.calvelio.shop.ui.home.bean;

/**
 * Warehouses serving a city.
 */
public class WareIdBean {

    private WareHouseVOBean wareHouseVO;

    public WareHouseVOBean getWareHouseVO() {
        return wareHouseVO;
    }

    /**
     * The warehouse ids.
     */
    public static class WareHouseVOBean {

        private String wareId;
        private String bulkWareId;

        public String getWareId() {
            return wareId;
        }

        public String getBulkWareId() {
            return bulkWareId;
        }
    }
}
