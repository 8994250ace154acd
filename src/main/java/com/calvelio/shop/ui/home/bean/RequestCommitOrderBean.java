/*
 * Builds the order commit request. Order-wide values (city, consignee, pick-up site, presell and
 * force flags, warehouse and source) go in setter-only fields, and storeCommitInfoList holds one
 * StoreCommitInfoListBean per store. That list starts empty and its getter returns the live list,
 * so callers fill it by adding entries rather than through a setter. Each store entry is filled
 * through setters as well, and logisticsInfo is the only store field that can also be read back.
 */
package com.calvelio.shop.ui.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Request to commit an order, one entry per store.
 */
public class RequestCommitOrderBean {

    /**
     * Unset int and boolean fields keep their defaults of 0 and false, which cannot be told apart
     * from a deliberate 0 or false.
     */
    private int cityCode;
    private String consigneeId;
    private String consigneeAddress;
    private String commonCodeId;
    /**
     * The order-wide netWorkVO is a NetWorkVO, while each store entry's netWorkVO holds a
     * CheckHomeFlagBean, so the two are not interchangeable.
     */
    private NetWorkVO netWorkVO;
    private boolean presellFlag;
    private boolean forceCommit;
    private boolean matchWareHouseFlag;
    /**
     * The top-level wareId is an int while the store entry's wareId is a String, so each must be
     * set with its own type.
     */
    private int wareId;
    private String orderSource;
    /**
     * Created non-null here and replaced by no method, so an order with no stores leaves it empty
     * rather than null.
     */
    private List<StoreCommitInfoListBean> storeCommitInfoList = new ArrayList<>();

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setConsigneeId(String consigneeId) {
        this.consigneeId = consigneeId;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public void setCommonCodeId(String commonCodeId) {
        this.commonCodeId = commonCodeId;
    }

    public void setNetWorkVO(NetWorkVO netWorkVO) {
        this.netWorkVO = netWorkVO;
    }

    public void setPresellFlag(boolean presellFlag) {
        this.presellFlag = presellFlag;
    }

    public void setForceCommit(boolean forceCommit) {
        this.forceCommit = forceCommit;
    }

    public void setMatchWareHouseFlag(boolean matchWareHouseFlag) {
        this.matchWareHouseFlag = matchWareHouseFlag;
    }

    public void setWareId(int wareId) {
        this.wareId = wareId;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public List<StoreCommitInfoListBean> getStoreCommitInfoList() {
        return storeCommitInfoList;
    }

    /**
     * The order part of one store.
     */
    public static class StoreCommitInfoListBean {

        private String storeId;
        private Long marketId;
        private Long tabId;
        private String wareId;
        private int deliverWay;
        private String payType;
        private String bookingDate;
        private String buyerRemark;
        /** Uploaded image URLs joined with commas. */
        private String encloses;
        /**
         * couponCodeId is held per store, so each entry carries its own chosen coupon.
         */
        private String couponCodeId;
        private CheckHomeFlagBean netWorkVO;
        /**
         * logisticsInfo has both a setter and a getter, so code can read back the chosen logistics
         * company after setting it.
         */
        private LogisticsCompanyListBean.LogisticsCompanyVOListBean logisticsInfo;
        /**
         * invoiceType is an int with no range check; the invoice address fields beside it are set
         * separately, and nothing links them to the type.
         */
        private int invoiceType;
        private String invoiceAddressId;
        private String invoiceAddressDetail;
        private boolean specialInvoiceAddress;

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setMarketId(Long marketId) {
            this.marketId = marketId;
        }

        public void setTabId(Long tabId) {
            this.tabId = tabId;
        }

        public void setWareId(String wareId) {
            this.wareId = wareId;
        }

        public void setDeliverWay(int deliverWay) {
            this.deliverWay = deliverWay;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setBookingDate(String bookingDate) {
            this.bookingDate = bookingDate;
        }

        public void setBuyerRemark(String buyerRemark) {
            this.buyerRemark = buyerRemark;
        }

        public void setEncloses(String encloses) {
            this.encloses = encloses;
        }

        public void setCouponCodeId(String couponCodeId) {
            this.couponCodeId = couponCodeId;
        }

        public void setNetWorkVO(CheckHomeFlagBean netWorkVO) {
            this.netWorkVO = netWorkVO;
        }

        public LogisticsCompanyListBean.LogisticsCompanyVOListBean getLogisticsInfo() {
            return logisticsInfo;
        }

        public void setLogisticsInfo(LogisticsCompanyListBean.LogisticsCompanyVOListBean logisticsInfo) {
            this.logisticsInfo = logisticsInfo;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setInvoiceAddressId(String invoiceAddressId) {
            this.invoiceAddressId = invoiceAddressId;
        }

        public void setInvoiceAddressDetail(String invoiceAddressDetail) {
            this.invoiceAddressDetail = invoiceAddressDetail;
        }

        public void setSpecialInvoiceAddress(boolean specialInvoiceAddress) {
            this.specialInvoiceAddress = specialInvoiceAddress;
        }
    }
}
