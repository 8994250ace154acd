package com.calvelio.shop.ui.home.bean;

/**
 * A picture search (image detection) record kept on the device.
 */
public class ImgDetectBean {

    private String imgLocalPath;
    private long imgDetectTime;

    public String getImgLocalPath() {
        return imgLocalPath;
    }

    public long getImgDetectTime() {
        return imgDetectTime;
    }
}
