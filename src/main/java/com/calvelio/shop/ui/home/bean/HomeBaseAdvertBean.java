/*
 * Serializable container for home page advertising: headline entries, start-page and start-popup
 * ads, banner ads, and two switch values for the banner and headline areas. HomePageAdv holds one
 * ad: its material URL and type, display duration, store id, and the click jump type with its jump
 * info. Every member is a plain getter or setter with no defaults or validation, so absent lists
 * stay null.
 */
package com.calvelio.shop.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBaseAdvertBean implements Serializable {


    //首页广告------------------start
    private List<HomeHeadLine> headlines;
    private List<HomePageAdv> homeStartPage;//start
    private List<HomePageAdv> appStartPage;//start弹窗
    private List<HomePageAdv> homePage;//banner
    /**
     * Kept as strings; nothing here turns them into booleans.
     */
    private String isHeadBanner;
    private String isHeadLine;

    /**
     * The matching setter is further down, after the switch accessors.
     */
    public List<HomePageAdv> getAppStartPage() {
        return appStartPage;
    }

    public String getIsHeadBanner() {
        return isHeadBanner;
    }

    public void setIsHeadBanner(String isHeadBanner) {
        this.isHeadBanner = isHeadBanner;
    }

    public String getIsHeadLine() {
        return isHeadLine;
    }

    public void setIsHeadLine(String isHeadLine) {
        this.isHeadLine = isHeadLine;
    }

    public void setAppStartPage(List<HomePageAdv> appStartPage) {
        this.appStartPage = appStartPage;
    }

    public List<HomeHeadLine> getHeadlines() {
        return headlines;
    }

    public void setHeadlines(List<HomeHeadLine> headlines) {
        this.headlines = headlines;
    }

    public List<HomePageAdv> getHomeStartPage() {
        return homeStartPage;
    }

    public void setHomeStartPage(List<HomePageAdv> homeStartPage) {
        this.homeStartPage = homeStartPage;
    }

    public List<HomePageAdv> getHomePage() {
        return homePage;
    }

    public void setHomePage(List<HomePageAdv> homePage) {
        this.homePage = homePage;
    }
//首页广告------------------end

    public static  class HomePageAdv implements Serializable {
        /**
         * The int fields fall back to 0 when absent, and the string fields stay null.
         */
        private int duration;
        /**
         * Holds the jump target to use for the kind named by clickJumpType; the two are stored
         * separately and never checked against each other.
         */
        private String clickJumpInfo;
        private String clickJumpType;
        private String materialUrl;
        private int storeId;
        private int materialType;

        public String getClickJumpInfo() {
            return clickJumpInfo;
        }

        public void setClickJumpInfo(String clickJumpInfo) {
            this.clickJumpInfo = clickJumpInfo;
        }

        public String getClickJumpType() {
            return clickJumpType;
        }

        public void setClickJumpType(String clickJumpType) {
            this.clickJumpType = clickJumpType;
        }

        public String getMaterialUrl() {
            return materialUrl;
        }

        public void setMaterialUrl(String materialUrl) {
            this.materialUrl = materialUrl;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getMaterialType() {
            return materialType;
        }

        public void setMaterialType(int materialType) {
            this.materialType = materialType;
        }
    }
}
