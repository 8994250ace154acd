package com.calvelio.shop.ui.order.Bean;

/** Checks whether an order may be refunded. */
public class RequestCheckReturn {
    private String tid;

    public void setTid(String tid) {
        this.tid = tid;
    }
}
