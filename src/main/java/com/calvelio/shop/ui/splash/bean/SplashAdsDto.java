package com.calvelio.shop.ui.splash.bean;

/**
 * Advertising slots of a market (start page and banner material).
 */
public class SplashAdsDto {

    /**
     * One banner material: an image (materialType 0) or a video.
     */
    public static class AdsDetails {

        private int materialType;
        private String materialUrl;
        private int clickJumpType;

        public int getMaterialType() {
            return materialType;
        }

        public String getMaterialUrl() {
            return materialUrl;
        }

        public int getClickJumpType() {
            return clickJumpType;
        }
    }

    /**
     * One banner material that may be a video (materialType 1) or an image (0).
     */
    public static class AdsVideoDetails {

        private int materialType;
        private String materialUrl;
        private int clickJumpType;

        public int getMaterialType() {
            return materialType;
        }

        public String getMaterialUrl() {
            return materialUrl;
        }

        public int getClickJumpType() {
            return clickJumpType;
        }
    }
}
