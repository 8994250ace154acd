/*
 * Holds one address as the server returns it and as it travels between screens in Intent extras,
 * which is why it is Serializable. Region ids and names come in pairs for each level.
 * AddNewAddressActivity reads the ids to prefill its form and the names to build the region label.
 */
package com.calvelio.shop.ui.info_set.Bean;

import java.io.Serializable;

/** A delivery address of the user. */
public class GetAddressBean implements Serializable {
    /**
     * A fixed id keeps an instance sent in an Intent readable if the class is changed in a
     * compatible way.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Sent back as deliveryAddressId when an edited address is saved, and matched by
     * sendEditedAddress to find the saved copy.
     */
    private String deliveryAddressId;
    private String consigneeName;
    private String consigneeNumber;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String areaId;
    private String areaName;
    /**
     * Street-level id and name; this class lets the id be set but not read.
     */
    private String twonId;
    private String twonName;
    /** Street and house number. */
    private String deliveryAddress;
    /** 1 for the address chosen for delivery. */
    private int chooseFlag;
    /** 1 for the default address. */
    private int isDefaltAddress;

    public String getDeliveryAddressId() {
        return deliveryAddressId;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneeNumber() {
        return consigneeNumber;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setTwonId(String twonId) {
        this.twonId = twonId;
    }

    public String getTwonName() {
        return twonName;
    }

    public void setTwonName(String twonName) {
        this.twonName = twonName;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public int getChooseFlag() {
        return chooseFlag;
    }

    public int getIsDefaltAddress() {
        return isDefaltAddress;
    }
}
