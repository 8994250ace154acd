package com.calvelio.shop.ui.order.Bean;

import com.calvelio.shop.ui.home.bean.CheckHomeFlagBean;
import com.calvelio.shop.ui.home.bean.LogisticsCompanyListBean;
import java.util.List;

/** Delivery ways the stores of an order offer for an address. */
public class GetOrderDeliverBean {
    private List<ResIOSMergeDTOListBean> resIOSMergeDTOList;
    private List<DeliverBeanInfo> resMergeDTOList;
    private List<TmsTipsModel> tmsToStoreTipsAfterChecked;

    public List<ResIOSMergeDTOListBean> getResIOSMergeDTOList() {
        return resIOSMergeDTOList;
    }

    public List<DeliverBeanInfo> getResMergeDTOList() {
        return resMergeDTOList;
    }

    public List<TmsTipsModel> getTmsToStoreTipsAfterChecked() {
        return tmsToStoreTipsAfterChecked;
    }

    /** Delivery ways of the first store, as a list. */
    public static class ResIOSMergeDTOListBean {
        /** The way the user chose last time. */
        private String lastDeliverWay;
        private List<StoreWayResDTOList> storeWayResDTOList;

        public String getLastDeliverWay() {
            return lastDeliverWay;
        }

        public List<StoreWayResDTOList> getStoreWayResDTOList() {
            return storeWayResDTOList;
        }
    }

    /** One delivery way that can be picked. */
    public static class StoreWayResDTOList {
        private String deliverWay;
        private String deliveryRemark;
        /** Picked on screen (local only). */
        private boolean sele;

        public String getDeliverWay() {
            return deliverWay;
        }

        public String getDeliveryRemark() {
            return deliveryRemark;
        }

        public boolean isSele() {
            return sele;
        }

        public void setSele(boolean sele) {
            this.sele = sele;
        }
    }

    /** Delivery ways of a store, as comma-separated lists read side by side. */
    public static class DeliverBeanInfo {
        private int storeId;
        private String deliverWay;
        private String deliverWayDesc;
        private String deliveryRemark;
        /** Pieces from which each way is free. */
        private String freightFreeNumber;
        private String checkedAlterContent;
        private Integer lastDeliverWay;
        private CheckHomeFlagBean homeFlagDTO;
        private CheckHomeFlagBean toStorePickSit;
        /** Last consignment company. */
        private LogisticsCompanyListBean.LogisticsCompanyVOListBean logisticsCompanyVOTYB;
        /** Last dedicated line. */
        private LogisticsCompanyListBean.LogisticsCompanyVOListBean logisticsCompanyVOZDZX;
        private Long mallBulkMarketId;
        private Long mallSupplierTabId;

        public int getStoreId() {
            return storeId;
        }

        public String getDeliverWay() {
            return deliverWay;
        }

        public String getDeliverWayDesc() {
            return deliverWayDesc;
        }

        public String getDeliveryRemark() {
            return deliveryRemark;
        }

        public String getFreightFreeNumber() {
            return freightFreeNumber;
        }

        public String getCheckedAlterContent() {
            return checkedAlterContent;
        }

        public Integer getLastDeliverWay() {
            return lastDeliverWay;
        }

        public CheckHomeFlagBean getHomeFlagDTO() {
            return homeFlagDTO;
        }

        public CheckHomeFlagBean getToStorePickSit() {
            return toStorePickSit;
        }

        public LogisticsCompanyListBean.LogisticsCompanyVOListBean getLogisticsCompanyVOTYB() {
            return logisticsCompanyVOTYB;
        }

        public LogisticsCompanyListBean.LogisticsCompanyVOListBean getLogisticsCompanyVOZDZX() {
            return logisticsCompanyVOZDZX;
        }

        public Long getMallBulkMarketId() {
            return mallBulkMarketId;
        }

        public Long getMallSupplierTabId() {
            return mallSupplierTabId;
        }
    }

    /** A tip about delivery to a store (shown by the logistics dialog). */
    public static class TmsTipsModel {
    }
}
