/*
 * Describes one logistics company in LogisticsCompanyVOListBean, which implements Serializable so
 * an entry can be serialized on its own; the outer class does not implement it and holds no
 * fields. Setters on the id, address, company name, company phone and receiving point let a caller
 * fill in or replace those parts of an existing entry.
 */
package com.calvelio.shop.ui.home.bean;

import java.io.Serializable;

/**
 * Logistics companies that can carry an order.
 */
public class LogisticsCompanyListBean {

    /**
     * A logistics company, or the one chosen for an order (id "-1" means none yet).
     */
    public static class LogisticsCompanyVOListBean implements Serializable {

        /**
         * String id, so the "-1" marker must be compared with equals, not ==.
         */
        private String id;
        private String logisticsName;
        private String logisticsPhone;
        private String logisticsAddress;
        /**
         * Display name held separately from logisticsName and logisticsCompanyName; nothing here
         * derives one from another.
         */
        private String showLogisticsName;
        private String logisticsCompanyName;
        private String logisticsCompanyPhone;
        private String receivingPoint;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogisticsName() {
            return logisticsName;
        }

        public String getLogisticsPhone() {
            return logisticsPhone;
        }

        public String getLogisticsAddress() {
            return logisticsAddress;
        }

        public void setLogisticsAddress(String logisticsAddress) {
            this.logisticsAddress = logisticsAddress;
        }

        public String getShowLogisticsName() {
            return showLogisticsName;
        }

        public String getLogisticsCompanyName() {
            return logisticsCompanyName;
        }

        public void setLogisticsCompanyName(String logisticsCompanyName) {
            this.logisticsCompanyName = logisticsCompanyName;
        }

        public void setLogisticsCompanyPhone(String logisticsCompanyPhone) {
            this.logisticsCompanyPhone = logisticsCompanyPhone;
        }

        public void setReceivingPoint(String receivingPoint) {
            this.receivingPoint = receivingPoint;
        }
    }
}
