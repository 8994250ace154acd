package com.calvelio.shop.ui.mine.Bean;

/** An activity entry of the home page (banner or picture). */
public class ActivityBuildBean {
    private String image;
    private String pageDataId;
    private String name;

    public String getImage() {
        return image;
    }

    public String getPageDataId() {
        return pageDataId;
    }

    public String getName() {
        return name;
    }
}
