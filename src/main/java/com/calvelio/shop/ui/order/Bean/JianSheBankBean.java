/*
 * Plain data holder with five string fields, each exposed through a getter and setter pair with no
 * validation, defaulting or derived values; every field stays null until its setter runs, so
 * callers that read it must handle null.
 */
package com.calvelio.shop.ui.order.Bean;

public class JianSheBankBean {
    private String cshdk_Url;
    private String main_Ordr_No;
    private String prim_Ordr_No;
    private String py_Trn_No;
    private String rtn_Par_Data;

    public String getCshdk_Url() {
        return cshdk_Url;
    }

    public void setCshdk_Url(String cshdk_Url) {
        this.cshdk_Url = cshdk_Url;
    }

    public String getMain_Ordr_No() {
        return main_Ordr_No;
    }

    public void setMain_Ordr_No(String main_Ordr_No) {
        this.main_Ordr_No = main_Ordr_No;
    }

    public String getPrim_Ordr_No() {
        return prim_Ordr_No;
    }

    public void setPrim_Ordr_No(String prim_Ordr_No) {
        this.prim_Ordr_No = prim_Ordr_No;
    }

    public String getPy_Trn_No() {
        return py_Trn_No;
    }

    public void setPy_Trn_No(String py_Trn_No) {
        this.py_Trn_No = py_Trn_No;
    }

    public String getRtn_Par_Data() {
        return rtn_Par_Data;
    }

    public void setRtn_Par_Data(String rtn_Par_Data) {
        this.rtn_Par_Data = rtn_Par_Data;
    }
}
