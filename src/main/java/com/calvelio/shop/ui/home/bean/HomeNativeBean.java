package com.calvelio.shop.ui.home.bean;

/**
 * Advertising of a mall tab.
 */
public class HomeNativeBean {

    /**
     * An advertising slot.
     */
    public static class AdvertisingVOListBean {

        /**
         * One advertisement of the slot.
         */
        public static class AdvertisingConfigListBean {

            private String advertisingImage;
            /** 1 when the advertisement opens a suit (package). */
            private int isSuit;

            public String getAdvertisingImage() {
                return advertisingImage;
            }

            public int getIsSuit() {
                return isSuit;
            }
        }
    }
}
