package com.calvelio.shop.ui.home.bean;

import java.io.Serializable;

/**
 * Delivery options of an address: the home delivery flag and the pick-up site (network) near it.
 */
public class CheckHomeFlagBean implements Serializable {

    /** 0 third-party logistics, 1 free store delivery, 4 pick-up at a site. */
    private int flag;
    private String networkId;
    private String networkName;
    private String networkAddress;
    private String contacts;
    private String phone;
    /** When the goods can be picked up. */
    private String pickNote;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String townName;

    public int getFlag() {
        return flag;
    }

    public String getNetworkId() {
        return networkId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getNetworkAddress() {
        return networkAddress;
    }

    public String getContacts() {
        return contacts;
    }

    public String getPhone() {
        return phone;
    }

    public String getPickNote() {
        return pickNote;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getTownName() {
        return townName;
    }
}
