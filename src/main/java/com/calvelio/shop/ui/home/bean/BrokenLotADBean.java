package com.calvelio.shop.ui.home.bean;

/**
 * Advertising of the broken-lot (devanning) page.
 */
public class BrokenLotADBean {

    /**
     * An advertising slot.
     */
    public static class AdvertisingVOListBean {

        /**
         * One advertisement of the slot.
         */
        public static class AdvertisingConfigListBean {

            private String advertisingImageUrl;

            public String getAdvertisingImageUrl() {
                return advertisingImageUrl;
            }
        }
    }
}
