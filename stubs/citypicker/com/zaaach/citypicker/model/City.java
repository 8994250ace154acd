/*
 * Stand-in for com.zaaach:citypicker (not served): the picked city as the app stores it in JSON
 * (code is the city code, pcode its province code).
 */
package com.zaaach.citypicker.model;

public class City {

    private String code;
    private String pcode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }
}
