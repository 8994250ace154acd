package com.calvelio.shop.ui.home.bean;

import java.util.List;

/**
 * Mall tabs with their stores.
 */
public class HomeTabBean {

    /**
     * One mall tab.
     */
    public static class HomeTabDetail {

        private String tabName;
        private List<HomeTabCompanyInfo> companySuppliers;

        public String getTabName() {
            return tabName;
        }

        public List<HomeTabCompanyInfo> getCompanySuppliers() {
            return companySuppliers;
        }
    }

    /**
     * A store of a mall tab.
     */
    public static class HomeTabCompanyInfo {

        private String storeName;
        /** Logo URL of the store. */
        private String storeSign;
        /** Label image URL. */
        private String imageUrl;
        private String liveDesc;
        /** True while the store is live streaming. */
        private boolean liveNow;
        /** True while the store has no store id yet. */
        private boolean waitingForStoreId;

        public String getStoreName() {
            return storeName;
        }

        public String getStoreSign() {
            return storeSign;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLiveDesc() {
            return liveDesc;
        }

        public boolean isLiveNow() {
            return liveNow;
        }

        public boolean isWaitingForStoreId() {
            return waitingForStoreId;
        }
    }
}
