/*
 * Request body asking which delivery ways stores offer for an address: it holds the address and
 * customer ids and one DeliverBean per store. Every member is a setter, so nothing in this class
 * reads the values back.
 */
package com.calvelio.shop.ui.order.Bean;

import java.util.List;

/** Asks the delivery ways of stores for an address. */
public class RequestDliverBean {
    private String addressId;
    private String customerId;
    /**
     * Kept by reference and null until set.
     */
    private List<DeliverBean> deliveryWayDTOS;

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDeliveryWayDTOS(List<DeliverBean> deliveryWayDTOS) {
        this.deliveryWayDTOS = deliveryWayDTOS;
    }

    /** A store of the order. */
    public static class DeliverBean {
        /**
         * All four are primitives, so any left unset read 0.
         */
        private int wareId;
        private int storeId;
        private int companyType;
        private int totalSkuNum;

        public void setWareId(int wareId) {
            this.wareId = wareId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        public void setTotalSkuNum(int totalSkuNum) {
            this.totalSkuNum = totalSkuNum;
        }
    }
}
