package com.calvelio.shop.ui.order.Bean;

/** Checks stock and limits before paying an order (or a merged one by parent). */
public class RequestCheckOrderBean {
    private String tid;
    private String parentTid;

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setParentTid(String parentTid) {
        this.parentTid = parentTid;
    }
}
