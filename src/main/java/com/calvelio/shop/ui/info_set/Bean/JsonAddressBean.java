package com.calvelio.shop.ui.info_set.Bean;

/** A region (province, city, area or street) from the bundled JSON lists. */
public class JsonAddressBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
