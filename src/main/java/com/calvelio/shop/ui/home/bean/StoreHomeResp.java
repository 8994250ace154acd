package com.calvelio.shop.ui.home.bean;

import java.util.List;

/**
 * An activity block of a store home page.
 */
public class StoreHomeResp {

    /** 2 for two images side by side, else a banner. */
    private int type;
    private List<Record> list;

    public int getType() {
        return type;
    }

    public List<Record> getList() {
        return list;
    }

    /**
     * One activity image and the page it opens.
     */
    public static class Record {

        private String image;
        private String name;
        private String pageDataId;
        private String pageDateName;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPageDataId() {
            return pageDataId;
        }

        public String getPageDateName() {
            return pageDateName;
        }
    }
}
