package com.calvelio.shop.ui.info_set.Bean;

/** A privacy switch: status 1 on. */
public class PrivacyBeanResult {
    private int status;

    public int getStatus() {
        return status;
    }
}
