package com.calvelio.shop.ui.home.bean;

/**
 * A scanned QR code record kept on the device.
 */
public class QrCodeBean {

    private String qrCode;
    private String goodsName;
    private long timeStamp;

    public String getQrCode() {
        return qrCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
