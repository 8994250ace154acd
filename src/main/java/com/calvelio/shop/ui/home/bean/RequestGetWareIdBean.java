package com.calvelio.shop.ui.home.bean;

/**
 * Request for the warehouses of a city.
 */
public class RequestGetWareIdBean {

    private String cityCode;
    private boolean showLoad;

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setShowLoad(boolean showLoad) {
        this.showLoad = showLoad;
    }
}
