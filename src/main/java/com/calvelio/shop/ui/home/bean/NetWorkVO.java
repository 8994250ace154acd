/*
 * Holds the pick-up site sent with an order (id, name, address, contact, phone) through setters
 * only; RequestCommitOrderBean carries one in its netWorkVO field.
 */
package com.calvelio.shop.ui.home.bean;

/**
 * The pick-up site chosen for an order.
 */
public class NetWorkVO {

    private String networkId;
    private String networkName;
    private String networkAddress;
    private String contacts;
    private String phone;

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setNetworkAddress(String networkAddress) {
        this.networkAddress = networkAddress;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
