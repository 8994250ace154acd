package com.calvelio.shop.ui.shopcar.bean;

/** Saves the voucher picture of a bank payment. */
public class RequestSaveCcbImageBean {
    private String payOrderNo;
    private String ccbPayImg;

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public void setCcbPayImg(String ccbPayImg) {
        this.ccbPayImg = ccbPayImg;
    }
}
