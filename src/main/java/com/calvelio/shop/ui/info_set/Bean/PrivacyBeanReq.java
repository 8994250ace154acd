/*
 * Request body with setters only; type names the switch and status carries the value to save.
 */
package com.calvelio.shop.ui.info_set.Bean;

/** Reads or saves a privacy switch. */
public class PrivacyBeanReq {
    private int clientId;
    private int type;
    private int status;

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
