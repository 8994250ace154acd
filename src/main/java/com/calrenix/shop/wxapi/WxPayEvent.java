/*
 * Event posted on EventBus with true by both entry activities after a successful payment.
 */
package com.calrenix.shop.wxapi;

public class WxPayEvent {
    public boolean isPay = false;

    public WxPayEvent(boolean isPay) {
        this.isPay = isPay;
    }
}
