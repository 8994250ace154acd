/*
 * Serializable holder for a submitted order: trade ids, payment order, timeout, image, a
 * BigDecimal price, store name, a self flag and a nested TradeStateBean with status and time
 * values. It has plain getters and setters with no validation or conversion, so each time and
 * state stays the raw string it was given. Two accessor pairs read and write the same isSelf
 * field.
 */
package com.calvelio.shop.ui.home.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so the default one is computed from the class shape, and adding
 * or removing fields changes it.
 */
public class CommitOrderBean implements Serializable{
    private String parentTid;
    private String paymentOrder;
    private String orderTimeOut;
    private String tid;
    private TradeStateBean tradeState;
    private String img;
    /**
     * BigDecimal keeps the amount exact, so 0.1 stays 0.1 rather than a binary approximation. It
     * is null until set.
     */
    private BigDecimal price;
    /**
     * A primitive field, so it is false unless a setter or the mapper sets it.
     */
    private boolean isSelf;
    private String storeName;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * This pair exposes the field as bean property isSelf. The isSelf/setSelf pair further down
     * exposes it as self, and both touch this one field.
     */
    public boolean isIsSelf() {
        return isSelf;
    }

    public void setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    public String getOrderTimeOut() {
        return orderTimeOut;
    }

    public void setOrderTimeOut(String orderTimeOut) {
        this.orderTimeOut = orderTimeOut;
    }

    public String getParentTid() {
        return parentTid;
    }

    public void setParentTid(String parentTid) {
        this.parentTid = parentTid;
    }

    public String getPaymentOrder() {
        return paymentOrder;
    }

    public void setPaymentOrder(String paymentOrder) {
        this.paymentOrder = paymentOrder;
    }

    /**
     * Same field as isIsSelf; a write through either setter is seen by both getters.
     */
    public boolean isSelf() {
        return isSelf;
    }
    public void setSelf(boolean self) {
        isSelf = self;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public TradeStateBean getTradeState() {
        return tradeState;
    }

    public void setTradeState(TradeStateBean tradeState) {
        this.tradeState = tradeState;
    }

    /**
     * This class must be Serializable too, because a non-null tradeState is written along with the
     * outer order, and otherwise serialization would throw NotSerializableException.
     */
    public static class TradeStateBean implements Serializable{

        private String deliverTime;
        private String deliverStatus;
        private String auditState;
        private String autoConfirmTime;
        private String createTime;
        /**
         * The only numeric field here; it is 0 when never set, while the string fields stay null.
         */
        private int deliverAll;
        private String finalTime;
        private String flowState;
        private String modifyTime;
        private String obsoleteReason;
        private String payState;
        private String payTime;
        private String startPayTime;

        public String getAuditState() {
            return auditState;
        }

        public void setAuditState(String auditState) {
            this.auditState = auditState;
        }

        public String getAutoConfirmTime() {
            return autoConfirmTime;
        }

        public void setAutoConfirmTime(String autoConfirmTime) {
            this.autoConfirmTime = autoConfirmTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDeliverAll() {
            return deliverAll;
        }

        public void setDeliverAll(int deliverAll) {
            this.deliverAll = deliverAll;
        }

        public String getDeliverStatus() {
            return deliverStatus;
        }

        public void setDeliverStatus(String deliverStatus) {
            this.deliverStatus = deliverStatus;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public void setDeliverTime(String deliverTime) {
            this.deliverTime = deliverTime;
        }

        /**
         * Declared between methods, but it is an ordinary field like the others and is serialized
         * the same way.
         */
        private String endTime;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getFinalTime() {
            return finalTime;
        }

        public void setFinalTime(String finalTime) {
            this.finalTime = finalTime;
        }

        public String getFlowState() {
            return flowState;
        }

        public void setFlowState(String flowState) {
            this.flowState = flowState;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getObsoleteReason() {
            return obsoleteReason;
        }

        public void setObsoleteReason(String obsoleteReason) {
            this.obsoleteReason = obsoleteReason;
        }

        public String getPayState() {
            return payState;
        }

        public void setPayState(String payState) {
            this.payState = payState;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getStartPayTime() {
            return startPayTime;
        }

        public void setStartPayTime(String startPayTime) {
            this.startPayTime = startPayTime;
        }
    }
}
